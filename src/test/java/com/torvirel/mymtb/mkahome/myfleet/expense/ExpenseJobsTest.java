/*
 * Robolectric tests of the expense calendar and its day list, with the expense screen opened in
 * setUp from the fleet list's expense button. setUp also waits until either the month's total or
 * the no-expense label shows. Expected totals come from the fake server's expenses table through
 * monthTotal, so they follow whatever the seed holds. The static helpers here are shared with
 * ExpenseRulesTest; they find views by id inside a parent view, because the same ids recur in day
 * cells and list rows.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.myfleet.FleetDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;

import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The expense jobs, from the fleet's expense button, as MKA 700101 (a 16,200 diesel expense of MH12EF9012 today). */
@RunWith(RobolectricTestRunner.class)
public class ExpenseJobsTest {

    /**
     * Set in setUp; top() looks up fragments in its container.
     */
    private ExpenseActivity expenses;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        AppDriver.click(FleetDriver.openFleet(), R.id.fab_expense);
        // awaitNext gives the next started activity, and the cast fails if it is not the expense
        // screen.
        expenses = (ExpenseActivity) AppDriver.awaitNext(5000);
        View calendar = top(ExpenseFragment.class);
        FleetDriver.dismissGuides(expenses);
        // The month's expenses have come (the loader is shared by every expense screen, so it tells little).
        AppDriver.waitUntil(() -> !monthAmount(calendar).isEmpty() || calendar.findViewById(R.id.tv_no_expense).isShown(), 5000);
    }

    @Test
    public void monthCalendarShowsEachDaysAmountAndTheMonthTotal() {
        View calendar = top(ExpenseFragment.class);
        // The month total uses grouped digits and a trailing /-, so 16,200 alone gives 16,200/-.
        assertEquals(String.format("%,d/-", monthTotal(YearMonth.now())), monthAmount(calendar));
        View today = cell(calendar, LocalDate.now().getDayOfMonth());
        // Day cells show the rupee sign, a space and the amount without grouping.
        assertEquals("\u20B9 16200", text(today, R.id.tv_amount));

        // A day with an amount opens that day's list.
        FleetDriver.click(today, R.id.ll_layout);
        View list = top(ExpenseListFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "16,200/-".equals(footer(list)), 5000));
        // Row 0 of today's list is the seeded diesel expense.
        View row = expenseRow(list, 0);
        assertEquals("Diesel", text(row, R.id.tv_description));
        assertEquals("MH12EF9012", text(row, R.id.tv_registration_number));
    }

    @Test
    public void expenseIsAddedEditedAndDeleted() {
        FleetDriver.click(cell(top(ExpenseFragment.class), LocalDate.now().getDayOfMonth()), R.id.ll_layout);
        View list = top(ExpenseListFragment.class);
        AppDriver.waitUntil(() -> "16,200/-".equals(footer(list)), 5000);

        FleetDriver.click(list, R.id.fab_add_expense);
        View form = top(AddExpenseFragment.class);
        FleetDriver.awaitLoaded(expenses);
        ((EditText) form.findViewById(R.id.ed_description)).setText("Toll");
        FleetDriver.openList(form, R.id.ed_select_vehicle);
        FleetDriver.pick("MH12AB1234");
        ((EditText) form.findViewById(R.id.ed_amount)).setText("450");
        FleetDriver.click(form, R.id.btn_submit);
        // 450 added to 16,200 makes the footer 16,650.
        assertTrue(FleetDriver.awaitToast("Expense Created Successfully"));
        View added = top(ExpenseListFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "16,650/-".equals(footer(added)), 5000));
        // The new Toll expense is second in the day, after Diesel.
        View toll = expenseRow(added, 1);
        assertEquals("Toll", text(toll, R.id.tv_description));
        assertEquals("MH12AB1234", text(toll, R.id.tv_registration_number));

        FleetDriver.click(toll, R.id.iv_more_menu);
        FleetDriver.click(FleetDriver.popup(), R.id.tv_edit);
        View edit = top(AddExpenseFragment.class);
        FleetDriver.awaitLoaded(expenses);
        assertEquals("Edit Expense", text(edit, R.id.txt_tool));
        assertEquals("450", text(edit, R.id.ed_amount));
        ((EditText) edit.findViewById(R.id.ed_amount)).setText("500");
        // Raising 450 to 500 moves the footer to 16,700.
        FleetDriver.click(edit, R.id.btn_submit);
        assertTrue(FleetDriver.awaitToast("Expense Updated Successfully"));
        View edited = top(ExpenseListFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "16,700/-".equals(footer(edited)), 5000));

        FleetDriver.click(expenseRow(edited, 1), R.id.iv_more_menu);
        FleetDriver.click(FleetDriver.popup(), R.id.tv_delete);
        FleetDriver.click(FleetDriver.popup(), R.id.tv_positive);
        // Deleting the Toll expense brings the footer back to 16,200.
        assertTrue(FleetDriver.awaitToast("Expense Deleted Successfully"));
        assertTrue(AppDriver.waitUntil(() -> "16,200/-".equals(footer(edited)), 5000));
    }

    // ------------------------------------------------------------------ helpers

    private View top(Class<? extends Fragment> type) {
        return FleetDriver.awaitTop(expenses, R.id.my_expense_container, type).getView();
    }

    /** The month's total under the calendar (its day cells have amounts under the same id). */
    static String monthAmount(View calendar) {
        return text(calendar.findViewById(R.id.rl_expense_detail), R.id.tv_amount);
    }

    /** The list's total at its foot (its rows have totals under the same id). */
    static String footer(View list) {
        return text(list.findViewById(R.id.cv_bottom), R.id.tv_footer2);
    }

    /** The calendar cell of a day of the shown month. */
    static View cell(View calendar, int day) {
        GridView grid = calendar.findViewById(R.id.calendar_grid);
        // Waits up to two seconds for cells. Cells whose date label is not visible are skipped, so
        // a hidden label with the same number cannot match.
        AppDriver.waitUntil(() -> grid.getChildCount() > 0, 2000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell.findViewById(R.id.tv_date).getVisibility() == View.VISIBLE
                    && String.valueOf(day).equals(text(cell, R.id.tv_date))) {
                return cell;
            }
        }
        // The message includes the grid's child count to help tell an unfilled grid from a missing
        // day.
        throw new AssertionError("no cell for day " + day + " of " + grid.getChildCount());
    }

    /** The expense at the position of the first day shown in the list. */
    static View expenseRow(View list, int position) {
        RecyclerView days = list.findViewById(R.id.rv_my_fleet_list);
        // The list has one row per day, each holding its own list of expenses in rl_view; position
        // indexes that inner list of the first day.
        return FleetDriver.row(FleetDriver.row(days, 0).findViewById(R.id.rl_view), position);
    }

    /** The account's expenses in the month, as the server holds them. */
    static long monthTotal(YearMonth month) {
        // The bounds are epoch millis in the system zone. The end is the next month's first
        // midnight and is excluded, so an expense at 18:30 on the last day still counts.
        long start = month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = month.plusMonths(1).atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long total = 0;
        for (JsonObject expense : FleetDriver.table("expenses")) {
            long date = expense.get("expense_date").getAsLong();
            // Only expenses of account mc1 are summed; rows of other accounts in the table are
            // left out.
            if ("mc1".equals(expense.get("mka_customer_id").getAsString()) && date >= start && date < end) {
                total += expense.get("amount").getAsLong();
            }
        }
        return total;
    }
}
