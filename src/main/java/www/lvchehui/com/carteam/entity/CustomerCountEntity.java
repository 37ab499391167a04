package www.lvchehui.com.carteam.entity;

/**
 * Description:客户统计
 */

public class CustomerCountEntity {
    /**
     * These are three separate totals; none is derived from the others here.
     */
    public int company_nums;//单位总数
    public int contact_nums;//联系人总数
    public int car_users_nums;//专车客户总数
}
