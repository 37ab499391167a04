/*
 * Shows the outcome of grabbing an order as a success or a failure screen, chosen by a boolean
 * passed in the launching Intent. createIntent stores the flag, initViews reads it back into
 * isSucceed, and the toolbar title and both text views pick their success or failure strings from
 * it. Tapping the mark button posts a SubmitEvent on the default EventBus and closes the screen,
 * so subscribers elsewhere can react to the result.
 */
package www.lvchehui.com.carteam.modules.order.unquote;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.event.SubmitEvent;

public class GrabOrderResultActivity extends SimpleActivity {
    private static final String TAG = GrabOrderResultActivity.class.getSimpleName();
    /**
     * Key shared by createIntent and initViews; the writer and the reader must both use this
     * constant or the flag is lost.
     */
    private static final String EXTRA_IS_SUCCEED = "extra_is_succeed";
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_result_des)
    TextView mTvResultDes;
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    public static Intent createIntent(Context packageContext, boolean isSucceed) {
        Intent intent = new Intent(packageContext, GrabOrderResultActivity.class);
        intent.putExtra(EXTRA_IS_SUCCEED, isSucceed);
        return intent;
    }

    /**
     * Holds false until initViews copies the Intent extra into it.
     */
    private boolean isSucceed;

    @Override
    protected String getToolbarTitle() {
        // Reads isSucceed, so the title is only right if the base class asks for it after
        // initViews has run; before that the field still holds false and the failure title would
        // show.
        return getString(isSucceed ? R.string.result_succeed : R.string.result_failure);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_order_result;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // A missing extra gives false, so a plain launch without createIntent shows the failure
        // state.
        isSucceed = getIntent().getBooleanExtra(EXTRA_IS_SUCCEED, false);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.mark);
        mTvResult.setText(isSucceed ? R.string.result_succeed : R.string.result_failure);
        mTvResultDes.setText(isSucceed ? R.string.result_succeed_des : R.string.result_failure_des);
    }

    @OnClick(R.id.btn_mark)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mark:
                postSubmitAndFinish();
                break;
        }
    }

    /**
     * Posts a new SubmitEvent on the default EventBus, then finishes this activity.
     */
    private void postSubmitAndFinish() {
        // The event is posted before finish() is called.
        EventBus.getDefault().post(new SubmitEvent());
        finish();
    }

}
