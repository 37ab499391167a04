/*
 * Hosting calendar of one account. It holds the marked times both as one string and as a list,
 * plus float fee rates for weekends, holidays and ordinary days.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 托管日历数据
 */
public class TrusteeShipCalendarEntity implements Serializable {
	public String gid; // 账户唯一标识（车队或车主）
	public String identity_users_gid; // 联系人唯一标识
	public long   update_time; // 更新时间
	public String time_str;// 时间（时间段用中划线表示，连续时间戳用逗号分割）
	public List<String> time_list;// time_str串
	public String special_days_rates;// 特殊日期托管费率
	public float weekend_days_rate;// 周末生成签单托管费率(%)
	public float holidays_rate;     // 节假日生成签单托管费率
	public float ordinary_days_rate; // 平时托管费率
}
