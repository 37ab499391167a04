/*
 * Static, stateless helpers that turn raw text and codes into display strings and back: numeric
 * parsing that defaults to zero, label lookups for trip and user type codes, person and seat
 * labels, and date, timestamp and URL-decoding conversions. The date methods use the device's
 * default locale and time zone.
 */
package www.lvchehui.com.carteam.tools;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TextHelper {


	/**
	 * Only null or empty text gives 0; any other non-numeric text makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static int parseIntOrZero(String text) {
		if (TextUtils.isEmpty(text)) {
			return 0;
		}
		return Integer.parseInt(text);
	}

	public static double parseDoubleOrZero(String text) {
		if (TextUtils.isEmpty(text)) {
			return 0.0d;
		}
		return Double.parseDouble(text);
	}

	public static String getTripTypeName(int type) {
		// Codes outside 1 to 5 keep this initial value, so they read the same as code 1.
		String tripType = "单程";
		switch (type) {
			case 1:
				tripType = "单程";
				break;
			case 2:
				tripType = "往返";
				break;
			case 3:
				tripType = "单日";
				break;
			case 4:
				tripType = "多日";
				break;
			case 5:
				tripType = "顺风车";
				break;
		}
		return tripType;
	}

	public static String getUserTypeShort(String userType) {
		if (TextUtils.isEmpty(userType)) {
			return null;
		}
		switch (userType){
			case "未认证老客户":
				// This case leaves the text unchanged, so the full string is returned; any text
				// not matched below gets the same short label as the ordinary unverified case.
				break;
			case "政府/事业单位":
				userType="政";
				break;
			case "企业":
				userType="企";
				break;
			case "旅行社":
				userType="旅";
				break;
			case "学生":
				userType="学";
				break;
			case "未认证普通":
				userType="普";
				break;
			default:
				userType="普";
				break;
		}
		return userType;
	}


	public static String formatPersonName(String name, int sex, String typeName) {
		if (sex == 0) {
			name += " 先生 ";
		} else if (sex == 1) {
			name += " 女士 ";
		} else if (sex == 2) {
			// With sex 2 the filler is added only when both name and typeName have text; other sex
			// values add nothing.
			if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(typeName)) {
				name += " 未知 ";
			}
		}
		// Concatenation turns a null name into the text "null" for sex 0 or 1, so the empty result
		// comes only from a null or empty name that received no title.
		if (!TextUtils.isEmpty(name)) {
			return name += typeName;
		}
		return "";
	}


	public static String formatSeatLabel(String type, int seatNum) {
		if (!TextUtils.isEmpty(type)) {
			// For example, ("A", 7) gives " A 7座", with a leading space.
			return " " + type + " " + seatNum + "座";
		}
		return "";
	}


	public static String formatDate(long milliSec, String dateFormat) {
		Date date = new Date(milliSec);
		return new SimpleDateFormat(dateFormat).format(date);
	}

	public static String getTripTypeLabel(String origin, int tripType) {
		String line = "";
		String type = "";
		String label = "";
		if (TextUtils.isEmpty(origin)) {
			origin = "";
		}
		switch (tripType) {
			case 1:
				type = "单程";
				break;
			case 2:
				type = "往返";
				break;
			case 3:
				type = "单日";
				break;
			case 4:
				type = "多日";
				break;
			case 5:
				type = "顺风车";
				origin = "";
				break;
		}
		// line and label stay empty, so the result is origin plus the type label; code 5 drops the
		// origin, and an unknown code returns the origin alone.
		return origin + type + line + label;
	}

	public static long parseDateMillis(String date, String dateFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Date d = null;
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d == null ? 0 : d.getTime();
	}

	public static String trimToTenChars(String timestamp) {
		// A 13-digit millisecond string such as 1500000000123 becomes 1500000000; nine characters
		// come back whole and anything shorter becomes "0".
		if (timestamp.length() == 9) {
			return timestamp.substring(0, 9);
		} else if (timestamp.length() > 9) {
			return timestamp.substring(0, 10);
		} else {
			return "0";
		}
	}

	public static String parseDateToTimestampString(String date, String patten) {
		String res = "0";
		try {
			SimpleDateFormat sdr = new SimpleDateFormat(patten);
			Date d = sdr.parse(date);
			// Cutting the millisecond text to ten characters turns a current-era millisecond value
			// into seconds.
			res = trimToTenChars("" + d.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return res;
	}

	public static String urlDecode(String encodedString) {
		try {
			// URLDecoder also turns plus signs into spaces; null is returned only when the charset
			// is unsupported.
			return URLDecoder.decode(encodedString, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
}
