/*
 * Holds optional order filter values (use type, date range, quote condition, request status) as
 * boxed types, so a filter that was never set stays null rather than zero. The getters follow the
 * get plus capitalized field name pattern, so begin_time gives getBegin_time.
 */
package www.lvchehui.com.carteam.request.vm;

// 订单过滤参数
public class XbcPOrderFilterParams {
    // 用车性质
    private Integer use_type;
    // 用车时间起始日
    private Long begin_time;
    // 用车时间终止日
    private Long end_time;
    // 车况
    private Integer quotation_type;
    // 供需订单状态
    private Integer request_status;

    /**
     * Nothing here relates begin_time to end_time, and either one may be set alone.
     */
    public Long getBegin_time() {
        return begin_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public Integer getQuotation_type() {
        return quotation_type;
    }

    public Integer getRequest_status() {
        return request_status;
    }

    public Integer getUse_type() {
        return use_type;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public void setQuotation_type(Integer quotation_type) {
        this.quotation_type = quotation_type;
    }

    public void setRequest_status(Integer request_status) {
        this.request_status = request_status;
    }

    public void setUse_type(Integer use_type) {
        this.use_type = use_type;
    }
}
