package com.torvirel.mymtb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.providers.calendar.CalendarProviderStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, shared by the start command (AppHost) and the tests: the backend stand-in on this machine,
 * the calendar provider stand-in, and following the activities the app starts, as Android would.
 */
public final class AppDriver {

    private static BackendServer backend;

    private AppDriver() {
    }

    /** Starts the backend stand-in once per JVM and points RetrofitHelper's two base URLs at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("mymtb.base_url", "http://127.0.0.1:" + backend.port() + "/api/");
            System.setProperty("mymtb.dms_url", "http://127.0.0.1:" + backend.port() + "/udaan/");
        }
        return backend;
    }

    /**
     * A test's fresh start: the app's preference singleton outlives one test's application, so it is emptied, as a
     * fresh install would have it, and the backend is seeded again.
     */
    public static BackendServer freshStart() {
        com.torvirel.mymtb.managingcomponents.SharedPreferenceManager.instance.clearAllPreference();
        registerCalendar();
        backend().reset();
        return backend();
    }

    public static void registerCalendar() {
        Robolectric.setupContentProvider(CalendarProviderStandIn.class, "com.android.calendar");
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it), for at most the given time;
     * the looper's clock moves on with the time waited, so the app's delayed work runs as it would.
     */
    public static boolean waitUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Lets the app's delayed work run by moving the main looper's clock forward. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity the app asked to start, created and brought to the front; null when none was asked for. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the app asks for another activity, then opens it. */
    public static Activity awaitNext(long millis) {
        Activity[] found = new Activity[1];
        waitUntil(() -> (found[0] = next()) != null, millis);
        return found[0];
    }

    /** The last OTP the backend stand-in texted, as the user reads it off the message. */
    public static String lastOtp() {
        java.util.List<String> messages = backend().messages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP (\\d+)").matcher(messages.get(i));
            if (m.find()) return m.group(1);
        }
        return null;
    }

    public static void type(Activity activity, int id, String text) {
        android.widget.TextView view = activity.findViewById(id);
        view.setText(text);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs up as a guest with the mobile number and logs in to the MKA account with its quick PIN, through the
     * app's own screens from the guest home, and returns the home screen it reaches.
     */
    public static Activity loginAs(String mobile, String mkaId, String pin) {
        Activity guestHome = Robolectric.buildActivity(com.torvirel.mymtb.guestuser.GuestUserHomeActivity.class).setup().get();
        click(guestHome, R.id.btn_sign_up);
        Activity login = awaitNext(2000);
        waitUntil(() -> !com.torvirel.mymtb.managingcomponents.SharedPreferenceManager.instance
                .getStringFromPreference("fcm_token").isEmpty(), 5000);
        type(login, R.id.mob_num, mobile);
        click(login, R.id.next);
        waitUntil(() -> login.findViewById(R.id.otp_view) != null, 10000);
        type(login, R.id.otp_view, lastOtp());
        click(login, R.id.verify_otp);
        Activity mkaLogin = awaitNext(10000);
        type(mkaLogin, R.id.txt_username, mkaId);
        click(mkaLogin, R.id.submit);
        Activity quickPin = awaitNext(10000);
        waitUntil(() -> quickPin.findViewById(R.id.pin) != null, 2000);
        type(quickPin, R.id.pin, pin);
        click(quickPin, R.id.submit);
        return awaitNext(10000);
    }

    /**
     * A finger pulling the list down from its top and letting go. The spinner then settles, and the end of its
     * animation calls the refresh listener; that end comes from drawn frames, which this host does not draw, so it
     * is played here.
     */
    public static void pullToRefresh(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        float x = layout.getWidth() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + y, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 700, android.view.MotionEvent.ACTION_UP, x, 610, 0));
        if (!layout.isRefreshing()) {
            throw new AssertionError("the pull did not start a refresh");
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View spinner = layout.getChildAt(i);
            if (spinner.getAnimation() != null) {
                try {
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The first-run guide (a MaterialTapTargetPrompt) showing on the screen, or null. */
    public static View guide(Activity activity) {
        return findGuide(activity.getWindow().getDecorView());
    }

    private static View findGuide(View view) {
        if (view.getClass().getName().contains("MaterialTapTargetPrompt")) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findGuide(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
