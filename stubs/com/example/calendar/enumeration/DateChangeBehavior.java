// Stand-in for the calendar module (com.example.calendar) enumeration.DateChangeBehavior: why the shown month changed.
package com.example.calendar.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, PAGE, API
}
