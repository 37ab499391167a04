/*
 * Connects the interior-photo layout to CarInnerActivity. The description input, its counter and
 * the photo container are only looked up and assigned. Both photo views, both select buttons and
 * the save button also get a debounced click listener that forwards to onViewClicked. Every lookup
 * happens in the constructor, so a missing or wrongly typed view fails there with the quoted field
 * description. unbind clears the activity's fields, removes the five listeners and then releases
 * the base binding, and it can run only once per binding.
 */
package www.lvchehui.com.carteam.modules.fleet.car;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity_ViewBinding;
import www.lvchehui.com.carteam.view.et.ClearEditText;

public class CarInnerActivity_ViewBinding extends SimpleActivity_ViewBinding {

    /**
     * Non-null exactly while bound; unbind uses it to reject a second call.
     */
    private CarInnerActivity boundActivity;

    /**
     * Views that were given a click listener, kept only so unbind can remove it.
     */
    private View frontPhotoView;
    private View takeFrontButtonView;
    private View backPhotoView;
    private View takeBackButtonView;
    private View markButtonView;

    public CarInnerActivity_ViewBinding(CarInnerActivity target, View source) {
        // The base binding runs before the interior-photo fields are filled.
        super(target, source);

        boundActivity = target;

        target.mEtCarPhotosInContent = Utils.findRequiredViewAsType(source, R.id.et_car_photos_in_content, "field 'mEtCarPhotosInContent'", ClearEditText.class);
        target.mTvCarPhotosInContentCounts = Utils.findRequiredViewAsType(source, R.id.tv_car_photos_in_content_counts, "field 'mTvCarPhotosInContentCounts'", TextView.class);
        // The container gets no listener, so unbind only nulls its field.
        target.mLlCarPhotosIn = Utils.findRequiredViewAsType(source, R.id.ll_car_photos_in, "field 'mLlCarPhotosIn'", LinearLayout.class);
        View view;
        // Found by id first, then cast to ImageView for the field, and the same reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_photo_in_front, "field 'mIvPhotoInFront' and method 'onViewClicked'");
        target.mIvPhotoInFront = Utils.castView(view, R.id.iv_photo_in_front, "field 'mIvPhotoInFront'", ImageView.class);
        frontPhotoView = view;
        // Debounced, so a second tap before ButterKnife re-enables clicks is dropped; the listener
        // also captures the activity until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_take_select_front, "field 'mBtnTakeSelectFront' and method 'onViewClicked'");
        target.mBtnTakeSelectFront = Utils.castView(view, R.id.btn_take_select_front, "field 'mBtnTakeSelectFront'", Button.class);
        takeFrontButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photo_in_back, "field 'mIvPhotoInBack' and method 'onViewClicked'");
        target.mIvPhotoInBack = Utils.castView(view, R.id.iv_photo_in_back, "field 'mIvPhotoInBack'", ImageView.class);
        backPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_take_select_back, "field 'mBtnTakeSelectBack' and method 'onViewClicked'");
        target.mBtnTakeSelectBack = Utils.castView(view, R.id.btn_take_select_back, "field 'mBtnTakeSelectBack'", Button.class);
        takeBackButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Save shares onViewClicked with the photo views and select buttons, and the activity
        // tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_mark, "field 'mBtnMark' and method 'onViewClicked'");
        target.mBtnMark = Utils.castView(view, R.id.btn_mark, "field 'mBtnMark'", Button.class);
        markButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarInnerActivity target = boundActivity;
        // Throws on a second call instead of dereferencing fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        boundActivity = null;

        target.mEtCarPhotosInContent = null;
        target.mTvCarPhotosInContentCounts = null;
        target.mLlCarPhotosIn = null;
        target.mIvPhotoInFront = null;
        target.mBtnTakeSelectFront = null;
        target.mIvPhotoInBack = null;
        target.mBtnTakeSelectBack = null;
        target.mBtnMark = null;

        // Removing each listener drops the view's reference to the activity-capturing listener
        // before the field itself is nulled.
        frontPhotoView.setOnClickListener(null);
        frontPhotoView = null;
        takeFrontButtonView.setOnClickListener(null);
        takeFrontButtonView = null;
        backPhotoView.setOnClickListener(null);
        backPhotoView = null;
        takeBackButtonView.setOnClickListener(null);
        takeBackButtonView = null;
        markButtonView.setOnClickListener(null);
        markButtonView = null;

        // The base binding is released last.
        super.unbind();
    }
}
