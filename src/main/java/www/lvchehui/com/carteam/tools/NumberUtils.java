/*
 * Parses user-entered numeric strings and formats numbers for display. Every parse method falls
 * back to a zero default on empty or malformed input, so callers never see an exception.
 * Arithmetic helpers parse both strings, then round the result to two decimals through roundToTwo.
 * The formatters differ in locale and rounding: DecimalFormat uses the default locale's symbols,
 * while the String.format variants pin Locale.CHINESE.
 */
package www.lvchehui.com.carteam.tools;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

public class NumberUtils {
    private static final String TAG = NumberUtils.class.getSimpleName();
    //默认值
    //这些默认值将参与运算，必须是有意义的
    public static final Double DEFAULT_DOUBLE = 0.00D;
    public static final Integer DEFAULT_INTEGER = 0;
    public static final Long DEFAULT_LONG = 0L;

    //默认尺寸
    public static final Integer BASE_SIZE = 54;
    public static final Integer SCALE_SMALL = 3;
    /**
     * 54 * 3 = 162; SIZE_LARGE below is 54 * 6 = 324.
     */
    public static final Integer SIZE_SMALL = BASE_SIZE * SCALE_SMALL;
    private static final Integer SCALE_LARGE = 6;
    public static final Integer SIZE_LARGE = BASE_SIZE * SCALE_LARGE;

    /**
     * 保留两位小数
     */
    public static String formatTwoDecimals(double num) {
        // Always shows at least one integer digit and exactly two decimals, so 3 gives "3.00",
        // rounding half-even by DecimalFormat's default.
        return new DecimalFormat("###0.00").format(num);
    }

    public static String formatFixedTwo(double num) {
        // Uses a fixed Chinese locale, so the decimal separator is "." whatever the device locale
        // is.
        return String.format(Locale.CHINESE, "%.2f", num);
    }

    public static String formatYuan(double num) {
        return String.format(Locale.CHINESE, "%.2f元", num);
    }

    public static String formatYuanPlain(double num) {
        // Optional digits only, so trailing zeros drop out: 12.5 gives "12.5元" and 3.0 gives "3元";
        // up to eleven decimals are kept.
        return new DecimalFormat("###################.###########").format(num) + "元";
    }


    /**
     * 解析字符串后保留两位小数
     */
    public static String formatDecimalString(String numString) {
        double num = parseDoubleOrDefault(numString);
        return formatTwoDecimals(num);
    }

    /**
     * 解析字符串后保留两位小数
     */
    public static String formatFixedTwoString(String numString) {
        double num = parseDoubleOrDefault(numString);
        return formatFixedTwo(num);
    }

    /**
     * 解析字符串后保留两位小数并加上“元”
     */
    public static String formatYuanString(String numString) {
        double num = parseDoubleOrDefault(numString);
        return formatYuan(num);
    }


    /**
     * 判断小数
     */
    private static boolean isDecimalString(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        // Any mix of digits and dots with an optional sign matches, including "+", "." and
        // "1.2.3".
        return Pattern.compile("^[-+]?[.\\d]*$").matcher(str).matches();
    }

    /**
     * 判断整数
     */
    private static boolean isIntegerString(String str) {
        if (TextUtils.isEmpty(str))
            return false;
        // A lone sign such as "-" also matches; a numeric parse of it then throws.
        return Pattern.compile("^[-+]?[\\d]*$").matcher(str).matches();
    }

    /**
     * 转化为double再相减
     */
    public static double subtractDecimal(String minuend, String subtrahend) {
        double sub = parseDoubleOrDefault(minuend) - parseDoubleOrDefault(subtrahend);
        // "5" minus "abc" gives 5.0, because the unparseable side counts as zero.
        return roundToTwo(sub);
    }


    /**
     * 解析整型
     * 如果值不合法,则使用一个默认值
     */
    public static int parseIntOrDefault(String num) {
        int result = DEFAULT_INTEGER;
        if (!TextUtils.isEmpty(num) && isIntegerString(num)) {
            try {
                // Strings that pass the pattern but cannot be parsed, such as "-" or values beyond
                // int range, fall back to 0 in the catch below.
                result = Integer.valueOf(num);
            } catch (NumberFormatException e) {
                result = DEFAULT_INTEGER;
            }
        }
        return result;
    }

    /**
     * 百分比
     * 去掉小数点
     */
    public static String formatPercent(double percent) {
        // Percent instances multiply by 100 and use the default locale. With HALF_DOWN, 0.256
        // gives "26%" and 0.125 gives "12%".
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(0);
        format.setRoundingMode(RoundingMode.HALF_DOWN);
        return format.format(percent);
    }


    /**
     * 转化为double再相加
     */
    public static double addDecimal(String augend, String addend) {
        double sum = parseDoubleOrDefault(augend) + parseDoubleOrDefault(addend);
        // "0.1" plus "0.2" gives 0.30000000000000004 before rounding and 0.3 after.
        return roundToTwo(sum);
    }


    /**
     * 解析长整型
     * 如果值不合法,则使用一个默认值
     */
    public static long parseLongOrDefault(String num) {
        long result = DEFAULT_LONG;
        if (!TextUtils.isEmpty(num) && isIntegerString(num)) {
            try {
                result = Long.valueOf(num);
            } catch (NumberFormatException e) {
                result = DEFAULT_LONG;
            }
        }
        return result;
    }

    /**
     * 解析双精度
     * 如果值不合法,则使用一个默认值
     */
    public static double parseDoubleOrDefault(String str) {
        double result;
        if (TextUtils.isEmpty(str)) {
            LogUtils.logDebug(TAG, "getDouble: str 为空");
            result = DEFAULT_DOUBLE;
        } else {
            //字符串不能有逗号
            if (!isDecimalString(str) && !isIntegerString(str)) {
                LogUtils.logDebug(TAG, "getDouble: str 值非浮点数或整型");
                result = DEFAULT_DOUBLE;
            } else {
                try {
                    // Exponents, spaces and commas never get here, because the patterns reject
                    // them; such input returns 0.
                    result = Double.valueOf(str);
                } catch (NumberFormatException e) {
                    // 如 "."、"-" 或 "1.2.3" 能通过正则但无法解析
                    result = DEFAULT_DOUBLE;
                }
            }
        }
        return result;
    }


    /**
     * 角标数字
     * 最多显示两位，超出显示99+
     */
    public static String formatBadgeCount(int count) {
        // Negative counts show "0" and 100 or more shows "99+".
        if (count >= 0 && count <= 99) {
            return String.valueOf(count);
        } else if (count > 99) {
            return "99+";
        } else {
            return "0";
        }
    }


    public static double parseTextViewDouble(TextView tv) {
        return NumberUtils.parseRoundedDouble(EditTextUtils.getText(tv));
    }

    public static double parseRoundedDouble(String str) {
        double result;
        if (TextUtils.isEmpty(str)) {
            LogUtils.logDebug(TAG, "getDecimalDouble: str 为空");
            result = DEFAULT_DOUBLE;
        } else {
            result = roundToTwo(parseDoubleOrDefault(str));
        }
        return result;
    }

    public static double roundToTwo(Double result) {
        // The BigDecimal takes the double's exact binary value, so an input stored slightly below
        // a half, such as 1.005, rounds down to 1.0. A null argument fails on unboxing.
        BigDecimal b = new BigDecimal(result);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
