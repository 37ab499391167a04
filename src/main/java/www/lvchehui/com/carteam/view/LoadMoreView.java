/*
 * A footer row for paged lists, holding a progress spinner and a status text, with one method per
 * state: reset, loading, load more and complete. Each state method sets the spinner and the text,
 * then calls applyAutoHide, then requests a redraw.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

public class LoadMoreView extends LinearLayout {
    public ProgressBar progressBar;
    public TextView textView;
    boolean autoHide;

    public LoadMoreView(Context context, boolean autoHide) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root's XML layout params are dropped.
        // addView supplies full width and wrapped height instead.
        View view = mInflater.inflate(R.layout.load_more_layout, null);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_circular);
        textView = (TextView) view.findViewById(R.id.loadmore_text);
        addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.autoHide=autoHide;
    }
    //autoHide为false时隐藏进度条并清空文字
    private void applyAutoHide(){
        if(!autoHide) {
            progressBar.setVisibility(View.GONE);
            textView.setText("");
        }
    }
    public void reset() {
        progressBar.setVisibility(View.GONE);
        textView.setText("");
        applyAutoHide();
        this.invalidate();
    }
    public void showComplete() {
        progressBar.setVisibility(View.GONE);
        textView.setText("加载完毕");
        applyAutoHide();
        this.invalidate();
    }

    public void showLoadMore() {
        progressBar.setVisibility(View.GONE);
        textView.setText("加载更多");
        applyAutoHide();
        this.invalidate();
    }

    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("加载中");
        // applyAutoHide runs after the state is set, so with autoHide false the spinner shown
        // above is hidden again and the text cleared.
        applyAutoHide();
        this.invalidate();
    }

}
