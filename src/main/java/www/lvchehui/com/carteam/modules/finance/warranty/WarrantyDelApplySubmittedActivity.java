/*
 * Shows that the delete application was submitted and leaves one way out. The completed button and
 * the back key both call backToHome, which starts HomeLeaderActivity with FLAG_ACTIVITY_CLEAR_TOP
 * and finishes this screen. The button is found through a ButterKnife binding and its text is set
 * in setupViews.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.modules.home.HomeLeaderActivity;

public class WarrantyDelApplySubmittedActivity extends SimpleActivity {
    @BindView(R.id.btn_mark)
    Button mBtnMark;

    private void backToHome() {
        Intent intent = HomeLeaderActivity.createIntent(this);
        // CLEAR_TOP removes the activities above an existing home instance in the task, including
        // the delete-apply screen that stayed open under this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.application_submitted);
    }

    @Override
    public void onBackPressed() {
        backToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mBtnMark.setText(R.string.completed);
        mBtnMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToHome();
            }
        });
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, WarrantyDelApplySubmittedActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_apply_submitted;
    }

}
