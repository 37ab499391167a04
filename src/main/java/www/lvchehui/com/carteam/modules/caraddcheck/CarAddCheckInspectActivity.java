package www.lvchehui.com.carteam.modules.caraddcheck;

import www.lvchehui.com.carteam.base.BaseNormalActivity;

/**
 * 车身广告审查 审查页
 **/
public class CarAddCheckInspectActivity extends BaseNormalActivity {

}
