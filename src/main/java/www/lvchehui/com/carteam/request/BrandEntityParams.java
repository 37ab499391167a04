/*
 * Wraps a single brand picture string. The object is complete when that string is non-empty, and
 * it differs from another BrandEntityParams only when the strings differ.
 */
package www.lvchehui.com.carteam.request;

import android.text.TextUtils;

public class BrandEntityParams implements IEntityParams {
    private String brand_pic;

    public BrandEntityParams() {
    }

    public BrandEntityParams(String brand_pic) {
        this.brand_pic = brand_pic;
    }

    public String getBrand_pic() {
        return this.brand_pic;
    }

    @Override
    public boolean isNoEmpty() {
        return !TextUtils.isEmpty(this.brand_pic);
    }

    @Override
    public boolean noEquals(Object o) {
        if (this == o) {
            return false;
        }
        if (o == null) {
            return true;
        }
        if (BrandEntityParams.class != o.getClass()) {
            return true;
        }
        BrandEntityParams params = (BrandEntityParams) o;
        return !TextUtils.equals(this.brand_pic, params.getBrand_pic());
    }

    @Override
    public String toString() {
        return "BrandEntityParams{brand_pic='" + this.brand_pic + '\'' + '}';
    }
}
