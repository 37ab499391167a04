package www.lvchehui.com.carteam.modules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.SimpleActivity;
import www.lvchehui.com.carteam.helper.UserSession;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.request.FeedbackParams;
import www.lvchehui.com.carteam.tools.EditTextUtils;

/**
 * 意见反馈: posts the text and a contact phone (the signed-in phone unless changed) through
 * feedbackSubmit, then closes on success.
 */
public class SuggestionFeedbackActivity extends SimpleActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_phone)
    EditText mEtPhone;

    public static Intent newIntent(Context context) {
        return new Intent(context, SuggestionFeedbackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion_feedback;
    }

    @Override
    protected String getToolbarTitle() {
        return "意见反馈";
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        mEtPhone.setText(UserSession.getUserName());
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        String content = EditTextUtils.getText(mEtContent);
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        FeedbackParams params = new FeedbackParams();
        params.setContent(content);
        params.setPhone(EditTextUtils.getText(mEtPhone));
        showBusyMessage();
        XbcClient.feedbackSubmit(params, new EntityObserver<Object>() {
            @Override
            protected void onGot(Object data, String message, int code) {
                showToast(message);
                if (code == 1) {
                    finish();
                }
            }

            @Override
            protected void onFailed(String message) {
                super.onFailed(message);
                showToast(message);
            }

            @Override
            protected void onFinished() {
                super.onFinished();
                dismissProgress();
            }
        });
    }
}
