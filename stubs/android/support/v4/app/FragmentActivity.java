/*
 * Stand-in for the old support library's FragmentActivity: see DialogFragment beside it.
 */
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
