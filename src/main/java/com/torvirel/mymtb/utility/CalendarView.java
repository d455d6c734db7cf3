/*
 * Month calendar widget made of previous and next arrows, a title and a day grid. updateVal builds
 * 37 date cells starting from the Sunday on or before the 1st of currentDate's month. It binds
 * them through CalendarAdapter, which shows day numbers only for that month, highlights today, and
 * labels days that match an ExpenseModel date with that model's total. The arrows move currentDate
 * by one month, redraw the grid and then notify the EventHandler. Tapping a labelled day reports
 * its timestamp. getDateRange stores the first and last instants of the displayed month on every
 * redraw.
 */
package com.torvirel.mymtb.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarView extends LinearLayout {

    // how many day cells to show
    private static final int DAYS_COUNT = 37;

    // default date format
    private static final String DATE_FORMAT = "MMMM yyyy";

    // date format
    private String dateFormat;

    // current displayed month
    private Calendar currentDate = Calendar.getInstance();
    /**
     * First and last millisecond of the displayed month. Both are refreshed by getDateRange at the
     * end of each successful updateVal.
     */
    private Date beginningDate, end;

    //event handling
    private EventHandler eventHandler = null;

    // internal components ui elements
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private GridView grid;

    /**
     * Null until setData is called, and the adapter treats null as having no expenses.
     */
    private List<ExpenseModel> mExpenseModelList;


    public CalendarView(Context context) {
        super(context);
        initControl(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    private static Calendar getCalendarForNow() {
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(new Date());
        return calendar;
    }

    private static void setTimeToBeginningOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 23:59:59.999 is the last millisecond of the day, so an inclusive range up to end covers the
     * whole final day.
     */
    private static void setTimeToEndofDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
    }



    public Date getBeginningDate() {
        return beginningDate;
    }

    public Date getEndDate() {
        return end;
    }

    public Calendar getCurrentDate() {
        return currentDate;
    }

    /**
     * The list is kept by reference and a new adapter is built from it, so later changes to the
     * list show only after the next redraw.
     */
    public void setData(List<ExpenseModel> modelList){
        mExpenseModelList = modelList;
        updateCalendar();
    }

    /**
     * Order matters here: the layout must be inflated before findViewById can find the children,
     * and dateFormat must be loaded before updateCalendar formats the title.
     */
    private void initControl(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_calendar, this);

        loadDateFormat(attrs);
        assignUiElements();
        assignClickHandlers();

        updateCalendar();
    }

    private void loadDateFormat(AttributeSet attrs) {
        // With no format attribute given, getString(0) returns null and the default pattern (full
        // month name and four-digit year) is used. recycle in the finally block returns the array
        // even if reading fails.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);

        try {
            // try to load provided date format, and fallback to default otherwise
            dateFormat = ta.getString(0);
            if (dateFormat == null) {
                dateFormat = DATE_FORMAT;
            }
        } finally {
            ta.recycle();
        }
    }


    private void assignUiElements() {
        // layout is inflated, assign local variables to components
        btnPrev = findViewById(R.id.calendar_prev_button);
        btnNext = findViewById(R.id.calendar_next_button);
        txtDate = findViewById(R.id.calendar_date_display);
        grid = findViewById(R.id.calendar_grid);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void assignClickHandlers() {
        // add one month and refresh UI
        btnNext.setOnClickListener(v -> {
            currentDate.add(Calendar.MONTH, 1);
            updateCalendar();
            eventHandler.onNextMonthPressed(currentDate);
        });

        // subtract one month and refresh UI
        btnPrev.setOnClickListener(v -> {
            currentDate.add(Calendar.MONTH, -1);
            updateCalendar();
            eventHandler.onPreviousMonthPressed(currentDate);
        });
    }

    public void updateCalendar() {
        updateVal();
    }

    public void setEventHandler(EventHandler eventHandler) {
        try {
            this.eventHandler = eventHandler;
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Any exception is printed and swallowed, leaving the previous grid, title and range in place.
     */
    public void updateVal() {
        try {
            ArrayList<Date> cells = new ArrayList<>();
            // The clone lets the cell walk move back and forward without shifting currentDate
            // itself.
            Calendar calendar = (Calendar) currentDate.clone();


            // determine the cell for current month's beginning
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the offset is 0 to 6 and Sunday is
            // always the first column. Example: if the 1st falls on a Wednesday, 4 - 1 = 3, and
            // the walk starts three days earlier on a Sunday.
            int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

            // move calendar backwards to the beginning of the week
            calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

            // fill cells
            while (cells.size() < DAYS_COUNT) {
                cells.add(calendar.getTime());
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            // update grid
            grid.setAdapter(new CalendarAdapter(getContext(), cells, mExpenseModelList, currentDate));
            grid.deferNotifyDataSetChanged();

            // update title
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            txtDate.setText(sdf.format(currentDate.getTime()));

            getDateRange();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * calendar is the same object as currentDate, not a copy. After this runs, currentDate sits on
     * its month's last day at 23:59:59.999, and cells built later keep that time of day. Example:
     * for a 30-day month, the range runs from day 1 at 00:00:00.000 to day 30 at 23:59:59.999, and
     * getActualMaximum yields 29 for a leap-year February.
     */
    public void getDateRange(){
        Calendar calendar = currentDate;
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        setTimeToBeginningOfDay(calendar);
        beginningDate = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        setTimeToEndofDay(calendar);
        end = calendar.getTime();
        LogMessage.d("DateVal",beginningDate+" "+end);
    }

    private class CalendarAdapter extends ArrayAdapter<Date> {
        // days with events
        private List<ExpenseModel> expenseModels;

        // for view inflation
        private LayoutInflater inflater;
        private Context mContext;
        private ArrayList<Date> days;
        /**
         * Only the month and year of this value are used, to decide which cells belong to the
         * displayed month.
         */
        private long mCurrentDate;

        public CalendarAdapter(Context context, ArrayList<Date> days, List<ExpenseModel> expenseModels, Calendar currentDate) {
            super(context, R.layout.control_calendar_day, days);
            mContext = context;
            this.days = days;
            this.expenseModels = expenseModels;
            mCurrentDate = currentDate.getTimeInMillis();
            try {
                inflater = LayoutInflater.from(context);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return days.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    view = inflater.inflate(R.layout.control_calendar_day, parent, false);
                }
                // Recycled views keep their old background, amount text and visibility, so all
                // three are reset before the cell is bound.
                view.setBackgroundResource(0);
                TextView tvDate = view.findViewById(R.id.tv_date);
                TextView tvAmount = view.findViewById(R.id.tv_amount);
                LinearLayout linearLayout = view.findViewById(R.id.ll_layout);
                tvDate.setVisibility(View.VISIBLE);
                tvAmount.setText("");
                linearLayout.setBackgroundResource(0);

                Date date = getItem(position);
                long cityTime = date.getTime();
                String month = CommonUtils.getDate(cityTime, "MM");
                String year = CommonUtils.getDate(cityTime, "yyyy");

                Date currentDate = new Date();
                tvDate.setTypeface(null, Typeface.NORMAL);
                tvDate.setTextColor(Color.BLACK);

                // Month and year are compared as formatted strings. Cells from neighbouring months
                // become INVISIBLE, which keeps their grid space but hides the number.
                if (month.equals(CommonUtils.getDate(mCurrentDate, "MM")) &&
                        year.equals(CommonUtils.getDate(mCurrentDate, "yyyy"))) {

                    // Today's cell gets white text on the red background, and only when today lies
                    // in the displayed month.
                    if(checkCurrentDate(cityTime, currentDate)){
                        tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvAmount.setTextColor(mContext.getResources().getColor(R.color.white));
                        linearLayout.setBackground(mContext.getDrawable(R.drawable.shape_button_red));
                    }

                } else {
                    tvDate.setVisibility(View.INVISIBLE);
                }

                // Every model is checked against every cell. If several models share a day, the
                // last matching one sets the amount text. On today's cell the red background is
                // kept and only the amount turns white; other matching days get the bordered
                // background.
                if (expenseModels != null) {
                    for (ExpenseModel expenseModel : expenseModels) {
                        String expenseDate = CommonUtils.getDate(cityTime, "dd/MM/yyyy");
                        if (expenseDate.equals(CommonUtils.getDate(expenseModel.getDate(), "dd/MM/yyyy")) &&
                                month.equals(CommonUtils.getDate(mCurrentDate, "MM")) &&
                                year.equals(CommonUtils.getDate(mCurrentDate, "yyyy"))) {

                            if(checkCurrentDate(cityTime, currentDate))
                                tvAmount.setTextColor(mContext.getResources().getColor(R.color.white));
                            else
                                linearLayout.setBackground(mContext.getDrawable(R.drawable.shape_black_boder_white));

                            tvAmount.setVisibility(View.VISIBLE);
                            // Totals of 1000000 or more are shown as 999999 followed by "+" so the
                            // text fits the cell.
                            if(expenseModel.getTotal()>=1000000L)
                                tvAmount.setText("\u20B9 "+999999+"+");
                            else
                                tvAmount.setText("\u20B9 "+expenseModel.getTotal());
                        }
                    }
                }

                // add day number to the cell
                tvDate.setText(String.valueOf(date.getDate()));

                // Only cells with a non-empty amount, meaning a matching expense in the displayed
                // month, report taps. The value passed is the cell's timestamp in milliseconds.
                linearLayout.setOnClickListener(v -> {
                    if(!tvAmount.getText().toString().isEmpty())
                        eventHandler.onDaySelected(cityTime);
                });

            } catch (Exception e) {
                LogMessage.e(e);
            }
            return view;
        }

        /**
         * Comparing formatted day strings ignores the time of day, so any instant on the same
         * calendar day counts as a match.
         */
        private boolean checkCurrentDate(long cityTime, Date currentDate){
            String expense = CommonUtils.getDate(cityTime, "dd/MM/yyyy");
            String current = CommonUtils.getDate(currentDate.getTime(), "dd/MM/yyyy");
            return expense.equals(current);
        }
    }

    /**
     * The month callbacks receive currentDate itself, not a copy, so a receiver that changes it
     * changes what the widget shows on its next redraw.
     */
    public interface EventHandler {
        void onDaySelected(long date);

        void onNextMonthPressed(Calendar calendar);

        void onPreviousMonthPressed(Calendar calendar);
    }

}
