// Stand-in for the calendar module (com.example.calendar) calendar.MonthCalendar: a calendar paged by month.
package com.example.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthCalendar extends BaseCalendar {
    public MonthCalendar(Context context) {
        super(context, null);
    }

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
