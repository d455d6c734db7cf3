/*
 * Builds and shows PopupWindow dialogs over an Activity's content view: a contact card, a plain
 * message, a timed success banner, a string list picker, a two-button alert and a text or PIN
 * entry form. Each show method inflates its own layout, wires its click handlers, and centers the
 * popup on android.R.id.content. Results go back through OnDialogClickListener, which is held per
 * instance or passed directly to the static contact card. The form instead reports through its
 * IOnPopUpActions argument. The alertWindow field is shared state: showMessageWindow and
 * showAlertPopupWindow assign it and onClick dismisses whatever it holds, while the other methods
 * keep their window in a local.
 */
package com.torvirel.mymtb.utility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.MKAInfoModel;
import com.mukesh.OtpView;

import java.util.List;

public class ShowPopUpUtil implements View.OnClickListener {
    /**
     * Receives the ok, close and item callbacks. It stays null when the no-argument constructor is
     * used.
     */
    private OnDialogClickListener onDialogClickListener;
    /**
     * Holds the window last shown by showMessageWindow or showAlertPopupWindow. Showing a second
     * one before the first closes replaces the reference, so onClick then dismisses only the newer
     * window.
     */
    private PopupWindow alertWindow;
    /**
     * Per instance. Only the two-argument constructor writes it, and callFun passes it to
     * itemSelected, so list selections report the type given to this instance.
     */
    private String popUpIdentifier;


    public ShowPopUpUtil(OnDialogClickListener onDialogClickListener, String popUpType) {
        this.onDialogClickListener = onDialogClickListener;
        // This sets the type for this instance only.
        this.popUpIdentifier = popUpType;
    }

    /**
     * Leaves the listener null. showMessageWindow and showFormPopupWindow are the only instance
     * methods that never read it.
     */
    public ShowPopUpUtil() {

    }

    /**
     * Does not touch popUpIdentifier, so list selections report null.
     */
    public ShowPopUpUtil(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;

    }

    /**
     * Static, so it uses the listener passed in rather than an instance field. It shows a
     * full-screen card with name, email, phone and an optional photo, and reports taps on the
     * phone or email line.
     */
    public static void showCallMKAInfoPopup(Activity activity, MKAInfoModel mkaInfoResult, OnDialogClickListener onDialogClickListener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.mka_info_window, null);
        PopupWindow alertWindow = new PopupWindow();
        alertWindow.setContentView(view);
        alertWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setFocusable(true);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_user_phone);
        TextView tvMail = view.findViewById(R.id.tv_user_email);
        ImageView tvProfileImage = view.findViewById(R.id.profile_image);
        TextView tvContact = view.findViewById(R.id.tv_info);
        // Renders the leading sentence in a fixed font colour and the role name in the view's
        // default colour; SPANNABLE keeps the spans.
        tvContact.setText(Html.fromHtml("<font color=#424B54>To know more about the AMC details, Please contact your </font>Key Account Manager."),
                TextView.BufferType.SPANNABLE);

        tvName.setText(mkaInfoResult.getName());
        // Email and mobile both go through CommonUtils.getDecrypteddData before display. The phone
        // line is the country code, one space, then the decoded number.
        tvMail.setText(CommonUtils.getDecrypteddData(mkaInfoResult.getEmail()));
        tvPhoneNumber.setText(String.format("%s %s", mkaInfoResult.getCountryCode(), CommonUtils.getDecrypteddData(mkaInfoResult.getMobile())));
        // The photo is loaded only for a non-null, non-empty image name; otherwise the layout's
        // own image stays. ic_user is shown while Glide loads.
        if (mkaInfoResult.getImage() != null && !mkaInfoResult.getImage().isEmpty()) {
            Glide.with(activity)
                    .load("https://assets.example/" + mkaInfoResult.getImage())
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_user))
                    .into(tvProfileImage);
        }
        view.findViewById(R.id.img_close_alert).setOnClickListener(v -> {
            alertWindow.dismiss();

        });
        // Dismisses first, then reports the decoded mobile with type "number" and position 0. The
        // email handler below uses type "email", so callers tell the two apart by that string.
        tvPhoneNumber.setOnClickListener(v -> {
            alertWindow.dismiss();
            onDialogClickListener.itemSelected(CommonUtils.getDecrypteddData(mkaInfoResult.getMobile()), "number", 0);
        });
        tvMail.setOnClickListener(v -> {
            alertWindow.dismiss();
            onDialogClickListener.itemSelected(CommonUtils.getDecrypteddData(mkaInfoResult.getEmail()), "email", 0);

        });

        // Centered with zero offsets over the activity's content view, with height and width set
        // to MATCH_PARENT above.
        alertWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        alertWindow.setOutsideTouchable(false);

    }


    /**
     * Stores the window in the field. Both the positive button and the close icon only dismiss it,
     * and no listener callback is made.
     */
    public void showMessageWindow(Activity activity, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.layout_alert_message, null);
        alertWindow = new PopupWindow();
        alertWindow.setContentView(view);
        alertWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        view.findViewById(R.id.tv_positive).setOnClickListener(v -> {
            alertWindow.dismiss();

        });
        TextView tvMessage = view.findViewById(R.id.tv_message);

        view.findViewById(R.id.img_close_alert).setOnClickListener(v -> {
            alertWindow.dismiss();
        });

        tvMessage.setText(message);
        alertWindow.setFocusable(true);

        alertWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        alertWindow.setOutsideTouchable(false);

    }

    /**
     * Shows a full-screen banner with an animated icon, heading and message that closes itself
     * after a delay and then calls onClosePressed. The success argument is a drawable resource id
     * for the icon.
     */
    @SuppressLint("ResourceType")
    public void showPopUPWindow(Activity activity, int success, String heading, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(R.layout.success_window, null);

        // This local shadows the field, so onClick cannot dismiss this popup; the timer below does.
        PopupWindow alertWindow = new PopupWindow();
        alertWindow.setContentView(view);
        alertWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setFocusable(true);


        ImageView iconImage = view.findViewById(R.id.success_image);
        iconImage.setImageResource(success);
        TextView tvHeading = view.findViewById(R.id.txt_success);
        tvHeading.setText(heading);
        CommonUtils.animateView(tvHeading, 500);
        TextView tvMessage = view.findViewById(R.id.tx_message);
        tvMessage.setText(message);

        RelativeLayout rPageLay = view.findViewById(R.id.rl_layout);
        rPageLay.setClickable(false);
        // After 3000 ms dismisses the window and then fires onClosePressed. A null listener fails
        // here.
        new Handler().postDelayed(
                () -> {
                    // new Handler() binds to the Looper of the thread that called showPopUPWindow,
                    // so this runnable runs on that thread.
                    alertWindow.dismiss();
                    onDialogClickListener.onClosePressed();
                }, 3000);


        Animation animFadeIn = AnimationUtils.loadAnimation(activity, R.transition.zoom_in);
        Animation animFadeOut = AnimationUtils.loadAnimation(activity, R.transition.zoom_out);

        // The icon plays zoom_in and, when that ends, starts zoom_out. onAnimationRepeat
        // re-attaches zoom_in only if the loaded animation repeats.
        animFadeIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                iconImage.setAnimation(animFadeIn);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iconImage.startAnimation(animFadeOut);
            }
        });
        // The animation starts before the window is shown, so it is already running when the popup
        // appears.
        iconImage.startAnimation(animFadeIn);
        alertWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        alertWindow.setOutsideTouchable(false);


    }

    /**
     * Shows a wrap-content list of strings centered on screen with the background dimmed. A tap
     * dismisses the list and reports the row through callFun.
     */
    public void showListPopup(Activity activity, List<String> list) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.list_popup_window, null);

        PopupWindow alertWindow = new PopupWindow();
        alertWindow.setContentView(view);
        alertWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        alertWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) view.findViewById(R.id.item_list);
        // Each row inflates row_list_items and puts the string into its tv_text view.
        ArrayAdapter arrayAdapter = new ArrayAdapter(activity,
                R.layout.row_list_items,
                R.id.tv_text,
                list);


        listView.setAdapter(arrayAdapter);
        // The position indexes the same list the adapter was built on, so list.get(position) in
        // callFun returns the tapped row's text.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            callFun(alertWindow, list, position);
        });

        alertWindow.setFocusable(true);
        // Combined with setFocusable(true), a touch outside closes the list without any listener
        // callback.
        alertWindow.setOutsideTouchable(true);
        alertWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        DimBehindPopUpWindow util = new DimBehindPopUpWindow();
        util.dimPopUP(alertWindow);
    }

    /**
     * Dismisses before reporting, so the listener can open another popup without this one still
     * showing. The popup type comes from this instance's popUpIdentifier.
     */
    private void callFun(PopupWindow alertWindow, List<String> list, int position) {
        alertWindow.dismiss();
        String selectedItem = list.get(position);
        onDialogClickListener.itemSelected(selectedItem, popUpIdentifier, position);


    }

    /**
     * Stores the window in the field so onClick can close it. The caller supplies the button
     * labels and the message.
     */
    public void showAlertPopupWindow(Activity activity, String positiveButton, String negativeButton, String message) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.alert_window, null);
        alertWindow = new PopupWindow();
        alertWindow.setContentView(view);
        alertWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        alertWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        Button positiveBtn = view.findViewById(R.id.tv_positive),
                negativeBtn = view.findViewById(R.id.tv_negative);
        TextView tvMessage = view.findViewById(R.id.tv_message);

        // The close icon and both buttons are routed to this object's onClick, which maps each
        // view id to a callback.
        view.findViewById(R.id.img_close_alert).setOnClickListener(this);
        positiveBtn.setText(positiveButton);
        negativeBtn.setText(negativeButton);
        tvMessage.setText(message);

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        alertWindow.setFocusable(true);

        alertWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        alertWindow.setOutsideTouchable(false);
    }

    /**
     * Shows one full-screen form in one of two modes chosen by windowFor. The entered text is
     * returned through iOnPopUpActions rather than OnDialogClickListener.
     */
    public void showFormPopupWindow(Activity activity, String windowFor, final IOnPopUpActions iOnPopUpActions) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        final View view = inflater.inflate(R.layout.form_window, null);
        final PopupWindow formWindow = new PopupWindow();
        formWindow.setContentView(view);
        formWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        formWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        formWindow.setFocusable(true);


        formWindow.update();
        OtpView edSafetyPin = view.findViewById(R.id.ed_text);
        TextInputLayout tvTitle = view.findViewById(R.id.tv_title);
        TextInputLayout tvTitleDriver = view.findViewById(R.id.tv_title_driver);
        EditText edDriver = view.findViewById(R.id.ed_text_driver);
        ImageView imgCancel = view.findViewById(R.id.img_positive);
        ImageView imgOk = view.findViewById(R.id.img_negative);
        ImageView imgCancelNew = view.findViewById(R.id.img_positive_new);
        ImageView imgOkNew = view.findViewById(R.id.img_negative_new);
        CheckBox show_password = view.findViewById(R.id.password_show);

        // "registration_number" shows the plain EditText limited to 20 characters with no drawable
        // and the _new icons. Any other value, including null, shows the PIN OtpView limited to 6
        // characters, masked as a numeric password, with an eye icon that toggles masking.
        if ("registration_number".equals(windowFor)) {
            tvTitleDriver.setVisibility(View.VISIBLE);
            edDriver.setVisibility(View.VISIBLE);
            imgCancelNew.setVisibility(View.VISIBLE);
            imgOkNew.setVisibility(View.VISIBLE);

            tvTitle.setVisibility(View.GONE);
            edSafetyPin.setVisibility(View.GONE);
            imgCancel.setVisibility(View.GONE);
            imgOk.setVisibility(View.GONE);

            tvTitleDriver.setHint(activity.getString(R.string.enter_registration_number));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(20);
            edDriver.setFilters(FilterArray);
            edDriver.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        } else {
            tvTitle.setHint(activity.getString(R.string.enter_master_pin));
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(6);
            edSafetyPin.setTextSize(16);
            edSafetyPin.setFilters(FilterArray);
            edSafetyPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edSafetyPin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
            setClickListenerForShowPassword(edSafetyPin);
        }

        // Picks which field to read from tvTitleDriver's visibility, which the windowFor branch
        // above fixed. The window is not dismissed here: formWindow and view go to the callback
        // along with windowFor, and the flag is always true.
        imgCancel.setOnClickListener(v -> {
            if (tvTitleDriver.getVisibility() == View.VISIBLE) {
                CommonUtils.hideKeyboard(activity);
                iOnPopUpActions.onPopUpOptionsClicked(edDriver.getText().toString(), true, formWindow, view, windowFor);
            } else {
                CommonUtils.hideKeyboard(activity);
                iOnPopUpActions.onPopUpOptionsClicked(edSafetyPin.getText().toString(), true, formWindow, view, windowFor);
            }
        });
        // Same submit path for the icon pair that is visible in registration mode.
        imgCancelNew.setOnClickListener(v -> {
            if (tvTitleDriver.getVisibility() == View.VISIBLE) {
                CommonUtils.hideKeyboard(activity);
                iOnPopUpActions.onPopUpOptionsClicked(edDriver.getText().toString(), true, formWindow, view, windowFor);
            } else {
                CommonUtils.hideKeyboard(activity);
                iOnPopUpActions.onPopUpOptionsClicked(edSafetyPin.getText().toString(), true, formWindow, view, windowFor);
            }
        });
        // imgOk holds this same view, so this is the listener the img_negative icon ends up with.
        // It hides the keyboard and dismisses with no callback.
        view.findViewById(R.id.img_negative).setOnClickListener(v -> {
            CommonUtils.hideKeyboard(activity);
            formWindow.dismiss();
        });
        // The checkbox toggles masking of the PIN field only. It does not change the eye drawable,
        // which onDrawableClicked manages on its own.
        show_password.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                edSafetyPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
            } else {
                edSafetyPin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
        });

        imgOkNew.setOnClickListener(v -> {
            CommonUtils.hideKeyboard(activity);
            formWindow.dismiss();
        });
        formWindow.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        formWindow.setOutsideTouchable(false);
    }

    // Treats a tap on the trailing (eye) drawable as a request to toggle PIN visibility.
    private void setClickListenerForShowPassword(final OtpView editText) {

        editText.setOnTouchListener((v, event) ->
        {
            if (event.getAction() == MotionEvent.ACTION_UP) {

                // Index 2 is the end drawable. For example, width = 1000 and a drawable 48 wide
                // means a release at view-relative x ≥ 952 toggles. Returning true consumes that UP event.
                if (event.getX() >= (editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width())) {
                    onDrawableClicked(editText);
                    return true;
                }
            }
            return false;
        });

    }

    /**
     * TYPE_CLASS_NUMBER is 2 and TYPE_NUMBER_VARIATION_NORMAL is 0, so 2 means the PIN is visible:
     * mask it and show the closed eye. Any other type, such as the masked 2 | 16 = 18, unmasks and
     * shows the open eye.
     */
    private void onDrawableClicked(OtpView editText) {
        int typ = editText.getInputType();
        if (typ == 2) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
            editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye, 0);
        }


    }

    /**
     * Handles the alert dialog's views. Positive calls onDialogOkPressed and negative calls
     * onClosePressed, while the close icon triggers no callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_positive) {
            onDialogClickListener.onDialogOkPressed();
        } else if (v.getId() == R.id.tv_negative) {
            onDialogClickListener.onClosePressed();
        } else if (v.getId() == R.id.img_close_alert) {
            alertWindow.dismiss();
        }

        // Runs for every view routed here, after any callback, and closes whichever window the
        // field currently holds.
        alertWindow.dismiss();
    }


    /**
     * Callback contract for this class's popups. Only the list picker and the contact card call
     * itemSelected.
     */
    public interface OnDialogClickListener {

        void onDialogOkPressed();

        void onClosePressed();

        /**
         * The list picker passes the row text, this instance's popUpIdentifier and the row index.
         * The contact card passes a decoded value, "number" or "email", and 0.
         */
        void itemSelected(String item, String popUpType, int selectedPosition);

    }
}
