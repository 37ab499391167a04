/*
 * Bottom dialog that lists return-visit options and reports the one the user taps. The caller
 * builds it with newInstance, which puts the current choice into the arguments. The caller then
 * hands over the option list through setVisitList and the callback through setListener, all before
 * show. When the view is created, the selection flags are recomputed from the stored choice and
 * the list is bound to a VisitAdapter. Tapping an unchecked row marks it and notifies the
 * listener, which also dismisses the dialog.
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
import www.lvchehui.com.carteam.entity.smallapptrend.SmallAppVisitEntity;

public class SmallAppVisitDialogFragment extends BaseBottomDialogFragment {

  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rv_select)
  RecyclerView mRvSelect;
  private List<SmallAppVisitEntity> visitList;
  private SmallAppVisitEntity selectedVisit;
  /**
   * The listener is set only through setListener. If it is null, taps mark a row but nothing is
   * reported and the dialog stays open.
   */
  public VisitSelectListener listener;

  /**
   * Only the selected entry goes into the arguments bundle. The list itself is held in a field and
   * must be set through setVisitList.
   */
  public static SmallAppVisitDialogFragment newInstance(SmallAppVisitEntity selectedVisit) {
    Bundle args = new Bundle();
    SmallAppVisitDialogFragment fragment = new SmallAppVisitDialogFragment();
    args.putSerializable("VISIT", selectedVisit);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initEventAndData() {
    super.initEventAndData();
    if (getArguments() != null) {
      selectedVisit = (SmallAppVisitEntity) getArguments().getSerializable("VISIT");
    }
  }

  @OnClick(R.id.iv_close)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mTvTitle.setText("回访情况");
    // With no list set, the dialog shows only its title and an empty RecyclerView.
    if (visitList != null) {
      for (SmallAppVisitEntity entity : visitList
          ) {
        // Whenever a list is present, selectedVisit must be non-null. The flags are rewritten so
        // that exactly the entries whose value matches are checked: with a selected value of 2,
        // every entry with value 2 becomes true and all others false. The list is shared with the
        // caller, so the caller's entries change too.
        entity.isSelected = entity.value == selectedVisit.value;
      }
      mRvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
      VisitAdapter adapter = new VisitAdapter(visitList);
      mRvSelect.setAdapter(adapter);
    }
  }

  public void setVisitList(List<SmallAppVisitEntity> visitList) {
    this.visitList = visitList;
  }

  public void setListener(VisitSelectListener listener) {
    this.listener = listener;
  }

  /**
   * Dismisses only after the listener has run, so the caller sees the choice before the dialog
   * closes.
   */
  private void notifySelected(SmallAppVisitEntity data) {
    if (listener != null) {
      listener.onVisitSelected(data);
      dismiss();
    }
  }

  @Override
  protected boolean isCanceledOnTouchOutside() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_small_app_visit;
  }

  @Override
  protected double getHeightRatio() {
    return 0.5;
  }

  /**
   * Draws each option as a CheckedTextView that is checked from the entry's isSelected flag.
   */
  public class VisitAdapter extends BaseAdapter<SmallAppVisitEntity, BaseViewHolder> {

    VisitAdapter(List<SmallAppVisitEntity> data) {
      super(R.layout.item_vm_small_app_visit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmallAppVisitEntity item) {
      CheckedTextView view = helper.getView(R.id.ctv_item);
      view.setChecked(item.isSelected);
      // An empty name leaves whatever text the recycled view already shows.
      if (!TextUtils.isEmpty(item.name)) {
        view.setText(item.name);
      }
      // The last row hides its bottom divider. Every other row shows it again, because recycled
      // holders may carry the hidden state.
      if (helper.getAdapterPosition() == getItemCount() - 1) {
        helper.setVisible(R.id.view_bottom_divider, false);
      } else {
        helper.setVisible(R.id.view_bottom_divider, true);
      }
      view.setOnClickListener(v -> {
        // Tapping the checked row does nothing. A new choice does not clear the old entry's flag
        // here; the flags are recomputed the next time the dialog opens.
        if (!item.isSelected) {
          view.toggle();
          item.isSelected = true;
          notifySelected(item);
        }
      });
    }
  }

  /**
   * Implemented by SmallAppTrendActivity, which receives the chosen entry and applies its value as
   * a filter.
   */
  public interface VisitSelectListener {

    void onVisitSelected(SmallAppVisitEntity data);
  }
}
