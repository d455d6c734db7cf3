/*
 * Stand-in for the old support library's DialogFragment, Fragment and FragmentActivity, which MaterialTapTargetPrompt
 * 1.10.0 names in Builder overloads that the app never calls. The support library is not brought in beside AndroidX
 * (its resources clash with AndroidX's); these types only let the compiler tell the overloads apart and the
 * library's classes load.
 */
package android.support.v4.app;

public class DialogFragment extends Fragment {
}
