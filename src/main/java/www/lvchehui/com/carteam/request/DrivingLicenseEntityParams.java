/*
 * Holds a licence number with front and back photo URLs as an IEntityParams, taking the photos as
 * two strings or as a list. getDrive_licence_url rebuilds a list from the non-empty URLs, and
 * noEquals compares the number and that list against another instance.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

/**
 * 行驶证实体参数
 */

public class DrivingLicenseEntityParams implements IEntityParams {

    public DrivingLicenseEntityParams(String drive_licence_number, List<String> drive_licence_url) {
        this.drive_licence_number = drive_licence_number;
        // Only a list of two or more entries fills the URLs, first as front and second as back; a
        // null list or a single entry leaves both null, and later entries are dropped.
        if (drive_licence_url != null && drive_licence_url.size() >= 2) {
            this.drive_licence_url_front = drive_licence_url.get(0);
            this.drive_licence_url_back = drive_licence_url.get(1);
        }
    }

    private String drive_licence_number;
    private String drive_licence_url_front;
    private String drive_licence_url_back;

    public  DrivingLicenseEntityParams(String drive_licence_number, String drive_licence_url_front, String drive_licence_url_back) {
        this.drive_licence_number = drive_licence_number;
        this.drive_licence_url_front = drive_licence_url_front;
        this.drive_licence_url_back = drive_licence_url_back;
    }

    /**
     * With no setters, an instance from the empty constructor keeps all three fields null and
     * isNoEmpty false.
     */
    public DrivingLicenseEntityParams() {
    }

    public String getDrive_licence_number() {
        return drive_licence_number;
    }

    public List<String> getDrive_licence_url() {
        // A new list is built on each call and empty URLs are skipped, so front "f" with no back
        // gives ["f"] and position alone no longer tells front from back.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(drive_licence_url_front)) {
            list.add(drive_licence_url_front);
        }
        if (!TextUtils.isEmpty(drive_licence_url_back)) {
            list.add(drive_licence_url_back);
        }
        return list;
    }

    public String getDrive_licence_url_back() {
        return drive_licence_url_back;
    }

    public String getDrive_licence_url_front() {
        return drive_licence_url_front;
    }

    @Override
    public boolean isNoEmpty() {
        // A number with only one photo fails this check.
        return !TextUtils.isEmpty(drive_licence_number)
                && !TextUtils.isEmpty(drive_licence_url_front)
                && !TextUtils.isEmpty(drive_licence_url_back);
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) return false;

        if (o == null) return true;

        Class<?> clazz = o.getClass();
        if (DrivingLicenseEntityParams.class != clazz) {
            return true;
        }
        DrivingLicenseEntityParams drivingLicense = ((DrivingLicenseEntityParams) o);
        // Both lists from getDrive_licence_url go to OrderDisplayHelper.sameElements, and a false
        // result there counts as a change.
        return !TextUtils.equals(drive_licence_number, drivingLicense.getDrive_licence_number())
                || !OrderDisplayHelper.sameElements(getDrive_licence_url(), drivingLicense.getDrive_licence_url());
    }


}
