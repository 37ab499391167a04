// Stand-in for the calendar module (com.example.calendar) adapter.CalendarAdapter: makes and fills the day cells.
package com.example.calendar.adapter;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

import java.util.List;

public abstract class CalendarAdapter {
    /** A new, empty day cell. */
    public abstract View createDayView(Context context);

    /** A day of the shown month other than today. */
    public abstract void bindDayCell(View view, LocalDate date, List<LocalDate> selectedDates);

    /** A day of the month before or after, shown to fill the grid. */
    public abstract void hideAddButton(View view, LocalDate date, List<LocalDate> selectedDates);

    /** Today, when it is in the shown month. */
    public abstract void bindAddButton(View view, LocalDate date, List<LocalDate> selectedDates);
}
