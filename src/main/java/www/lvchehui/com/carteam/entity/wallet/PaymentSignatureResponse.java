/*
 * Holds the reply to a request for Alipay payment signing. It is made of a string payload and two
 * nested records, one for the prepared recharge and one for the online payment order. Each nested
 * class is static, so it can be created without an outer instance, and every field has a getter
 * and setter. Amounts are kept as strings and times as int. A few online-payment fields are typed
 * Object, so their runtime type depends on what sets them.
 */
package www.lvchehui.com.carteam.entity.wallet;

/**
 * Describe:获取支付宝支付信息签约response
 */

public class PaymentSignatureResponse {

    /**
     * This class stores the payload as one string and does not parse it.
     */
    private String biz_content;
    /**
     * Both nested records default to null until their setters run, so a reply lacking either
     * leaves that getter returning null.
     */
    private PreparePayRechargeInfoBean prepare_pay_recharge_info;
    private OnlinePayInfoBean online_pay_info;

    public String getBiz_content() {
        return biz_content;
    }

    public PreparePayRechargeInfoBean getPrepare_pay_recharge_info() {
        return prepare_pay_recharge_info;
    }

    public OnlinePayInfoBean getOnline_pay_info() {
        return online_pay_info;
    }

    public void setBiz_content(String biz_content) {
        this.biz_content = biz_content;
    }

    public void setPrepare_pay_recharge_info(PreparePayRechargeInfoBean prepare_pay_recharge_info) {
        this.prepare_pay_recharge_info = prepare_pay_recharge_info;
    }

    public void setOnline_pay_info(OnlinePayInfoBean online_pay_info) {
        this.online_pay_info = online_pay_info;
    }

    /**
     * Record of a prepared recharge; besides its own gid, it holds users_account_recharge_gid, the
     * identifier of the related recharge entry.
     */
    public static class PreparePayRechargeInfoBean {

        /**
         * Times are plain int, so any value must fit in 32 bits; an unset time reads as 0, not
         * null.
         */
        private int add_time;
        private String gid;
        private String users_account_recharge_gid;
        /**
         * The amount is text, so it needs parsing before arithmetic, and its decimal formatting is
         * kept exactly as set.
         */
        private String pay_money;
        private String pay_serial;
        /**
         * Status here is a string, whereas OnlinePayInfoBean.pay_status is an int, so the two
         * cannot be compared directly.
         */
        private String status;
        private int update_time;

        public int getAdd_time() {
            return add_time;
        }

        public String getGid() {
            return gid;
        }

        public String getUsers_account_recharge_gid() {
            return users_account_recharge_gid;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_serial() {
            return pay_serial;
        }

        public String getStatus() {
            return status;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUsers_account_recharge_gid(String users_account_recharge_gid) {
            this.users_account_recharge_gid = users_account_recharge_gid;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPay_serial(String pay_serial) {
            this.pay_serial = pay_serial;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Record of the online payment order, holding the trade number, seller and app ids, title,
     * body and total amount alongside its state codes.
     */
    public static class OnlinePayInfoBean {

        private String gid;
        private String users_gid;
        private String out_trade_no;
        private String send_fee;
        private String seller_id;
        private String appid;
        private String pay_title;
        private String pay_body;
        /**
         * Like send_fee, the total is stored as a string.
         */
        private String total_amount;
        /**
         * The int status and category codes default to 0 when never set, which cannot be told
         * apart from a real 0.
         */
        private int pay_status;
        private int add_time;
        private int update_time;
        private int online_pay_category;
        private int account_status;
        private int user_id;
        /**
         * These four are typed Object, so their getters return whatever instance was set, or null,
         * and callers must check the type before casting.
         */
        private Object prepare_pay_recharge_gid;
        private Object trade_no;
        private Object buyer_id;
        private Object pay_success_time;

        public String getGid() {
            return gid;
        }

        public String getUsers_gid() {
            return users_gid;
        }

        /**
         * user_id is a numeric int, distinct from the string users_gid above.
         */
        public int getUser_id() {
            return user_id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getSend_fee() {
            return send_fee;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getAppid() {
            return appid;
        }

        public String getPay_title() {
            return pay_title;
        }

        public String getPay_body() {
            return pay_body;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public int getPay_status() {
            return pay_status;
        }

        public int getAdd_time() {
            return add_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public int getOnline_pay_category() {
            return online_pay_category;
        }

        public int getAccount_status() {
            return account_status;
        }

        /**
         * Returns the raw Object without conversion.
         */
        public Object getPrepare_pay_recharge_gid() {
            return prepare_pay_recharge_gid;
        }

        public Object getTrade_no() {
            return trade_no;
        }

        public Object getBuyer_id() {
            return buyer_id;
        }

        public Object getPay_success_time() {
            return pay_success_time;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setUsers_gid(String users_gid) {
            this.users_gid = users_gid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public void setSend_fee(String send_fee) {
            this.send_fee = send_fee;
        }

        public void setSeller_id(String seller_id) {
            this.seller_id = seller_id;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setPay_title(String pay_title) {
            this.pay_title = pay_title;
        }

        public void setPay_body(String pay_body) {
            this.pay_body = pay_body;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public void setOnline_pay_category(int online_pay_category) {
            this.online_pay_category = online_pay_category;
        }

        public void setAccount_status(int account_status) {
            this.account_status = account_status;
        }

        public void setPrepare_pay_recharge_gid(Object prepare_pay_recharge_gid) {
            this.prepare_pay_recharge_gid = prepare_pay_recharge_gid;
        }

        public void setTrade_no(Object trade_no) {
            this.trade_no = trade_no;
        }

        public void setBuyer_id(Object buyer_id) {
            this.buyer_id = buyer_id;
        }

        public void setPay_success_time(Object pay_success_time) {
            this.pay_success_time = pay_success_time;
        }
    }


}
