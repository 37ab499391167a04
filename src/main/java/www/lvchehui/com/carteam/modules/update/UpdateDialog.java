/*
 * A non-cancelable update dialog with two layouts: forced mode shows a close button and a single
 * update button, and normal mode shows a bottom bar with later and update. Builder gathers
 * options, and build applies them in order to a fresh dialog. Button clicks go to
 * UpdateDialogListener, and because the builder's constructor path sets dismissOnClick, the dialog
 * then dismisses itself. The update notes are listed in a RecyclerView whose list is handed to the
 * adapter after construction.
 */
package www.lvchehui.com.carteam.modules.update;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.lvchehui.com.carteam.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private UpdateDialogListener listener;
    /**
     * When true, any click handled by onClick dismisses the dialog after the listener runs.
     */
    private boolean dismissOnClick;


    private ImageView closeButton;
    private TextView titleView;
    private TextView updateButton;
    /**
     * The later/update bar shown only in normal mode.
     */
    private LinearLayout bottomLayout;
    private ArrayList<String> items;
    private UpdateItemsListAdapter adapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                if (listener != null) {
                    listener.onClose(this);
                }
                break;
            case R.id.btnUpdate:
            // Forced and normal layouts each have their own update button; both map to onUpdate.
            case R.id.tvUpdate:
                if (listener != null) {
                    listener.onUpdate(this);
                }
                break;
            case R.id.tvLater:
                if (listener != null) {
                    listener.onLater(this);
                }
                break;
            default:
                break;
        }

        // Dismissal follows the listener call, so callbacks get the dialog before it closes.
        if (dismissOnClick) {
            this.dismiss();
        }
    }

    public interface UpdateDialogListener {

        void onLater(Dialog dialog);

        void onClose(Dialog dialog);

        void onUpdate(Dialog dialog);
    }

    /**
     * Options are only stored here; nothing touches the dialog until build.
     */
    public static class Builder {
        private Context context;
        private ArrayList<String> items;
        private String versionName;
        private String content;
        private UpdateDialogListener listener;
        private boolean forceUpdate;
        private float widthRatio;
        private float heightRatio;

        public Builder(Context context) {
            this.context = context;
        }

        UpdateDialog.Builder setItems(ArrayList<String> items) {
            this.items = items;
            return this;
        }

        UpdateDialog.Builder setListener(UpdateDialog.UpdateDialogListener listener) {
            this.listener = listener;
            return this;
        }

        UpdateDialog.Builder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public UpdateDialog.Builder setContent(String content) {
            this.content = content;
            return this;
        }


        /**
         * Order matters. A title from versionName is applied after content and replaces it. This
         * setWindowSize call comes after applyLayoutMode, so set ratios win; when both are unset
         * (0), the sizing from applyLayoutMode stays.
         */
        public UpdateDialog build() {
            // The constructor inflates the layout, so the views used by the calls below exist from
            // here on.
            UpdateDialog dialog = new UpdateDialog(context);
            dialog.applyLayoutMode(forceUpdate);
            if (!TextUtils.isEmpty(content)) {
                dialog.setOnlineTitle(content);
            }
            if (!TextUtils.isEmpty(versionName)) {
                dialog.setTitleText(versionName);
            }
            if (items != null) {
                dialog.setItems(items);
            }
            if (listener != null) {
                dialog.setListener(listener);
            }
            if (widthRatio > 0 || heightRatio > 0) {
                dialog.setWindowSize(widthRatio, heightRatio);
            }
            return dialog;
        }
    }

    /**
     * Dialogs from Builder always dismiss on click.
     */
    private UpdateDialog(@NonNull Context context) {
        this(context, true);
    }


    /**
     * Appends the fixed suffix to the given text: "2.1.0" becomes "2.1.0新版上线", and empty gives an
     * empty title.
     */
    private void setOnlineTitle(String content) {
        titleView.setText(TextUtils.isEmpty(content) ? "" : content + "新版上线");
    }


    private UpdateDialog(@NonNull Context context, boolean dismissOnClick) {
        super(context, R.style.GlobalDialog);
        this.context = context;
        this.dismissOnClick = dismissOnClick;
        // Must precede the findViewById calls, which return views from this layout.
        setContentView(R.layout.dialog_version_update);

        closeButton = findViewById(R.id.btnClose);
        titleView = findViewById(R.id.tvOnline);
        RecyclerView contentList = findViewById(R.id.rvUpdateItems);
        updateButton = findViewById(R.id.btnUpdate);
        bottomLayout = findViewById(R.id.layoutBottom);
        TextView tvLater = findViewById(R.id.tvLater);
        TextView tvUpdate = findViewById(R.id.tvUpdate);

        closeButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        tvLater.setOnClickListener(this);
        tvUpdate.setOnClickListener(this);

        // items is still null here, so the adapter starts with its own empty list until setItems
        // supplies one.
        adapter = new UpdateItemsListAdapter(context, items);
        contentList.setLayoutManager(new LinearLayoutManager(this.context));
        contentList.setAdapter(adapter);
        // Back press and outside touches cannot close it; only the buttons can.
        setCancelable(false);
    }

    /**
     * Picks the visible controls and the default window size for the mode; called by build before
     * the title and items are set.
     */
    private void applyLayoutMode(boolean isForcedUpdate) {
        // 强制更新时
        closeButton.setVisibility(isForcedUpdate ? View.VISIBLE : View.GONE);
        updateButton.setVisibility(isForcedUpdate ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isForcedUpdate ? View.GONE : View.VISIBLE);

        // 根据不同的 layout 调整 dialog 的宽高比例
        // 使 "强制更新" 状态下高度略高于"非强制更新状态"
        if (isForcedUpdate) {
            // Forced mode uses 85% of screen width and 70% of height; normal mode uses 55% height.
            setWindowSize(0.85f, 0.7f);
        } else {
            setWindowSize(0.85f, 0.55f);
        }
    }

    private void setTitleText(String text) {
        titleView.setText(text);
    }

    /**
     * Keeps the list and hands it to the adapter, which redraws.
     */
    private void setItems(ArrayList<String> items) {
        this.items = items;
        adapter.updateItems(items);
    }

    private void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Sizes the window relative to the screen: a ratio strictly between 0 and 1 is used as given,
     * and anything else falls back to 0.8. On a 1080 px wide screen 0.85 gives 918 px, while 0 or
     * 1.2 gives 864 px.
     */
    private void setWindowSize(float widthRatio, float heightRatio) {
        Window window = getWindow();
        // getWindow can be null; sizing is then skipped silently.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams windowLayoutParams = window.getAttributes();
        windowLayoutParams.gravity = Gravity.CENTER;

        // Pixel sizes come from the current display metrics, so the result follows the screen at
        // the time of the call.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // 设置宽
        if (widthRatio > 0 && widthRatio < 1) {
            windowLayoutParams.width = (int) (dm.widthPixels * widthRatio);
        } else {
            windowLayoutParams.width = (int) (dm.widthPixels * 0.8);
        }

        // 设置高
        if (heightRatio > 0 && heightRatio < 1) {
            windowLayoutParams.height = (int) (dm.heightPixels * heightRatio);
        } else {
            windowLayoutParams.height = (int) (dm.heightPixels * 0.8);
        }

        window.setAttributes(windowLayoutParams);
    }


    // 升级信息列表的 RecyclerView 的 Adapter
    public class UpdateItemsListAdapter extends RecyclerView.Adapter<UpdateItemsListAdapter.ItemViewHolder> {
        /**
         * Starts empty so getItemCount works even when the constructor gets null.
         */
        private ArrayList<String> items = new ArrayList<>();
        private Context context;


        UpdateItemsListAdapter(Context context, ArrayList<String> items) {
            this.context = context;
            if (items != null) {
                this.items = items;
            }
        }

        /**
         * null becomes an empty list; notifyDataSetChanged makes the RecyclerView rebind every
         * row.
         */
        public void updateItems(ArrayList<String> items) {
            this.items = items == null ? new ArrayList<String>() : items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the adapter's own context, the one passed to the dialog, to inflate each row.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View itemView = inflater.inflate(R.layout.item_update_content, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            // Each note string fills one row's text view.
            String content = items.get(position);
            holder.titleView.setText(content);
        }

        public Context getContext() {
            return context;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            ItemViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvItemContent);
            }
        }
    }

}
