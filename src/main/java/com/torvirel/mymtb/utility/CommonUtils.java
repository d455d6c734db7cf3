/*
 * Static Android helpers that screens call directly: view animations, permission checks, intents
 * for calls, mail, maps, web pages and the store, date conversion, phone validation, wrappers
 * around CipherHelper, image downscaling and a Remote Config update check. The helpers hold no
 * state between calls; the only static field is a reusable emoji-blocking InputFilter. Several
 * come in pairs meant to be used together: milliseconds and getDate convert in opposite directions
 * with the same pattern, expand and collapse size a view, rotateUpwards and rotateDownwards flip
 * an arrow, and encrypt and getDecrypteddData wrap the cipher. The permission helpers only check,
 * except getCalendarPermission, which also asks.
 */
package com.torvirel.mymtb.utility;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;
import com.torvirel.mymtb.base.CipherHelper;
import com.torvirel.mymtb.base.WebViewActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, so callers use it without an instance.
 */
public class CommonUtils {

    /**
     * The private constructor blocks instantiation.
     */
    private CommonUtils() {
        //nothing to do
    }

    /**
     * method used to hide keyboard
     *
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // A null activity is ignored instead of throwing, so this can be called from callbacks
        // that outlive their screen.
        if (activity == null) {
            return;
        }
        // Check if a view has focus:
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to target, so the keyboard is left as it
        // is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE
                    );
            // getSystemService can return null, so this guard keeps the call below from throwing.
            if (inputManager == null) {
                return;
            }
            inputManager.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    InputMethodManager.RESULT_UNCHANGED_SHOWN
            );
        }
    }

    /**
     * method used to get time in milliseconds
     *
     * @param strDate
     * @param dateFormat
     * @return
     */
    public static long milliseconds(String strDate, String dateFormat) {
        long timeInMilliseconds;
        // An empty string returns 0 without parsing, and a parse failure also returns 0, so
        // callers cannot tell either case apart from the epoch itself.
        if (!strDate.isEmpty()) {
            // SimpleDateFormat uses the default locale and time zone, so the result matches
            // getDate only when both use the same pattern on the same device settings.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

            try {
                Date mDate = sdf.parse(strDate);
                timeInMilliseconds = mDate.getTime();

            } catch (ParseException e) {
                LogMessage.e(e);
                return 0;
            }


            return timeInMilliseconds;
        }
        return 0;
    }

    /**
     * animates the view with the specified alpha when show is
     * {@code true} and with 0 alpha when show is {@code false} and then
     * hides the view when show is {@code false}.
     *
     * @param view
     * @param duration
     * @param to
     * @param alpha
     */
    public static void animateView(final View view, final int to,
                                   float alpha, int duration) {
        // Only View.VISIBLE counts as showing; INVISIBLE and GONE both fade to 0 and then apply
        // that value when the animation ends.
        boolean show = to == View.VISIBLE;
        if (show) {
            // Starting from alpha 0 makes the fade-in run from fully transparent up to the
            // requested alpha, whatever the view's alpha was before.
            view.setAlpha(0);
        }
        // The view is made visible before animating even when hiding, so the fade-out can be seen;
        // the final visibility is applied only in onAnimationEnd.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .setDuration(duration)
                .alpha(show ? alpha : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener is set on the view's shared property animator, so any later
                        // animate() call on this view will still carry it unless it is replaced.
                        view.setVisibility(to);
                    }
                });
    }

    /**
     * Method used to open url in web view activity
     *
     * @param activity
     */
    public static void openWebView(final String url,
                                   final String title,
                                   final Activity activity,
                                   final String response,
                                   final String stopRefresh) {


        Intent intent = new Intent(activity, WebViewActivity.class);
        // The response argument does two jobs: the value "DMS" selects a mode that always sends
        // the URL and adds a "DMS" extra, and otherwise it is the page content used when url is
        // empty.
        if (response.equals("DMS")) {
            intent.putExtra("webUrl", url);
            intent.putExtra("title", title);
            intent.putExtra("stop_refresh", stopRefresh);
            intent.putExtra("DMS", "DMS");
            activity.startActivity(intent);
        } else {
            // A non-empty url wins; only an empty url makes WebViewActivity get the response text
            // under "web_content" instead of a URL.
            if (!url.isEmpty()) {
                intent.putExtra("webUrl", url);
                intent.putExtra("title", title);
                intent.putExtra("stop_refresh", stopRefresh);
                activity.startActivity(intent);

            } else {
                intent.putExtra("web_content", response);
                intent.putExtra("title", title);
                intent.putExtra("stop_refresh", stopRefresh);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Method used to check time below 10
     *
     * @param i
     * @return
     */
    public static String checkDigit(int i) {
        // Pads single digits for clock display, for example 5 gives "05" while 12 gives "12".
        return i <= 9 ? "0" + i : String.valueOf(i);
    }

    // To animate view slide in left to right

    /**
     * Method for slideLeftToRightAnimation
     *
     * @param activity
     * @param view
     */
    public static void slideLeftToRightAnimation(final Context activity, final View view, final AnimationCompletionCallback animationCompletionCallback) {
        // The platform slide_in_left animation is used, and the callback fires only after it
        // finishes, so the callback must not be null.
        Animation animate = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
        animate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animationCompletionCallback.onAnimationComplete();


            }
        });
        // setAnimation schedules the animation rather than starting it at once; it plays when the
        // view is next drawn.
        view.setAnimation(animate);
    }

    /**
     * Method for slideRightToLeftAnimation
     *
     * @param activity value beign passed
     * @param view     value beign passed
     */
    public static void slideRightToLeftAnimation(final Context activity, final View view) {

        // Unlike slideLeftToRightAnimation, no end callback is attached, so callers cannot wait
        // for this slide to finish.
        Animation animate2 = AnimationUtils.loadAnimation(activity, R.anim.right_left_animation);
        view.setAnimation(animate2);


    }

    /**
     * method used to VALIDATE A PHONE NUMBER
     *
     * @param countryCode
     * @param mobileNumber
     * @return
     */
    public static boolean isValidPhoneNumber(String countryCode, String mobileNumber) {

        // Null or empty numbers are rejected before the library is used.
        if (mobileNumber == null || mobileNumber.isEmpty()) {
            return false;
        }

        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // countryCode must be the numeric dialing code without a plus sign, for example "91";
        // Integer.parseInt throws on anything else and the exception is not caught here.
        final String isoCode = phoneUtil.getRegionCodeForCountryCode(Integer.parseInt(countryCode));

        final Phonenumber.PhoneNumber phoneNumber;
        try {
            // The region from the dialing code lets a national number without a plus sign be
            // parsed; a number that cannot be parsed counts as invalid.
            phoneNumber = phoneUtil.parse(mobileNumber, isoCode);
        } catch (NumberParseException e) {
            LogMessage.e(e);
            return false;

        }

        // isValidNumber checks the number's length and prefix pattern against the region's
        // numbering plan, not just that it parsed.
        return phoneUtil.isValidNumber(phoneNumber);

    }

    /**
     * Method used to animate view
     *
     * @param view
     * @param duration
     */
    public static void animateView(final View view, int duration) {
        // Visibility, alpha and scale are all reset first, so the view always pops in from nothing
        // to full size, even if it was already showing.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0);
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().alpha(1).scaleX(1).scaleY(1).setDuration(duration).start();
    }

    /**
     * Returns true when both calendar permissions are already held; otherwise it asks for them
     * through the fragment and returns false, so the caller must continue in the fragment's
     * permission result callback.
     */
    public static boolean getCalendarPermission(Context context, Fragment fargment) {
        // Below Android M permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Missing either permission counts as missing, and both are asked for together.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {

                // 301 is the request code the fragment gets back in onRequestPermissionsResult to
                // recognize this request.
                fargment.requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                }, 301);

                return false;
            }

            return true;
        }

        return true;

    }

    /**
     * Method used for checking the calendar permission
     *
     * @return granted or not
     */
    public static boolean checkCalenderPermission(Context mContext) {
        // Same test as getCalendarPermission, but it never asks; use it after the request has
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            return !(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED);

        }

        return true;
    }


    /**
     * Method used to make a call
     *
     * @param number
     * @param activity
     */
    public static void makeCallIntentBuilder(String number, Activity activity) {
        // "--" is the placeholder used for missing values, and getDecrypteddData returns it for
        // empty input, so it is treated the same as an empty number.
        if ("--".equals(number) || number.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.number_not_available), Toast.LENGTH_SHORT).show();
        } else {
            // The number is trimmed because stray spaces would end up in the tel: URI.
            final String uriForPhone = "tel:" + number.trim();
            final Intent callHelpLineCenter = new Intent(Intent.ACTION_CALL);
            callHelpLineCenter.setData(Uri.parse(uriForPhone));
            // ACTION_CALL needs CALL_PHONE; without it nothing happens and no permission is
            // requested here.
            if (checkCallPermission(activity)) {
                activity.startActivity(callHelpLineCenter); //call activity and make phone call
            }
        }

    }

    /**
     * Method used for checking the call permission
     *
     * @return granted or not
     */
    public static boolean checkCallPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            return ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }


    /**
     * Method used to send mail intent
     *
     * @param toEmail
     * @param context
     */
    public static void sendMailIntent(final String toEmail, Context context, boolean isMKA) {
        // As in makeCallIntentBuilder, "--" and empty both mean no address, and the user only gets
        // a toast.
        if ("--".equals(toEmail) || toEmail.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.mail_id_not_available), Toast.LENGTH_SHORT).show();
        } else {
            // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + toEmail));
            if (isMKA) {
                // The MKA_ID preference value is wrapped in angle brackets at the start of the
                // subject line.
                String mkapassCode = "<" + SharedPreferenceManager.instance.getStringFromPreference("MKA_ID") + "> - Need for support";
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, mkapassCode);
            } else {
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Need for support");
            }
            context.startActivity(emailIntent);
        }


    }

    /**
     * Method used for glide loading
     *
     * @param imgUrl
     * @param context
     * @param imageView
     */
    public static void loadGlide(String imgUrl, Context context, ImageView imageView, Drawable drawable) {
        // imgUrl must be a relative path; it is appended to a fixed asset base address.
        Glide
                .with(context)
                .load("https://assets.example/" + imgUrl)
                .apply(new RequestOptions().override(1000, 1000).placeholder(drawable).error(drawable))
                .into(imageView);
    }

    /**
     * Method used for check which is passed as param
     *
     * @param customTitle
     * @return
     */
    public static boolean checkLedgerCustomTitle(String customTitle) {

        // Returns false only for these three exact titles; any other value, including null, gives
        // true.
        if ("Vehicle Insurance".equals(customTitle)) {
            return false;
        } else if ("Permit".equals(customTitle)) {
            return false;
        } else if ("Pollution Control".equals(customTitle)) {
            return false;
        }
        return true;

    }

    /**
     * Method used to get date by long
     *
     * @param startDate
     * @param dateFormat
     * @return
     */
    public static String getDate(long startDate, String dateFormat) {
        String strDate;
        // Formats in the device's default time zone, so the same millis can show a different day
        // on devices set to other zones.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        //Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate);
        strDate = formatter.format(calendar.getTime());
        return strDate;

    }

    /**
     * Method used for Expand view
     *
     * @param view
     */
    public static void expand(final View view) {
        // The view is measured first to learn the full height it needs before it is shrunk for the
        // animation.
        view.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = view.getMeasuredHeight();

        // Height is set to 1 pixel before the view is made visible, so it appears collapsed and
        // grows from there.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // When the animation reaches its end the height becomes WRAP_CONTENT so later
                // content changes can resize the view; before that it is a fraction of the target,
                // for example 0.5 of 300px gives 150px.
                view.getLayoutParams().height = (int) interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Returning true tells the framework this animation changes the view's size, not
                // just how it is drawn.
                return true;
            }
        };

        // Expansion speed of 1dp/ms
        animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }

    /**
     * Method used for Collapse view
     *
     * @param view
     */
    public static void collapse(final View view) {
        // Starts from the height measured in the last layout, so the view should have been laid
        // out before this is called.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {


                // At the end the view becomes GONE rather than height 0, so it stops taking layout
                // space; its layout height stays at the last value set.
                if ((int) interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Height falls linearly, for example 200px at time 0.25 gives 200 - 50 =
                    // 150px.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Same 1dp per millisecond rate as expand, so taller views take longer to close.
        animation.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density));
        view.startAnimation(animation);
    }


    /**
     * Method used for rotate view upward
     *
     * @param imageView
     */
    public static void rotateUpwards(ImageView imageView) {
        // The rotation pivots on the image's own center, given as half its width and height.
        RotateAnimation ra = new RotateAnimation(
                0,
                180,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setInterpolator(new DecelerateInterpolator());
        ra.setRepeatCount(0);
        ra.setDuration(400);
        // fillAfter keeps the image at 180 degrees after the animation ends; otherwise it would
        // snap back to 0.
        ra.setFillAfter(true);
        imageView.startAnimation(ra);
    }

    /**
     * Method used for rotate view downward
     *
     * @param imageView
     */
    public static void rotateDownwards(ImageView imageView) {
        // Mirrors rotateUpwards, turning from 180 back to 0 so the two can toggle an arrow.
        RotateAnimation ra = new RotateAnimation(
                180,
                0,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        ra.setInterpolator(new DecelerateInterpolator());
        ra.setRepeatCount(0);
        ra.setDuration(400);
        ra.setFillAfter(true);
        imageView.startAnimation(ra);
    }


    /**
     * Maps a status code to a string resource ID; an unknown or null status gives 0, which is not
     * a valid resource ID, so callers must check it before calling getString.
     */
    public static int processStatus(String status) {
        if ("ro_opened".equals(status)) {
            return R.string.ro_open;

        } else if ("ro_closed".equals(status)) {
            return R.string.ro_closed;
        } else if ("waiting_for_payment".equals(status)) {
            return R.string.waiting_for_payment;
        } else if ("scheduled".equals(status)) {
            return R.string.sched;
        } else if ("completed".equals(status)) {
            // "completed" maps to the payment success text, not a generic completed label.
            return R.string.payment_succes;
        }
        return 0;
    }


    /**
     * Method used for checking the storage read permission
     *
     * @return granted or not
     */
    public static boolean checkImagePermission(Activity mContext) {
        // Only checks READ_EXTERNAL_STORAGE and never asks for it; callers must make the request
        // themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return true;
    }

    /**
     * method used to get modules which is locked
     *
     * @param mContext
     * @return
     */
    public static Set<String> getModulesLocked(final Activity mContext) {
        // Reads from the preference file named after the app name string, so the writer must use
        // the same file name.
        final SharedPreferences shaf = mContext.getSharedPreferences(mContext.getString(R.string.app_name), Context.MODE_PRIVATE);
        // Returns null when the key has never been written; callers should not modify the set,
        // since SharedPreferences may return its own instance.
        return shaf.getStringSet(mContext.getString(R.string.locked_modules), null);
    }


    /**
     * Method used to encrypt the data
     *
     * @param text
     * @return
     */
    public static String encrypt(final String text) {
        String encryptedText = text;
        //take text string and encrypted it, if it is not null
        if (text != null && !text.isEmpty()) {
            try {
                // If the cipher throws, the error is only logged and the original text is returned
                // unchanged.
                encryptedText = CipherHelper.cipher(text);
            } catch (Exception e) {
                LogMessage.e(e);
            }
        }
        return encryptedText;
    }

    /**
     * Method used to decrypt the data
     *
     * @param text
     * @return
     */
    public static String getDecrypteddData(final String text) {
        //In case of no response
        if ("- -".equals(text)) {
            // "- -" with a space is returned as is; it is checked before the null test, so this
            // marker never reaches the cipher.
            return text;
        }

        //check empty
        if (text == null || text.isEmpty()) {
            // Empty or null input becomes the "--" placeholder that makeCallIntentBuilder and
            // sendMailIntent treat as missing.
            return "--";
        }

        String decrpyptedText = null;
        //take text string and decrypted it, if it is not null
        try {
            // A failed decipher leaves the result null, so there are three outcomes: the marker,
            // the placeholder, or null.
            decrpyptedText = CipherHelper.decipher(text);
        } catch (Exception ex) {
            LogMessage.e(ex);
        }

        //null if decryption failed, otherwise the decrypted text
        return decrpyptedText;
    }

    /**
     * method used to open google maps
     *
     * @param geoLocation
     * @param context
     */
    public static void openMap(String geoLocation, final Activity context) {
        // geoLocation must already be a complete map URI such as a geo: URI; it is parsed without
        // checks.
        Uri uri = Uri.parse(geoLocation);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Setting the package sends the intent only to the Google Maps app instead of showing a
        // chooser.
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    /**
     * method used to show update alert box
     *
     * @param context
     * @param redirectUrl
     */
    public static void showUpdateAlert(Context context, String redirectUrl) {
        // The dialog has only an Update button and is made non-cancelable below, so back and
        // outside taps cannot dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("New Version Available")
                .setMessage("Please, update app to new version.")
                .setPositiveButton("Update", (dialogInterface, i) -> redirectStore(redirectUrl, context)).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * method used to redirect store
     *
     * @param updateUrl
     * @param context
     */
    private static void redirectStore(String updateUrl, Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(updateUrl));
        // FLAG_ACTIVITY_NEW_TASK is needed because the Context passed in may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Rejects any inserted text that contains a surrogate character; characters outside the Basic
     * Multilingual Plane, which include most emoji, are stored as surrogate pairs.
     */
    public static final InputFilter emojiFilter = new InputFilter() {


        @Nullable
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the inserted range from start to end is checked, so text already in the field
            // is not affected.
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE) {
                    // Returning an empty string drops the whole insertion, so pasting "hi"
                    // followed by an emoji inserts nothing.
                    return "";
                }
            }
            // Returning null tells the framework to accept the input unchanged.
            return null;
        }
    };

    /**
     * method used to decode file
     *
     * @param photopath
     * @return
     */
    public static String decodeFile(String photopath) {
        String encodedImage = null;
        try {
            // The photo is decoded at a small target size before its real size is known; in the
            // small-image branch this bitmap is only recycled.
            Bitmap unscaledBitmap = ScalingUtilities.decodeFile(photopath, 80, 80,
                    ScalingUtilities.ScalingLogic.FIT);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // inJustDecodeBounds reads only the width and height without loading the pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photopath, bounds);
            // An image no larger than 800 pixels on both sides keeps its original path; a 1200 by
            // 600 image goes to the scaling branch.
            if (bounds.outWidth <= 800 && bounds.outHeight <= 800) {
                unscaledBitmap.recycle();
                encodedImage = photopath;
            } else {
                Bitmap scaledBitmap = ScalingUtilities.createScaledBitmap(
                        unscaledBitmap, 80, 80, ScalingUtilities.ScalingLogic.FIT);
                // The scaled copy is written to a MYMTB folder on external storage, which needs
                // storage access on the device.
                String extr = Environment.getExternalStorageDirectory()
                        .toString();
                File mFolder = new File(extr + "/MYMTB");
                if (!mFolder.exists()) {
                    mFolder.mkdir();
                }
                // Every call writes the same tmp.jpg, so a later call overwrites the file an
                // earlier caller got back.
                String s = "tmp.jpg";
                File f = new File(mFolder.getAbsolutePath(), s);
                // The path is set before writing, so if the write fails afterwards this path is
                // still returned.
                encodedImage = f.getAbsolutePath();
                FileOutputStream fos = new FileOutputStream(f);
                try {
                    // JPEG quality 70 on a 0 to 100 scale trades detail for a smaller file.
                    int quality = 70;
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
                    fos.flush();
                } finally {
                    // Closing in finally frees the stream even if compress or flush throws.
                    fos.close();
                }
                scaledBitmap.recycle();
            }
        } catch (Exception e) {
            LogMessage.e(e);
        }
        // Falls back to the input path when an exception happened before any path was chosen.
        if (encodedImage == null) {
            return photopath;
        } else {
            return encodedImage;
        }
    }

    /**
     * method used for force update
     *
     * @param mContext
     */
    public static void checkForForceUpdate(final Context mContext) {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> remoteConfigDefaults = new HashMap<String, Object>();
        // The local default makes the key readable before any fetch succeeds.
        remoteConfigDefaults.put("and_force_update_current_version", "1.0.7");
        mFirebaseRemoteConfig.setDefaults(remoteConfigDefaults);
        // 60 is the cache expiry in seconds, so calls within a minute can reuse cached values
        // instead of going to the server.
        mFirebaseRemoteConfig.fetch(60)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("Exception Tag",
                                    "remote config is fetched.");
                            // Fetched values are not visible to reads until they are activated.
                            mFirebaseRemoteConfig.activate();

                            // A broadcast with the "update" action tells receivers that config has
                            // been fetched; the version comparison happens in those receivers.
                            Intent intent = new Intent("update");
                            mContext.sendBroadcast(intent);

                        } else {
                            LogMessage.e("Exception Tag",
                                    task.getException());

                        }
                    }
                });
    }

    /**
     * Method used for navigate to settings
     */
    public static void navigateToSettings(Activity context, Fragment fragment, int mRequestCAMERA, String title, String message) {
        // Shows a dialog asking the user to grant a denied permission in system settings.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Settings", (dialog1, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The settings URI uses the app's own package, so the app details page for
                    // this app is opened.
                    Uri uri = Uri.fromParts("package", UdaanApp
                            .getUdaanAppInstance().getPackageName(), null);
                    intent.setData(uri);
                    // Starting from the fragment sends the result to the fragment's
                    // onActivityResult, tagged with the caller's request code.
                    fragment.startActivityForResult(intent, mRequestCAMERA);

                })
                .setNegativeButton("Cancel", (dialog12, which) -> dialog12.cancel())
                .setOnKeyListener((dialog13, keyCode, event) -> {
                    // Only a key-up of Back that was not canceled closes the dialog, so the
                    // key-down half of the same press is not handled twice.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                        dialog13.cancel();
                        return true;
                    }
                    return false;
                }).show();
        // Outside taps cannot dismiss the dialog; only Cancel or Back can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Turns analytics collection on, then records screenName as the current screen for this
     * activity.
     */
    public static void setFireBaseScreenDetector(Activity context, String screenName) {
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true);
        Log.d("Firebase", "setFireBaseScreenDetector: ");
        FirebaseAnalytics.getInstance(context).getFirebaseInstanceId();
        // The null class override means analytics uses the activity's class name as the screen
        // class.
        FirebaseAnalytics.getInstance(context).setCurrentScreen(context, screenName, null);
    }

    /**
     * Truncates the text to maxLine lines with a trailing ellipsis; it runs inside post so the
     * TextView has been laid out and its line count and layout exist.
     */
    public static void setTextElapseEnd(final TextView tv, final int maxLine, final String viewMore, final Context context) {
        tv.post(() -> {
            if (tv.getLineCount() > maxLine) {
                // getLineVisibleEnd returns the character offset where the last allowed line ends,
                // which sets the truncation length.
                int lineEndIndex = tv.getLayout().getLineVisibleEnd(maxLine - 1);
                String text = "";
                tv.setMaxLines(maxLine);
                String actionDisplayText = " " + "...";

                // Seven characters are trimmed to fit the appended "..." and " ...", so for a line
                // end of 50 the first 43 characters plus those 7 give 50 in total.
                text = viewMore.substring(0, lineEndIndex - actionDisplayText.length() - 3) + "..." + actionDisplayText;
                SpannableString ss = new SpannableString(text);
                // indexOf finds the first "..." in the new text, so if the kept text already holds
                // one, that earlier run is colored instead.
                int start = text.indexOf("...");
                ss.setSpan(new ForegroundColorSpan(context.getColor(android.R.color.black)), start, start + 3,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv.setText(ss);


            }
        });
    }


}
