package com.torvirel.mymtb.industrybeats;

import backend.ServerRows;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * What the news tests do on the industry-news screen as a user would: open it, wait for the list, scroll, pull, search,
 * and read the rows; and the backend stand-in's news and notification rows, for what the app never shows.
 */
final class NewsScreen {

    private NewsScreen() {
    }

    /** Opens industry news from the guest home's tile, without logging in, and waits for the first page. */
    static IndustryBeatsActivity openFromGuestHome() {
        Activity guestHome = Robolectric.buildActivity(GuestUserHomeActivity.class).setup().get();
        AppDriver.click(guestHome, R.id.ll_industry_beats);
        IndustryBeatsActivity news = (IndustryBeatsActivity) AppDriver.awaitNext(2000);
        awaitLoaded(news);
        return news;
    }

    /** Waits until neither the full-screen loader nor the bottom one shows. */
    static void awaitLoaded(Activity news) {
        AppDriver.waitUntil(() -> news.findViewById(R.id.loader_view).getVisibility() == View.GONE
                && news.findViewById(R.id.small_loader).getVisibility() == View.GONE, 10000);
    }

    static RecyclerView list(Activity news) {
        return news.findViewById(R.id.rl_beats_list);
    }

    static String count(Activity news) {
        return text(news, R.id.tv_count);
    }

    static boolean shows(Activity news, int id) {
        return news.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at the position as the list shows it, scrolled into view. */
    static View row(Activity news, int position) {
        RecyclerView list = list(news);
        list.scrollToPosition(position);
        AppDriver.advance(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The titles of all rows in the list, top to bottom, each read off its row. */
    static List<String> titles(Activity news) {
        RecyclerView list = list(news);
        RecyclerView.Adapter adapter = list.getAdapter();
        int titleId = adapter instanceof IndustryBeatsListAdapter ? R.id.tv_title : R.id.tv_message;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            @SuppressWarnings("unchecked")
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    /** Scrolls the list to its last row and waits for any page this asks for. */
    static void scrollToEnd(Activity news) {
        RecyclerView list = list(news);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.advance(50);
        awaitLoaded(news);
    }

    /** Pulls the list down to refresh it, and waits for the answer. */
    static void pullToRefresh(Activity news) {
        AppDriver.pullToRefresh(news.findViewById(R.id.swipe_refresh));
        AppDriver.advance(20);
        awaitLoaded(news);
    }

    /** Types the text in the search box and presses the keyboard's search key. */
    static void search(Activity news, String text) {
        TextView box = news.findViewById(R.id.search_view);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.advance(20);
        awaitLoaded(news);
    }

    /** Taps the close icon at the right end of the search box. */
    static void tapSearchClose(Activity news) {
        View box = news.findViewById(R.id.search_view);
        float x = box.getWidth() - box.getPaddingRight() - 2;
        float y = box.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.advance(20);
        awaitLoaded(news);
    }

    /** A table of the backend stand-in. */
    static List<JsonObject> table(String name) {
        return ServerRows.rows(AppDriver.backend(), name);
    }

    /** The backend stand-in's row with the id. */
    static JsonObject serverRow(String table, String id) {
        for (JsonObject row : table(table)) {
            if (id.equals(row.get("id").getAsString())) return row;
        }
        throw new AssertionError("no " + table + " row " + id);
    }
}
