/*
 * Wires a CustomerReviewHandleFragment to its layout for Butter Knife. The constructor looks up
 * each required view in source and stores it in the fragment's fields. It also gives five
 * clickable views a debouncing click listener, and all of them route to the single
 * target.onViewClicked. unbind reverses this by nulling the fragment fields and detaching those
 * listeners. The constructor needs the layout to exist already, and unbind may run only once per
 * binding.
 */
package www.lvchehui.com.carteam.modules.vm.customerReview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import www.lvchehui.com.carteam.R;

/**
 * Holds the target and the clickable views so unbind can undo exactly what the constructor set up.
 * A null target also marks the binding as already cleared.
 */
public class CustomerReviewHandleFragment_ViewBinding implements Unbinder {
  private CustomerReviewHandleFragment target;

  /**
   * Each of these five fields keeps a view that received a click listener, so unbind can remove
   * that listener. Views without listeners need no such field.
   */
  private View viewBtnCustomerName;

  private View viewBtnCustomerPhone;

  private View viewBtnCustomerPhoneStatus;

  private View viewBtnSubmit;

  private View viewTvMessageTemplate;

  /**
   * Every lookup here is required. findRequiredView and findRequiredViewAsType throw an
   * IllegalStateException naming the field when the id is missing from source, and castView throws
   * when the view has the wrong class. A layout change that drops or retypes one of these ids
   * therefore fails here, not later as a null field.
   */
  public CustomerReviewHandleFragment_ViewBinding(final CustomerReviewHandleFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, cast into the fragment field, kept
    // in a view* field and given a listener.
    View view;
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_name, "field 'mBtnCustomerName' and method 'onViewClicked'");
    target.mBtnCustomerName = Utils.castView(view, R.id.btn_customer_name, "field 'mBtnCustomerName'", Button.class);
    viewBtnCustomerName = view;
    // All five listeners call the same onViewClicked, so the fragment must tell the clicks apart
    // by the id of v. DebouncingOnClickListener suppresses near-simultaneous repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'mTvCustomerPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_phone, "field 'mBtnCustomerPhone' and method 'onViewClicked'");
    target.mBtnCustomerPhone = Utils.castView(view, R.id.btn_customer_phone, "field 'mBtnCustomerPhone'", Button.class);
    viewBtnCustomerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCustomerPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone_status, "field 'mTvCustomerPhoneStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_customer_phone_status, "field 'mBtnCustomerPhoneStatus' and method 'onViewClicked'");
    target.mBtnCustomerPhoneStatus = Utils.castView(view, R.id.btn_customer_phone_status, "field 'mBtnCustomerPhoneStatus'", Button.class);
    viewBtnCustomerPhoneStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtCustomerImpression = Utils.findRequiredViewAsType(source, R.id.et_customer_impression, "field 'mEtCustomerImpression'", TextView.class);
    target.mRcvCustomerReviewApproaches = Utils.findRequiredViewAsType(source, R.id.rcv_customer_review_approaches, "field 'mRcvCustomerReviewApproaches'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_message_template, "field 'mTvMessageTemplate' and method 'onViewClicked'");
    target.mTvMessageTemplate = Utils.castView(view, R.id.tv_message_template, "field 'mTvMessageTemplate'", TextView.class);
    viewTvMessageTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtMessageTemplateContent = Utils.findRequiredViewAsType(source, R.id.et_message_template_content, "field 'mEtMessageTemplateContent'", EditText.class);
    target.mLlMessageTemplateContent = Utils.findRequiredViewAsType(source, R.id.ll_message_template_content, "field 'mLlMessageTemplateContent'", LinearLayout.class);
    target.mLlMessageTemplate = Utils.findRequiredViewAsType(source, R.id.ll_message_template, "field 'mLlMessageTemplate'", LinearLayout.class);
    target.mEtReviewResult = Utils.findRequiredViewAsType(source, R.id.et_review_result, "field 'mEtReviewResult'", EditText.class);
    target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
    target.mLlReviewResult = Utils.findRequiredViewAsType(source, R.id.ll_review_result, "field 'mLlReviewResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mLlWayReturn = Utils.findRequiredViewAsType(source, R.id.ll_way_return, "field 'mLlWayReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerReviewHandleFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer holds the fragment.
    this.target = null;

    // Nulling these fields drops the fragment's references to the view tree, so any fragment code
    // that runs after unbind sees null views.
    target.mTvCustomerName = null;
    target.mBtnCustomerName = null;
    target.mTvCustomerPhone = null;
    target.mBtnCustomerPhone = null;
    target.mTvCustomerPhoneStatus = null;
    target.mBtnCustomerPhoneStatus = null;
    target.mEtCustomerImpression = null;
    target.mRcvCustomerReviewApproaches = null;
    target.mTvMessageTemplate = null;
    target.mEtMessageTemplateContent = null;
    target.mLlMessageTemplateContent = null;
    target.mLlMessageTemplate = null;
    target.mEtReviewResult = null;
    target.mRcvPhotos = null;
    target.mLlReviewResult = null;
    target.mBtnSubmit = null;
    target.mLlRoot = null;
    target.mLlWayReturn = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    viewBtnCustomerName.setOnClickListener(null);
    viewBtnCustomerName = null;
    viewBtnCustomerPhone.setOnClickListener(null);
    viewBtnCustomerPhone = null;
    viewBtnCustomerPhoneStatus.setOnClickListener(null);
    viewBtnCustomerPhoneStatus = null;
    viewTvMessageTemplate.setOnClickListener(null);
    viewTvMessageTemplate = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
