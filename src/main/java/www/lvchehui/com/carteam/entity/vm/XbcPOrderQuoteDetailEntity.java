/*
 * Carries a count and a list of QuteDetail rows as public fields. totalcount is set separately and
 * is not derived from list.size().
 */
package www.lvchehui.com.carteam.entity.vm;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 合作伙伴报价详情，小巴创建的订单
 */
public class XbcPOrderQuoteDetailEntity implements Serializable {

    public int totalcount;

    public List<QuteDetail> list;

    public static class QuteDetail implements Serializable {
        public String belong_users_gid;
        public String brokerage_money;
        public long end_booking_time;
        public String invoice_money;
        /**
         * Held as a double here, unlike the String field of the same name in other entities.
         */
        public double motorcade_quotation_money;
        public String quotation_gid;
    }


}
