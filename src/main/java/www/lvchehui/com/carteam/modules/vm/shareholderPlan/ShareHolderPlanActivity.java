/*
 * Shows the shareholder plan as a long image from assets and, for users who have not joined, a
 * join button that calls the open-plan API. On success a full-screen popup counts down once per
 * second. When the counter drops below zero, the popup closes, this screen finishes and the fund
 * screen opens with a balance of "0". The Timer, its task and remainingSeconds are shared by
 * showJoinPopup, initCountdown, the dismiss listener and onDestroy. initCountdown must run before
 * scheduling because it creates the timer.
 */
package www.lvchehui.com.carteam.modules.vm.shareholderPlan;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.entity.sharehoderPlan.OpenShareholderPlanResponse;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ToastUtils;
import www.lvchehui.com.carteam.tools.WindowUtils;
import www.lvchehui.com.carteam.view.LongImg.BigView;

@ContentView(R.layout.activity_share_holder_plan)
public class ShareHolderPlanActivity extends BaseActivity {

    @ViewInject(R.id.tv_title)
    TextView titleText;

    @ViewInject(R.id.bigview)
    BigView longImageView;

    @ViewInject(R.id.ll_root)
    LinearLayout rootLayout;

    @ViewInject(R.id.join_layout)
    LinearLayout joinLayout;

    private PopupWindow popupWindow;

    /**
     * Read from the "isJoin" extra with a default of false; true hides the join layout.
     */
    private Boolean isJoin;
    /**
     * Reset to 3 by initCountdown; each tick decrements it before displaying it.
     */
    private int remainingSeconds = 3;
    private Timer timer;
    private TimerTask countdownTask;

    private TextView countdownText;

    /**
     * 返回一个Intent.
     */
    public static Intent createIntent(Context context, Boolean isJoin) {
        Intent intent = new Intent(context, ShareHolderPlanActivity.class);
        // Stored under "isJoin", the key onCreate reads back with getBooleanExtra.
        intent.putExtra("isJoin", isJoin);
        return intent;
    }

    /**
     * Every server reply's message is toasted, and only errorId 110 also opens the countdown
     * popup.
     */
    private void applyOpenPlan() {
        showLoadingDialog("请稍等");
        XbcClient.openSharehodePlan(new EntityObserver<OpenShareholderPlanResponse>() {
            @Override
            protected void onGot(OpenShareholderPlanResponse data, String msg, int errorId) {
                ShareHolderPlanActivity.this.dismissLoadingDialog();
                if (errorId == 110) {
                    ToastUtils.showShortToast(msg);
                    showJoinPopup();

                } else {
                    ToastUtils.showShortToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                ShareHolderPlanActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Failures opening or decoding big.png are only printed, which leaves the image view empty;
     * the finally block closes the stream either way.
     */
    private void loadBigImage() {
        InputStream istr = null;
        try {
            istr = getAssets().open("big.png");
            longImageView.setImage(istr);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles back and join, registered through the xUtils Event annotation.
     */
    @Event({R.id.iv_left_back, R.id.join_layout})
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_back:
                finish();
                break;
            case R.id.join_layout:
                applyOpenPlan();
                break;
        }

    }

    // 倒计时提示弹窗，结束后跳转到股东基金页面
    private void showJoinPopup() {
        // initCountdown must run first, because it creates the Timer and task used here and resets
        // the counter to 3. The first tick comes after 500 ms and then one every 1000 ms.
        initCountdown();
        timer.schedule(countdownTask, 500, 1000);

        View view = getLayoutInflater().inflate(R.layout.layout_share_holder_plan_countdown, null);

        // The popup is created non-focusable and is then made focusable by setFocusable below,
        // before it is shown.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

        countdownText = (TextView) view.findViewById(R.id.countdown_text);
        // 产生背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 获得焦点
        popupWindow.setFocusable(true);
        // 是否可以触摸
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);

        WindowUtils.setBackgroundAlpha(0.2f, this);

        //popupWindow关闭友好的解决设置背景透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Every way of dismissing the popup stops the countdown, so closing it early also
            // cancels the jump to the fund screen.
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(1f, ShareHolderPlanActivity.this);

                if (countdownTask != null) {
                    countdownTask.cancel();
                }
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
    }

    /**
     * Each call replaces the Timer and task. The task only posts work to the UI thread, so
     * remainingSeconds and the views are changed there.
     */
    private void initCountdown() {
        this.remainingSeconds = 3;
        this.timer = new Timer();

        this.countdownTask = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 3, the ticks show 2, 1, 0 and -1; the -1 tick, about 3.5 s
                        // after scheduling, ends the countdown.
                        remainingSeconds--;

                        countdownText.setText(remainingSeconds + "秒自动跳转主页面");
                        if (remainingSeconds < 0) {
                            // Cancelling stops further ticks; the dismiss that follows triggers
                            // the listener, which cancels the task and timer again.
                            timer.cancel();

                            if (popupWindow != null) {
                                popupWindow.dismiss();
                            }

                            // Opens the fund screen with balance "0"; that screen's onResume then
                            // fetches the real balance.
                            ShareHolderPlanActivity.this.finish();
                            startActivity(ShareHolderFundActivity.createIntent(ShareHolderPlanActivity.this, "0"));
                        }
                    }
                });
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isJoin = getIntent().getBooleanExtra("isJoin", false);
        titleText.setText("股东计划");

        popupWindow = new PopupWindow(this);

        loadBigImage();

        // isJoin holds the unboxed result of getBooleanExtra, so it is never null here.
        if (isJoin) {
            //已加入
            joinLayout.setVisibility(View.GONE);
        } else {

            joinLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops any pending countdown, so no tick can finish this activity or start the fund screen
     * after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countdownTask != null) {
            countdownTask.cancel();
        }

        if (timer != null) {
            timer.cancel();
        }

    }

}
