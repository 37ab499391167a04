/*
 * Bottom sheet at 0.6 of the height ratio that lists user sources and reports the one tapped. The
 * caller passes the current source as an argument and supplies the list through setSourceList
 * before the view is created. onViewCreated marks entries whose value matches the current source,
 * then shows them with SourceAdapter. Tapping an unchecked row checks it and passes it to the
 * registered listener, and the dialog then closes. Closing with the close icon or an outside touch
 * reports nothing.
 */
package www.lvchehui.com.carteam.modules.smallapp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseAdapter;
import www.lvchehui.com.carteam.base.BaseBottomDialogFragment;
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppUsersSourceEntity;

public class SmallAppSourceDialogFragment extends BaseBottomDialogFragment {
    public static SmallAppSourceDialogFragment newInstance(SmallAppUsersSourceEntity selectedSource) {
        SmallAppSourceDialogFragment fragment = new SmallAppSourceDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("SOURCE", selectedSource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected double getHeightRatio() {
        return 0.6;
    }
    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_select)
    RecyclerView mRvSelect;

    /**
     * Must be set before onViewCreated runs; if it is null, no list is shown.
     */
    private List<SmallAppUsersSourceEntity> sourceList;

    private SmallAppUsersSourceEntity selectedSource;

    /**
     * With no listener, a tap still marks the row selected, but nothing is reported and the dialog
     * stays open.
     */
    public OnSourceSelectListener listener;


    public void setSourceList(List<SmallAppUsersSourceEntity> sourceList) {
        this.sourceList = sourceList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        if (getArguments() != null) {
            selectedSource = (SmallAppUsersSourceEntity) getArguments().getSerializable("SOURCE");
        }
    }

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismissDialog();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitle.setText("用户来源");
        if (sourceList != null) {
            for(SmallAppUsersSourceEntity entity : sourceList){
                // isSelected is rewritten on every entry, so flags left from an earlier showing of
                // the same list are reset by comparing values with the argument's value.
                entity.isSelected = entity.value == selectedSource.value;
            }
            mRvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
            SourceAdapter sourceAdapter = new SourceAdapter(sourceList);
            mRvSelect.setAdapter(sourceAdapter);
        }
    }

    public void setOnSourceSelectListener(OnSourceSelectListener listener){
        this.listener = listener;
    }

    /**
     * The dialog is dismissed only after a listener has been notified.
     */
    private void notifySourceSelected(SmallAppUsersSourceEntity sourceEntity){
        if(listener != null){
            listener.onSourceSelected(sourceEntity);
            dismissDialog();
        }
    }

    public class SourceAdapter extends BaseAdapter<SmallAppUsersSourceEntity, BaseViewHolder> {

        SourceAdapter(List<SmallAppUsersSourceEntity> data) {
            super(R.layout.item_check_select, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SmallAppUsersSourceEntity item) {
            CheckedTextView checkedTextView = helper.getView(R.id.tv_item);
            checkedTextView.setChecked(item.isSelected);
            if(!TextUtils.isEmpty(item.name)){
                checkedTextView.setText(item.name);
            }
            // Only the last row hides its divider; with 4 sources, rows 0 to 2 show it and row 3
            // does not.
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                helper.setVisible(R.id.view_line, false);
            } else {
                helper.setVisible(R.id.view_line, true);
            }
            checkedTextView.setOnClickListener(v -> {
                // Only an unchecked row reacts, and other rows are not unchecked here, so with a
                // listener set the dialog closes right after.
                if(!item.isSelected){
                    checkedTextView.toggle();
                    item.isSelected = true;
                    notifySourceSelected(item);
                }
            });
        }
    }

    /**
     * Callback for the chosen source; its argument is the tapped entry from sourceList itself,
     * with isSelected already true.
     */
    public interface OnSourceSelectListener{
        void onSourceSelected(SmallAppUsersSourceEntity importanceItem);
    }
}
