package www.lvchehui.com.carteam.entity;

import java.io.Serializable;
import java.util.List;

public class TrusteeShipProfileEntity implements Serializable {
   // 托管营业设置
    public String gid;
    /**
     * A whole-number percentage: 10 means 10%, and fractions cannot be held.
     */
    public int brokerage_rate;//: 10, // 1H5自营抽成比例百分比
    public float urgent_rate;//: 11, // 4 其它紧急提车费率
    /**
     * An unset value defaults to 0, which reads as not custodied.
     */
    public int xbc_custody_status;//: 1, // H5自营 1全部托管，2临时托管 0否
    public int xbc_custody_status_other;//: 0, // 托管供应商
    public int smallapp_custody_type;//: 1, // 小程序托管意愿（1-标车，2-商务，3-全部）
    public MiniProgramCarTypeSet cars_type_set;//: {}, // 车型接单意愿{}=>全公开 其他:1商务:2:标准
    public String city_ids;//: "133", // 城市ID
    public List<Integer> kilo_range;//: [], // 超出公里的区间
    public int max_kilo;//: 0, // 最大超出公里
    /**
     * A string, unlike the float rates below, so it must be parsed before any arithmetic.
     */
    public String special_days_rates; //: "12",特殊日期费率
    public float  weekend_days_rate;//: "9", // 周末日期费率
    public float  ordinary_days_rate;//: "9", // 工作日日期费率
    public float  holidays_rate;//: 0, // 节假日日期费率

    public int advance_booking_time;//: 1, // 1: 可用当天24小时有效
    public String keywords;
    public int finish_count;//finish_count 成交单数
    public float finish_rate;//": "完成率",
    public int quotation_count;//":  "接单数",
    public int online_num;//": "0"   上架数
    public int un_online_num;//": "0",   下架数

}
