/*
 * Holds one page of order earnings as parsed from a response: the page-count object shared with
 * SPDiscountRecordResponse and the rows, each read through getters only. Every row field, amounts
 * and time included, stays a String, so callers format or parse it themselves.
 */
package www.lvchehui.com.carteam.entity.sharehoderPlan;

import java.util.List;

/**
 * A page of order earnings; count.total_count is the number of pages.
 */
public class SPIncomeDetailListResponse {
    /**
     * Reuses SPDiscountRecordResponse.CountBean, so total_count reads the same way as in the other
     * paged responses.
     */
    private SPDiscountRecordResponse.CountBean count;
    private List<ListBean> list;

    public SPDiscountRecordResponse.CountBean getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String phone;
        private String add_time;
        private String request_order;
        private String total_money;
        private String profit_money;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getRequest_order() {
            return request_order;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getProfit_money() {
            return profit_money;
        }
    }
}
