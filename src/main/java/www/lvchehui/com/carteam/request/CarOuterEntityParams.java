/*
 * Holds the right and left exterior photo urls for a car. It can be built from two strings or from
 * a list. getOut gathers the non-empty urls in right-then-left order. isNoEmpty needs both urls.
 * noEquals compares the two getOut lists with OrderDisplayHelper.sameElements.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarOuterEntityParams implements IEntityParams {
    private String car_photos_url_out_left;
    private String car_photos_url_out_right;

    public CarOuterEntityParams() {
    }

    /**
     * The right url is the first parameter and the left url the second, which is the reverse of
     * the field order.
     */
    public CarOuterEntityParams(String car_photos_url_out_right, String car_photos_url_out_left) {
        this.car_photos_url_out_left = car_photos_url_out_left;
        this.car_photos_url_out_right = car_photos_url_out_right;
    }

    /** The first two entries of the list are taken as the right and left photo. */
    public CarOuterEntityParams(List<String> list) {
        // A null list, or one with fewer than two entries, leaves both urls null. Entries after
        // the second are ignored.
        if ((list != null) && (list.size() >= 2)) {
            this.car_photos_url_out_right = list.get(0);
            this.car_photos_url_out_left = list.get(1);
        }
    }

    public String getCar_photos_url_out_left() {
        return this.car_photos_url_out_left;
    }

    public String getCar_photos_url_out_right() {
        return this.car_photos_url_out_right;
    }

    public List<String> getOut() {
        // Empty urls are skipped. Example: right "r" with an empty left gives ["r"], and both
        // empty gives an empty list.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.car_photos_url_out_right)) {
            list.add(this.car_photos_url_out_right);
        }
        if (!TextUtils.isEmpty(this.car_photos_url_out_left)) {
            list.add(this.car_photos_url_out_left);
        }
        return list;
    }

    @Override
    public boolean isNoEmpty() {
        // Both urls must be non-empty, so a single exterior photo makes the object incomplete.
        return (!TextUtils.isEmpty(this.car_photos_url_out_left)) && (!TextUtils.isEmpty(this.car_photos_url_out_right));
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (CarOuterEntityParams.class != o.getClass()) {
            return true;
        }
        CarOuterEntityParams params = (CarOuterEntityParams) o;
        return !OrderDisplayHelper.sameElements(getOut(), params.getOut());
    }
}
