/*
 * Connects the inflated car-edit layout to CarEditActivity. Five text inputs are only looked up
 * and assigned to activity fields. Eight labelled views and two container rows also get a
 * debounced click listener that forwards to the activity's single onViewClicked(View) handler.
 * Every lookup happens in the constructor, so a layout missing any of these ids fails at bind time
 * with the quoted description naming the field or method. unbind clears the activity's fields,
 * detaches every listener set here and then releases the base binding.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CarEditActivity_ViewBinding extends SimpleActivity_ViewBinding {
    /**
     * The activity being bound; it also serves as the "still bound" flag, since unbind sets it to
     * null and refuses to run again once it is.
     */
    private CarEditActivity boundActivity;

    /**
     * Each of these keeps a view that received a click listener, so unbind can detach it; the
     * activity's own fields are nulled separately.
     */
    private View registrationFirstView;
    private View carBgWallView;
    private View innerPhotoView;
    private View outsidePhotoView;
    private View passengerPremiumView;
    private View driveLicencePhotoView;
    private View roadPermitPhotoView;
    private View markButtonView;

    /**
     * Views that only forward clicks have no activity field pointing at them, so these references
     * are unbind's only handle for removing their listeners.
     */
    private View secondaryClickView;
    private View tertiaryClickView;

    public CarEditActivity_ViewBinding(CarEditActivity target, View source) {
        // The base binding runs first, before this class fills the car-edit fields.
        super(target, source);

        boundActivity = target;

        // findRequiredViewAsType finds the view and also checks that it is a ClearEditText; the
        // quoted text is used only in the error raised when the id is absent or the type is wrong.
        target.mEtCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'mEtCarNum'", ClearEditText.class);
        target.mEtVehicleModel = Utils.findRequiredViewAsType(source, R.id.et_vehicle_model, "field 'mEtVehicleModel'", ClearEditText.class);
        target.mEtSeatNumberJust = Utils.findRequiredViewAsType(source, R.id.et_seat_number_just, "field 'mEtSeatNumberJust'", ClearEditText.class);
        target.mEtSeatNumberJustAs = Utils.findRequiredViewAsType(source, R.id.et_seat_number_just_as, "field 'mEtSeatNumberJustAs'", ClearEditText.class);
        target.mEtVehicleColor = Utils.findRequiredViewAsType(source, R.id.et_vehicle_color, "field 'mEtVehicleColor'", ClearEditText.class);
        // One local is reused for every clickable view: it is looked up once, cast into the
        // activity field, saved for unbind and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_registration_first, "field 'mTvRegistrationFirst' and method 'onViewClicked'");
        target.mTvRegistrationFirst = Utils.castView(view, R.id.tv_registration_first, "field 'mTvRegistrationFirst'", TextView.class);
        registrationFirstView = view;
        // The debounced listener drops a repeat click that arrives before ButterKnife re-enables
        // clicks, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures the activity, so the view keeps the activity
                // reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_bg_wall, "field 'mTvCarBgWall' and method 'onViewClicked'");
        target.mTvCarBgWall = Utils.castView(view, R.id.tv_car_bg_wall, "field 'mTvCarBgWall'", TextView.class);
        carBgWallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_photos_inner_photo, "field 'mTvCarPhotosInnerPhoto' and method 'onViewClicked'");
        target.mTvCarPhotosInnerPhoto = Utils.castView(view, R.id.tv_car_photos_inner_photo, "field 'mTvCarPhotosInnerPhoto'", TextView.class);
        innerPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_photos_outside_photo, "field 'mTvCarPhotosOutsidePhoto' and method 'onViewClicked'");
        target.mTvCarPhotosOutsidePhoto = Utils.castView(view, R.id.tv_car_photos_outside_photo, "field 'mTvCarPhotosOutsidePhoto'", TextView.class);
        outsidePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_passenger_premium, "field 'mTvPassengerPremium' and method 'onViewClicked'");
        target.mTvPassengerPremium = Utils.castView(view, R.id.tv_passenger_premium, "field 'mTvPassengerPremium'", TextView.class);
        passengerPremiumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_drive_licence_photo, "field 'mTvDriveLicencePhoto' and method 'onViewClicked'");
        target.mTvDriveLicencePhoto = Utils.castView(view, R.id.tv_drive_licence_photo, "field 'mTvDriveLicencePhoto'", TextView.class);
        driveLicencePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_road_permit_photo, "field 'mTvRoadPermitPhoto' and method 'onViewClicked'");
        target.mTvRoadPermitPhoto = Utils.castView(view, R.id.tv_road_permit_photo, "field 'mTvRoadPermitPhoto'", TextView.class);
        roadPermitPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The save button goes through the same onViewClicked as every other view here, and the
        // activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        markButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The passenger-premium row and its label at tv_passenger_premium both forward to
        // onViewClicked, each arriving with its own id.
        view = Utils.findRequiredView(source, R.id.ll_passanger_premium, "method 'onViewClicked'");
        secondaryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Likewise, the road-permit row forwards separately from tv_road_permit_photo.
        view = Utils.findRequiredView(source, R.id.ll_road_permit_photo, "method 'onViewClicked'");
        tertiaryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarEditActivity target = boundActivity;
        // A second unbind fails loudly instead of dereferencing fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        boundActivity = null;

        // Nulling the fields drops the activity's references to views of the layout being torn
        // down.
        target.mEtCarNum = null;
        target.mEtVehicleModel = null;
        target.mEtSeatNumberJust = null;
        target.mEtSeatNumberJustAs = null;
        target.mEtVehicleColor = null;
        target.mTvRegistrationFirst = null;
        target.mTvCarBgWall = null;
        target.mTvCarPhotosInnerPhoto = null;
        target.mTvCarPhotosOutsidePhoto = null;
        target.mTvPassengerPremium = null;
        target.mTvDriveLicencePhoto = null;
        target.mTvRoadPermitPhoto = null;
        target.mBtnMark = null;

        // Each listener is removed before its reference is dropped; removing it breaks the view's
        // link back to the activity.
        registrationFirstView.setOnClickListener(null);
        registrationFirstView = null;
        carBgWallView.setOnClickListener(null);
        carBgWallView = null;
        innerPhotoView.setOnClickListener(null);
        innerPhotoView = null;
        outsidePhotoView.setOnClickListener(null);
        outsidePhotoView = null;
        passengerPremiumView.setOnClickListener(null);
        passengerPremiumView = null;
        driveLicencePhotoView.setOnClickListener(null);
        driveLicencePhotoView = null;
        roadPermitPhotoView.setOnClickListener(null);
        roadPermitPhotoView = null;
        markButtonView.setOnClickListener(null);
        markButtonView = null;
        secondaryClickView.setOnClickListener(null);
        secondaryClickView = null;
        tertiaryClickView.setOnClickListener(null);
        tertiaryClickView = null;

        // The base binding is released last, after this class has cleared everything it set.
        super.unbind();
    }
}
