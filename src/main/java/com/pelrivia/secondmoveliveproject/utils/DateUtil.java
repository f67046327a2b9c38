/*
 * Formats and parses dates with SimpleDateFormat in the device locale and splits a dashed date
 * into its numbers. Each call creates its own formatter, so no formatter is shared between calls.
 */
package com.pelrivia.secondmoveliveproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date helpers; "yyyy-MM-dd" is the app's day format.
 */
public class DateUtil {

    public static String getToday() {
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "yyyy-MM-dd" → [year, month, day] */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) {
            // The list has one entry per dash-separated part, so text with extra dashes gives more
            // entries, and a non-numeric part throws NumberFormatException.
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** null when the text does not fit the pattern */
    public static Date formatDateStr(String date, String pattern) {
        try {
            // The whole text must match the pattern only as far as parse reads it; a
            // ParseException is turned into null for the caller to check.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
