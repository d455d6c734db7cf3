/*
 * Robolectric tests of the expense screens' rules: the calendar month's time range and navigation,
 * validation on the add form, the day list's filters by vehicle, dates and title, and how an
 * expense made by a ledger is shown. open() goes from the fleet list to the expense screen and
 * waits for the month's data, so tests that seed extra rows add them before calling it. Expected
 * amounts come from the fake server's expenses table through monthTotal, dayTotal and total. Each
 * is limited to account mc1 and to a half-open range of milliseconds in the system time zone.
 */
package com.torvirel.mymtb.mkahome.myfleet.expense;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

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
import static com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseJobsTest.cell;
import static com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseJobsTest.footer;
import static com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseJobsTest.monthAmount;
import static com.torvirel.mymtb.mkahome.myfleet.expense.ExpenseJobsTest.monthTotal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The expense screens' rules: the month's range, the expense form, and the list's filters. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseRulesTest {

    /**
     * Set by open(); null until a test calls it.
     */
    private ExpenseActivity expenses;

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    private void open() {
        AppDriver.click(FleetDriver.openFleet(), R.id.fab_expense);
        expenses = (ExpenseActivity) AppDriver.awaitNext(5000);
        View calendar = top(ExpenseFragment.class);
        FleetDriver.dismissGuides(expenses);
        // The month's expenses have come (the loader is shared by every expense screen, so it tells little).
        AppDriver.waitUntil(() -> !monthAmount(calendar).isEmpty() || calendar.findViewById(R.id.tv_no_expense).isShown(), 5000);
    }

    @Test
    public void theMonthRunsToTheEndOfItsLastDay() {
        // An expense in the evening of the month's last day (made on the server: the app only makes midnight ones).
        LocalDate last = YearMonth.now().atEndOfMonth();
        // Copying ex3 keeps its account and other fields, with only the id, amount and time
        // replaced.
        JsonObject late = FleetDriver.stored("expenses", "ex3").deepCopy();
        late.addProperty("id", "ex99");
        late.addProperty("amount", 1234);
        // 18:30 on the last day falls late in the month, so it is counted only if the month's
        // range runs to the following midnight.
        late.addProperty("expense_date", last.atTime(18, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        FleetDriver.table("expenses").add(late);
        open();
        View calendar = top(ExpenseFragment.class);
        assertEquals(String.format("%,d/-", monthTotal(YearMonth.now())), monthAmount(calendar));
        // dayTotal gives 1234 for the last day, plus today's 16,200 when today is the last day.
        assertEquals("\u20B9 " + dayTotal(last), text(cell(calendar, last.getDayOfMonth()), R.id.tv_amount));

        // The next month has nothing yet; the one before has its own total.
        FleetDriver.click(calendar, R.id.calendar_next_button);
        // The following month has no expenses yet, so the no-expense label shows.
        assertTrue(AppDriver.waitUntil(() -> calendar.findViewById(R.id.tv_no_expense).isShown(), 5000));
        // One month at a time: each move asks for its month, and replies are shown as they come.
        FleetDriver.click(calendar, R.id.calendar_prev_button);
        AppDriver.waitUntil(() -> String.format("%,d/-", monthTotal(YearMonth.now())).equals(monthAmount(calendar))
                && !calendar.findViewById(R.id.tv_no_expense).isShown(), 5000);
        FleetDriver.click(calendar, R.id.calendar_prev_button);
        YearMonth before = YearMonth.now().minusMonths(1);
        // The header is the month's full name in the default locale, a space and the year.
        assertEquals(before.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault())
                + " " + before.getYear(), text(calendar, R.id.calendar_date_display));
        // The previous month's total is checked only when the seed has expenses in it; with none,
        // no amount is compared.
        if (monthTotal(before) > 0) {
            assertTrue(AppDriver.waitUntil(() -> String.format("%,d/-", monthTotal(before)).equals(monthAmount(calendar)), 5000));
        }
    }

    @Test
    public void theFormAsksForTitleVehicleAndAnAmountAboveZero() {
        open();
        FleetDriver.click(top(ExpenseFragment.class), R.id.fab_add_expense);
        View form = top(AddExpenseFragment.class);
        FleetDriver.awaitLoaded(expenses);
        // The checks come in order: title, then vehicle, then amount present, then amount above
        // zero.
        FleetDriver.click(form, R.id.btn_submit);
        assertEquals("Expense Title is required", FleetDriver.toast());
        ((EditText) form.findViewById(R.id.ed_description)).setText("Parking");
        FleetDriver.click(form, R.id.btn_submit);
        assertEquals("Vehicle is required", FleetDriver.toast());

        // The vehicles offered are the ten active ones with a number (v4 has none).
        FleetDriver.openList(form, R.id.ed_select_vehicle);
        // Ten vehicles are offered, the active ones that have a number; v4 has none and is left
        // out.
        ListView offered = FleetDriver.popup().findViewById(R.id.item_list);
        assertEquals(10, offered.getAdapter().getCount());
        FleetDriver.pick("MH43GH3456");
        FleetDriver.click(form, R.id.btn_submit);
        assertEquals("Amount is required", FleetDriver.toast());
        ((EditText) form.findViewById(R.id.ed_amount)).setText("0");
        // Zero is refused, so the amount must be strictly positive.
        FleetDriver.click(form, R.id.btn_submit);
        assertEquals("Amount should be grater than 0", FleetDriver.toast());
        // The table still has its nine seeded expenses, since none of the refused submits sent
        // anything.
        assertEquals(9, FleetDriver.table("expenses").size());
    }

    @Test
    public void theListFiltersByVehicleDatesAndTitle() {
        open();
        // The month's detail opens the list over the whole month, whose footer matches the month
        // total.
        FleetDriver.click(top(ExpenseFragment.class), R.id.rl_expense_detail);
        View list = top(ExpenseListFragment.class);
        FleetDriver.dismissGuides(expenses);
        AppDriver.waitUntil(() -> !footer(list).isEmpty(), 5000);
        assertEquals(String.format("%,d/-", monthTotal(YearMonth.now())), footer(list));

        // Only v2 (MH14CD5678) over the whole month.
        FleetDriver.click(list, R.id.btn_filter);
        FleetDriver.openList(list, R.id.ed_select_vehicle);
        FleetDriver.pick("MH14CD5678");
        FleetDriver.click(list, R.id.btn_apply);
        // Applying hides the filter card.
        assertFalse(list.findViewById(R.id.card_view_filer).isShown());
        long v2 = total(YearMonth.now(), "v2", null);
        // && binds tighter than ||, so this passes on the expected footer, or, only when v2 has
        // nothing this month, on the no-expense label.
        assertTrue(AppDriver.waitUntil(() -> String.format("%,d/-", v2).equals(footer(list)) || v2 == 0
                && list.findViewById(R.id.tv_no_expense).isShown(), 5000));

        // A range that ends before it starts is refused.
        LocalDate today = LocalDate.now();
        // After reset, From and To are both today; From is then moved to tomorrow, so the end
        // comes before the start.
        FleetDriver.click(list, R.id.btn_filter);
        FleetDriver.click(list, R.id.btn_reset);
        assertEquals("All", text(list, R.id.ed_select_vehicle));
        FleetDriver.click(list, R.id.et_from_date);
        FleetDriver.pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        FleetDriver.click(list, R.id.et_to_date);
        FleetDriver.pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        LocalDate tomorrow = today.plusDays(1);
        FleetDriver.click(list, R.id.et_from_date);
        FleetDriver.pickDate(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        FleetDriver.click(list, R.id.btn_apply);
        assertEquals("EndDate should be grater than start date", FleetDriver.toast());
        // The refused range leaves the filter card open for changing it.
        assertTrue(list.findViewById(R.id.card_view_filer).isShown());

        // Searching by title, over the month again.
        FleetDriver.click(list, R.id.btn_reset);
        FleetDriver.click(list, R.id.btn_apply);
        AppDriver.waitUntil(() -> String.format("%,d/-", monthTotal(YearMonth.now())).equals(footer(list)), 5000);
        EditText search = list.findViewById(R.id.search_view);
        search.setText("diesel");
        // The lowercase term is sent through the keyboard's search action, while the expected
        // total counts titles equal to Diesel, so the search is expected to ignore case.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        long diesel = total(YearMonth.now(), null, "Diesel");
        assertTrue(AppDriver.waitUntil(() -> String.format("%,d/-", diesel).equals(footer(list)), 5000));
        RecyclerView days = list.findViewById(R.id.rv_my_fleet_list);
        // Every expense row of every shown day must be titled Diesel.
        for (int day = 0; day < FleetDriver.rows(days); day++) {
            RecyclerView rows = FleetDriver.row(days, day).findViewById(R.id.rl_view);
            for (String title : FleetDriver.column(rows, R.id.tv_description)) {
                assertEquals("Diesel", title);
            }
        }
    }

    @Test
    public void anExpenseFromALedgerIsExplainedNotEdited() {
        open();
        FleetDriver.click(top(ExpenseFragment.class), R.id.rl_expense_detail);
        View list = top(ExpenseListFragment.class);
        FleetDriver.dismissGuides(expenses);
        // The pollution control ledger of v2 paid 800 on day -170.
        LocalDate paid = LocalDate.now().minusDays(170);
        // From and To are both the payment day, so only that day's 800 shows.
        FleetDriver.click(list, R.id.btn_filter);
        FleetDriver.click(list, R.id.et_from_date);
        FleetDriver.pickDate(paid.getYear(), paid.getMonthValue(), paid.getDayOfMonth());
        FleetDriver.click(list, R.id.et_to_date);
        FleetDriver.pickDate(paid.getYear(), paid.getMonthValue(), paid.getDayOfMonth());
        FleetDriver.click(list, R.id.btn_apply);
        assertTrue(AppDriver.waitUntil(() -> "800/-".equals(footer(list)), 5000));
        View row = ExpenseJobsTest.expenseRow(list, 0);
        assertEquals("Pollution Control", text(row, R.id.tv_description));
        // The row carries the ledger entry label.
        assertTrue(row.findViewById(R.id.tv_ledger_entry).isShown());

        // The row's menu shows a popup with the ledger message string.
        FleetDriver.click(row, R.id.iv_more_menu);
        assertEquals(expenses.getString(R.string.expense_ledger_message), text(FleetDriver.popup(), R.id.tv_message));
    }

    // ------------------------------------------------------------------ helpers

    private View top(Class<? extends Fragment> type) {
        // Waits until a fragment of the given type is on top of the expense container, and returns
        // its view.
        return FleetDriver.awaitTop(expenses, R.id.my_expense_container, type).getView();
    }

    /** The account's expenses on the day (1234 late on the last day, and today's 16,200 when that is today). */
    private static long dayTotal(LocalDate day) {
        // Half-open range of the day in system-zone millis, so a time at or after the next
        // midnight falls into the next day.
        long start = day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return FleetDriver.table("expenses").stream().filter(e -> "mc1".equals(e.get("mka_customer_id").getAsString())
                && e.get("expense_date").getAsLong() >= start && e.get("expense_date").getAsLong() < end)
                .mapToLong(e -> e.get("amount").getAsLong()).sum();
    }

    /** The account's expenses in the month as the server holds them, of one vehicle or title when given. */
    private static long total(YearMonth month, String vehicleId, String title) {
        // A null vehicleId or title means no filter on that field; each given one must match
        // exactly.
        long start = month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = month.plusMonths(1).atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long total = 0;
        for (JsonObject expense : FleetDriver.table("expenses")) {
            long date = expense.get("expense_date").getAsLong();
            if ("mc1".equals(expense.get("mka_customer_id").getAsString()) && date >= start && date < end
                    && (vehicleId == null || vehicleId.equals(expense.get("vehicle_id").getAsString()))
                    && (title == null || title.equals(expense.get("title").getAsString()))) {
                total += expense.get("amount").getAsLong();
            }
        }
        return total;
    }
}
