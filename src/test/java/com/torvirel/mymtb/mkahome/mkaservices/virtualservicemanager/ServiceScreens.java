package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.google.android.material.tabs.TabLayout;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The user's way into the service screens and the few gestures the tests repeat: the seeded owner
 * (MKA 700101) logs in, opens the home's service tile and unlocks a module with the master PIN.
 */
public final class ServiceScreens {

    public static final String MOBILE = "9876543210";
    public static final String MKA_ID = "700101";
    public static final String PIN = "123456";
    public static final String MASTER_PIN = "246810";

    private ServiceScreens() {
    }

    /** Logs in as the seeded owner and opens the home's service tile; returns the home. */
    public static MkaamHomeActivity openServiceMenu() {
        MkaamHomeActivity home = (MkaamHomeActivity) AppDriver.loginAs(MOBILE, MKA_ID, PIN);
        // The locked modules arrive with the home's first request, behind its loader.
        await(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, "home loaded");
        AppDriver.click(home, R.id.ll_service);
        await(() -> view(home, R.id.mkam_home_container, R.id.ll_amc_rack_rates) != null, "service menu");
        return home;
    }

    /** The service menu's entry (its ids repeat the home's), tapped. */
    public static void tapServiceEntry(MkaamHomeActivity home, int id) {
        view(home, R.id.mkam_home_container, id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the master PIN into the PIN pop-up on screen and submits it. */
    public static void enterMasterPin(String pin) {
        View form = latestPopup().getContentView();
        ((TextView) form.findViewById(R.id.ed_text)).setText(pin);
        form.findViewById(R.id.img_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Logs in, opens Virtual Service Manager through the master PIN and closes its first-run guide. */
    public static VirtualServiceManagerActivity openVsm() {
        MkaamHomeActivity home = openServiceMenu();
        tapServiceEntry(home, R.id.ll_service);
        enterMasterPin(MASTER_PIN);
        VirtualServiceManagerActivity vsm = (VirtualServiceManagerActivity) AppDriver.awaitNext(10000);
        dismissGuide(vsm);
        await(() -> vsm.findViewById(R.id.floating_button).getVisibility() == View.VISIBLE, "FAB menu after the guide");
        return vsm;
    }

    /** Taps the first-run guide away, outside its target, and lets it fade out. */
    public static void dismissGuide(Activity activity) {
        View prompt = await(() -> AppDriver.guide(activity), "guide");
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0);
        prompt.dispatchTouchEvent(down);
        down.recycle();
        AppDriver.advance(1000);
    }

    /** A view inside the fragment on top of a container. */
    public static View view(FragmentActivity activity, int container, int id) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(container);
        return top == null || top.getView() == null ? null : top.getView().findViewById(id);
    }

    /** The fragment on top of a container, once it is of the given type and its view is made. */
    public static <T extends Fragment> T awaitFragment(FragmentActivity activity, int container, Class<T> type) {
        return await(() -> {
            Fragment top = activity.getSupportFragmentManager().findFragmentById(container);
            return type.isInstance(top) && top.getView() != null ? type.cast(top) : null;
        }, type.getSimpleName());
    }

    /** A finger's tap: the view is pressed while it clicks, as the app's isPressed() checks expect. */
    public static void tap(View view) {
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks an item from the list pop-up on screen. */
    public static void pick(String item) {
        PopupWindow popup = await(() -> {
            PopupWindow p = latestPopup();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.item_list) != null ? p : null;
        }, "list pop-up");
        ListView list = popup.getContentView().findViewById(R.id.item_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(item + " not in " + items(list));
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            items.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return items;
    }

    /** Answers the confirmation pop-up on screen with its positive button. */
    public static void confirm() {
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.tv_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts of every row of a list, each row's texts joined with " | ", read through its adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(String.join(" | ", texts(holder.itemView)));
        }
        return rows;
    }

    /** The row of a list whose texts hold the given text, scrolled into view. */
    public static View row(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                int position = i;
                list.scrollToPosition(position);
                return await(() -> {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                    return holder == null ? null : holder.itemView;
                }, "row " + text);
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    /** Every visible text under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Sets the date picker on screen to the day and presses its OK button. */
    public static void pickDate(Calendar day) {
        DatePickerDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (DatePickerDialog) ShadowDialog.getLatestDialog() : null, "date picker");
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Sets the time picker on screen and presses its OK button. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (TimePickerDialog) ShadowDialog.getLatestDialog() : null, "time picker");
        dialog.updateTime(hour, minute);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A list once it is on screen with rows. */
    public static RecyclerView awaitRows(Activity activity, int id) {
        return await(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        }, "rows of " + activity.getResources().getResourceEntryName(id));
    }

    /** Taps a tab of the activity's tab bar. */
    public static void selectTab(Activity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tab_header);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
    }

    /** The text of a view inside a page. */
    public static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** From the Scheduled tab, the FAB menu's "schedule a service"; the form once its people to remind are in. */
    public static View openScheduleForm(VirtualServiceManagerActivity vsm) {
        awaitRows(vsm, R.id.rv_scheduled);
        click(vsm.findViewById(R.id.fab_schedule_service));
        View form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        await(() -> text(form, R.id.cb_remind_to_all).endsWith(" people"), "people to remind");
        return form;
    }

    /** Waits (running the app) until the supplier gives a value; fails naming what was awaited. */
    public static <T> T await(Supplier<T> value, String what) {
        Object[] found = new Object[1];
        AppDriver.waitUntil(() -> {
            T v = value.get();
            found[0] = v instanceof Boolean && !(Boolean) v ? null : v;
            return found[0] != null;
        }, 10000);
        if (found[0] == null) {
            throw new AssertionError("timed out waiting for " + what);
        }
        @SuppressWarnings("unchecked")
        T result = (T) found[0];
        return result;
    }
}
