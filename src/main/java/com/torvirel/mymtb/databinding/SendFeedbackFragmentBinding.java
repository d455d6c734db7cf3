package com.torvirel.mymtb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvirel.mymtb.R;

/**
 * Holds direct references to the views of send_feedback_fragment. No bindable variable is
 * declared.
 */
public abstract class SendFeedbackFragmentBinding extends ViewDataBinding {
    /**
     * Returns a binding for the given {@code view}, using the default binding component.
     *
     * @param view The root of the view that needs binding.
     */
    public static SendFeedbackFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a binding for the given {@code view}, using the given bindingComponent.
     *
     * @param view             The root of the view that needs binding.
     * @param bindingComponent The bindingComponent to use in this binding.
     */
    public static SendFeedbackFragmentBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding is built, so this cast holds only for a view
        // inflated from send_feedback_fragment.
        return (SendFeedbackFragmentBinding) bind(bindingComponent, view, R.layout.send_feedback_fragment);
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater The LayoutInflater to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SendFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater         The LayoutInflater to use in this binding.
     * @param bindingComponent The bindingComponent to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SendFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root is not attached anywhere and gets no layout params
        // from a container.
        return (SendFeedbackFragmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.send_feedback_fragment, null, false, bindingComponent);
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater The LayoutInflater to use in this binding.
     * @param root     The parent {@link ViewGroup}, may be null.
     * @param attach   true if the inflated hierarchy should be attached to {@code root}.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SendFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attach) {
        // Passes the default component. Use the four-argument form to supply a different one.
        return inflate(inflater, root, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and binds to it.
     *
     * @param inflater         The LayoutInflater to use in this binding.
     * @param root             The parent {@link ViewGroup}, may be null.
     * @param attach           true if the inflated hierarchy should be attached to {@code root}.
     * @param bindingComponent The bindingComponent to use in this binding.
     * @return A newly minted binding instance for the specified layout.
     */
    @NonNull
    public static SendFeedbackFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attach, @Nullable DataBindingComponent bindingComponent) {
        return (SendFeedbackFragmentBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater,
                R.layout.send_feedback_fragment, root, attach, bindingComponent);
    }

    /**
     * Every view field is set once by the constructor and never reassigned.
     */
    @NonNull
    public final TextView btnAttachScreenshot;
    @NonNull
    public final EditText etFeed;
    /**
     * Typed as a LinearLayout. The editable text view is etFeed.
     */
    @NonNull
    public final LinearLayout etFeedback;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etSelectType;
    @NonNull
    public final TextView feedbacktype;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llImage;
    @NonNull
    public final ImageView removeImage;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final TextView sendFeedback;
    @NonNull
    public final TextView titleFilloutForm;
    /**
     * Typed as plain View, so callers must cast before using anything more specific.
     */
    @NonNull
    public final View toolBar;
    @NonNull
    public final TextView tvFeedbackComment;

    /**
     * Parameters are in alphabetical order of field name, not layout order. Several share a type,
     * so passing two of them swapped compiles but binds the wrong view.
     */
    protected SendFeedbackFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView btnAttachScreenshot
            , android.widget.EditText etFeed
            , android.widget.LinearLayout etFeedback
            , com.google.android.material.textfield.TextInputEditText etSelectType
            , android.widget.TextView feedbacktype
            , android.widget.LinearLayout llFeedback
            , android.widget.LinearLayout llImage
            , android.widget.ImageView removeImage
            , android.widget.ImageView selectedImage
            , android.widget.TextView sendFeedback
            , android.widget.TextView titleFilloutForm
            , android.view.View toolBar
            , android.widget.TextView tvFeedbackComment
    ) {
        // localFieldCount is passed through unchanged. It is the number of observable fields the
        // base class tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnAttachScreenshot = btnAttachScreenshot;
        this.etFeed = etFeed;
        this.etFeedback = etFeedback;
        this.etSelectType = etSelectType;
        this.feedbacktype = feedbacktype;
        this.llFeedback = llFeedback;
        this.llImage = llImage;
        this.removeImage = removeImage;
        this.selectedImage = selectedImage;
        this.sendFeedback = sendFeedback;
        this.titleFilloutForm = titleFilloutForm;
        this.toolBar = toolBar;
        this.tvFeedbackComment = tvFeedbackComment;
    }
}
