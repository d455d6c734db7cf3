package androidx.databinding;

/**
 * Holds instance binding adapters. The app has none, so the interface is empty and bindings get
 * the default component, null.
 */
public interface DataBindingComponent {
}
