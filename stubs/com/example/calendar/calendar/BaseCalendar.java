// Stand-in for the calendar module (com.example.calendar) calendar.BaseCalendar: a Sunday-first month grid of adapter cells, paged by swipe or call.
package com.example.calendar.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.calendar.adapter.CalendarAdapter;
import com.example.calendar.enumeration.DateChangeBehavior;
import com.example.calendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class BaseCalendar extends LinearLayout {
    private static final int ROWS = 6;
    private final List<LocalDate> selectedDates = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private CalendarAdapter calendarAdapter;
    private OnCalendarChangedListener listener;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY) * 1.5f) {
                    if (velocityX < 0) {
                        toNextPage();
                    } else {
                        toPreviousPage();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setCalendarAdapter(CalendarAdapter calendarAdapter) {
        this.calendarAdapter = calendarAdapter;
        refreshCalendar();
    }

    /** Reports the month shown now, and again after every page change. */
    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    public LocalDate getCurrentMonth() {
        return month;
    }

    public void toPreviousPage() {
        month = month.minusMonths(1);
        refreshCalendar();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    public void toNextPage() {
        month = month.plusMonths(1);
        refreshCalendar();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    public void jumpDate(LocalDate date) {
        month = date.withDayOfMonth(1);
        refreshCalendar();
        notifyChanged(DateChangeBehavior.API);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, month.getYear(), month.getMonthOfYear(), month, behavior);
        }
    }

    /** Builds the shown month again from new adapter cells. */
    public void refreshCalendar() {
        removeAllViews();
        if (calendarAdapter == null) {
            return;
        }
        LocalDate today = LocalDate.now();
        LocalDate start = month.minusDays(month.getDayOfWeek() % 7);
        for (int row = 0; row < ROWS; row++) {
            LocalDate rowStart = start.plusDays(row * 7);
            if (row > 0 && rowStart.getMonthOfYear() != month.getMonthOfYear()) {
                break;
            }
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                LocalDate date = rowStart.plusDays(col);
                View cell = calendarAdapter.createDayView(getContext());
                FrameLayout holder = new FrameLayout(getContext());
                holder.addView(cell, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                line.addView(holder, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                if (date.getMonthOfYear() != month.getMonthOfYear()) {
                    calendarAdapter.hideAddButton(cell, date, selectedDates);
                } else if (date.equals(today)) {
                    calendarAdapter.bindAddButton(cell, date, selectedDates);
                } else {
                    calendarAdapter.bindDayCell(cell, date, selectedDates);
                }
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Watches every touch for a sideways fling, without taking taps from the cells.
        return gestureDetector.onTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
