/*
 * Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar). The library is not
 * served here. This is a small working seek bar: a View that holds its progress as a float between
 * 0 and 100, draws a track, tick marks and a thumb, follows the user's touch and reports to its
 * OnSeekChangeListener. With more than two ticks the progress snaps to the closest tick, as the
 * real one does by default. The real library's XML attributes are not read.
 */
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class IndicatorSeekBar extends View {

    private static final int TRACK_BACKGROUND_COLOR = Color.parseColor("#D7D7D7");
    private static final int PROGRESS_COLOR = Color.parseColor("#FF4081");

    private static final float MIN = 0;
    private static final float MAX = 100;
    private float mProgress;
    private int mTicksCount;
    private OnSeekChangeListener mSeekChangeListener;
    private SeekParams mSeekParams;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private final float mTrackSize;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mThumbRadius = 7 * density;
        mTrackSize = 2 * density;
    }

    /**
     * The upper end of the range.
     */
    public float getMax() {
        return MAX;
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    /**
     * The progress with one decimal, rounded half up.
     */
    public synchronized float getProgressFloat() {
        return BigDecimal.valueOf(mProgress).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Sets the progress, kept between 0 and 100 and moved to the closest tick when there are more
     * than two ticks. The listener hears of a change with fromUser false.
     */
    public synchronized void setProgress(float progress) {
        float lastProgress = mProgress;
        mProgress = adjust(progress);
        notifySeeking(lastProgress, false);
        postInvalidate();
    }

    /**
     * Sets the number of tick marks, from 0 to 50. The progress stays where it is until it is next
     * changed.
     */
    public synchronized void setTickCount(int tickCount) {
        if (tickCount < 0 || tickCount > 50) {
            throw new IllegalArgumentException("the Argument: TICK COUNT must be limited between (0-50), Now is "
                    + tickCount);
        }
        mTicksCount = tickCount;
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mSeekChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSeekChangeListener != null) {
                    mSeekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * mThumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = trackStart();
        float length = trackLength();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float thumbX = start + length * (mProgress - MIN) / (MAX - MIN);

        mPaint.setStrokeWidth(mTrackSize);
        mPaint.setColor(TRACK_BACKGROUND_COLOR);
        canvas.drawLine(thumbX, centerY, start + length, centerY, mPaint);
        mPaint.setColor(PROGRESS_COLOR);
        canvas.drawLine(start, centerY, thumbX, centerY, mPaint);
        for (int i = 0; i < mTicksCount; i++) {
            float tickX = start + length * i / Math.max(mTicksCount - 1, 1);
            mPaint.setColor(tickX <= thumbX ? PROGRESS_COLOR : TRACK_BACKGROUND_COLOR);
            canvas.drawCircle(tickX, centerY, mTrackSize * 1.5f, mPaint);
        }
        mPaint.setColor(PROGRESS_COLOR);
        canvas.drawCircle(thumbX, centerY, mThumbRadius, mPaint);
    }

    // Moves the thumb to the touched x and tells the listener, as the user's change.
    private synchronized void seekTo(float x) {
        float length = trackLength();
        float fraction = length > 0 ? (x - trackStart()) / length : 0;
        float lastProgress = mProgress;
        mProgress = adjust(MIN + fraction * (MAX - MIN));
        notifySeeking(lastProgress, true);
        invalidate();
    }

    // Keeps the value inside MIN..MAX and, with more than two ticks, on the closest tick.
    private float adjust(float progress) {
        float adjusted = Math.max(MIN, Math.min(MAX, progress));
        if (mTicksCount > 2) {
            float step = (MAX - MIN) / (mTicksCount - 1);
            adjusted = MIN + Math.round((adjusted - MIN) / step) * step;
        }
        return adjusted;
    }

    // The listener hears of a change of the whole-number progress only.
    private void notifySeeking(float lastProgress, boolean fromUser) {
        if (mSeekChangeListener == null || Math.round(lastProgress) == Math.round(mProgress)) {
            return;
        }
        if (mSeekParams == null) {
            mSeekParams = new SeekParams(this);
        }
        mSeekParams.progress = getProgress();
        mSeekParams.progressFloat = getProgressFloat();
        mSeekParams.fromUser = fromUser;
        mSeekChangeListener.onSeeking(mSeekParams);
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackLength() {
        return getWidth() - getPaddingRight() - mThumbRadius - trackStart();
    }
}
