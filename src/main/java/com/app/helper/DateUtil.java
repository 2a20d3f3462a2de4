/*
 * Dates as the service writes and reads them.
 */
package com.app.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * The forms in which the service sends dates, tried in this order.
     */
    private static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", "dd-MM-yyyy", "dd-MMM-yyyy"};

    /**
     * The month label of the service's strMonthYear for a month spinner position, 0 for January:
     * 2 gives "Mar".
     */
    public static String getMonth(int position) {
        return MONTHS[position];
    }

    /**
     * Reads a date in any of the service's forms, or as "/Date(milliseconds)/", and writes it in
     * the given pattern. A value in no known form is returned as it is.
     */
    public static String unknownToDateFormat(String date, String pattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat output = new SimpleDateFormat(pattern, Locale.ENGLISH);
        if (date.startsWith("/Date(")) {
            return output.format(new Date(Long.parseLong(date.replaceAll("\\D*(-?\\d+).*", "$1"))));
        }
        for (String format : DATE_FORMATS) {
            SimpleDateFormat input = new SimpleDateFormat(format, Locale.ENGLISH);
            input.setLenient(false);
            try {
                return output.format(input.parse(date));
            } catch (ParseException e) {
                // not this form; try the next one
            }
        }
        return date;
    }
}
