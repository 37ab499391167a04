/*
 * Shows a titled dialog that lists CheckableItem choices in a RecyclerView and reports the row the
 * user taps. newInstance packs the title and list into the arguments Bundle, initEventAndData
 * reads them back into fields, and onViewCreated uses those fields to set the title and attach
 * CheckableItemsListAdapter. A tap on a row flips the item's checked flag, goes through the
 * adapter's listener to OnItemChosenListener, and then closes the dialog. The matching
 * _ViewBinding class assigns the view fields.
 */
package www.lvchehui.com.carteam.base;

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
import www.lvchehui.com.carteam.entity.item.CheckableItem;
import www.lvchehui.com.carteam.modules.vm.xbcFetchOrder.SingleChoiceDialogFragment;
import www.lvchehui.com.carteam.tools.CollectionUtils;

public class SingleChoiceDialogFragmentForDialogFragmnet<T extends CheckableItem> extends BaseDialogFragment {
    public static final String CLASS_NAME = SingleChoiceDialogFragmentForDialogFragmnet.class.getSimpleName();

    /**
     * 传递过来的标题显示内容
     */
    private static final String ARG_TITLE = "ARG_TITLE";

    /**
     * 传递过来的选择候选项
     */
    private static final String ARG_ITEMS_LIST = "ARG_ITEMS_LIST";

    /**
     * The bound views are package-visible because the binding class assigns them directly; they
     * are null again after unbinding.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rcv_choices)
    RecyclerView mRcvChoices;
    @BindView(R.id.btn_affirm)
    Button mBtnAffirm;
    @BindView(R.id.ll_btn_optionals)
    LinearLayout mLlBtnOptionals;
    @BindView(R.id.v_title_divider)
    View mViewTitleDivider;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.btn_negative)
    Button mBtnNegative;
    @BindView(R.id.btn_positive)
    Button mBtnPositive;
    private String title;
    /**
     * Holds the choice list read back from the arguments; it stays null when no arguments or no
     * list were passed.
     */
    private ArrayList<T> items;
    /**
     * Receives the chosen item; when null, taps still flip items, but nothing is reported and the
     * dialog stays open.
     */
    public OnItemChosenListener listener;

    public void setListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // onViewCreated relies on title and items being loaded here; without arguments both stay
        // null, so the layout's own title shows and no list appears.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            items = getArguments().getParcelableArrayList(ARG_ITEMS_LIST);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_rcv_select;
    }

    @Override
    protected double getWidthRatio() {
        return 0.9;
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    @OnClick({R.id.tv_title, R.id.btn_affirm, R.id.btn_negative, R.id.btn_positive})
    public void onViewClicked(View v) {
        // Tapping the title dismisses the dialog.
        if (v.getId() == R.id.tv_title) {
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        // With a null or empty list, no layout manager or adapter is attached, so the RecyclerView
        // shows nothing.
        if (!CollectionUtils.isEmpty(items)) {
            CheckableItemsListAdapter adapter = new CheckableItemsListAdapter(items, item -> {
                if (listener != null) {
                    listener.onItemChosen(item);
                    dismissDialog();
                }
            });
            mRcvChoices.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRcvChoices.setAdapter(adapter);
        }
    }


    public static <T extends CheckableItem> SingleChoiceDialogFragmentForDialogFragmnet<T> newInstance(String title, ArrayList<T> items) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putParcelableArrayList(ARG_ITEMS_LIST, items);
        // The fragment is built as a raw type and is returned to the caller's item type through an
        // unchecked conversion.
        SingleChoiceDialogFragmentForDialogFragmnet fragment = new SingleChoiceDialogFragmentForDialogFragmnet<>();
        fragment.setArguments(args);
        return fragment;
    }

    public class CheckableItemsListAdapter extends BaseAdapter<T, BaseViewHolder> {
        private SingleChoiceDialogFragment.OnItemCheckListener listener;

        CheckableItemsListAdapter(List<T> data, SingleChoiceDialogFragment.OnItemCheckListener listener) {
            super(R.layout.item_single_col_2_item_choices, data);
            this.listener = listener;
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {
            CheckedTextView checkedTextView = helper.getView(R.id.ctv_item);
            checkedTextView.setChecked(item.isChecked());
            if (!TextUtils.isEmpty(item.getDes())) {
                checkedTextView.setText(item.getDes());
            }

            // Hides the divider under the last row only: with three items, position 2 equals 3 -
            // 1, so that row loses its divider.
            if (helper.getAdapterPosition() == getItemCount() - 1) {// 是最后一个item
                helper.setVisible(R.id.v_horizontal_divider, false);
            } else {
                helper.setVisible(R.id.v_horizontal_divider, true);
            }
            checkedTextView.setOnClickListener(v -> {
                // The view and the item are both flipped, so a row that was set from
                // item.isChecked() keeps the two in step; each bind replaces the old click
                // listener with a fresh one.
                checkedTextView.toggle();
                item.setChecked(!item.isChecked());
                if (listener != null) {
                    listener.onItemChecked(item);
                }
            });
        }
    }

    /**
     * 监听器，用于响应选择内容
     */
    public interface OnItemChosenListener {
        /**
         * Gets the tapped item after its checked flag has already been flipped.
         */
        void onItemChosen(CheckableItem item);
    }
}
