/*
 * Describes a fee change on an order. It holds the current brokerage, fleet quote and invoice
 * amounts with an adjustment status and reason, plus the demand details, the changed amounts and
 * an adjusted copy of the demand. Money values are kept as Strings, so any arithmetic must parse
 * them first and handle null or non-numeric text. Both nested demand types are non-static inner
 * classes, so every instance of them is bound to an enclosing ToseeFeeChangeDetail.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 变更费用明细
 */
public class ToseeFeeChangeDetail implements Serializable {
	/**
	 * These five fields are private and reachable only through the outer getters and setters.
	 * adjuestment_reason is exposed under the name adjuestment_remark.
	 */
	private String brokerage_money;
	private String motorcade_quotation_money;
	/**
	 * An int code that holds 0 until set, so an unset status cannot be told apart from a real 0.
	 */
	private int adjuestment_status;
	private String adjuestment_reason;
	private String invoice_money;
	/**
	 * Public, and also wrapped by getDemand_info and setDemand_info. Both routes reach the same
	 * field, which stays null unless assigned.
	 */
	public DemandInfo demand_info;
	/**
	 * The two changed amounts are public with no accessors, so code that goes only through getters
	 * never sees them. Like the base amounts, they are Strings.
	 */
	public String adjuestment_motorcade_quotation_money; // 车队报价变化
	public String adjuestment_brokerage_money; // 托管费变化
	public AdjuestmentDemandInfo adjuestment_demand_info; // 留存数据
	/**
	 * Non-static inner class: creating one needs an enclosing instance, as in detail.new
	 * DemandInfo(). Java serialization of a DemandInfo also writes its enclosing
	 * ToseeFeeChangeDetail, which in turn must be serializable.
	 */
	public class DemandInfo implements Serializable {
		/**
		 * Places come as name and int id pairs for province, city and area at both ends. An id
		 * left unset reads as 0, so an unset id and an id of 0 look the same.
		 */
		private int end_area_id;
		private String end_area;
		private String tmp_begin_address; // 出发地
		private String tmp_end_address; // 目的地
		private String end_city;
		private int end_city_id;
		private String start_city;
		private int start_city_id;
		private String users_gid;
		/**
		 * begin_time and end_time are longs here, whereas RelatedOrderDetailItemEntity holds its
		 * trip times as Strings.
		 */
		private long begin_time;
		private String start_province;
		private int start_province_id;
		private String use_remark;
		private String request_start_city;
		private String end_address;
		private int start_area_id;
		private int use_type;
		private long end_time;
		private String end_province;
		private int pepole_num; // 车型人数
		private String begin_address;
		private int end_province_id;
		private String start_area;
		/**
		 * use_trip is a String-to-String map here but a plain String in AdjuestmentDemandInfo, so
		 * moving trip data between the two needs an explicit conversion.
		 */
		private HashMap<String, String> use_trip;
		/**
		 * The getters below only return the matching private field, with no checks or copying.
		 * getUse_trip hands back the map object itself, so changes made through it alter this
		 * DemandInfo.
		 */
		public int getEnd_area_id() {
			return end_area_id;
		}
		public String getEnd_area() {
			return end_area;
		}
		public String getTmp_begin_address() {
			return tmp_begin_address;
		}
		public String getTmp_end_address() {
			return tmp_end_address;
		}
		public String getEnd_city() {
			return end_city;
		}
		public int getEnd_city_id() {
			return end_city_id;
		}
		public String getStart_city() {
			return start_city;
		}
		public int getStart_city_id() {
			return start_city_id;
		}
		public String getUsers_gid() {
			return users_gid;
		}
		public long getBegin_time() {
			return begin_time;
		}
		public String getStart_province() {
			return start_province;
		}
		public int getStart_province_id() {
			return start_province_id;
		}
		public String getUse_remark() {
			return use_remark;
		}
		public String getRequest_start_city() {
			return request_start_city;
		}
		public String getEnd_address() {
			return end_address;
		}
		public int getStart_area_id() {
			return start_area_id;
		}
		public int getUse_type() {
			return use_type;
		}
		public long getEnd_time() {
			return end_time;
		}
		public String getEnd_province() {
			return end_province;
		}
		public int getPepole_num() {
			return pepole_num;
		}
		public String getBegin_address() {
			return begin_address;
		}
		public int getEnd_province_id() {
			return end_province_id;
		}
		public String getStart_area() {
			return start_area;
		}
		public HashMap<String, String> getUse_trip() {
			return use_trip;
		}
		/**
		 * Setters store whatever they are given, including null. setUse_trip keeps the caller's
		 * map, so later changes by the caller show up here.
		 */
		public void setEnd_area_id(int end_area_id) {
			this.end_area_id = end_area_id;
		}
		public void setEnd_area(String end_area) {
			this.end_area = end_area;
		}
		public void setTmp_begin_address(String tmp_begin_address) {
			this.tmp_begin_address = tmp_begin_address;
		}
		public void setTmp_end_address(String tmp_end_address) {
			this.tmp_end_address = tmp_end_address;
		}
		public void setEnd_city(String end_city) {
			this.end_city = end_city;
		}
		public void setEnd_city_id(int end_city_id) {
			this.end_city_id = end_city_id;
		}
		public void setStart_city(String start_city) {
			this.start_city = start_city;
		}
		public void setStart_city_id(int start_city_id) {
			this.start_city_id = start_city_id;
		}
		public void setUsers_gid(String users_gid) {
			this.users_gid = users_gid;
		}
		public void setBegin_time(long begin_time) {
			this.begin_time = begin_time;
		}
		public void setStart_province(String start_province) {
			this.start_province = start_province;
		}
		public void setStart_province_id(int start_province_id) {
			this.start_province_id = start_province_id;
		}
		public void setUse_remark(String use_remark) {
			this.use_remark = use_remark;
		}
		public void setRequest_start_city(String request_start_city) {
			this.request_start_city = request_start_city;
		}
		public void setEnd_address(String end_address) {
			this.end_address = end_address;
		}
		public void setStart_area_id(int start_area_id) {
			this.start_area_id = start_area_id;
		}
		public void setUse_type(int use_type) {
			this.use_type = use_type;
		}
		public void setEnd_time(long end_time) {
			this.end_time = end_time;
		}
		public void setEnd_province(String end_province) {
			this.end_province = end_province;
		}
		public void setPepole_num(int pepole_num) {
			this.pepole_num = pepole_num;
		}
		public void setBegin_address(String begin_address) {
			this.begin_address = begin_address;
		}
		public void setEnd_province_id(int end_province_id) {
			this.end_province_id = end_province_id;
		}
		public void setStart_area(String start_area) {
			this.start_area = start_area;
		}
		public void setUse_trip(HashMap<String, String> use_trip) {
			this.use_trip = use_trip;
		}
	}
	/**
	 * 直接修改时间的数据
	 */

	public class AdjuestmentDemandInfo implements Serializable {
		private long begin_time; //需求开始时间
		private long end_time;    //需求结束时间
		/**
		 * type is a String and use_type an int. Both exist side by side, and nothing here keeps
		 * them consistent.
		 */
		private String type; //需求类型
		private String use_trip; //用车行程数据
		private int end_area_id;  //行政区id
		private String tmp_end_address;  //目的地
		private String request_start_city;
		private int use_type;   //需求类型
		private String end_province;   //修改后 省
		private int end_city_id;              //目的地id
		private int start_province_id;     //出发地id
		private int start_city_id;               //出发的 市 id
		/**
		 * Separate from the outer class's adjuestment_reason; setting one leaves the other as it
		 * was.
		 */
		private String adjuestment_reason;//调整原因
		private String quotation_gid;
		private String start_province;              //出发 省
		private int pepole_num;                        //出行人数
		private String tmp_begin_address;    //出发地址
		private String end_city;                            //目的 市
		private int start_area_id;                          //出发的行政区 id
		private String use_remark;                 //行程备注
		/**
		 * Because use_trip and use_trip_new are both Strings, the trip data from before and after
		 * the change can be held in one object.
		 */
		private String use_trip_new;        //修改后的行程数据
		private String start_area;                            //出发的 区
		private String end_area;                            //目的的 区
		private int end_province_id;    //目的地省份
		private String users_gid;                                         //需求人id
		private String end_address;           //目的地详细地址
		private String start_city;               //出发的 市
		private String begin_address;    //出发地详细地址
		/**
		 * Each accessor below touches exactly one field. There is no validation and no link
		 * between related fields, such as the id and the name of a place.
		 */
		public long getBegin_time() {
			return begin_time;
		}
		public long getEnd_time() {
			return end_time;
		}
		public String getType() {
			return type;
		}
		public String getUse_trip() {
			return use_trip;
		}
		public int getEnd_area_id() {
			return end_area_id;
		}
		public String getTmp_end_address() {
			return tmp_end_address;
		}
		public String getRequest_start_city() {
			return request_start_city;
		}
		public int getUse_type() {
			return use_type;
		}
		public String getEnd_province() {
			return end_province;
		}
		public int getEnd_city_id() {
			return end_city_id;
		}
		public int getStart_province_id() {
			return start_province_id;
		}
		public int getStart_city_id() {
			return start_city_id;
		}
		public String getAdjuestment_reason() {
			return adjuestment_reason;
		}
		public String getQuotation_gid() {
			return quotation_gid;
		}
		public String getStart_province() {
			return start_province;
		}
		public int getPepole_num() {
			return pepole_num;
		}
		public String getTmp_begin_address() {
			return tmp_begin_address;
		}
		public String getEnd_city() {
			return end_city;
		}
		public int getStart_area_id() {
			return start_area_id;
		}
		public String getUse_remark() {
			return use_remark;
		}
		public String getUse_trip_new() {
			return use_trip_new;
		}
		public String getStart_area() {
			return start_area;
		}
		public String getEnd_area() {
			return end_area;
		}
		public int getEnd_province_id() {
			return end_province_id;
		}
		public String getUsers_gid() {
			return users_gid;
		}
		public String getEnd_address() {
			return end_address;
		}
		public String getStart_city() {
			return start_city;
		}
		public String getBegin_address() {
			return begin_address;
		}
		public void setBegin_time(long begin_time) {
			this.begin_time = begin_time;
		}
		public void setEnd_time(long end_time) {
			this.end_time = end_time;
		}
		public void setType(String type) {
			this.type = type;
		}
		public void setUse_trip(String use_trip) {
			this.use_trip = use_trip;
		}
		public void setEnd_area_id(int end_area_id) {
			this.end_area_id = end_area_id;
		}
		public void setTmp_end_address(String tmp_end_address) {
			this.tmp_end_address = tmp_end_address;
		}
		public void setRequest_start_city(String request_start_city) {
			this.request_start_city = request_start_city;
		}
		public void setUse_type(int use_type) {
			this.use_type = use_type;
		}
		public void setEnd_province(String end_province) {
			this.end_province = end_province;
		}
		public void setEnd_city_id(int end_city_id) {
			this.end_city_id = end_city_id;
		}
		public void setStart_province_id(int start_province_id) {
			this.start_province_id = start_province_id;
		}
		public void setStart_city_id(int start_city_id) {
			this.start_city_id = start_city_id;
		}
		public void setAdjuestment_reason(String adjuestment_reason) {
			this.adjuestment_reason = adjuestment_reason;
		}
		public void setQuotation_gid(String quotation_gid) {
			this.quotation_gid = quotation_gid;
		}
		public void setStart_province(String start_province) {
			this.start_province = start_province;
		}
		public void setPepole_num(int pepole_num) {
			this.pepole_num = pepole_num;
		}
		public void setTmp_begin_address(String tmp_begin_address) {
			this.tmp_begin_address = tmp_begin_address;
		}
		public void setEnd_city(String end_city) {
			this.end_city = end_city;
		}
		public void setStart_area_id(int start_area_id) {
			this.start_area_id = start_area_id;
		}
		public void setUse_remark(String use_remark) {
			this.use_remark = use_remark;
		}
		public void setUse_trip_new(String use_trip_new) {
			this.use_trip_new = use_trip_new;
		}
		public void setStart_area(String start_area) {
			this.start_area = start_area;
		}
		public void setEnd_area(String end_area) {
			this.end_area = end_area;
		}
		public void setEnd_province_id(int end_province_id) {
			this.end_province_id = end_province_id;
		}
		public void setUsers_gid(String users_gid) {
			this.users_gid = users_gid;
		}
		public void setEnd_address(String end_address) {
			this.end_address = end_address;
		}
		public void setStart_city(String start_city) {
			this.start_city = start_city;
		}
		public void setBegin_address(String begin_address) {
			this.begin_address = begin_address;
		}
	}
	/**
	 * Outer accessors cover the private amounts, status and reason plus the two nested demand
	 * objects. The two public changed amounts have none.
	 */
	public String getBrokerage_money() {
		return brokerage_money;
	}
	public String getMotorcade_quotation_money() {
		return motorcade_quotation_money;
	}
	public int getAdjuestment_status() {
		return adjuestment_status;
	}
	/**
	 * Named remark but returns adjuestment_reason, the same field setAdjuestment_remark writes. A
	 * mapper that builds property names from accessors would see adjuestment_remark, while one
	 * that reads fields directly would see adjuestment_reason.
	 */
	public String getAdjuestment_remark() {
		return adjuestment_reason;
	}
	public String getInvoice_money() {
		return invoice_money;
	}
	public DemandInfo getDemand_info() {
		return demand_info;
	}
	/**
	 * Setters store the value as given, with no parsing of the money text and no null check.
	 */
	public void setBrokerage_money(String brokerage_money) {
		this.brokerage_money = brokerage_money;
	}
	public void setMotorcade_quotation_money(String motorcade_quotation_money) {
		this.motorcade_quotation_money = motorcade_quotation_money;
	}
	public void setAdjuestment_status(int adjuestment_status) {
		this.adjuestment_status = adjuestment_status;
	}
	public void setAdjuestment_remark(String adjuestment_reason) {
		this.adjuestment_reason = adjuestment_reason;
	}
	public void setInvoice_money(String invoice_money) {
		this.invoice_money = invoice_money;
	}
	public void setDemand_info(DemandInfo demand_info) {
		this.demand_info = demand_info;
	}
	/**
	 * adjuestment_demand_info is public as well, so these accessors and direct field access reach
	 * the same object.
	 */
	public AdjuestmentDemandInfo getAdjuestment_demand_info() {
		return adjuestment_demand_info;
	}
	public void setAdjuestment_demand_info(AdjuestmentDemandInfo adjuestment_demand_info) {
		this.adjuestment_demand_info = adjuestment_demand_info;
	}
}
