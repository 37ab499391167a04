/*
 * One trip-sheet row in a related-order detail. Its times are held as Strings, and the vehicle
 * quotes it received sit in a list that stays null if it is never set.
 */
package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

import www.lvchehui.com.carteam.entity.vm.VmOrderItemDemandQuoteEntity;

/**
 * 相关的单详情 -> 内容部分 (item)
 */
public class RelatedOrderDetailItemEntity implements Serializable {
    public String gid; // 行程单号
    public String vehicle_demand_gid; // 需求单号
    public String begin_time; // 出发时间
	public String end_time; // 返程时间
	public String tmp_begin_address; // 出发地址
	public List<VmOrderItemDemandQuoteEntity> quotation_list; // 车辆报价列表
}
