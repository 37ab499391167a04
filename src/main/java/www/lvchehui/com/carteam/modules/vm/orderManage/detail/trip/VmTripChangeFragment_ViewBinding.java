/*
 * Binds the trip-change fragment's trip container and submit button, and routes submit clicks to
 * the fragment's onViewClicked through a debouncing listener. unbind clears both fields and
 * detaches the listener, and it can run only once.
 */
package www.lvchehui.com.carteam.modules.vm.orderManage.detail.trip;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmTripChangeFragment_ViewBinding implements Unbinder {
  private VmTripChangeFragment fragment;

  /**
   * Kept so unbind can remove the click listener after the fragment's button field has been
   * nulled.
   */
  private View submitView;

  public VmTripChangeFragment_ViewBinding(final VmTripChangeFragment fragment, View view) {
    this.fragment = fragment;
    fragment.mLlInflateTrips =
            Utils.findRequiredViewAsType(view, R.id.ll_inflate_trips, "field 'mLlInflateTrips'",
                    LinearLayout.class);
    View submitButtonView = Utils.findRequiredView(view, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    fragment.mBtnSubmit =
            Utils.castView(submitButtonView, R.id.btn_submit, "field 'mBtnSubmit'",
                    Button.class);
    submitView = submitButtonView;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, which limits repeat submits from fast taps.
    submitButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VmTripChangeFragment fragment = this.fragment;
    // Throws on a second call, because the fragment reference is nulled on the first.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mLlInflateTrips = null;
    fragment.mBtnSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
