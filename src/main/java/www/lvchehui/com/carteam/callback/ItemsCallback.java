package www.lvchehui.com.carteam.callback;

import android.view.View;

import java.util.ArrayList;

/**
 * 条目响应(点击事件)变化回调
 *
 * @param <T> 数据类型
 */
public interface ItemsCallback<T> {
    /**
     * 条目点击
     *
     * @param item  item 视图
     * @param data  数据表
     * @param index 下标位置
     */
    void onItemClick(View item, ArrayList<T> data, int index);
}
