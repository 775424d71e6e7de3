/*
 * Carries a start and end long, a type and a year, month and day; the no-argument constructor
 * leaves all six at 0.
 */
package com.veldalix.joyofo.model.eventbusmsg;

public class DayWeekMonthMsg {
    public long start, end;
    public int type, year , month , day ;

    public DayWeekMonthMsg(long start, long end, int type, int year, int month, int day) {
        this.start = start;
        this.end = end;
        this.type = type;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public DayWeekMonthMsg() {
    }
}
