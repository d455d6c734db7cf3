package com.torvirel.mymtb.mkahome.myfleet;

import backend.ServerRows;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The fleet tests' way through the app: logging in and opening the fleet from the home's tile, reading rows and
 * popups, tapping the way a finger does (pressed state included), and the backend's tables where a test must set
 * up data the app cannot make.
 */
public final class FleetDriver {

    public static final String MOBILE = "9876543210";
    public static final String MKA_ID = "700101";
    public static final String PIN = "123456";
    public static final String MASTER_PIN = "246810";

    private FleetDriver() {
    }

    /** Logs in as MKA 700101 and opens My Fleet from the home's tile, once the first page is shown. */
    public static MyFleetActivity openFleet() {
        Activity home = AppDriver.loginAs(MOBILE, MKA_ID, PIN);
        AppDriver.click(home, R.id.ll_myfleet);
        MyFleetActivity fleet = (MyFleetActivity) AppDriver.awaitNext(5000);
        AppDriver.waitUntil(() -> !text(fleet, R.id.tv_fleet_count).isEmpty()
                || fleet.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE, 10000);
        dismissGuides(fleet);
        return fleet;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    /** The fragment on top of a container. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T top(Activity activity, int container) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(container);
    }

    /** Waits until a fragment of the type is on top of the container, with its view made. */
    public static <T extends Fragment> T awaitTop(Activity activity, int container, Class<T> type) {
        AppDriver.waitUntil(() -> type.isInstance(top(activity, container)) && top(activity, container).getView() != null, 5000);
        Fragment fragment = top(activity, container);
        if (!type.isInstance(fragment)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + fragment);
        }
        return type.cast(fragment);
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Scrolling may load the next page, so the row is looked for again after each step.
        AppDriver.waitUntil(() -> {
            list.scrollToPosition(position);
            AppDriver.advance(20);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        }, 3000);
        if (holder[0] == null) {
            throw new AssertionError("no row " + position + " of " + rows(list));
        }
        return holder[0].itemView;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts one view of every row shows, scrolling through the whole list. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** A finger's tap on a check box or radio: pressed while it clicks, as a touch leaves it. */
    public static void tap(CompoundButton button) {
        button.setPressed(true);
        button.performClick();
        button.setPressed(false);
        AppDriver.advance(20);
    }

    public static void click(View parent, int id) {
        View view = parent.findViewById(id);
        if (view == null) throw new AssertionError("no view " + parent.getResources().getResourceEntryName(id));
        view.performClick();
        AppDriver.advance(20);
    }

    /** The content of the last popup window the app showed, while it is still showing. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            throw new AssertionError("no popup showing");
        }
        return window.getContentView();
    }

    public static boolean popupShowing() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    /** Taps the field until the list popup it opens is showing (its items may still be loading). */
    public static void openList(View parent, int field) {
        if (!AppDriver.waitUntil(() -> {
            if (!popupShowing() || popup().findViewById(R.id.item_list) == null) {
                click(parent, field);
            }
            return popupShowing() && popup().findViewById(R.id.item_list) != null;
        }, 5000)) {
            throw new AssertionError("no list popup from " + parent.getResources().getResourceEntryName(field));
        }
    }

    /** Picks the item with the text from the list popup the app shows. */
    public static void pick(String item) {
        ListView list = popup().findViewById(R.id.item_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                AppDriver.advance(20);
                return;
            }
        }
        throw new AssertionError("no item " + item + " in the list popup");
    }

    /** Sets the date in the date picker the app shows and presses OK (month from 1). */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no date picker showing");
        }
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.advance(20);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app shows a toast with the text. */
    public static boolean awaitToast(String text) {
        return AppDriver.waitUntil(() -> text.equals(toast()), 5000);
    }

    /** Waits until the host's full-screen loader has gone. */
    public static void awaitLoaded(Activity activity) {
        AppDriver.waitUntil(() -> activity.findViewById(R.id.loader_view).getVisibility() != View.VISIBLE, 10000);
    }

    /**
     * Closes the tap-target guides on the screen the way a user does, with a tap away from their target; each
     * guide then marks itself seen and may open the next.
     */
    public static void dismissGuides(Activity activity) {
        for (int round = 0; round < 5; round++) {
            View prompt = AppDriver.guide(activity);
            if (prompt == null) {
                return;
            }
            long now = android.os.SystemClock.uptimeMillis();
            prompt.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
            prompt.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 2, 2, 0));
            AppDriver.advance(1000);
        }
    }

    /** A table of the backend stand-in's data, for data the app cannot create. */
    public static List<JsonObject> table(String name) {
        return ServerRows.rows(AppDriver.backend(), name);
    }

    /** The stored row of the table with the id, or null. */
    public static JsonObject stored(String table, String id) {
        for (JsonObject row : table(table)) {
            if (id.equals(row.get("id").getAsString())) {
                return row;
            }
        }
        return null;
    }
}
