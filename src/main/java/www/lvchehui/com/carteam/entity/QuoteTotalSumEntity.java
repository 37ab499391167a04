/*
 * Wrapper holding one TotalSumBean of earnings and commission totals.
 */
package www.lvchehui.com.carteam.entity;

public class QuoteTotalSumEntity {

    public TotalSumBean totalSum;

    /**
     * All figures are doubles, so sums built from them can carry binary rounding error.
     */
    public static class TotalSumBean {
        public double all_money;//	订单收益总额
        public double profit_money;//	自有收益
        public double contact_in_money;//	已收佣金
        public double contact_out_money;//	出账佣金
        public double contact_no_settle_money;//	联系人未结算收益
        public double contact_remain_money;//	联系人总剩余收益
        public double no_settle_contact_in_money;//	联系人未结算已收佣金
        public double no_settle_contact_out_money;//	联系人未结算出账佣金
        public double motor_no_settle_money;//	车队未结算收益
        public double no_settle_motorcade_in_money;//	车队未结算已收款
        public double no_settle_motorcade_out_money; //	车队未结算已出账
        /**
         * Three further money figures with no note; they are plain doubles, like the others.
         */
        public double quote_money1;
        public double quote_money2;
        public double quote_money3;


    }

}
