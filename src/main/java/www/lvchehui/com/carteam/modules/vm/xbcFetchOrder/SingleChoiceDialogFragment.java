/*
 * Shows a titled dialog listing checkable items passed in through the fragment arguments, and
 * reports a tapped item to a host that implements OnItemCheckListener. newInstance stores the
 * title and list in a Bundle, initEventAndData reads them back, and onViewCreated fills in the
 * title and builds the list adapter. A row click flips the item's checked state and calls the
 * adapter's listener. That listener looks up the host, forwards the item, and dismisses the dialog
 * only when a host is found. Tapping the title also dismisses.
 */
package www.lvchehui.com.carteam.modules.vm.xbcFetchOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.tools.CollectionUtils;

/**
 * T must be a CheckableItem so rows can read isChecked and getDes. Because the list goes through
 * putParcelableArrayList, T must also be Parcelable.
 */
public class SingleChoiceDialogFragment<T extends CheckableItem> extends BaseDialogFragment {

    public static final String TAG = SingleChoiceDialogFragment.class.getSimpleName();

    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ITEMS_LIST = "ARG_ITEMS_LIST";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_title_divider)
    View mViewTitleDivider;
    @BindView(R.id.rcv_choices)
    RecyclerView mRcvChoices;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    @BindView(R.id.ll_btn_optionals)
    LinearLayout mLlBtnOptionals;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Implemented by whatever host FragmentHostFinder resolves, and also reused as the adapter's
     * per-row callback type.
     */
    public interface OnItemCheckListener {
        void onItemChecked(CheckableItem item);
    }
    private String title;
    /**
     * Stays null when the fragment has no arguments, and onViewCreated then skips building the
     * list.
     */
    private ArrayList<T> items;

    public static <T extends CheckableItem> SingleChoiceDialogFragment<T> newInstance(String title, ArrayList<T> items) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putParcelableArrayList(ARG_ITEMS_LIST, items);
        SingleChoiceDialogFragment<T> fragment = new SingleChoiceDialogFragment<>();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The values are read from the arguments rather than kept from newInstance, because the
        // argument Bundle is restored when the fragment is recreated.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            items = getArguments().getParcelableArrayList(ARG_ITEMS_LIST);
        }
    }

    @OnClick({ R.id.tv_title, R.id.btn_affirm, R.id.btn_negative, R.id.btn_positive })
    public void onViewClicked(View view) {
        // Only the title reacts. Clicks on the affirm, negative and positive buttons also arrive
        // here but change nothing.
        if (view.getId() == R.id.tv_title) {
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title leaves the text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }

        // With a null or empty list the RecyclerView gets no adapter and stays blank.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        CheckableItemsListAdapter adapter = new CheckableItemsListAdapter(items, item -> {
            // The host is looked up at click time rather than cached. If none is found, the item's
            // checked state has still been flipped but the dialog stays open.
            OnItemCheckListener listener = FragmentHostFinder.findHost(this, OnItemCheckListener.class);
            if (listener != null) {
                listener.onItemChecked(item);
                dismissDialog();
            }
        });
        mRcvChoices.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvChoices.setAdapter(adapter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choices;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    /**
     * Declared as an inner class so it can use the dialog's type parameter T.
     */
    public class CheckableItemsListAdapter extends BaseAdapter<T, BaseViewHolder> {

        private OnItemCheckListener listener;

        CheckableItemsListAdapter(List<T> data, OnItemCheckListener listener) {
            super(R.layout.item_loading_cars_count_choice_list, data);
            this.listener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            // Rows are recycled, so the checked state and divider visibility are set on every
            // bind. The text is replaced only when getDes is non-empty.
            CheckedTextView checkedTextView = helper.getView(R.id.ctv_content);
            checkedTextView.setChecked(item.isChecked());
            if (!TextUtils.isEmpty(item.getDes())) {
                checkedTextView.setText(item.getDes());
            }
            // The last row hides its divider. For example, with 5 items the row at adapter
            // position 4 equals getItemCount() - 1.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setVisible(R.id.line_divider, false);
            } else {
                helper.setVisible(R.id.line_divider, true);
            }
            checkedTextView.setOnClickListener(v -> {
                // The view and the item are flipped separately, so the visible check mark and the
                // model agree without rebinding the row.
                checkedTextView.toggle();
                item.setChecked(!item.isChecked());
                if (listener != null) {
                    listener.onItemChecked(item);
                }
            });
        }
    }

}
