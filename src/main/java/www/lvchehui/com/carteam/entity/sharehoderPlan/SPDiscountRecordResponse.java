package www.lvchehui.com.carteam.entity.sharehoderPlan;

import java.util.List;

/**
 * A page of withdrawal records; count.total_count is the number of pages.
 */
public class SPDiscountRecordResponse {
    private CountBean count;
    private List<ListBean> list;

    public CountBean getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CountBean {
        private int total_count;

        public int getTotal_count() {
            return total_count;
        }
    }

    /**
     * apply_status 1 is under review, 2 succeeded; add_time is a timestamp.
     */
    public static class ListBean {
        private int apply_status;
        private long add_time;
        private String money;

        public int getApply_status() {
            return apply_status;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
