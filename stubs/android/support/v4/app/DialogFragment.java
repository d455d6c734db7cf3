/*
 * Stand-in for the old support library's DialogFragment and Fragment, which MaterialTapTargetPrompt 1.10.0 names
 * in Builder overloads that the app never calls. The support library is not brought in beside AndroidX (its
 * resources clash with AndroidX's); these types only let the compiler tell the overloads apart.
 */
package android.support.v4.app;

public class DialogFragment extends Fragment {
}
