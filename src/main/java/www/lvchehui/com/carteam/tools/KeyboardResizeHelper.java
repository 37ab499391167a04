/*
 * Makes the activity's content view shrink when the soft keyboard covers part of the window, and
 * grow back when it hides. One global-layout listener on the content view drives all the work: the
 * first pass records the full height, and each later pass compares the visible window height with
 * the root view height and sets the content view's layout height. The helper owns no reference
 * besides the listener, which keeps it alive as long as the view tree does. assistActivity must
 * run after setContentView, because the constructor reads the first child of android.R.id.content.
 */
package www.lvchehui.com.carteam.tools;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 解决adjustResize无效问题
 */

public class KeyboardResizeHelper {

    private int usableHeightPrevious;
    private boolean isFirstRun = true;
    private int fullHeight;
    private FrameLayout.LayoutParams contentLayoutParams;
    private View contentView;

    private KeyboardResizeHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Before setContentView this child is null and the next call throws.
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    // The first layout pass runs before any resize, so the height read here is the
                    // unshrunk height that later restores use.
                    if (isFirstRun) {
                        fullHeight = contentView.getHeight();
                        isFirstRun = false;
                    }
                    possiblyResizeChildOfContent(activity);
                });
        // The listener fires on a later layout pass, so this field is set by the time it is read.
        // The cast holds because the view's parent is the content FrameLayout.
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * No handle is returned, so the adjustment cannot be removed later.
     */
    public static void assistActivity(Activity activity) {
        new KeyboardResizeHelper(activity);
    }


    private int computeUsableHeight(Activity activity) {
        Rect windowFrame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(windowFrame);
        // 状态栏高度
        int top = windowFrame.top;

        // 内容视图的可视区域
        Rect contentFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(contentFrame);
        // From API 19 the status bar offset is added back so the result is comparable with the
        // root view height, which includes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 及以上加上状态栏高度
            return (contentFrame.bottom - contentFrame.top) + top;
        } else {
            return contentFrame.bottom - contentFrame.top;
        }
    }

    /**
     * 可视区域变化了则重置全屏高度，适应键盘弹起收回逻辑
     */
    private void possiblyResizeChildOfContent(Activity activity) {

        // 计算可使用高度
        int usableHeightNow = computeUsableHeight(activity);
        // usableHeightPrevious starts at 0, so the first pass always applies a height. Later
        // passes do nothing unless the visible height changed. Example with root 1920: usable 1100
        // gives a difference of 820, above 480, so the height becomes 1100; usable 1850 gives 70,
        // so fullHeight is restored.
        if (usableHeightNow != usableHeightPrevious) {
            // 获取根视图
            int rootViewHeight = contentView.getRootView().getHeight();
            // 获取计算的键盘高度
            int heightDifference = rootViewHeight - usableHeightNow;
            // 判断当前显示还是隐藏，1/4作为边界
            if (heightDifference > (rootViewHeight / 4)) {
                // 计算被键盘遮挡的部分
                contentLayoutParams.height = rootViewHeight - heightDifference;
            } else {
                // 恢复为初始高度
                contentLayoutParams.height = fullHeight;
            }
            contentView.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
