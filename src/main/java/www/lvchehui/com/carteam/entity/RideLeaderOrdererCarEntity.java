/*
 * Flat record of one customer contact, with counts, visit and SMS statistics, remind settings and
 * account details. The time fields, create_user and update_user are longs. quote_money is a
 * double, while demand_profit_money is a String. Unlike many sibling entities, it is not
 * Serializable.
 */
package www.lvchehui.com.carteam.entity;

public class RideLeaderOrdererCarEntity {

	public int contact_count;
	public int company_count;
	public int demand_count;
	public int carusers_count;
	public int is_top;
	public int is_usually;

	public int type;
	public String name;
	public int remind;
	public String remind_remark;
	public String phone;
	public String gid;
	public long update_time;
	public String company_name;
	public int account_status;
	public int phone_status;
	public String remark;
	public double quote_money;
	public long visit_last_time;
	public String demand_str;
	public long add_time;
	public long create_user;
	public String account_type;
	public long update_user;
	public int source;
	public int count_nums;
	public int sms_nums;
	public long sms_last_time;
	public String users_gid;
	public String impression;
	public int visit_nums;
	public String demand_profit_money;
	public int user_type;
	public String company_gid;
	public int invoice_status;
	public int status;
	public String identity_users_gid;
	public String account_number;

	/**
	 * A static nested class, so it can be built without an outer instance. Its fields are typed
	 * Object, so callers must check the runtime type before casting; the samples show text values.
	 */
	public static class VisitInfoBean {
		/**
		 * near_visit : 回访1条
		 * near_all_visit : 1条待回访
		 * year_visit : 回访14条
		 * year_all_visit : 14条待回访
		 * next_visit : 回访2条
		 * next_all_visit : 回访2条待回访
		 */

		public Object near_visit;
		public Object near_all_visit;
		public Object year_visit;
		public Object year_all_visit;
		public Object next_visit;
		public Object next_all_visit;
	}
}
