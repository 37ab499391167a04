/*
 * Connects the detail fragment's annotated fields to views in its inflated layout, and disconnects
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * The lookup fails, with a message that names the field, if a view is missing or has another type.
 * unbind clears the stored target and sets every bound field back to null. After that, any code
 * that reads these fields gets null, and a second unbind throws.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.view.RatingBarView;

public class PassengerAssessDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; it stays set until unbind, and null marks the
     * bindings as already cleared.
     */
    private PassengerAssessDetailFragment target;

    @UiThread
    public PassengerAssessDetailFragment_ViewBinding(PassengerAssessDetailFragment target, View source) {
        this.target = target;

        // The quoted string is used only in the error message when this id cannot be found or
        // cast.
        target.mTvPsgerName = Utils.findRequiredViewAsType(source, R.id.tv_psger_name, "field 'mTvPsgerName'", TextView.class);
        target.mTvPsgerCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_psger_credit_value, "field 'mTvPsgerCreditValue'", TextView.class);
        target.mRbvDriverPunctuality = Utils.findRequiredViewAsType(source, R.id.rbv_driver_punctuality, "field 'mRbvDriverPunctuality'", RatingBarView.class);
        target.mTvDriverPunctuality = Utils.findRequiredViewAsType(source, R.id.tv_driver_punctuality, "field 'mTvDriverPunctuality'", TextView.class);
        target.mRbvDriverService = Utils.findRequiredViewAsType(source, R.id.rbv_driver_service, "field 'mRbvDriverService'", RatingBarView.class);
        target.mTvDriverService = Utils.findRequiredViewAsType(source, R.id.tv_driver_service, "field 'mTvDriverService'", TextView.class);
        target.mRbvCarHealth = Utils.findRequiredViewAsType(source, R.id.rbv_car_health, "field 'mRbvCarHealth'", RatingBarView.class);
        target.mTvCarHealth = Utils.findRequiredViewAsType(source, R.id.tv_car_health, "field 'mTvCarHealth'", TextView.class);
        target.mRbvCarCondition = Utils.findRequiredViewAsType(source, R.id.rbv_car_condition, "field 'mRbvCarCondition'", RatingBarView.class);
        target.mTvCarCondition = Utils.findRequiredViewAsType(source, R.id.tv_car_condition, "field 'mTvCarCondition'", TextView.class);
        target.mLlAssessesForMotorcade = Utils.findRequiredViewAsType(source, R.id.ll_assesses_for_motorcade, "field 'mLlAssessesForMotorcade'", LinearLayout.class);
        target.mRcvTags = Utils.findRequiredViewAsType(source, R.id.rcv_tags, "field 'mRcvTags'", RecyclerView.class);
        target.mTvAssessContent = Utils.findRequiredViewAsType(source, R.id.tv_assess_content, "field 'mTvAssessContent'", TextView.class);
        target.mRcvPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_photos, "field 'mRcvPhotos'", RecyclerView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvDrivers = Utils.findRequiredViewAsType(source, R.id.tv_drivers, "field 'mTvDrivers'", TextView.class);
    }

    @Override
    public void unbind() {
        PassengerAssessDetailFragment target = this.target;
        // Guards against a second unbind, which would otherwise quietly do nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the fields, so any repeat call meets the guard above.
        this.target = null;

        // Setting each field to null drops the fragment's references to the views of the layout
        // being taken down.
        target.mTvPsgerName = null;
        target.mTvPsgerCreditValue = null;
        target.mRbvDriverPunctuality = null;
        target.mTvDriverPunctuality = null;
        target.mRbvDriverService = null;
        target.mTvDriverService = null;
        target.mRbvCarHealth = null;
        target.mTvCarHealth = null;
        target.mRbvCarCondition = null;
        target.mTvCarCondition = null;
        target.mLlAssessesForMotorcade = null;
        target.mRcvTags = null;
        target.mTvAssessContent = null;
        target.mRcvPhotos = null;
        target.mTvTime = null;
        target.mTvOrderNumber = null;
        target.mTvDrivers = null;
    }
}
