/*
 * Holds a car-interior description with a front and a back photo url. It can be built from
 * separate strings or from a list of photos. getIn gathers the non-empty urls in front-then-back
 * order. noEquals compares the descriptions directly and passes the two photo lists to
 * OrderDisplayHelper.sameElements. isNoEmpty needs the description and both photos.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import www.lvchehui.com.carteam.tools.OrderDisplayHelper;

public class CarInnerEntityParams implements IEntityParams {
    private String car_describe;
    private String car_photos_url_in_back;
    private String car_photos_url_in_front;

    public CarInnerEntityParams() {
    }

    /** The first two entries of the list are taken as the front and back photo. */
    public CarInnerEntityParams(String car_describe, List<String> list) {
        this.car_describe = car_describe;
        // A null list, or one with fewer than two entries, leaves both photo urls null. Entries
        // after the second are ignored.
        if ((list != null) && (list.size() >= 2)) {
            this.car_photos_url_in_front = list.get(0);
            this.car_photos_url_in_back = list.get(1);
        }
    }

    public CarInnerEntityParams(String car_describe, String car_photos_url_in_front, String car_photos_url_in_back) {
        this.car_describe = car_describe;
        this.car_photos_url_in_front = car_photos_url_in_front;
        this.car_photos_url_in_back = car_photos_url_in_back;
    }

    public String getCar_describe() {
        return this.car_describe;
    }

    public String getCar_photos_url_in_back() {
        return this.car_photos_url_in_back;
    }

    public String getCar_photos_url_in_front() {
        return this.car_photos_url_in_front;
    }

    public List<String> getIn() {
        // Skips empty urls, so the list can hold zero, one or two entries. Example: with front ""
        // and back "b" the result is ["b"]. Passing that list back to the list constructor would
        // leave both photos null, because the list is shorter than two.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(this.car_photos_url_in_front)) {
            list.add(this.car_photos_url_in_front);
        }
        if (!TextUtils.isEmpty(this.car_photos_url_in_back)) {
            list.add(this.car_photos_url_in_back);
        }
        return list;
    }

    @Override
    public boolean isNoEmpty() {
        // All three values must be non-empty; one missing photo makes the object incomplete.
        return (!TextUtils.isEmpty(this.car_describe)) && (!TextUtils.isEmpty(this.car_photos_url_in_front)) && (!TextUtils.isEmpty(this.car_photos_url_in_back));
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (CarInnerEntityParams.class != o.getClass()) {
            return true;
        }
        CarInnerEntityParams params = (CarInnerEntityParams) o;
        return (!TextUtils.equals(this.car_describe, params.getCar_describe())) || (!OrderDisplayHelper.sameElements(getIn(), params.getIn()));
    }

    public void setCar_describe(String car_describe) {
        this.car_describe = car_describe;
    }

    public void setCar_photos_url_in_back(String car_photos_url_in_back) {
        this.car_photos_url_in_back = car_photos_url_in_back;
    }

    public void setCar_photos_url_in_front(String car_photos_url_in_front) {
        this.car_photos_url_in_front = car_photos_url_in_front;
    }
}
