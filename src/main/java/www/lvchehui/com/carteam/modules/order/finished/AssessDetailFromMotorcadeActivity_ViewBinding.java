/*
 * Binds the views of the motorcade assessment-detail screen into fields of
 * AssessDetailFromMotorcadeActivity and clears them again. The constructor lets the superclass
 * binding attach its views first, then looks up each view here by resource id in the source view
 * and stores it in the matching field. unbind runs in the opposite order: it nulls these fields
 * first and then calls the superclass unbind. One binding can be cleared only once, because the
 * stored target is the marker that it is still active.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.RatingBarView;

public class AssessDetailFromMotorcadeActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * Holds the activity whose fields were filled. It stays non-null until unbind, and null
     * afterwards is what makes a second unbind throw.
     */
    private AssessDetailFromMotorcadeActivity target;

    public AssessDetailFromMotorcadeActivity_ViewBinding(AssessDetailFromMotorcadeActivity target, View source) {
        // The superclass binding must attach its own views before the fields below are assigned,
        // matching the reverse order in unbind.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType finds the view by id and casts it to the given class. If the id
        // is not in the layout, or the view has another type, it throws with the quoted field
        // description in the message, so a layout mismatch fails here at bind time rather than
        // later as a null field.
        target.mTvPsgerName = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'mTvPsgerName'", TextView.class);
        target.mTvPsgerCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_passenger_credit_score, "field 'mTvPsgerCreditScore'", TextView.class);
        target.mRbvAverage = Utils.findRequiredViewAsType(source, R.id.rbv_average, "field 'mRbvAverage'", RatingBarView.class);
        target.mRbvDriverOnTime = Utils.findRequiredViewAsType(source, R.id.rbv_driver_on_time, "field 'mRbvDriverOnTime'", RatingBarView.class);
        target.mRbvCarHealth = Utils.findRequiredViewAsType(source, R.id.rbv_car_health, "field 'mRbvCarHealth'", RatingBarView.class);
        target.mRbvDriverService = Utils.findRequiredViewAsType(source, R.id.rbv_driver_service, "field 'mRbvDriverService'", RatingBarView.class);
        target.mRbvCarCondition = Utils.findRequiredViewAsType(source, R.id.rbv_car_condition, "field 'mRbvCarCondition'", RatingBarView.class);
        // Passenger ratings container; the rating bars above and the tag/image lists below are
        // bound the same way, each needing its id present in the activity's layout.
        target.mLlAssessmentPsgerRatings = Utils.findRequiredViewAsType(source, R.id.ll_assessment_psger_ratings, "field 'mLlAssessmentPsgerRatings'", LinearLayout.class);
        target.mRcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'mRcvTags'", RecyclerView.class);
        target.mTvPsgerRemark = Utils.findRequiredViewAsType(source, R.id.tv_passenger_remark, "field 'mTvPsgerRemark'", TextView.class);
        target.mTvPsgerAssessTime = Utils.findRequiredViewAsType(source, R.id.tv_passenger_assess_time, "field 'mTvPsgerAssessTime'", TextView.class);
        target.mRcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'mRcvImages'", RecyclerView.class);
        target.mLlAssessmentPsger = Utils.findRequiredViewAsType(source, R.id.ll_assessment_passenger, "field 'mLlAssessmentPsger'", LinearLayout.class);
        target.mTvPsgerNoAssessed = Utils.findRequiredViewAsType(source, R.id.tv_passenger_no_assessed, "field 'mTvPsgerNoAssessed'", TextView.class);
        // From here the fields belong to the order and driver part of the screen, again one
        // required lookup per field.
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvOrderDriverCar = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_car, "field 'mTvOrderDriverCar'", TextView.class);
        target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
        target.mTvDriverCreditScore = Utils.findRequiredViewAsType(source, R.id.tv_driver_credit_score, "field 'mTvDriverCreditScore'", TextView.class);
        target.mRbvPsgerOnTime = Utils.findRequiredViewAsType(source, R.id.rbv_passenger_on_time, "field 'mRbvPsgerOnTime'", RatingBarView.class);
        target.mTvPsgerOnTime = Utils.findRequiredViewAsType(source, R.id.tv_passenger_on_time, "field 'mTvPsgerOnTime'", TextView.class);
        target.mRbvPsgerPoliteness = Utils.findRequiredViewAsType(source, R.id.rbv_passenger_politeness, "field 'mRbvPsgerPoliteness'", RatingBarView.class);
        target.mTvPsgerPoliteness = Utils.findRequiredViewAsType(source, R.id.tv_passenger_politeness, "field 'mTvPsgerPoliteness'", TextView.class);
        target.mRbvPsgerLikeUp = Utils.findRequiredViewAsType(source, R.id.rbv_passenger_like_up, "field 'mRbvPsgerLikeUp'", RatingBarView.class);
        target.mTvPsgerLikeUp = Utils.findRequiredViewAsType(source, R.id.tv_passenger_like_up, "field 'mTvPsgerLikeUp'", TextView.class);
        target.mRbvPsgerTravelHappy = Utils.findRequiredViewAsType(source, R.id.rbv_passenger_travel_happy, "field 'mRbvPsgerTravelHappy'", RatingBarView.class);
        target.mTvPsgerTravelHappy = Utils.findRequiredViewAsType(source, R.id.tv_passenger_travel_happy, "field 'mTvPsgerTravelHappy'", TextView.class);
        target.mLlAssessmentDriverRatings = Utils.findRequiredViewAsType(source, R.id.ll_assessment_driver_ratings, "field 'mLlAssessmentDriverRatings'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a
        // repeated call sees null and throws at the next line instead of clearing twice.
        AssessDetailFromMotorcadeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset to null so the activity holds no view
        // references after unbind.
        target.mTvPsgerName = null;
        target.mTvPsgerCreditScore = null;
        target.mRbvAverage = null;
        target.mRbvDriverOnTime = null;
        target.mRbvCarHealth = null;
        target.mRbvDriverService = null;
        target.mRbvCarCondition = null;
        target.mLlAssessmentPsgerRatings = null;
        target.mRcvTags = null;
        target.mTvPsgerRemark = null;
        target.mTvPsgerAssessTime = null;
        target.mRcvImages = null;
        target.mLlAssessmentPsger = null;
        target.mTvPsgerNoAssessed = null;
        target.mTvOrderNumber = null;
        target.mTvOrderDriverCar = null;
        target.mTvDriverName = null;
        target.mTvDriverCreditScore = null;
        target.mRbvPsgerOnTime = null;
        target.mTvPsgerOnTime = null;
        target.mRbvPsgerPoliteness = null;
        target.mTvPsgerPoliteness = null;
        target.mRbvPsgerLikeUp = null;
        target.mTvPsgerLikeUp = null;
        target.mRbvPsgerTravelHappy = null;
        target.mTvPsgerTravelHappy = null;
        target.mLlAssessmentDriverRatings = null;

        // The superclass is cleared last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
