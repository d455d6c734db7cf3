/*
 * Stand-in for the old support library's Fragment: see DialogFragment beside it.
 */
package android.support.v4.app;

public class Fragment {
}
