/*
 * Builds bracketed label strings for the price screens. Each starts with an ASCII "(" and ends
 * with a full-width "）".
 */
package www.lvchehui.com.carteam.modules.trusteeship;

public final class PriceLabelUtils {

    public static String formatUnitLabel(String title, String unit) {
        return "(" + title + unit + "）";
    }

    public static String formatKmPerHourLabel(String mileage, String hour) {
        return "(" + mileage + "公里/" + hour + "小时）";
    }

    /**
     * The floats are printed in Java's default form. For example, 10 and 50 give "(限制范围：10.0 ~
     * 50.0元）".
     */
    public static String formatYuanRange(float min, float max) {
        return "(限制范围：" + min + " ~ " + max + "元）";
    }

    public static String formatMultipleRange(float min, float max) {
        return "(限制范围：" + min + " ~ " + max + "倍）";
    }
}
