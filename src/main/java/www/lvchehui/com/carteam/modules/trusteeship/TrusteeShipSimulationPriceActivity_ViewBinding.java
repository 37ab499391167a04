/*
 * Wires the price simulation screen's views to its activity. After the base binding runs, each
 * required view is looked up by id in the source view and stored in a field of the activity. Six
 * of them also get debounced click listeners, and all six forward to the activity's single
 * onViewClicked handler. This object keeps the references to those six views so that unbind can
 * detach their listeners. unbind reverses the work: it nulls every field it set, removes the
 * listeners, then lets the base binding clear its own part, and it may run only once.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

/**
 * One instance serves one bound activity and holds it until unbind, which nulls target to mark the
 * binding as cleared.
 */
public class TrusteeShipSimulationPriceActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
    private TrusteeShipSimulationPriceActivity target;

    /**
     * These six references exist only so unbind can remove the click listeners installed below.
     * The activity itself gets no field for ll_quote, btn_quote or tv_urgent_hint.
     */
    private View vehicleView;
    private View addDayView;
    private View urgentView;
    private View optionLayoutView;
    private View actionButtonView;
    private View urgentTextView;

    public TrusteeShipSimulationPriceActivity_ViewBinding(final TrusteeShipSimulationPriceActivity target, View source) {
        // The base binding runs first, so the base class's views are in place before this screen's
        // fields are filled.
        super(target, source);
        this.target = target;
        View view;
        // If the layout lacks tv_vehicle, the lookup throws an exception naming this field and
        // method, so a missing id shows up at bind time rather than as a null later. The view is
        // fetched untyped first because it serves as both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'mTvVehicle' and method 'onViewClicked'");
        target.mTvVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'mTvVehicle'", TextView.class);
        vehicleView = view;
        // Debouncing drops a repeat click that arrives before the previous one has been handled,
        // so a double tap does not run onViewClicked twice. The handler tells the six sources
        // apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in one step. A view of the wrong
        // type throws instead of being stored.
        target.mRvTypesTrusteeTypes = Utils.findRequiredViewAsType(source, R.id.rv_types_trustee_types, "field 'mRvTypesTrusteeTypes'", RecyclerView.class);
        target.mLlOneWay = Utils.findRequiredViewAsType(source, R.id.ll_oneway, "field 'mLlOneWay'", LinearLayout.class);
        target.mEtOneyWayDrive = Utils.findRequiredViewAsType(source, R.id.et_oney_way_drive, "field 'mEtOneyWayDrive'", EditText.class);
        target.mEtOneywayEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_oneyway_empty_drive, "field 'mEtOneywayEmptyDrive'", EditText.class);
        target.mLlDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_day_return, "field 'mLlDayReturn'", LinearLayout.class);
        target.mLlBgDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_bg_day_return, "field 'mLlBgDayReturn'", LinearLayout.class);
        target.mRvDayTurnTypes = Utils.findRequiredViewAsType(source, R.id.rv_day_turn_types, "field 'mRvDayTurnTypes'", RecyclerView.class);
        target.mTvHintDayReturnType = Utils.findRequiredViewAsType(source, R.id.tv_hint_day_return_type, "field 'mTvHintDayReturnType'", TextView.class);
        target.mEtDayReturnDrive = Utils.findRequiredViewAsType(source, R.id.et_day_return_drive_kilometer, "field 'mEtDayReturnDrive'", EditText.class);
        target.mEtDayReturnEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_day_return_empty_drive_kilometer, "field 'mEtDayReturnEmptyDrive'", EditText.class);
        target.mLlDayReturnCarTime = Utils.findRequiredViewAsType(source, R.id.ll_day_return_car_time, "field 'mLlDayReturnCarTime'", LinearLayout.class);
        target.mEtDayReturnCarTime = Utils.findRequiredViewAsType(source, R.id.et_day_return_car_time, "field 'mEtDayReturnCarTime'", EditText.class);
        target.mLlNextDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_next_day_return, "field 'mLlNextDayReturn'", LinearLayout.class);
        target.mLlBgNextDayReturn = Utils.findRequiredViewAsType(source, R.id.ll_bg_next_day_return, "field 'mLlBgNextDayReturn'", LinearLayout.class);
        target.mRvNextDayTurnTypes = Utils.findRequiredViewAsType(source, R.id.rv_next_day_turn_types, "field 'mRvNextDayTurnTypes'", RecyclerView.class);
        target.mTvHintNextDayReturnType = Utils.findRequiredViewAsType(source, R.id.tv_hint_next_day_return_type, "field 'mTvHintNextDayReturnType'", TextView.class);
        target.mTvHintNextDayReturnTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_next_day_return_type_one, "field 'mTvHintNextDayReturnTypeOne'", TextView.class);
        target.mEtNextDayReturnDrive = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_drive, "field 'mEtNextDayReturnDrive'", EditText.class);
        target.mEtNextDayReturnEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_empty_drive, "field 'mEtNextDayReturnEmptyDrive'", EditText.class);
        target.mLlNextDayReturnCarDay = Utils.findRequiredViewAsType(source, R.id.ll_next_day_return_car_day, "field 'mLlNextDayReturnCarDay'", LinearLayout.class);
        target.mEtNextDayReturnCarDay = Utils.findRequiredViewAsType(source, R.id.et_next_day_return_car_day, "field 'mEtNextDayReturnCarDay'", EditText.class);
        target.mLlFullDay = Utils.findRequiredViewAsType(source, R.id.ll_full_day, "field 'mLlFullDay'", LinearLayout.class);
        target.mRvFullDayType = Utils.findRequiredViewAsType(source, R.id.rv_full_day_type, "field 'mRvFullDayType'", RecyclerView.class);
        target.mLlFullDayOneDay = Utils.findRequiredViewAsType(source, R.id.ll_full_day_one_day, "field 'mLlFullDayOneDay'", LinearLayout.class);
        target.mEtFullDayOneDayDrive = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_drive, "field 'mEtFullDayOneDayDrive'", EditText.class);
        target.mEtFullDayOneDayEmptyDrive = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_empty_drive, "field 'mEtFullDayOneDayEmptyDrive'", EditText.class);
        target.mEtFullDayOneDayCarTime = Utils.findRequiredViewAsType(source, R.id.et_full_day_one_day_car_time, "field 'mEtFullDayOneDayCarTime'", EditText.class);
        target.mLlFullDayMoreday = Utils.findRequiredViewAsType(source, R.id.ll_full_day_more_day, "field 'mLlFullDayMoreday'", LinearLayout.class);
        target.mLlFullDayInfalte = Utils.findRequiredViewAsType(source, R.id.ll_full_day_inflate, "field 'mLlFullDayInfalte'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_day, "field 'mTvAddDay' and method 'onViewClicked'");
        target.mTvAddDay = Utils.castView(view, R.id.tv_add_day, "field 'mTvAddDay'", TextView.class);
        addDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvPriceTypes = Utils.findRequiredViewAsType(source, R.id.rv_price_types, "field 'mRvPriceTypes'", RecyclerView.class);
        // The listener is on clicks, so onViewClicked runs only when the user taps the switch. A
        // setChecked call from code fires no click.
        view = Utils.findRequiredView(source, R.id.sc_urgent, "field 'mScUrgent' and method 'onViewClicked'");
        target.mScUrgent = Utils.castView(view, R.id.sc_urgent, "field 'mScUrgent'", SwitchCompat.class);
        urgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound only for its click. The activity has no field for it, so the
        // reference kept here is the only one unbind can use to detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_quote, "method 'onViewClicked'");
        optionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_quote, "method 'onViewClicked'");
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_urgent_hint, "method 'onViewClicked'");
        urgentTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TrusteeShipSimulationPriceActivity target = this.target;
        // A second unbind throws, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds the layout's views after
        // unbinding.
        target.mTvVehicle = null;
        target.mRvTypesTrusteeTypes = null;
        target.mLlOneWay = null;
        target.mEtOneyWayDrive = null;
        target.mEtOneywayEmptyDrive = null;
        target.mLlDayReturn = null;
        target.mLlBgDayReturn = null;
        target.mRvDayTurnTypes = null;
        target.mTvHintDayReturnType = null;
        target.mEtDayReturnDrive = null;
        target.mEtDayReturnEmptyDrive = null;
        target.mLlDayReturnCarTime = null;
        target.mEtDayReturnCarTime = null;
        target.mLlNextDayReturn = null;
        target.mLlBgNextDayReturn = null;
        target.mRvNextDayTurnTypes = null;
        target.mTvHintNextDayReturnType = null;
        target.mTvHintNextDayReturnTypeOne = null;
        target.mEtNextDayReturnDrive = null;
        target.mEtNextDayReturnEmptyDrive = null;
        target.mLlNextDayReturnCarDay = null;
        target.mEtNextDayReturnCarDay = null;
        target.mLlFullDay = null;
        target.mRvFullDayType = null;
        target.mLlFullDayOneDay = null;
        target.mEtFullDayOneDayDrive = null;
        target.mEtFullDayOneDayEmptyDrive = null;
        target.mEtFullDayOneDayCarTime = null;
        target.mLlFullDayMoreday = null;
        target.mLlFullDayInfalte = null;
        target.mTvAddDay = null;
        target.mRvPriceTypes = null;
        target.mScUrgent = null;

        // The listeners are removed as well, because each anonymous listener holds the activity
        // through the captured target.
        vehicleView.setOnClickListener(null);
        vehicleView = null;
        addDayView.setOnClickListener(null);
        addDayView = null;
        urgentView.setOnClickListener(null);
        urgentView = null;
        optionLayoutView.setOnClickListener(null);
        optionLayoutView = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        urgentTextView.setOnClickListener(null);
        urgentTextView = null;

        // Base cleanup runs last, the reverse of the constructor, where the base binding ran
        // first.
        super.unbind();
    }
}
