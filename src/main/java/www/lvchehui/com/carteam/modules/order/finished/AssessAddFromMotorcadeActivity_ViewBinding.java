/*
 * Butter Knife binding for the passenger rating screen. It finds the four rating bars, their four
 * labels and the submit button in the source view, and routes button clicks to onViewClicked.
 * unbind nulls all of these fields, removes the click listener and then lets the superclass clear
 * its own bindings.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.RatingBarView;

public class AssessAddFromMotorcadeActivity_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * unbind nulls this, so a non-null value means the bindings are still live.
   */
  private AssessAddFromMotorcadeActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View submitView;

  public AssessAddFromMotorcadeActivity_ViewBinding(AssessAddFromMotorcadeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mRbvPsgerOnTime = Utils.findRequiredViewAsType(source, R.id.rbv_psger_on_time, "field 'mRbvPsgerOnTime'", RatingBarView.class);
    target.mTvPsgerOnTime = Utils.findRequiredViewAsType(source, R.id.tv_psger_on_time, "field 'mTvPsgerOnTime'", TextView.class);
    target.mRbvPsgerPoliteness = Utils.findRequiredViewAsType(source, R.id.rbv_psger_politeness, "field 'mRbvPsgerPoliteness'", RatingBarView.class);
    target.mTvPsgerPoliteness = Utils.findRequiredViewAsType(source, R.id.tv_psger_politeness, "field 'mTvPsgerPoliteness'", TextView.class);
    target.mRbvPsgerLikeUp = Utils.findRequiredViewAsType(source, R.id.rbv_psger_like_up, "field 'mRbvPsgerLikeUp'", RatingBarView.class);
    target.mTvPsgerLikeUp = Utils.findRequiredViewAsType(source, R.id.tv_psger_like_up, "field 'mTvPsgerLikeUp'", TextView.class);
    target.mRbvPsgerTravelHappy = Utils.findRequiredViewAsType(source, R.id.rbv_psger_travel_happy, "field 'mRbvPsgerTravelHappy'", RatingBarView.class);
    target.mTvPsgerTravelHappy = Utils.findRequiredViewAsType(source, R.id.tv_psger_travel_happy, "field 'mTvPsgerTravelHappy'", TextView.class);
    View view;
    // The button is looked up once as a plain view and then cast. The same reference serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
    target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores clicks that come right after an accepted one. This keeps a
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AssessAddFromMotorcadeActivity target = this.target;
    // Calling unbind twice throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbvPsgerOnTime = null;
    target.mTvPsgerOnTime = null;
    target.mRbvPsgerPoliteness = null;
    target.mTvPsgerPoliteness = null;
    target.mRbvPsgerLikeUp = null;
    target.mTvPsgerLikeUp = null;
    target.mRbvPsgerTravelHappy = null;
    target.mTvPsgerTravelHappy = null;
    target.mBtnMark = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
