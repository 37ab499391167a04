package www.lvchehui.com.carteam.tools;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.regex.Pattern;

import www.lvchehui.com.carteam.entity.item.QuoteCountStatusType;

/**
 * Reading input fields and building the small HTML fragments (coloured values) that the screens
 * pass to Html.fromHtml.
 */
public final class EditTextUtils {
    private static final String COLOR_HIGHLIGHT = "#F74253";
    private static final String COLOR_POSITIVE = "#36C6B0";
    private static final String COLOR_GRAY = "#999999";
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern BANKCARD = Pattern.compile("^\\d{12,19}$");

    /**
     * The view's text with the ends trimmed; empty text for a null view.
     */
    public static String getText(TextView textView) {
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    private static String font(String color, Object text) {
        return "<font color='" + color + "'>" + (text == null ? "" : text) + "</font>";
    }

    /**
     * The text wrapped in the highlight colour, for Html.fromHtml.
     */
    public static String highlight(String text) {
        return font(COLOR_HIGHLIGHT, text);
    }

    public static String formatAmount(Object amount) {
        return highlight(String.valueOf(amount));
    }

    public static String toPositiveHtml(String text) {
        return font(COLOR_POSITIVE, text);
    }

    public static String grayLabel(String text) {
        return font(COLOR_GRAY, text);
    }

    /**
     * The quote count line of a published order: how many quotes came in, and whether bidding
     * has ended.
     */
    public static String getStatusText(boolean isEnd, int count) {
        String des = QuoteCountStatusType.getTypeByCode(count).getDes();
        return isEnd ? "报价已结束，共" + des : "报价中，已有" + des;
    }

    /**
     * A price and its rate: "450.0元（1.5倍）".
     */
    public static String formatPriceWithRate(String price, String rate) {
        return price + "元（" + rate + "倍）";
    }

    /**
     * Province, city, district and street address joined; a city equal to its province (the
     * municipalities) is written once.
     */
    public static String formatAddress(String province, String city, String area, String address) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            sb.append(province);
        }
        if (!TextUtils.isEmpty(city) && !city.equals(province)) {
            sb.append(city);
        }
        if (!TextUtils.isEmpty(area)) {
            sb.append(area);
        }
        if (!TextUtils.isEmpty(address)) {
            sb.append(address);
        }
        return sb.toString();
    }

    /**
     * An 11-digit phone number with the middle four digits hidden; other text unchanged.
     */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * The last four digits of a card number, or empty text when there are fewer.
     */
    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String digits = cardNumber.replace(" ", "");
        return digits.length() < 4 ? "" : digits.substring(digits.length() - 4);
    }

    /**
     * A card number shown by its last four digits only: "**** 1234".
     */
    public static String maskCardNumber(String cardNumber) {
        String tail = formatCardNumber(cardNumber);
        return TextUtils.isEmpty(tail) ? "" : "**** " + tail;
    }

    public static boolean isInvalidBankcardNumber(String cardNumber) {
        return cardNumber == null || !BANKCARD.matcher(cardNumber.replace(" ", "")).matches();
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    public static boolean isPlateNumber(String plate) {
        return OrderDisplayHelper.isPlateNumber(plate);
    }
}
