/*
 * Holds one page of company records: a total count and a list of ListBean entries, both private
 * and reached through getters and setters. ListBean carries the same record fields as
 * UnitItemEntity except demand_nums, and its invoice_status accessors come first. Neither class
 * has a constructor, so an instance that is never filled has totalcount 0 and a null list.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class UnitSimpleListEntity implements Serializable {

    private int totalcount;
    private List<ListBean> list;

    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    /**
     * Returns the stored reference, which is null until setList runs, so iterating it before then
     * throws a NullPointerException.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it are visible here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The class is static, so an entry can be created without an enclosing UnitSimpleListEntity,
     * unlike the inner beans in Voice.
     */
    public static class ListBean {

        private String gid;
        /**
         * The times and user ids are int here, so each one holds at most 2147483647.
         */
        private int add_time;
        private int update_time;
        private int create_user;
        private int update_user;
        private int status;
        /**
         * Typed Object, so getRemark returns whatever was stored, and callers must check its type
         * before casting.
         */
        private Object remark;
        private String company_name;
        private String identity_users_gid;
        private String back_money;
        private int source;
        private String media_channels;
        private String address;

        private int invoice_status;

        public int getInvoice_status() {
            return invoice_status;
        }

        public void setInvoice_status(int invoice_status) {
            this.invoice_status = invoice_status;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public int getAdd_time() {
            return add_time;
        }

        public void setAdd_time(int add_time) {
            this.add_time = add_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getCreate_user() {
            return create_user;
        }

        public void setCreate_user(int create_user) {
            this.create_user = create_user;
        }

        public int getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(int update_user) {
            this.update_user = update_user;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getIdentity_users_gid() {
            return identity_users_gid;
        }

        public void setIdentity_users_gid(String identity_users_gid) {
            this.identity_users_gid = identity_users_gid;
        }

        public String getBack_money() {
            return back_money;
        }

        public void setBack_money(String back_money) {
            this.back_money = back_money;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public String getMedia_channels() {
            return media_channels;
        }

        public void setMedia_channels(String media_channels) {
            this.media_channels = media_channels;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

    }
}
