/*
 * Holds a date, or a date with time, as separate text parts. It renders them as year/month/day or
 * year/month/day hour:minute, and the pattern is chosen by the format type each constructor sets.
 * The timestamp constructor splits the value through TimeUtils getters and zero-pads every part
 * except the year, while the text constructors keep the parts exactly as given. getTime parses the
 * rendered text back through TimeUtils with the same format type.
 */
package www.lvchehui.com.carteam.entity.item;

import java.util.Locale;

import www.lvchehui.com.carteam.tools.TimeUtils;

public class TimeItem {
    private String year,month,day,hour,minute;
    private TimeUtils.TimeFormatType formatType;

    public TimeItem(long time){
        year = String.valueOf(TimeUtils.getYearOf(time));
        month = format(TimeUtils.getMonthOfYear(time));
        day = format(TimeUtils.getDayOfMonth(time));
        hour = format(TimeUtils.getHourOfDay(time));
        minute = format(TimeUtils.getMinuteOfHour(time));
        formatType = TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME;
    }

    /**
     * Pads to two digits: 7 gives "07", 12 gives "12", and zero or any negative value gives "00".
     */
    public String format(int data){
        if(data <= 0){
            return "00";
        }else if(data <= 9){
            return String.format(Locale.CHINESE,"0%d",data);
        }else {
            return String.valueOf(data);
        }
    }

    /**
     * Date-only form: hour and minute stay null, and the YEAR_MONTH_DAY pattern never reads them.
     */
    public TimeItem(String year, String month, String day) {
        this.year = year;
        this.month = month;
        this.day = day;
        formatType = TimeUtils.TimeFormatType.YEAR_MONTH_DAY;
    }

    public TimeItem(String year, String month, String day, String hour, String minute) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        formatType = TimeUtils.TimeFormatType.YEAR_MONTH_DAY_TIME;
    }

    public String getDisplay(){
        switch(formatType){
            case YEAR_MONTH_DAY:
                return String.format("%s/%s/%s",year,month,day);
            case YEAR_MONTH_DAY_TIME:
                return String.format("%s/%s/%s %s:%s",year,month,day,hour,minute);
            default:
                return null;
        }
    }

    public Long getTime(){
        return TimeUtils.parseTimeWithType(getDisplay(),formatType);
    }
}
