/*
 * Stand-in for OtpView (com.mukesh:otpview), the PIN/OTP field. The library is not served here.
 * The real one is an AppCompatEditText that draws one box per digit; the app only uses what
 * EditText itself offers (text, input type, filters, drawables, tint), so this is a plain
 * AppCompatEditText for the digits, set up by its layout.
 */
package com.mukesh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {

    public OtpView(Context context) {
        super(context);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
