/*
 * Shows the detail of one vehicle to-do item and lets the user act on it. newInstance stores the
 * filter type and item gid in the arguments, initEventAndData reads them, and onViewCreated sets
 * the status header and then calls loadDetail. When the detail arrives, bindDetail,
 * updateDemandViews and updateExecutorInfo fill the views. They also store the entity, order type,
 * contact and leader phones and picture URLs in fields that the click handlers later read. Clicks
 * call those phones, hand trip data to the host's TripSubmitListener, confirm the item on the
 * server, or save the pictures once storage permission is granted.
 */
package www.lvchehui.com.carteam.modules.vm.todoitem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.base.SimpleFragment;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.item.PermissionType;
import www.lvchehui.com.carteam.entity.item.TodoConstactsType;
import www.lvchehui.com.carteam.entity.item.TodoItemOrderType;
import www.lvchehui.com.carteam.entity.item.TodoItemType;
import www.lvchehui.com.carteam.entity.item.VmTodoItemFilterType;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDemandEntity;
import www.lvchehui.com.carteam.entity.vm.VmTodoItemDetailEntity;
import www.lvchehui.com.carteam.helper.FragmentHostFinder;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.vm.orderManage.VmOrderHelper;
import www.lvchehui.com.carteam.modules.vm.orderManage.detail.VmOrderDetailActivity;
import www.lvchehui.com.carteam.request.VmTripParams;
import www.lvchehui.com.carteam.tools.CollectionUtils;
import www.lvchehui.com.carteam.tools.EditTextUtils;
import www.lvchehui.com.carteam.tools.ImageItemConverter;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.ItemTypeFinder;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.ToastUtils;

public class VmTodoItemDetailFragment extends SimpleFragment {

    /**
     * Used only as the tag for the debug log in updateDemandViews.
     */
    private static final String TAG = VmTodoItemDetailFragment.class.getSimpleName();
    @BindView(R.id.tv_publish_order_time)
    TextView mTvPublishOrderTime;
    @BindView(R.id.btn_refuse_order)
    Button mBtnRefuseOrder;
    @BindView(R.id.btn_confirm_receive_order)
    Button mBtnConfirmReceiveOrder;
    @BindView(R.id.ll_operators)
    LinearLayout mLlOperators;
    @BindView(R.id.tv_confirm_status)
    TextView mTvConfirmStatus;
    @BindView(R.id.ll_customer_info)
    LinearLayout mLlCustomerInfo;
    @BindView(R.id.tv_customer_type)
    TextView mTvCustomerType;
    @BindView(R.id.tv_customer_name_phone)
    TextView mTvCustomerNamePhone;
    @BindView(R.id.tv_ride_leader_name_phone)
    TextView mTvRideLeaderNamePhone;
    @BindView(R.id.ll_time_people_address)
    LinearLayout mLlTimePeopleAddress;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_people_vehicle_model)
    TextView mTvPeopleVehicleModel;
    @BindView(R.id.tv_begin_area_address)
    TextView mTvBeginAreaAddress;
    @BindView(R.id.ll_end_area_address)
    LinearLayout mLlEndAreaAddress;
    @BindView(R.id.tvEndAreaAddress)
    TextView mTVEndAreaAddress;
    @BindView(R.id.ll_detail_trip)
    LinearLayout mLlDetailTrip;
    @BindView(R.id.tv_detail_trip)
    TextView mTvDetailTrip;
    @BindView(R.id.ll_trip_remark)
    LinearLayout mLlTripRemark;
    @BindView(R.id.tv_trip_remark)
    TextView mTvTripRemark;
    @BindView(R.id.ll_remark_photos)
    LinearLayout mLlRemarkPhotos;
    @BindView(R.id.rcv_trip_photos)
    RecyclerView mRcvTripPhotos;
    @BindView(R.id.btn_download_picture)
    Button mBtnDownloadPicture;
    @BindView(R.id.btn_know)
    Button mBtnKnow;
    @BindView(R.id.ll_unit_name)
    LinearLayout mLlUnitName;
    @BindView(R.id.tv_use_tip)
    TextView mTvUseTip;
    @BindView(R.id.tv_detail_title_unit_name)
    TextView mTvTitleUnitName;

    @BindView(R.id.tv_unit_name)
    TextView mTvUnitName;

    @BindView(R.id.ll_executor_info)
    LinearLayout mLlExecutorInfo;
    @BindView(R.id.tv_execute_person)
    TextView mTvExecutePerson;
    @BindView(R.id.tv_execute_time)
    TextView mTvExecuteTime;
    @BindView(R.id.tv_execute_result)
    TextView mTvExecuteResult;

    @BindView(R.id.ll_related_order)
    LinearLayout mLlRelatedOrder;
    @BindView(R.id.tv_related_order)
    TextView mTvRelatedOrder;


    /**
     * Read from the arguments, then used both to load the detail and to confirm the item through
     * confirmTodo.
     */
    private String vehicleTodoGid;
    /**
     * Assigned only when the load returns a non-null entity, so click handlers that use it check
     * for null first.
     */
    private VmTodoItemDetailEntity detailEntity;
    private TodoItemOrderType orderType;
    private VmTodoItemFilterType filterType;

    /**
     * These four are filled in updateDemandViews and passed to the host when the user confirms
     * receiving the order.
     */
    private String contactsPhone;
    private String contactsName;
    private String leaderPhone;
    private String leaderName;
    /**
     * Holds the raw picture URLs only for a photo-publish item whose image list is not empty;
     * savePictures iterates over it.
     */
    private List<String> pics;


    public VmTodoItemDetailFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vm_todo_item_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // With no argument bundle, both filterType and vehicleTodoGid stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            filterType = (VmTodoItemFilterType) arguments.getSerializable(ARG_FILTER_TYPE);
            vehicleTodoGid = arguments.getString(ARG_VEHICLE_TODO_GID);
        }
    }

    /**
     * Looks up the host on every call rather than caching it, and callers null-check the result
     * before using it.
     */
    private TripSubmitListener getViewModel() {
        return FragmentHostFinder.findHost(this, TripSubmitListener.class);
    }

    @OnClick({R.id.btn_download_picture, R.id.tv_related_order, R.id.btn_refuse_order, R.id.btn_confirm_receive_order, R.id.tv_customer_name_phone, R.id.tv_ride_leader_name_phone, R.id.btn_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only requests the permission here; the actual saving starts in onPermissionGranted.
            case R.id.btn_download_picture:
                requestPermission(PermissionType.READ_EXTERNAL_STORAGE);
                break;
            case R.id.btn_know:
                confirmTodo(vehicleTodoGid);
                break;
            case R.id.btn_refuse_order:
                if (getViewModel() != null) {
                    getViewModel().onReset();
                }
                break;
            case R.id.btn_confirm_receive_order:
                if (detailEntity != null && detailEntity.todo_demand != null && getViewModel() != null) {
                    TripSubmitListener tripSubmitListener = getViewModel();

                    VmTripParams params;

                    // Demand-publish items build params from the demand and its content. Every
                    // other order type, including a null one, builds them from the remark text
                    // currently shown.
                    if (orderType == TodoItemOrderType.TYPE_DEMAND_PUBLISH) {
                        params = VmOrderHelper.todoToTripParams(detailEntity.todo_demand, detailEntity.content);
                    } else {
                        String remark = EditTextUtils.getText(mTvTripRemark);
                        params = VmOrderHelper.createTripParams(remark);
                    }
                    tripSubmitListener.onTripSubmit(
                            contactsPhone,
                            leaderName,
                            leaderPhone,
                            params,
                            detailEntity.todo_demand.use_type);
                }
                break;
            case R.id.tv_customer_name_phone:
                // The number comes from the view's tag set by setPhoneText, so a view without a
                // phone yields an empty string.
                requestCallPhone(getPhoneText(mTvCustomerNamePhone));
                break;
            case R.id.tv_related_order: {
                // Opens the order detail only when the loaded entity is linked to a demand.
                VmTodoItemDemandEntity demand = detailEntity == null ? null : detailEntity.demand;
                if (demand != null) {
                    openOrderDetail(demand.gid, demand.use_type);
                }
                break;
            }
            case R.id.tv_ride_leader_name_phone:
                requestCallPhone(getPhoneText(mTvRideLeaderNamePhone));
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is styled from the filter type: processed items get blue text, every other
        // filter red. The operator buttons are shown only for items in process, and a null filter
        // type leaves the header as in the layout.
        if (filterType != null) {
            mTvConfirmStatus.setText(filterType.getDes());
            if (filterType == VmTodoItemFilterType.TODO_ITEM_PROCESSED) {
                mTvConfirmStatus.setTextColor(getResources().getColor(R.color.sub_text_blue_color));
            } else {
                mTvConfirmStatus.setTextColor(getResources().getColor(R.color.red_color_default));
            }

            if (filterType == VmTodoItemFilterType.TODO_ITEM_ON_PROCESS) {
                mLlOperators.setVisibility(View.VISIBLE);
            }
        }

        loadDetail(vehicleTodoGid);
    }

    /**
     * Shows a progress dialog that onFinished dismisses. A null entity leaves detailEntity
     * unchanged and just toasts the server message.
     */
    private void loadDetail(String gid) {
        showProgressDialog();
        XbcClient.vmTodoItemDetail(gid, new EntityObserver<VmTodoItemDetailEntity>() {
            @Override
            protected void onGot(VmTodoItemDetailEntity entity, String msg, int code) {
                if (entity != null) {
                    detailEntity = entity;
                    bindDetail(entity);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String msg) {
                super.onFailed(msg);
                showToast(msg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgressDialog();
            }
        });
    }

    private void bindDetail(VmTodoItemDetailEntity entity) {
        // The item type comes from entity.type. Only micro-app items get the button set-up and
        // demand views, while the executor info is updated for every item.
        TodoItemType itemType = ItemTypeFinder.findByType(TodoItemType.values(), entity.type);
        if (itemType == TodoItemType.TYPE_MICRO_APP) {
            // For an in-process item with is_read 6, the header is overwritten with the
            // customer-cancelled text in red.
            if (filterType != null && filterType == VmTodoItemFilterType.TODO_ITEM_ON_PROCESS && entity.is_read == 6) {
                mTvConfirmStatus.setText("客户已取消");
                mTvConfirmStatus.setTextColor(getResources().getColor(R.color.red_color_default));

            }
            // When is_read is 8, refuse and confirm are replaced by the single know button, which
            // confirms the item via confirmTodo.
            if (entity.is_read == 8) {
                mBtnRefuseOrder.setVisibility(View.GONE);
                mBtnConfirmReceiveOrder.setVisibility(View.GONE);
                mBtnKnow.setVisibility(View.VISIBLE);
            } else {
                mBtnRefuseOrder.setVisibility(View.VISIBLE);
                mBtnConfirmReceiveOrder.setVisibility(View.VISIBLE);
                mBtnKnow.setVisibility(View.GONE);
            }

            // This local shadows the field; updateDemandViews copies it into the field.
            TodoItemOrderType orderType = ItemTypeFinder.findByType(TodoItemOrderType.values(), entity.order_type);
            updateDemandViews(entity, orderType);
        }
        updateExecutorInfo(entity);
    }

    private void updateDemandViews(VmTodoItemDetailEntity entity, TodoItemOrderType orderType) {
        if (entity.todo_demand == null) {
            LogUtils.logDebug(TAG, "updateDemandViews: entity == null");
            return;
        }

        if (filterType != null) {
            // Processed items stay blue, and is_read 7 swaps in the customer-cancelled text. For
            // an in-process item with is_read 8, the header is hidden and the do_users_tip text is
            // shown instead.
            if (filterType == VmTodoItemFilterType.TODO_ITEM_PROCESSED) {

                if (entity.is_read == 7) {
                    mTvConfirmStatus.setText("客户已取消");
                }
                mTvConfirmStatus.setTextColor(getResources().getColor(R.color.sub_text_blue_color));
            }

            if (filterType == VmTodoItemFilterType.TODO_ITEM_ON_PROCESS && entity.is_read == 8) {
                mTvConfirmStatus.setVisibility(View.GONE);
                mTvUseTip.setVisibility(View.VISIBLE);
                mTvUseTip.setText(entity.do_users_tip);
            }
        }


        this.orderType = orderType;
        // The label comes from the contacts_type code. In the switch, codes 0 and 2 show the unit
        // row with different titles, 1 and 3 hide it, and any other code leaves its visibility
        // unchanged.
        mTvCustomerType.setText(TodoConstactsType.getTypeByCode(entity.todo_demand.contacts_type).getDes());
        int contactsType = entity.todo_demand.contacts_type;
        switch (contactsType) {
            case 0:
                mLlUnitName.setVisibility(View.VISIBLE);
                mTvTitleUnitName.setText(R.string.take_vehicle_person_first);
                break;
            case 1:
                mLlUnitName.setVisibility(View.GONE);

                break;
            case 2:
                mLlUnitName.setVisibility(View.VISIBLE);
                mTvTitleUnitName.setText(R.string.unit_name);

                break;
            case 3:
                mLlUnitName.setVisibility(View.GONE);

                break;
        }
        // The unit name is set only when company_name is non-empty; otherwise the view keeps its
        // existing text.
        if (entity.todo_demand != null && !TextUtils.isEmpty(entity.todo_demand.company_name)) {
            mTvUnitName.setText(entity.todo_demand.company_name);
        }

        contactsName = entity.todo_demand.contacts_name;
        contactsPhone = entity.todo_demand.contacts_phone;

        setPhoneText(mTvCustomerNamePhone, contactsName, contactsPhone);

        leaderName = entity.todo_demand.leader_name;
        leaderPhone = entity.todo_demand.leader_phone;

        if (entity.demand != null) {
            leaderName = entity.demand.leader_name;
            leaderPhone = entity.demand.leader_phone;
        }

        setPhoneText(mTvRideLeaderNamePhone, leaderName, leaderPhone);

        VmOrderHelper.setTextOrNull(mTvPublishOrderTime, TimeUtils.formatYearMonthDayTimeSeconds(entity.add_time));

        // Demand-publish shows the time, people and address block and hides photos, and
        // photo-publish does the reverse. Any other order type leaves both blocks as the layout
        // set them.
        if (orderType == TodoItemOrderType.TYPE_DEMAND_PUBLISH) {
            mLlTimePeopleAddress.setVisibility(View.VISIBLE);
            mLlRemarkPhotos.setVisibility(View.GONE);

            VmOrderHelper.setTextOrNull(mTvBeginTime, TimeUtils.formatYearMonthDayTime(entity.todo_demand.begin_time));
            VmOrderHelper.setTextOrNull(mTvEndTime, TimeUtils.formatYearMonthDayTime(entity.todo_demand.end_time));

            // For example, pepole_num 5 is shown as "5人".
            VmOrderHelper.setTextOrNull(mTvPeopleVehicleModel, String.format(Locale.CHINESE,
                    "%d人", entity.todo_demand.pepole_num));

            if (TextUtils.isEmpty(entity.todo_demand.tmp_end_address)) {
                mLlEndAreaAddress.setVisibility(View.GONE);
            } else {
                mLlEndAreaAddress.setVisibility(View.VISIBLE);
                VmOrderHelper.setTextOrNull(mTVEndAreaAddress, entity.todo_demand.tmp_end_address);
            }

            VmOrderHelper.setTextOrNull(mTvBeginAreaAddress, entity.todo_demand.tmp_begin_address);
            // When is_read is 8, midway_address is preferred and use_trip is the fallback;
            // otherwise use_trip is always shown.
            if (entity.is_read == 8) {
                if (!TextUtils.isEmpty(entity.todo_demand.midway_address)) {
                    VmOrderHelper.setTextOrNull(mTvDetailTrip, entity.todo_demand.midway_address);
                } else {
                    VmOrderHelper.setTextOrNull(mTvDetailTrip, entity.todo_demand.use_trip);
                }
            } else {
                VmOrderHelper.setTextOrNull(mTvDetailTrip, entity.todo_demand.use_trip);
            }

            // The trip row is hidden when the chosen text ended up empty, and it is not made
            // visible again here otherwise.
            if (TextUtils.isEmpty(mTvDetailTrip.getText())) {
                mLlDetailTrip.setVisibility(View.GONE);
            }
        } else if (orderType == TodoItemOrderType.TYPE_PHOTOS_PUBLISH) {
            mLlTimePeopleAddress.setVisibility(View.GONE);
            mLlRemarkPhotos.setVisibility(View.VISIBLE);

            // Images are shown in a 4-column grid. The download button appears, and pics is
            // stored, only when the converted list is not empty.
            List<ImageItemEntity> entities = ImageItemConverter.toImageItems(entity.todo_demand.pics);
            if (!CollectionUtils.isEmpty(entities)) {
                mRcvTripPhotos.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
                mRcvTripPhotos.setAdapter(new ImagesPreviewListAdapter(this, entities));
                this.pics = entity.todo_demand.pics;
                mBtnDownloadPicture.setVisibility(View.VISIBLE);
            }
        }

        // The remark row is visible only with a non-empty use_remark. Its text is also what
        // createTripParams receives on confirm for non-demand orders.
        if (TextUtils.isEmpty(entity.todo_demand.use_remark)) {
            mLlTripRemark.setVisibility(View.GONE);
        } else {
            mLlTripRemark.setVisibility(View.VISIBLE);
            VmOrderHelper.setTextOrNull(mTvTripRemark, entity.todo_demand.use_remark);
        }
    }

    @Override
    protected void onPermissionGranted(PermissionType permission) {
        super.onPermissionGranted(permission);
        // The download button is the only place this fragment requests a permission, so a grant
        // here starts saving every stored picture.
        savePictures();
    }

    /**
     * The tag keeps the raw phone for getPhoneText. An empty phone clears the text, the tag and
     * the phone icon, so a later click dials an empty string.
     */
    public static void setPhoneText(TextView textView, String name, String phone) {
        if (TextUtils.isEmpty(phone)) {
            textView.setText(null);
            textView.setTag(null);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            textView.setText(VmOrderHelper.joinWithSpace(name, phone));
            textView.setTag(phone);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_phone_blue, 0);
        }
    }

    private void savePictures() {
        // Each URL gets its own background task and its own result toast, so three pictures give
        // three toasts.
        if (!CollectionUtils.isEmpty(pics)) {
            for (int i = 0; i < pics.size(); i++) {
                savePicture(pics.get(i));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void savePicture(String url) {

        // Runs on the io scheduler and blocks on Glide's future for the downloaded cache file; the
        // Boolean result is delivered on the main thread. Any exception along the way emits false.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            Future file = Glide.with(VmTodoItemDetailFragment.this.getContext()).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            try {
                File imageFile = (File) file.get();
                String name = getContext().getResources().getString(R.string.app_name);
                // Pictures go into a folder named after the app inside the public Pictures
                // directory, which is created when missing.
                File appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }
                // later checks win: webp > gif > jpeg > png > jpg
                String format = "jpg";
                // Matches the substring anywhere in the URL, including the path or query. For
                // example, "a.png?f=gif" ends up as gif.
                if (url.contains("png") || url.contains("PNG")) {
                    format = "png";
                }
                if (url.contains("jpeg") || url.contains("JPEG")) {
                    format = "jpeg";
                }
                if (url.contains("gif") || url.contains("GIF")) {
                    format = "gif";
                }
                if (url.contains("webp") || url.contains("WEBP")) {
                    format = "webp";
                }
                // Keeps the cache file's name from after the last slash up to and including the
                // last dot, then appends the format. For example, "/cache/abc.0" becomes "abc."
                // plus "png", giving "abc.png". A name without a dot makes substring throw, which
                // the catch reports as false.
                name = imageFile.getAbsolutePath().substring(imageFile.getAbsolutePath().lastIndexOf("/") + 1, imageFile.getAbsolutePath().lastIndexOf(".") + 1);
                name = name + format;
                // Saving the same cached name again writes over the earlier file in that folder.
                File savedFile = new File(appDir, name);
                if (copyFile(imageFile, savedFile)) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
            } catch (Exception e) {
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (result) {
                ToastUtils.showToastWithDuration(getContext(), "图片保存成功！", 1000);
            } else {
                ToastUtils.showToastWithDuration(getContext(), "图片保存失败！", 1000);
            }
        });


    }

    private String getPhoneText(TextView tvPhone) {
        // Anything other than a String tag, including null, gives an empty string.
        return tvPhone.getTag() instanceof String ? (String) tvPhone.getTag() : "";
    }

    /**
     * Copies in 1024-byte chunks until read returns zero or less and returns true once the loop
     * ends. Exceptions are printed and yield false, and both streams are closed in finally.
     */
    public boolean copyFile(File oldFile, File newFile) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;


        int length;

        try {
            inStream = new FileInputStream(oldFile);
            outStream = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            while ((length = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, length);

            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inStream.close();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Opens the order detail screen for the demand gid; being protected, it can be overridden.
     */
    protected void openOrderDetail(String gid, int useType) {
        startActivity(VmOrderDetailActivity.createIntent(getContext(), gid));
    }

    private void updateExecutorInfo(VmTodoItemDetailEntity entity) {
        // Executor info appears only for processed items. Without a linked demand, the result
        // reads as cancellation confirmed when is_read is 7 and as refused otherwise. With a
        // demand, it reads as accepted, and the related order number is shown; tapping that number
        // opens the order detail.
        if (filterType == VmTodoItemFilterType.TODO_ITEM_PROCESSED) {
            mLlExecutorInfo.setVisibility(View.VISIBLE);
            VmOrderHelper.setTextOrNull(mTvExecutePerson, entity.do_users_name);
            VmOrderHelper.setTextOrNull(mTvExecuteTime, TimeUtils.formatYearMonthDayTimeSeconds(entity.update_time));

            if (entity.demand == null) {
                mTvExecuteResult.setText(entity.is_read == 7 ? "已确认取消" : "已拒绝接单");
            } else {
                mTvExecuteResult.setText("已确认接单");
                mLlRelatedOrder.setVisibility(View.VISIBLE);
                mTvRelatedOrder.setText(entity.demand.request_order);
            }
        } else {
            mLlExecutorInfo.setVisibility(View.GONE);
        }
    }

    private void confirmTodo(String gid) {
        // On a successful reply it toasts the server message and closes the host activity.
        // Failures fall to EntityObserver's default handling.
        XbcClient.vmConfirmTodo(gid, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object o, String msg, int code) {
                showToast(msg);
                getActivity().finish();
            }
        });
    }

    private static final String ARG_FILTER_TYPE = "ARG_FILTER_TYPE";
    private static final String ARG_VEHICLE_TODO_GID = "ARG_VEHICLE_TODO_GID";

    /**
     * The gid is stored with putSerializable but read with getString, which works because String
     * is Serializable.
     */
    public static VmTodoItemDetailFragment newInstance(VmTodoItemFilterType filterType, String vehicleTodoGid) {
        VmTodoItemDetailFragment fragment = new VmTodoItemDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_TYPE, filterType);
        args.putSerializable(ARG_VEHICLE_TODO_GID, vehicleTodoGid);
        fragment.setArguments(args);
        return fragment;
    }
}
