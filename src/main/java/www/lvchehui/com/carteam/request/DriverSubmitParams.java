/*
 * Bundles a driver's basic details as public fields with three document parts, id card, driver
 * licence and job licence, kept private behind getters and setters.
 */
package www.lvchehui.com.carteam.request;

/**
 * 提交司机信息
 */

public class DriverSubmitParams {

    public DriverSubmitParams() {
    }

    public String users_gid;
    public String drivers_gid;
    public String true_name;
    public String phone;
    public String phone_backup;
    /**
     * sex and out_type are primitive ints, so an unset value reads as 0, not null.
     */
    public int sex;
    public int out_type;
    public String out_phone;
    public String weixin;
    /**
     * Each part is null until set; IdCardEntityParams and DriverLicenseEntityParams offer
     * isNoEmpty and noEquals to check completeness or change before use.
     */
    private IdCardEntityParams mIdCardParams;
    private DriverLicenseEntityParams mDriverLicenseParams;
    private JobLicenseEntityParams mJobLicenseParams;

    public DriverLicenseEntityParams getDriverLicenseParams() {
        return mDriverLicenseParams;
    }

    public IdCardEntityParams getIdCardParams() {
        return mIdCardParams;
    }

    public JobLicenseEntityParams getJobLicenseParams() {
        return mJobLicenseParams;
    }

    public void setDriverLicenseParams(DriverLicenseEntityParams driverLicenseParams) {
        mDriverLicenseParams = driverLicenseParams;
    }

    public void setIdCardParams(IdCardEntityParams idCardParams) {
        mIdCardParams = idCardParams;
    }

    public void setJobLicenseParams(JobLicenseEntityParams jobLicenseParams) {
        mJobLicenseParams = jobLicenseParams;
    }
}
