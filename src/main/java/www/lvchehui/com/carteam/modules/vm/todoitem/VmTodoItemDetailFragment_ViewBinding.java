/*
 * Binds the to-do detail fragment's widgets from an inflated view and later releases them, as a
 * Butter Knife Unbinder. The constructor copies each required view into the fragment's fields,
 * cast to that field's widget type. It also wires seven clickable views to the fragment's single
 * onViewClicked(View), so that method must tell the sources apart by view id. Those seven views
 * are kept here as well, so unbind can detach their listeners after the fragment's fields are
 * cleared. A second call to unbind throws.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;

public class VmTodoItemDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    private VmTodoItemDetailFragment target;

    /**
     * Clickable views are held only so unbind can remove their listeners, because the fragment's
     * matching fields are already null by that point.
     */
    private View downloadPictureView;
    private View relatedOrderView;
    private View customerNamePhoneView;
    private View rideLeaderNamePhoneView;
    private View confirmReceiveOrderView;
    private View refuseOrderView;
    private View knowView;

    /**
     * source is the root searched for every id. A missing id or a view of the wrong type makes
     * Utils throw, with the quoted field description in the message, so a layout change that drops
     * or retypes one of these views fails here at bind time instead of later.
     */
    public VmTodoItemDetailFragment_ViewBinding(final VmTodoItemDetailFragment target, View source) {
        this.target = target;

        // Scratch variable, reused for each view that is both stored in a field and given a click
        // listener.
        View view;
        target.mTvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tv_confirm_status, "field 'mTvConfirmStatus'", TextView.class);
        target.mTvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'mTvCustomerType'", TextView.class);
        target.mTvPublishOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_order_time, "field 'mTvPublishOrderTime'", TextView.class);
        target.mLlCustomerInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_info, "field 'mLlCustomerInfo'", LinearLayout.class);
        target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mTvPeopleVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_people_vehicle_model, "field 'mTvPeopleVehicleModel'", TextView.class);
        target.mLlDetailTrip = Utils.findRequiredViewAsType(source, R.id.ll_detail_trip, "field 'mLlDetailTrip'", LinearLayout.class);
        target.mTvDetailTrip = Utils.findRequiredViewAsType(source, R.id.tv_detail_trip, "field 'mTvDetailTrip'", TextView.class);
        target.mLlTimePeopleAddress = Utils.findRequiredViewAsType(source, R.id.ll_time_people_address, "field 'mLlTimePeopleAddress'", LinearLayout.class);
        // For clickable views the lookup and the cast are split so the raw view can also be kept
        // in downloadPictureView and get a listener. The description names both the field and the
        // method, so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.btn_download_picture, "field 'mBtnDownloadPicture' and method 'onViewClicked'");
        target.mBtnDownloadPicture = Utils.castView(view, R.id.btn_download_picture, "field 'mBtnDownloadPicture'", Button.class);
        this.downloadPictureView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one is
        // released, so a quick double tap does not reach onViewClicked twice in a row. Each
        // clickable view below gets its own listener of this kind, forwarding to the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // target here is the constructor's final parameter, captured by the listener, so
                // clicks would still reach the fragment after this.target is cleared; removing the
                // listener in unbind is what stops them.
                target.onViewClicked(source);
            }
        });
        target.mRcvTripPhotos = Utils.findRequiredViewAsType(source, R.id.rcv_trip_photos, "field 'mRcvTripPhotos'", RecyclerView.class);
        target.mLlRemarkPhotos = Utils.findRequiredViewAsType(source, R.id.ll_remark_photos, "field 'mLlRemarkPhotos'", LinearLayout.class);
        target.mLlTripRemark = Utils.findRequiredViewAsType(source, R.id.ll_trip_remark, "field 'mLlTripRemark'", LinearLayout.class);
        target.mTvTripRemark = Utils.findRequiredViewAsType(source, R.id.tv_trip_remark, "field 'mTvTripRemark'", TextView.class);
        target.mTvExecutePerson = Utils.findRequiredViewAsType(source, R.id.tv_execute_person, "field 'mTvExecutePerson'", TextView.class);
        target.mTvExecuteTime = Utils.findRequiredViewAsType(source, R.id.tv_execute_time, "field 'mTvExecuteTime'", TextView.class);
        target.mTvExecuteResult = Utils.findRequiredViewAsType(source, R.id.tv_execute_result, "field 'mTvExecuteResult'", TextView.class);
        // Same lookup, cast, store and listen steps as the download button, for the related-order
        // text.
        view = Utils.findRequiredView(source, R.id.tv_related_order, "field 'mTvRelatedOrder' and method 'onViewClicked'");
        target.mTvRelatedOrder = Utils.castView(view, R.id.tv_related_order, "field 'mTvRelatedOrder'", TextView.class);
        this.relatedOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.mLlRelatedOrder = Utils.findRequiredViewAsType(source, R.id.ll_related_order, "field 'mLlRelatedOrder'", LinearLayout.class);
        target.mLlExecutorInfo = Utils.findRequiredViewAsType(source, R.id.ll_executor_info, "field 'mLlExecutorInfo'", LinearLayout.class);
        target.mLlOperators = Utils.findRequiredViewAsType(source, R.id.ll_operators, "field 'mLlOperators'", LinearLayout.class);
        target.mLlUnitName = Utils.findRequiredViewAsType(source, R.id.ll_unit_name, "field 'mLlUnitName'", LinearLayout.class);
        target.mTvTitleUnitName = Utils.findRequiredViewAsType(source, R.id.tv_title_unit_name, "field 'mTvTitleUnitName'", TextView.class);
        target.mTvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'mTvUnitName'", TextView.class);
        // The customer and ride-leader name/phone texts are clickable too and go to the same
        // handler, which receives the tapped view itself.
        view = Utils.findRequiredView(source, R.id.tv_customer_name_phone, "field 'mTvCustomerNamePhone' and method 'onViewClicked'");
        target.mTvCustomerNamePhone = Utils.castView(view, R.id.tv_customer_name_phone, "field 'mTvCustomerNamePhone'", TextView.class);
        this.customerNamePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ride_leader_name_phone, "field 'mTvRideLeaderNamePhone' and method 'onViewClicked'");
        target.mTvRideLeaderNamePhone = Utils.castView(view, R.id.tv_ride_leader_name_phone, "field 'mTvRideLeaderNamePhone'", TextView.class);
        this.rideLeaderNamePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.mTvUseTip = Utils.findRequiredViewAsType(source, R.id.tv_use_tip, "field 'mTvUseTip'", TextView.class);
        target.mTvBeginAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_begin_area_address, "field 'mTvBeginAreaAddress'", TextView.class);
        target.mLlEndAreaAddress = Utils.findRequiredViewAsType(source, R.id.ll_end_area_address, "field 'mLlEndAreaAddress'", LinearLayout.class);
        target.mTVEndAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_area_address, "field 'mTVEndAreaAddress'", TextView.class);
        // The confirm, refuse and acknowledge buttons follow the same pattern; onViewClicked must
        // branch on the button's id to know which order action was chosen.
        view = Utils.findRequiredView(source, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder' and method 'onViewClicked'");
        target.mBtnConfirmReceiveOrder = Utils.castView(view, R.id.btn_confirm_receive_order, "field 'mBtnConfirmReceiveOrder'", Button.class);
        this.confirmReceiveOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_refuse_order, "field 'mBtnRefuseOrder' and method 'onViewClicked'");
        target.mBtnRefuseOrder = Utils.castView(view, R.id.btn_refuse_order, "field 'mBtnRefuseOrder'", Button.class);
        this.refuseOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_know, "field 'mBtnKnow' and method 'onViewClicked'");
        target.mBtnKnow = Utils.castView(view, R.id.btn_know, "field 'mBtnKnow'", Button.class);
        this.knowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the rest of the method can still reach
        // the fragment.
        VmTodoItemDetailFragment target = this.target;
        // Because this.target is set to null just below, any second unbind always lands on this
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree; any use of these
        // fields after unbind sees null.
        target.mTvConfirmStatus = null;
        target.mTvCustomerType = null;
        target.mTvPublishOrderTime = null;
        target.mLlCustomerInfo = null;
        target.mTvBeginTime = null;
        target.mTvEndTime = null;
        target.mTvPeopleVehicleModel = null;
        target.mLlDetailTrip = null;
        target.mTvDetailTrip = null;
        target.mLlTimePeopleAddress = null;
        target.mBtnDownloadPicture = null;
        target.mRcvTripPhotos = null;
        target.mLlRemarkPhotos = null;
        target.mLlTripRemark = null;
        target.mTvTripRemark = null;
        target.mTvExecutePerson = null;
        target.mTvExecuteTime = null;
        target.mTvExecuteResult = null;
        target.mTvRelatedOrder = null;
        target.mLlRelatedOrder = null;
        target.mLlExecutorInfo = null;
        target.mLlOperators = null;
        target.mLlUnitName = null;
        target.mTvTitleUnitName = null;
        target.mTvUnitName = null;
        target.mTvCustomerNamePhone = null;
        target.mTvRideLeaderNamePhone = null;
        target.mTvUseTip = null;
        target.mTvBeginAreaAddress = null;
        target.mLlEndAreaAddress = null;
        target.mTVEndAreaAddress = null;
        target.mBtnConfirmReceiveOrder = null;
        target.mBtnRefuseOrder = null;
        target.mBtnKnow = null;

        // Listener removal goes through the views saved in this binding, since the fragment fields
        // were nulled above. It also breaks the path from each view back to the fragment through
        // the captured target.
        downloadPictureView.setOnClickListener(null);
        downloadPictureView = null;
        relatedOrderView.setOnClickListener(null);
        relatedOrderView = null;
        customerNamePhoneView.setOnClickListener(null);
        customerNamePhoneView = null;
        rideLeaderNamePhoneView.setOnClickListener(null);
        rideLeaderNamePhoneView = null;
        confirmReceiveOrderView.setOnClickListener(null);
        confirmReceiveOrderView = null;
        refuseOrderView.setOnClickListener(null);
        refuseOrderView = null;
        knowView.setOnClickListener(null);
        knowView = null;
    }
}
