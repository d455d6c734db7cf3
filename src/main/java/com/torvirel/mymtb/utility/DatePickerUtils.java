package com.torvirel.mymtb.utility;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.torvirel.mymtb.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Opens the date and time pickers and hands the picked values back through DatePickerInteraction.
 * Also holds the date conversions the pickers' text needs.
 */
public class DatePickerUtils {

    private final Activity activity;
    private final DatePickerInteraction datePickerInteraction;

    public DatePickerUtils(Activity activity, DatePickerInteraction datePickerInteraction) {
        this.activity = activity;
        this.datePickerInteraction = datePickerInteraction;
    }

    /**
     * Shows a date picker.
     *
     * @param isMinDate   whether minDate limits the picker
     * @param currentDate the date shown first, in milliseconds
     * @param minDate     the earliest date that can be picked; 0 means no limit
     * @param tag         handed back unchanged in onDateSelected, to tell the fields apart
     * @param maxDate     the latest date that can be picked; 0 means no limit
     */
    public void showDateDialog(boolean isMinDate, long currentDate, long minDate, final String tag, long maxDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentDate);
        // The day and month go back as two digits with a 1-based month, so that callers can join
        // them into dd/MM/yyyy text.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> datePickerInteraction.onDateSelected(
                        CommonUtils.checkDigit(dayOfMonth),
                        CommonUtils.checkDigit(month + 1),
                        String.valueOf(year),
                        tag),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        if (isMinDate && minDate > 0) {
            datePickerDialog.getDatePicker().setMinDate(minDate);
        }
        if (maxDate > 0) {
            datePickerDialog.getDatePicker().setMaxDate(maxDate);
        }
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                (dialog, which) -> datePickerInteraction.onNegativeButtonPressed());
        datePickerDialog.show();
    }

    /**
     * Shows a time picker that starts the given amount ahead of now. unit is "MIN" or "HOUR". The
     * picked time goes back as text in the R.string.sample_time_format pattern.
     */
    public void setTime(int amount, String unit) {
        Calendar calendar = Calendar.getInstance();
        if ("HOUR".equals(unit)) {
            calendar.add(Calendar.HOUR_OF_DAY, amount);
        } else if ("MIN".equals(unit)) {
            calendar.add(Calendar.MINUTE, amount);
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity,
                (view, hourOfDay, minute) -> {
                    Calendar selected = Calendar.getInstance();
                    selected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selected.set(Calendar.MINUTE, minute);
                    datePickerInteraction.setTime(getDate(selected.getTimeInMillis(),
                            activity.getString(R.string.sample_time_format)));
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false);
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
                (dialog, which) -> datePickerInteraction.onNegativeButtonPressed());
        timePickerDialog.show();
    }

    /**
     * Milliseconds to text in the given pattern, in the device's time zone.
     */
    public static String getDate(long milliSeconds, String dateFormat) {
        return CommonUtils.getDate(milliSeconds, dateFormat);
    }

    /**
     * Text in the given pattern to milliseconds; 0 for empty text or text that does not parse.
     */
    public static long getMilliSeconds(String date, String dateFormat) {
        return CommonUtils.milliseconds(date, dateFormat);
    }

    /**
     * Time from now until the given date and time text (R.string.sample_date_time_format), as
     * {months, days, hours, minutes}: whole calendar months first, then what is left. A time
     * already past gives all zeros; text that does not parse gives an empty array.
     */
    public static Integer[] getTimeDifference(String dateTime) {
        SimpleDateFormat format = new SimpleDateFormat(
                ResourceHelper.getStringResource(R.string.sample_date_time_format));
        long target;
        try {
            target = format.parse(dateTime).getTime();
        } catch (ParseException e) {
            LogMessage.e(e);
            return new Integer[0];
        }

        Calendar now = Calendar.getInstance();
        if (target <= now.getTimeInMillis()) {
            return new Integer[]{0, 0, 0, 0};
        }

        // Each month step starts from now again, so short months do not shift later steps.
        int months = 0;
        Calendar afterMonths = (Calendar) now.clone();
        while (true) {
            Calendar next = (Calendar) now.clone();
            next.add(Calendar.MONTH, months + 1);
            if (next.getTimeInMillis() > target) {
                break;
            }
            afterMonths = next;
            months++;
        }

        long rest = target - afterMonths.getTimeInMillis();
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        int days = (int) (rest / day);
        int hours = (int) ((rest % day) / hour);
        int mins = (int) ((rest % hour) / minute);
        return new Integer[]{months, days, hours, mins};
    }

    /**
     * Answers of the pickers.
     */
    public interface DatePickerInteraction {

        /**
         * @param day   two-digit day of month
         * @param month two-digit month, January is "01"
         * @param year  four-digit year
         * @param tag   the tag given to showDateDialog
         */
        void onDateSelected(String day, String month, String year, String tag);

        void setTime(String time);

        void onNegativeButtonPressed();
    }
}
