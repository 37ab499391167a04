// Stand-in for the calendar module (com.example.calendar) listener.OnCalendarChangedListener: the shown month changed.
package com.example.calendar.listener;

import com.example.calendar.calendar.BaseCalendar;
import com.example.calendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
