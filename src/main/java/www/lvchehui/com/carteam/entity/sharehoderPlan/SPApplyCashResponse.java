package www.lvchehui.com.carteam.entity.sharehoderPlan;

/**
 * resData of a shareholder withdrawal; callers read only errCode and resMsg.
 */
public class SPApplyCashResponse {
}
