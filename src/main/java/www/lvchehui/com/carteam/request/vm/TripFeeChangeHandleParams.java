package www.lvchehui.com.carteam.request.vm;

public class TripFeeChangeHandleParams {

    /**
     * These fields are public as well as having getters and setters, so code can write them
     * directly without going through the setters.
     */
    public String adjuestment_remark;
    public Integer adjuestment_status;
    public String quotation_adjuestment_gid;

    public String getAdjuestment_remark() {
        return adjuestment_remark;
    }

    public Integer getAdjuestment_status() {
        return adjuestment_status;
    }

    public String getQuotation_adjuestment_gid() {
        return quotation_adjuestment_gid;
    }

    public void setAdjuestment_remark(String adjuestment_remark) {
        this.adjuestment_remark = adjuestment_remark;
    }

    public void setAdjuestment_status(Integer adjuestment_status) {
        this.adjuestment_status = adjuestment_status;
    }

    public void setQuotation_adjuestment_gid(String quotation_adjuestment_gid) {
        this.quotation_adjuestment_gid = quotation_adjuestment_gid;
    }
}
