/*
 * Serializable carrier for a motorcade submission. It combines plain public fields (id, int type,
 * name, legal person, address, out_type) with an area item and four entity-param objects, held
 * privately behind getters and setters. The setters store the given references without copying, so
 * later changes to those objects show through here.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;

import www.lvchehui.com.carteam.entity.item.AreaItem;

public class MotorcadeSubmitParams implements Serializable {

    public String motorcade_gid;
    /**
     * type and out_type are ints and read as 0 when never assigned.
     */
    public int type;
    public String name;
    public String legal_person_name;
    public String address;

    /**
     * Serializing an instance also serializes the objects held in these five fields, so each must
     * itself be serializable or writing fails with NotSerializableException; a null field is
     * written as null.
     */
    private AreaItem mAreaItem;
    private BusinessLicenseEntityParams mBusinessLicenseParams;
    private RoadManageLicenseEntityParams mRoadManageLicenseParams;
    private BankEntityParams mBankParams;
    private BrandEntityParams mBrandParams;
    public int out_type;

    public MotorcadeSubmitParams() {
    }

    public AreaItem getAreaItem() {
        return mAreaItem;
    }

    public BusinessLicenseEntityParams getBusinessLicenseParams() {
        return mBusinessLicenseParams;
    }

    public RoadManageLicenseEntityParams getRoadManageLicenseParams() {
        return mRoadManageLicenseParams;
    }

    public BankEntityParams getBankParams() {
        return mBankParams;
    }

    public BrandEntityParams getBrandParams() {
        return mBrandParams;
    }

    public void setAreaItem(AreaItem areaItem) {
        mAreaItem = areaItem;
    }

    public void setBusinessLicenseParams(BusinessLicenseEntityParams businessLicenseParams) {
        mBusinessLicenseParams = businessLicenseParams;
    }

    public void setRoadManageLicenseParams(RoadManageLicenseEntityParams roadManageLicenseParams) {
        mRoadManageLicenseParams = roadManageLicenseParams;
    }

    public void setBankParams(BankEntityParams bankParams) {
        mBankParams = bankParams;
    }

    public void setBrandParams(BrandEntityParams brandParams) {
        mBrandParams = brandParams;
    }

    /**
     * Prints nested objects through their own toString; out_type is not included.
     */
    @Override
    public String toString() {
        return "MotorcadeSubmitParams{" +
                "motorcade_gid='" + motorcade_gid + '\'' +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", mAreaItem=" + mAreaItem +
                ", address='" + address + '\'' +
                ", mBusinessLicenseParams=" + mBusinessLicenseParams +
                ", mRoadManageLicenseParams=" + mRoadManageLicenseParams +
                ", mBankParams=" + mBankParams +
                ", mBrandParams=" + mBrandParams +
                '}';
    }
}
