/*
 * Lets the motorcade rate a passenger on four points (on time, politeness, like-up and travel
 * happiness) and submit the ratings for an order. The four rating bars start at 3 stars and are
 * tagged with codes 1 to 4. onRating maps each code back to its score field and its label. On
 * submit, the scores are checked, packed into AssessmentParams and sent with the order id taken
 * from the launch intent. Success posts EVA_ADD and closes the screen.
 */
package www.lvchehui.com.carteam.modules.order.finished;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.entity.item.RateStarType;
import www.lvchehui.com.carteam.event.EventType;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.AssessmentParams;
import www.lvchehui.com.carteam.view.RatingBarView;

/**
 * 车队对乘客的评价
 */

public class AssessAddFromMotorcadeActivity extends SimpleActivity implements RatingBarView.OnRatingListener {

    private static final String TAG = AssessAddFromMotorcadeActivity.class.getSimpleName();

    @BindView(R.id.rbv_psger_on_time) RatingBarView mRbvPsgerOnTime;
    @BindView(R.id.tv_psger_on_time) TextView mTvPsgerOnTime;
    @BindView(R.id.rbv_psger_politeness) RatingBarView mRbvPsgerPoliteness;
    @BindView(R.id.tv_psger_politeness) TextView mTvPsgerPoliteness;
    @BindView(R.id.rbv_psger_like_up) RatingBarView mRbvPsgerLikeUp;
    @BindView(R.id.tv_psger_like_up) TextView mTvPsgerLikeUp;
    @BindView(R.id.rbv_psger_travel_happy) RatingBarView mRbvPsgerTravelHappy;
    @BindView(R.id.tv_psger_travel_happy) TextView mTvPsgerTravelHappy;
    @BindView(R.id.btn_mark) Button mBtnMark;

    /**
     * These start at 3 to match the 3 stars each bar gets in bindRatingBar. Submitting without
     * touching a bar therefore sends 3 for it.
     */
    private int ontimeScore = 3;
    private int politenessScore = 3;
    private int likeUpScore = 3;
    private int travelHappyScore = 3;

    private String orderGid;
    private String assessmentGid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess_add_from_motorcade;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.title_assess_add_from_motorcade);
    }

    @Override
    protected void initViews() {
        super.initViews();
        orderGid = getIntent().getStringExtra("extra_order_gid");
        assessmentGid = getIntent().getStringExtra("extra_assessment_gid");
    }

    @OnClick(R.id.btn_mark)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mark:
                submitAssessment();
                break;
            default:
                break;
        }
    }

    /**
     * If any score is 0, shows a "please rate first" toast and returns false. Scores change only
     * through onRating.
     */
    private boolean isAllRated() {
        if (ontimeScore == 0 || politenessScore == 0 || likeUpScore == 0 || travelHappyScore == 0) {
            showToast("请先评价");
            return false;
        }
        return true;
    }

    private void submitAssessment() {
        if (!isAllRated()) {
            return;
        }
        // The order id read from the intent is passed along with the four scores. On failure a
        // toast is shown and the screen stays open, so the user can submit again.
        XbcClient.assessmentSubmit(getOrderGid(), buildAssessmentParams(), new EntityObserver<Object>() {
            @Override
            protected void onFailed(String error) {
                super.onFailed(error);
                showToast("评价发布失败");
            }

            @Override
            protected void onGot(Object entity, String message, int code) {
                showToast("评价发布成功");
                // EVA_ADD is posted before finish, so screens listening for that event can react
                // to the new assessment.
                postEvent(EventType.EVA_ADD);
                finish();
            }
        });
    }

    private AssessmentParams buildAssessmentParams() {
        AssessmentParams params = new AssessmentParams();
        params.passenger_ontime = ontimeScore;
        params.passenger_politeness = politenessScore;
        params.passenger_likeup = likeUpScore;
        params.passenger_travel_happy = travelHappyScore;
        return params;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        bindRatingBars();
    }

    /**
     * The codes 1 to 4 given here are the cases onRating switches on, so changing one means
     * changing both.
     */
    private void bindRatingBars() {
        bindRatingBar(mTvPsgerOnTime, mRbvPsgerOnTime, 1);
        bindRatingBar(mTvPsgerPoliteness, mRbvPsgerPoliteness, 2);
        bindRatingBar(mTvPsgerLikeUp, mRbvPsgerLikeUp, 3);
        bindRatingBar(mTvPsgerTravelHappy, mRbvPsgerTravelHappy, 4);
    }

    public String getOrderGid() {
        return orderGid;
    }

    public static Intent createIntent(Context context, String orderGid, String assessmentGid) {
        Intent intent = new Intent(context, AssessAddFromMotorcadeActivity.class);
        intent.putExtra("extra_order_gid", orderGid);
        intent.putExtra("extra_assessment_gid", assessmentGid);
        return intent;
    }

    /**
     * Makes the bar tappable and shows 3 stars with the matching description. It also stores type
     * as the bind object, which comes back as the first argument of onRating.
     */
    private void bindRatingBar(TextView tv, RatingBarView rbv, int type) {
        rbv.setmClickable(true);
        rbv.setStar(3);  //设置默认星数
        rbv.setBindObject(type);
        rbv.setOnRatingListener(this);
        tv.setText(RateStarType.getDesByCode(3));
    }

    /**
     * Routes a star change to the score and label of its bar. For example, tapping 5 stars on the
     * politeness bar (code 2) sets politenessScore to 5 and its text to the description for 5. A
     * null or unknown code changes nothing.
     */
    @Override
    public void onRating(Object bindObject, int star) {
        if (bindObject == null) {
            return;
        }
        int type = (Integer) bindObject;
        switch (type) {
            case 1:
                ontimeScore = star;
                setScoreText(mTvPsgerOnTime, star);
                break;
            case 2:
                politenessScore = star;
                setScoreText(mTvPsgerPoliteness, star);
                break;
            case 3:
                likeUpScore = star;
                setScoreText(mTvPsgerLikeUp, star);
                break;
            case 4:
                travelHappyScore = star;
                setScoreText(mTvPsgerTravelHappy, star);
                break;
            default:
                break;
        }
    }

    private void setScoreText(TextView tv, int star) {
        tv.setText(RateStarType.getDesByCode(star));
    }
}
