/*
 * Stand-in for the androidx.databinding runtime's ObservableField (databinding-runtime is not
 * served): holds one value, and set() with a different value notifies the callbacks with field
 * id 0, which is what a binding listening through updateRegistration reacts to.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
