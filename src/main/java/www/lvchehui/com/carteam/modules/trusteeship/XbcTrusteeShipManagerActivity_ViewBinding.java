/*
 * Binds XbcTrusteeShipManagerActivity's views to its fields and routes clicks on nine of them to
 * the activity's onViewClicked. The constructor calls the superclass binding first, then looks up
 * every listed id under the source view, so each id must exist there. unbind reverses this and may
 * run only once. It nulls the activity's view fields, detaches the listeners from the views saved
 * in the view* fields, and finally lets the superclass unbind.
 */
package www.lvchehui.com.carteam.modules.trusteeship;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleTabFragmentActivity_ViewBinding;
import www.lvchehui.com.carteam.tools.player.CusNiceVideoPlayer;

public class XbcTrusteeShipManagerActivity_ViewBinding extends SimpleTabFragmentActivity_ViewBinding {
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private XbcTrusteeShipManagerActivity   target;
    /**
     * The nine view* fields hold the clickable views, kept so unbind can remove their listeners
     * even after the activity's fields are nulled.
     */
    private View                            viewTvCalendar;
    private View                            viewTvPrice;
    private View                            viewLlUrgentTime;
    private View                            viewLlUrgentBook;
    private View                            viewLlKeyExclusion;
    private View                            viewScXbcall;
    private View                            viewLlUnderTakeCity;
    private View                            viewLlCommision;
    private View                            viewTvMiniTypeSeting;

    /**
     * For each id, this looks the view up in source, casts it to the declared type, and assigns it
     * to the matching activity field. Clickable ones also get a debounced listener.
     */
    public XbcTrusteeShipManagerActivity_ViewBinding(XbcTrusteeShipManagerActivity target, View source) {
        // The superclass binding runs first with the same target and source.
        super(target, source);

        // Stored for unbind. The click listeners capture the constructor parameter, not this
        // field.
        this.target = target;

        // Reused for each clickable view. It is fetched untyped, cast into the activity field,
        // then saved in the matching view* field.
        View view;
        // If the id is absent, Butter Knife's findRequiredView throws IllegalStateException, and
        // its message uses this description string.
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar' and method 'onViewClicked'");
        target.mTvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'mTvCalendar'", TextView.class);
        viewTvCalendar = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been handled, so a double tap reaches onViewClicked once. The clicked view is passed
        // through, so one handler serves all nine views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onViewClicked'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        viewTvPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_urgent_time, "field 'mLlUrgentTime' and method 'onViewClicked'");
        target.mLlUrgentTime = Utils.castView(view, R.id.ll_urgent_time, "field 'mLlUrgentTime'", LinearLayout.class);
        viewLlUrgentTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Display-only views are found and cast in one call. They get no listener and no view*
        // field.
        target.mTvUrgentTime = Utils.findRequiredViewAsType(source, R.id.tv_urgent_time, "field 'mTvUrgentTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_urgent_book, "field 'mLlUrgentBook' and method 'onViewClicked'");
        target.mLlUrgentBook = Utils.castView(view, R.id.ll_urgent_book, "field 'mLlUrgentBook'", LinearLayout.class);
        viewLlUrgentBook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvUrgentBook = Utils.findRequiredViewAsType(source, R.id.tv_urgent_book, "field 'mTvUrgentBook'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_key_exclusion, "field 'mLlKeyExclusion' and method 'onViewClicked'");
        target.mLlKeyExclusion = Utils.castView(view, R.id.ll_key_exclusion, "field 'mLlKeyExclusion'", LinearLayout.class);
        viewLlKeyExclusion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvExclusionNum = Utils.findRequiredViewAsType(source, R.id.tv_exclusion_num, "field 'mTvExclusionNum'", TextView.class);
        target.mLlXbcTrusteeShip = Utils.findRequiredViewAsType(source, R.id.ll_xbc_trusteeship, "field 'mLlXbcTrusteeShip'", LinearLayout.class);
        target.mTvXbcTotal = Utils.findRequiredViewAsType(source, R.id.tv_xbc_total, "field 'mTvXbcTotal'", TextView.class);
        target.mTvXbcSucess = Utils.findRequiredViewAsType(source, R.id.tv_xbc_sucess, "field 'mTvXbcSucess'", TextView.class);
        target.mTvXbcRate = Utils.findRequiredViewAsType(source, R.id.tv_xbc_rate, "field 'mTvXbcRate'", TextView.class);
        target.mTvXbcSwitch = Utils.findRequiredViewAsType(source, R.id.tv_xbc_switch, "field 'mTvXbcSwitch'", TextView.class);
        // The switch is bound with a click listener, not a checked-change listener, so
        // onViewClicked runs on taps and not when setChecked is called from code.
        view = Utils.findRequiredView(source, R.id.sc_xbcall, "field 'mScXbcall' and method 'onViewClicked'");
        target.mScXbcall = Utils.castView(view, R.id.sc_xbcall, "field 'mScXbcall'", SwitchCompat.class);
        viewScXbcall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mLlMiniTrusteeShip = Utils.findRequiredViewAsType(source, R.id.ll_mini_trusteeship, "field 'mLlMiniTrusteeShip'", LinearLayout.class);
        target.mTvMiniTotal = Utils.findRequiredViewAsType(source, R.id.tv_mini_total, "field 'mTvMiniTotal'", TextView.class);
        target.mTvMiniSucess = Utils.findRequiredViewAsType(source, R.id.tv_mini_sucess, "field 'mTvMiniSucess'", TextView.class);
        target.mTvMiniRate = Utils.findRequiredViewAsType(source, R.id.tv_mini_rate, "field 'mTvMiniRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_underTakeCity, "field 'mLlUnderTakeCity' and method 'onViewClicked'");
        target.mLlUnderTakeCity = Utils.castView(view, R.id.ll_underTakeCity, "field 'mLlUnderTakeCity'", LinearLayout.class);
        viewLlUnderTakeCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvCityNumber = Utils.findRequiredViewAsType(source, R.id.tv_city_number, "field 'mTvCityNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_commision, "field 'mLlCommision' and method 'onViewClicked'");
        target.mLlCommision = Utils.castView(view, R.id.ll_commision, "field 'mLlCommision'", LinearLayout.class);
        viewLlCommision = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mTvCommision = Utils.findRequiredViewAsType(source, R.id.tv_commision, "field 'mTvCommision'", TextView.class);
        target.mTvTypeAllCity = Utils.findRequiredViewAsType(source, R.id.tv_type_all_city, "field 'mTvTypeAllCity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mini_type_seting, "field 'mTvMiniTypeSeting' and method 'onViewClicked'");
        target.mTvMiniTypeSeting = Utils.castView(view, R.id.tv_mini_type_seting, "field 'mTvMiniTypeSeting'", TextView.class);
        viewTvMiniTypeSeting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The last lookup. A missing id earlier throws before this point, so the activity is left
        // with only the fields assigned so far.
        target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", CusNiceVideoPlayer.class);
    }

    /**
     * Undoes the constructor. It clears the activity's view fields, detaches the nine click
     * listeners, then defers to the superclass.
     */
    @Override public void unbind() {
        XbcTrusteeShipManagerActivity target = this.target;
        // The first call set this.target to null, so any further call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared before the fields are, which marks the binding as released.
        this.target = null;

        // Each field is set to null independently, so the order of these assignments does not
        // matter.
        target.mTvTypeAllCity = null;
        target.mLlXbcTrusteeShip = null;
        target.mTvXbcTotal = null;
        target.mTvXbcSucess = null;
        target.mTvXbcRate = null;
        target.mTvXbcSwitch = null;
        target.mScXbcall = null;
        target.mLlMiniTrusteeShip = null;
        target.mTvMiniTotal = null;
        target.mTvMiniSucess = null;
        target.mTvMiniRate = null;
        target.mLlUnderTakeCity = null;
        target.mTvCityNumber = null;
        target.mLlCommision = null;
        target.mTvCommision = null;
        target.mTvMiniTypeSeting = null;
        target.mNiceVideoPlayer = null;
        target.mTvCalendar = null;
        target.mTvPrice = null;
        target.mLlUrgentTime = null;
        target.mTvUrgentTime = null;
        target.mLlUrgentBook = null;
        target.mTvUrgentBook = null;
        target.mLlKeyExclusion = null;
        target.mTvExclusionNum = null;

        // setOnClickListener(null) removes the debouncing listeners, which hold a reference to the
        // activity. The view* fields are then dropped as well.
        viewTvCalendar.setOnClickListener(null);
        viewTvCalendar = null;
        viewTvPrice.setOnClickListener(null);
        viewTvPrice = null;
        viewLlUrgentTime.setOnClickListener(null);
        viewLlUrgentTime = null;
        viewLlUrgentBook.setOnClickListener(null);
        viewLlUrgentBook = null;
        viewLlKeyExclusion.setOnClickListener(null);
        viewLlKeyExclusion = null;
        viewScXbcall.setOnClickListener(null);
        viewScXbcall = null;
        viewLlUnderTakeCity.setOnClickListener(null);
        viewLlUnderTakeCity = null;
        viewLlCommision.setOnClickListener(null);
        viewLlCommision = null;
        viewTvMiniTypeSeting.setOnClickListener(null);
        viewTvMiniTypeSeting = null;

        // The superclass unbind runs last, after this class's own bindings are cleared.
        super.unbind();
    }
}
