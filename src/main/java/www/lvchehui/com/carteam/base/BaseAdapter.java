/*
 * Thin BaseQuickAdapter subclass that passes a layout id and optional data to the parent. convert
 * is left empty, so rows bind nothing unless a subclass overrides it.
 */
package www.lvchehui.com.carteam.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(K helper, T item) {

    }
}
