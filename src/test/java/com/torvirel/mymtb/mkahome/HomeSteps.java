package com.torvirel.mymtb.mkahome;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the logged-in home's tests: the seeded account's login through the app's screens, the fragment
 * on top of a container, the master-PIN popup and the last toast.
 */
public final class HomeSteps {

    /** The seeded account that locks "Virtual Service Manager" and "My Reminder" behind master PIN 246810. */
    public static final String MOBILE = "9876543210";
    public static final String MKA_ID = "700101";
    public static final String PIN = "123456";
    public static final String MASTER_PIN = "246810";

    private HomeSteps() {
    }

    /** Logs in as the seeded account and waits until the home has its locked modules. */
    public static MkaamHomeActivity home() {
        Activity activity = AppDriver.loginAs(MOBILE, MKA_ID, PIN);
        if (!(activity instanceof MkaamHomeActivity)) throw new AssertionError("home not reached: " + activity);
        MkaamHomeActivity home = (MkaamHomeActivity) activity;
        AppDriver.waitUntil(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, 5000);
        return home;
    }

    /** Waits until the container's top fragment is of the given type, and returns it. */
    public static <T extends Fragment> T shown(FragmentActivity activity, int container, Class<T> type) {
        Fragment[] top = new Fragment[1];
        AppDriver.waitUntil(() -> type.isInstance(top[0] = activity.getSupportFragmentManager().findFragmentById(container)), 5000);
        if (!type.isInstance(top[0])) throw new AssertionError("expected " + type.getSimpleName() + " but found " + top[0]);
        return type.cast(top[0]);
    }

    /** The popup window shown last, or null when it is gone. */
    public static PopupWindow popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window != null && window.isShowing() ? window : null;
    }

    /** The shown master-PIN popup (ShowPopUpUtil.showFormPopupWindow), or null. */
    public static PopupWindow pinPopup() {
        PopupWindow window = popup();
        return window != null && window.getContentView().findViewById(R.id.ed_text) != null ? window : null;
    }

    /** Types the PIN into the shown master-PIN popup and submits it. */
    public static void enterMasterPin(String pin) {
        PopupWindow window = pinPopup();
        if (window == null) throw new AssertionError("no master-PIN popup is shown");
        View form = window.getContentView();
        ((TextView) form.findViewById(R.id.ed_text)).setText(pin);
        form.findViewById(R.id.img_positive).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks an entry of the shown list popup (ShowPopUpUtil.showListPopup). */
    public static void pickFromList(String item) {
        PopupWindow window = popup();
        if (window == null) throw new AssertionError("no list popup is shown");
        ListView list = window.getContentView().findViewById(R.id.item_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("the list popup has no " + item);
    }

    /** Clicks a view found under the given root (a fragment's or a popup's view). */
    public static void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The row of a list whose text view with the given id shows the text, scrolled into view. */
    public static View row(RecyclerView list, int textId, String text) {
        View row = findRow(list, textId, text);
        if (row == null) throw new AssertionError("no row shows " + text);
        return row;
    }

    /** The row of a list whose text view with the given id shows the text, or null. */
    public static View findRow(RecyclerView list, int textId, String text) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && text.equals(text(holder.itemView, textId))) return holder.itemView;
        }
        return null;
    }

    /** Waits until the list has the given number of rows. */
    public static void rows(RecyclerView list, int count) {
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count, 5000);
        int found = list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
        if (found != count) throw new AssertionError("expected " + count + " rows but found " + found);
    }

    /** Taps the row of a list that shows the text, once the list has it. */
    public static void tapRow(RecyclerView list, int textId, String text, int clickId) {
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000);
        click(row(list, textId, text), clickId);
    }

    /** Drags a seek bar's thumb to the given fraction of its track and lets go. */
    public static void drag(View bar, float fraction) {
        float x = bar.getWidth() * fraction;
        long now = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
