/*
 * Confirms a request to reduce a warranty identity account. initViews reads the
 * "extra_identity_gid" extra, and the mark button sends it to ServerApi.reduceIdentityAccount. A
 * reply whose errCode is not -1 opens the submitted page, while errCode -1 shows the server's
 * resMsg as a toast. The cancel button just closes the screen. newIntent builds the launching
 * intent with the id.
 */
package www.lvchehui.com.carteam.modules.finance.warranty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;

public class WarrantyDelApplyActivity extends SimpleActivity {

    /**
     * The value is null if the launching intent had no extra, and it is passed to the server as it
     * is.
     */
    private String identityGid;


    private void submitDelete(String identityGid) {
        ServerApi.getInstance().reduceIdentityAccount(identityGid, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                super.onSuccess(result);
                // Only -1 counts as failure, and every other code opens the submitted page.
                if (result.errCode != -1) {
                    openSubmittedPage();
                } else {
                    showToast(result.resMsg);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    private void openSubmittedPage() {
        Intent intent = WarrantyDelApplySubmittedActivity.newIntent(this);
        // This screen is not finished, so the submitted page sits above it. That page's back
        // handling returns home with CLEAR_TOP.
        startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.warranty_del_apply);
    }

    @Override
    protected void initViews() {
        super.initViews();
        identityGid = getIntent().getStringExtra("extra_identity_gid");
    }

    /**
     * The key used here must match the one read in initViews.
     */
    public static Intent newIntent(Context context, String identityGid) {
        Intent intent = new Intent(context, WarrantyDelApplyActivity.class);
        intent.putExtra("extra_identity_gid", identityGid);

        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_del_apply;
    }


    @OnClick({R.id.btn_mark, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_mark:
                submitDelete(identityGid);
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
