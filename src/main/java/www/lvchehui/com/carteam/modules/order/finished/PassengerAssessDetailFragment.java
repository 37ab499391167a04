/*
 * Shows one passenger review of a finished order. initData takes the review gid from the fragment
 * arguments, and onViewCreated then requests the review details. When they arrive, showAssess
 * fills in the score rows, the comment text, the photos, the time, the order number and the driver
 * names. If the review has a passenger gid, a second request fills in the name and credit lines on
 * its own. The loading spinner covers only the review request. assessGid must already be set by
 * initData when onViewCreated runs, or the query is sent with null.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseFragment;
import www.lvchehui.com.carteam.base.ImagesPreviewListAdapter;
import www.lvchehui.com.carteam.entity.AssessDetailEntity;
import www.lvchehui.com.carteam.entity.AssessmentCarDriverEntity;
import www.lvchehui.com.carteam.entity.ImageItemEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.RateStarType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.ImgTools.FullyGridLayoutManager;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.view.RatingBarView;

public class PassengerAssessDetailFragment extends BaseFragment {
    /**
     * Used as the log tag when the passenger query returns no data.
     */
    private static final String TAG = PassengerAssessDetailFragment.class.getSimpleName();
    // UI绑定
    @BindView(R.id.tv_psger_name)
    TextView mTvPsgerName;
    @BindView(R.id.tv_psger_credit_value)
    TextView mTvPsgerCreditValue;
    @BindView(R.id.rbv_driver_punctuality)
    RatingBarView mRbvDriverPunctuality;
    @BindView(R.id.tv_driver_punctuality)
    TextView mTvDriverPunctuality;
    @BindView(R.id.rbv_driver_service)
    RatingBarView mRbvDriverService;
    @BindView(R.id.tv_driver_service)
    TextView mTvDriverService;
    @BindView(R.id.rbv_car_health)
    RatingBarView mRbvCarHealth;
    @BindView(R.id.tv_car_health)
    TextView mTvCarHealth;
    @BindView(R.id.rbv_car_condition)
    RatingBarView mRbvCarCondition;
    @BindView(R.id.tv_car_condition)
    TextView mTvCarCondition;
    @BindView(R.id.ll_assesses_for_motorcade)
    LinearLayout mLlAssessesForMotorcade;
    @BindView(R.id.rcv_tags)
    RecyclerView mRcvTags;
    @BindView(R.id.tv_assess_content)
    TextView mTvAssessContent;
    @BindView(R.id.rcv_photos)
    RecyclerView mRcvPhotos;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_drivers)
    TextView mTvDrivers;

    // 传入参数
    private String assessGid;// 评价的gid

    /**
     * Bundle key shared by newInstance, which writes the gid, and initData, which reads it back;
     * both must use this same constant.
     */
    private static final String ARG_ASSESS_GID = "ARG_ASSESS_GID";

    /**
     * Puts the review gid in the arguments bundle rather than in a constructor parameter, so the
     * value is kept when the system re-creates the fragment.
     */
    public static PassengerAssessDetailFragment newInstance(String gid) {

        Bundle args = new Bundle();
        args.putString(ARG_ASSESS_GID, gid);
        PassengerAssessDetailFragment fragment = new PassengerAssessDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadAssess(assessGid);
    }

    private void loadAssess(String assessGid) {
        // Opens the spinner that onFinished in the same observer closes; the passenger request
        // started later never touches it.
        showLoading();

        XbcClient.accessQuery(assessGid, new EntityObserver<AssessDetailEntity>() {
            @Override
            protected void onGot(AssessDetailEntity data, String msg, int icode) {
                // A response with no payload does not render anything; the server message is shown
                // as a toast instead.
                if (data != null) {
                    showAssess(data);
                } else {
                    showToast(msg);
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);

                showToast(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();

                // Closes the spinner opened in loadAssess, kept in one place instead of being
                // repeated in onGot and onFailed.
                dismissLoading();
            }
        });
    }

    /**
     * Runs without a spinner and without a toast: a missing payload is only logged, so the name
     * and credit views keep their layout defaults.
     */
    private void loadPassenger(String gid) {
        XbcClient.userQuery(gid, new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity data, String msg, int icode) {
                if (data != null) {
                    showPassenger(data);
                } else {
                    LogUtils.logDebug(TAG, "queryPsger: " + msg);
                }
            }

            @Override
            protected void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_passenger_assess_detail;
    }

    /**
     * 隐藏标签列表
     */
    private void hideTags(List<String> tags) {
        mRcvTags.setVisibility(View.GONE);
    }

    private void showPhotos(List<String> urls) {
        // A null or empty list hides the grid and returns before any layout manager or adapter is
        // set.
        if (urls == null || urls.size() == 0) {
            mRcvPhotos.setVisibility(View.GONE);
            return;
        }

        mRcvPhotos.setVisibility(View.VISIBLE);
        // Each call installs a new layout manager and adapter, so calling again replaces the
        // earlier grid instead of adding to it.
        mRcvPhotos.setLayoutManager(new FullyGridLayoutManager(getContext()));

        List<ImageItemEntity> images = new ArrayList<>();

        // Wraps each URL in its own ImageItemEntity and keeps the order of the list, so the
        // previews appear in server order.
        for (String item : urls){
            images.add(new ImageItemEntity(item));
        }

        mRcvPhotos.setAdapter(new ImagesPreviewListAdapter(this, images));
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {
        super.initData(bundle);

        // Reads the gid that newInstance stored under ARG_ASSESS_GID.
        assessGid = getArguments().getString(ARG_ASSESS_GID);
    }

    @SuppressLint("SetTextI18n")
    private void showAssess(AssessDetailEntity assessDetail) {
        // The passenger query starts only if there is a passenger gid; with a null or empty gid
        // the name and credit lines stay as the layout defines them.
        if (!TextUtils.isEmpty(assessDetail.passenger_users_gid)) {
            loadPassenger(assessDetail.passenger_users_gid);
        }

        // The same showScore step runs for the two driver scores and the two car scores, so each
        // row shows stars and a text label that come from one integer.
        showScore(assessDetail.driver_punctuality_score, mRbvDriverPunctuality, mTvDriverPunctuality);
        showScore(assessDetail.driver_service_score, mRbvDriverService, mTvDriverService);
        showScore(assessDetail.car_health_score, mRbvCarHealth, mTvCarHealth);
        showScore(assessDetail.car_condition_score, mRbvCarCondition, mTvCarCondition);

        hideTags(assessDetail.tag);

        // The comment view is shown only for non-empty content; otherwise it is set to GONE so it
        // leaves no blank space.
        if (!TextUtils.isEmpty(assessDetail.content)) {
            mTvAssessContent.setText(assessDetail.content);
            mTvAssessContent.setVisibility(View.VISIBLE);
        } else {
            mTvAssessContent.setVisibility(View.GONE);
        }

        showPhotos(assessDetail.photos_url);

        mTvTime.setText(TimeUtils.formatDateFromSeconds(assessDetail.add_time));
        mTvOrderNumber.setText(OrderDisplayHelper.orderNumberLabel(assessDetail.request_order));
        // The driver line always gets some text, because formatDrivers falls back to the
        // unassigned message.
        mTvDrivers.setText(formatDrivers(assessDetail.car));
    }

    private void showScore(int score, RatingBarView rbv, TextView tv) {
        // A single score value sets both the star count and the label; RateStarType.getTypeByCode
        // decides which description belongs to that code.
        rbv.setStar(score);
        RateStarType type = RateStarType.getTypeByCode(score);
        tv.setText(type.getDes());
    }

    private void showPassenger(UserDetailEntity passenger) {
        mTvPsgerName.setText(String.format("用户：%s", passenger.getUserName()));

        // Locale.CHINESE fixes how %d is formatted; for example, credit_score 95 gives "信用值：95分".
        mTvPsgerCreditValue.setText(String.format(Locale.CHINESE, "信用值：%d分", passenger.credit_score));
    }

    /**
     * Joins the named drivers into one sentence. For names A and B the result is "此单由A、B承接", and
     * for A alone it is "此单由A承接".
     */
    private String formatDrivers(List<AssessmentCarDriverEntity> drivers) {
        if(drivers == null || drivers.size() == 0){
            return "此单未指派司机";
        }

        List<String> names = new ArrayList<>();

        // Drivers with an empty true_name are skipped, so a list that holds only unnamed drivers
        // gets the same unassigned message as an empty list.
        for(AssessmentCarDriverEntity entity : drivers){
            if(!TextUtils.isEmpty(entity.true_name)){
                names.add(entity.true_name);
            }
        }

        if(names.size() == 0){
            return "此单未指派司机";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("此单由");

        for(int i = 0; i < names.size(); i ++){
            sb.append(names.get(i));
            // The separator goes only between names; the last name is followed straight by "承接".
            if(i != names.size() - 1){
                sb.append("、");
            }
        }

        sb.append("承接");
        return sb.toString();
    }
}
