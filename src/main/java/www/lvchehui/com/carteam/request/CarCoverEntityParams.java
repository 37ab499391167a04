/*
 * Wraps a single car image url. The object is complete when the url is non-empty, and it differs
 * from another CarCoverEntityParams only when the urls differ.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class CarCoverEntityParams implements IEntityParams {
    private String car_xingxiang_img;

    public CarCoverEntityParams() {
    }

    public CarCoverEntityParams(String car_xingxiang_img) {
        this.car_xingxiang_img = car_xingxiang_img;
    }

    public String getCar_xingxiang_img() {
        return this.car_xingxiang_img;
    }

    @Override
    public boolean isNoEmpty() {
        // Reads the value through the getter rather than the field, with the same
        // TextUtils.isEmpty rule that null and "" both count as empty.
        return !TextUtils.isEmpty(getCar_xingxiang_img());
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (CarCoverEntityParams.class != o.getClass()) {
            return true;
        }
        CarCoverEntityParams params = (CarCoverEntityParams) o;
        return !TextUtils.equals(this.car_xingxiang_img, params.getCar_xingxiang_img());
    }

    @Override
    public String toString() {
        return "CarCoverEntityParams{car_xingxiang_img='" + this.car_xingxiang_img + '\'' + '}';
    }
}
