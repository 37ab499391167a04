/*
 * Shows the motorcade both assessments of one order: the passenger's assessment (type 1) and the
 * driver-side assessment (type 2), whose scores rate the passenger. setupViews fetches the order's
 * assessment list behind a busy indicator. showAssessments then takes the first entry of each type
 * and fills the matching views. Filling the type 2 entry starts two more user queries, one for the
 * passenger and one for the driver. Their results arrive later and set the name and credit score
 * lines. The order id and assessmentGid both come from the launch intent.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.AssessmentItemEntity;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.entity.item.RateStarType;
import www.lvchehui.com.carteam.http.rx.EntitiesObserver;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.tools.NumberUtils;
import www.lvchehui.com.carteam.tools.OrderDisplayHelper;
import www.lvchehui.com.carteam.tools.TimeUtils;
import www.lvchehui.com.carteam.view.RatingBarView;

/**
 * 车队查看订单评价详情
 */

public class AssessDetailFromMotorcadeActivity extends SimpleActivity {

    private static final String TAG = AssessDetailFromMotorcadeActivity.class.getSimpleName();

    @BindView(R.id.ll_assessment_psger) LinearLayout mLlAssessmentPsger;
    @BindView(R.id.tv_psger_no_assessed) TextView mTvPsgerNoAssessed;
    @BindView(R.id.tv_psger_name) TextView mTvPsgerName;
    @BindView(R.id.tv_psger_credit_score) TextView mTvPsgerCreditScore;
    @BindView(R.id.tv_psger_assess_time) TextView mTvPsgerAssessTime;
    @BindView(R.id.ll_assessment_psger_ratings) LinearLayout mLlAssessmentPsgerRatings;
    @BindView(R.id.rbv_average) RatingBarView mRbvAverage;
    @BindView(R.id.rbv_driver_on_time) RatingBarView mRbvDriverOnTime;
    @BindView(R.id.rbv_car_health) RatingBarView mRbvCarHealth;
    @BindView(R.id.rbv_driver_service) RatingBarView mRbvDriverService;
    @BindView(R.id.rbv_car_condition) RatingBarView mRbvCarCondition;
    @BindView(R.id.tv_psger_remark) TextView mTvPsgerRemark;
    @BindView(R.id.rcv_tags) RecyclerView mRcvTags;
    @BindView(R.id.rcv_images) RecyclerView mRcvImages;

    @BindView(R.id.ll_assessment_driver_ratings) LinearLayout mLlAssessmentDriverRatings;
    @BindView(R.id.tv_order_number) TextView mTvOrderNumber;
    @BindView(R.id.tv_order_driver_car) TextView mTvOrderDriverCar;
    @BindView(R.id.tv_driver_name) TextView mTvDriverName;
    @BindView(R.id.tv_driver_credit_score) TextView mTvDriverCreditScore;
    @BindView(R.id.rbv_psger_on_time) RatingBarView mRbvPsgerOnTime;
    @BindView(R.id.tv_psger_on_time) TextView mTvPsgerOnTime;
    @BindView(R.id.rbv_psger_politeness) RatingBarView mRbvPsgerPoliteness;
    @BindView(R.id.tv_psger_politeness) TextView mTvPsgerPoliteness;
    @BindView(R.id.rbv_psger_like_up) RatingBarView mRbvPsgerLikeUp;
    @BindView(R.id.tv_psger_like_up) TextView mTvPsgerLikeUp;
    @BindView(R.id.rbv_psger_travel_happy) RatingBarView mRbvPsgerTravelHappy;
    @BindView(R.id.tv_psger_travel_happy) TextView mTvPsgerTravelHappy;

    /**
     * Read from the intent in initViews, and used as the order for the assessment list query.
     */
    private String orderGid;
    private String assessmentGid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess_detail_from_motorcade;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_assess_detail_from_motorcade);
    }

    @Override
    protected void initViews() {
        super.initViews();
        orderGid = getIntent().getStringExtra("extra_order_gid");
        assessmentGid = getIntent().getStringExtra("extra_assessment_gid");
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        loadAssessments();
    }

    /**
     * Skips the request when driverGid is null or empty. Only onGot is overridden, so a result
     * fills the driver name and credit views and a failure leaves them as they were.
     */
    private void queryDriverInfo(String driverGid) {
        if (TextUtils.isEmpty(driverGid)) {
            LogUtils.logDebug(TAG, "queryDriverInfo: driverGid 为空");
            return;
        }
        XbcClient.userQuery(driverGid, new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String message, int code) {
                updateDriverViews(entity);
            }
        });
    }

    /**
     * Same pattern as queryDriverInfo, but for the passenger views. onFailed only defers to the
     * default handling.
     */
    private void queryPassengerInfo(String psgerGid) {
        if (TextUtils.isEmpty(psgerGid)) {
            LogUtils.logDebug(TAG, "queryPsger: psgerGid 为空");
            return;
        }
        XbcClient.userQuery(psgerGid, new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(UserDetailEntity entity, String message, int code) {
                updatePassengerViews(entity);
            }

            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
            }
        });
    }

    /**
     * A null or empty list hides the grid. Otherwise the photos are shown four per row, with a new
     * adapter on each call.
     */
    private void showImages(List<String> photosUrl) {
        if (photosUrl == null || photosUrl.size() == 0) {
            mRcvImages.setVisibility(View.GONE);
            return;
        }
        mRcvImages.setVisibility(View.VISIBLE);
        mRcvImages.setLayoutManager(new GridLayoutManager(this, 4));
        PhotoListAdapter imageListAdapter = new PhotoListAdapter(this, photosUrl);
        mRcvImages.setAdapter(imageListAdapter);
    }

    /**
     * Same as showImages, but for tags shown three per row.
     */
    private void showTags(List<String> tags) {
        if (tags == null || tags.size() == 0) {
            mRcvTags.setVisibility(View.GONE);
            return;
        }
        mRcvTags.setVisibility(View.VISIBLE);
        mRcvTags.setLayoutManager(new GridLayoutManager(this, 3));
        TagListAdapter tagListAdapter = new TagListAdapter(tags);
        mRcvTags.setAdapter(tagListAdapter);
    }

    // type 1: 乘客的评价, type 2: 司机的评价
    private void showAssessments(List<AssessmentItemEntity> entities) {
        // The passenger block is shown only when a type 1 entry exists and its check_status is 1.
        // Otherwise the not-assessed text takes its place.
        if (hasPassengerAssessment(entities)) {
            mLlAssessmentPsger.setVisibility(View.VISIBLE);
            mTvPsgerNoAssessed.setVisibility(View.GONE);
            setPassengerAssessment(findAssessment(entities, 1));
        } else {
            mLlAssessmentPsger.setVisibility(View.GONE);
            mTvPsgerNoAssessed.setVisibility(View.VISIBLE);
        }
        // Without a type 2 entry, the driver-side views keep whatever the layout shows.
        if (hasDriverAssessment(entities)) {
            setDriverAssessment(findAssessment(entities, 2));
        }
    }

    /**
     * The busy message shown here is dismissed in onFinished. A failure shows the error text as a
     * toast.
     */
    private void loadAssessments() {
        showBusyMessage();
        XbcClient.assessmentsList(getOrderGid(), new EntitiesObserver<AssessmentItemEntity>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast(error);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }

            @Override
            protected void onGot(List<AssessmentItemEntity> entities, String message, int code) {
                showAssessments(entities);
            }
        });
    }

    public String getOrderGid() {
        return orderGid;
    }

    /**
     * A null entry is only logged, and no view changes.
     */
    private void setPassengerAssessment(AssessmentItemEntity assessment) {
        if (assessment == null) {
            LogUtils.logDebug(TAG, "setPsgerAssessment: entity 为空");
            return;
        }
        mTvPsgerAssessTime.setText(TimeUtils.formatYearMonthDayTimeSeconds(assessment.update_time));
        // average_socre is a string parsed into an int star count. The four detail scores are used
        // as they come.
        int averageScore = NumberUtils.parseIntOrDefault(assessment.average_socre);
        mRbvAverage.setStar(averageScore);
        mRbvDriverOnTime.setStar(assessment.driver_punctuality_score);
        mRbvCarHealth.setStar(assessment.car_health_score);
        mRbvDriverService.setStar(assessment.driver_service_score);
        mRbvCarCondition.setStar(assessment.car_condition_score);
        // Empty content leaves the remark text as it was instead of blanking it.
        if (!TextUtils.isEmpty(assessment.content)) {
            mTvPsgerRemark.setText(assessment.content);
        }
        showTags(assessment.tag);
        showImages(assessment.photos_url);
    }

    /**
     * Builds the launch intent with the two extras that initViews reads back.
     */
    public static Intent createIntent(Context context, String orderGid, String assessmentGid) {
        Intent intent = new Intent(context, AssessDetailFromMotorcadeActivity.class);
        intent.putExtra("extra_order_gid", orderGid);
        intent.putExtra("extra_assessment_gid", assessmentGid);
        return intent;
    }

    /**
     * True when any entry has type 2, whatever its check status.
     */
    private boolean hasDriverAssessment(List<AssessmentItemEntity> assList) {
        AssessmentItemEntity driverAssess = findAssessment(assList, 2);
        return driverAssess != null;
    }

    private boolean hasPassengerAssessment(List<AssessmentItemEntity> assList) {
        AssessmentItemEntity psgerAssess = findAssessment(assList, 1);
        // Unlike the driver check, this also requires check_status 1, so an unchecked passenger
        // entry counts as absent. For example, a type 1 entry with check_status 0 shows the
        // not-assessed text.
        return psgerAssess != null && psgerAssess.check_status == 1;
    }

    /**
     * Fills the type 2 block. It starts the passenger and driver user queries, which fill their
     * name and credit lines later in whichever order they return. It then sets the order number,
     * the car summary and the four passenger ratings straight from the entry.
     */
    private void setDriverAssessment(AssessmentItemEntity assessmentEntity) {
        if (assessmentEntity == null) {
            LogUtils.logDebug(TAG, "setDriverAssessment: entity 为空");
            return;
        }
        // 获取乘客信息
        queryPassengerInfo(assessmentEntity.passenger_users_gid);
        // The order number line is written only when request_order is non-empty.
        if (!TextUtils.isEmpty(assessmentEntity.request_order)) {
            mTvOrderNumber.setText(getString(R.string.title_order_number, assessmentEntity.request_order));
        }
        mTvOrderDriverCar.setText(OrderDisplayHelper.assessorDriverSummary(assessmentEntity.car));
        // 获取司机信息
        queryDriverInfo(assessmentEntity.belong_users_gid);
        // Each of the four passenger ratings sets both its bar and its description label from the
        // same score.
        mRbvPsgerOnTime.setStar(assessmentEntity.passenger_ontime);
        mTvPsgerOnTime.setText(RateStarType.getDesByCode(assessmentEntity.passenger_ontime));
        mRbvPsgerPoliteness.setStar(assessmentEntity.passenger_politeness);
        mTvPsgerPoliteness.setText(RateStarType.getDesByCode(assessmentEntity.passenger_politeness));
        mRbvPsgerLikeUp.setStar(assessmentEntity.passenger_likeup);
        mTvPsgerLikeUp.setText(RateStarType.getDesByCode(assessmentEntity.passenger_likeup));
        mRbvPsgerTravelHappy.setStar(assessmentEntity.passenger_travel_happy);
        mTvPsgerTravelHappy.setText(RateStarType.getDesByCode(assessmentEntity.passenger_travel_happy));
    }

    /**
     * Called from the passenger query callback. A null user is logged and ignored.
     */
    private void updatePassengerViews(UserDetailEntity user) {
        if (user == null) {
            LogUtils.logDebug(TAG, "updatePsgerViews: entity 为空");
            return;
        }
        // The display name is nick_name, or number_name if that is empty. If both are empty, the
        // name line is left untouched, but the credit score is written in every case.
        String name = null;
        if (!TextUtils.isEmpty(user.nick_name)) {
            name = user.nick_name;
        } else if (!TextUtils.isEmpty(user.number_name)) {
            name = user.number_name;
        }
        if (!TextUtils.isEmpty(name)) {
            mTvPsgerName.setText(getString(R.string.title_colon_passenger, name));
        }
        mTvPsgerCreditScore.setText(getString(R.string.title_colon_credit_score, user.credit_score));
    }

    /**
     * Mirror of updatePassengerViews, but for the driver name and credit lines.
     */
    private void updateDriverViews(UserDetailEntity user) {
        if (user == null) {
            LogUtils.logDebug(TAG, "updateDriverViews: entity 为空");
            return;
        }
        String name = null;
        if (!TextUtils.isEmpty(user.nick_name)) {
            name = user.nick_name;
        } else if (!TextUtils.isEmpty(user.number_name)) {
            name = user.number_name;
        }
        if (!TextUtils.isEmpty(name)) {
            mTvDriverName.setText(getString(R.string.title_colon_driver, name));
        }
        // The driver line uses credit_score_owner, where the passenger line uses credit_score.
        mTvDriverCreditScore.setText(getString(R.string.title_colon_credit_score, user.credit_score_owner));
    }

    /**
     * Returns the first entry whose type matches. It returns null for a null or empty list or when
     * nothing matches, and later entries of the same type are ignored.
     */
    private AssessmentItemEntity findAssessment(List<AssessmentItemEntity> assList, int type) {
        if (assList != null && assList.size() != 0) {
            for (AssessmentItemEntity item : assList) {
                if (item.type == type) {
                    return item;
                }
            }
        }
        return null;
    }
}
