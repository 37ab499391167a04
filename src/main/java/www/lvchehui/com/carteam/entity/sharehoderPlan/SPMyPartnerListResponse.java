package www.lvchehui.com.carteam.entity.sharehoderPlan;

import java.util.List;

/**
 * A page of partners; count.total_count is the number of pages.
 */
public class SPMyPartnerListResponse {
    private SPDiscountRecordResponse.CountBean count;
    private List<ListBean> list;

    public SPDiscountRecordResponse.CountBean getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * sum is the partner's accumulated earnings, num the number of orders.
     */
    public static class ListBean {
        private String nick_name;
        private String phone;
        private String add_time;
        private String sum;
        private int num;

        public String getNick_name() {
            return nick_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getSum() {
            return sum;
        }

        public int getNum() {
            return num;
        }
    }
}
