package com.torvirel.mymtb.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image (the notification bell) with a count drawn in a small red circle at its top right
 * corner. No circle is drawn while the count is 0 or less.
 */
public class BadgeImageView extends AppCompatImageView {

    // Counts above this show as "99+".
    private static final int MAX_SHOWN = 99;

    private int badgeValue;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeImageView(Context context) {
        super(context);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setBadgeValue(int badgeValue) {
        this.badgeValue = badgeValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue <= 0) {
            return;
        }
        String text = badgeValue > MAX_SHOWN ? MAX_SHOWN + "+" : String.valueOf(badgeValue);
        // The circle takes about two fifths of the smaller side and sits in the top right corner.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        float centerX = getWidth() - radius;
        float centerY = radius;
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        textPaint.setTextSize(text.length() > 2 ? radius * 0.9f : radius * 1.2f);
        // Moves the baseline so the text is centred vertically in the circle.
        float textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, centerX, textY, textPaint);
    }
}
