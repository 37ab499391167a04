package www.lvchehui.com.carteam.entity.sharehoderPlan;

/**
 * resData of the open-plan call; callers read only errCode and resMsg.
 */
public class OpenShareholderPlanResponse {
}
