package www.lvchehui.com.carteam.getui;

import com.igexin.sdk.PushService;

/**
 * 继承 PushService 实现个推的常驻推送
 */
public class GetuiPushService extends PushService{
}
