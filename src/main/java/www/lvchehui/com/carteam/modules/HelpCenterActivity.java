/*
 * Opens help pages in H5PageActivity. Each text entry maps to a URL from ApiUrls and a title
 * string, and the back icon closes the screen. xUtils wires clicks on the ids listed in @Event to
 * the single handler, so every id must appear both there and in the switch.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.view.View;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;

import www.lvchehui.com.carteam.build.ApiUrls;
import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.modules.order.H5PageActivity;
import www.lvchehui.com.carteam.tools.StatusBarUtils;

/**
 * 帮助中心
 */
@ContentView(R.layout.activity_help_center)
public class HelpCenterActivity extends BaseActivity {
  @Event({R.id.tv_order_guide,R.id.tv_car_owner_faq,R.id.tv_service_provider_faq,R.id.tv_platform_service_agreement,
          R.id.tv_compensation_rules,R.id.tv_privacy_policy,R.id.iv_action_back_h5,R.id.tv_push_agreement})
  private void onHelpCenterOnClick(View v) {
    // These defaults are used only if an id is listed in @Event but has no case; a title of 0
    // would make getString throw.
    String url = "";
    int title = 0;
    switch (v.getId()) {
      case R.id.tv_order_guide:// 订单指南
        url = ApiUrls.driverOrderGuideUrl;
        title = R.string.order_guide;
        break;
      case R.id.tv_car_owner_faq:// 货主常见问题
        url = ApiUrls.driverFaqUrl;
        title = R.string.car_owner_faq;
        break;
      case R.id.tv_service_provider_faq:// 车队常见问题
        url = ApiUrls.driverCarLevelUrl;
        title = R.string.service_provider_faq;
        break;
      case R.id.tv_platform_service_agreement:// 平台服务协议
        url = ApiUrls.serviceAgreementUrl;
        title = R.string.platform_service_agreement;
        break;
      case R.id.tv_compensation_rules:// 议价规则
        url = ApiUrls.driverOverTravelBillUrl;
        title = R.string.compensation_rules;
        break;
      case R.id.tv_privacy_policy:// 隐私保密协议
        url = ApiUrls.vehiclePrivacyPolicyUrl;
        title = R.string.privacy_policy;
        break;
      case R.id.tv_push_agreement:// 信息推送授权申明
        url = ApiUrls.permissionsPushUrl;
        title = R.string.push_agreement;
        break;
      // As the last case it needs no break. The check below keeps the back icon from also opening
      // a page.
      case R.id.iv_action_back_h5:// 返回
        finish();

    }
    if (v.getId() != R.id.iv_action_back_h5) {
      startActivity(H5PageActivity.newIntent(this, url, getString(title)));
    }
  }

  @Override protected void cleanupApp() {
    super.cleanupApp();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Styles the status bar after super.onCreate has run.
    StatusBarUtils.setStatusBar(this);
  }

}
