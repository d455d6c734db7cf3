package com.torvirel.mymtb.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that reports taps on its compound drawables, for example the close icon at the
 * right of a search field.
 */
public class CustomEditText extends AppCompatEditText {

    private DrawableClickListener clickListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * A finger lifted over a drawable reports that drawable. The event is then cancelled, so the
     * tap does not also move the cursor. Drawables are checked right, left, top, bottom.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawableClickListener.DrawablePosition target = getTouchedDrawable((int) event.getX(), (int) event.getY());
            if (target != null) {
                clickListener.onClick(target);
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A drawable's touch area is its own width (or height) inside the padding on its side.
     */
    private DrawableClickListener.DrawablePosition getTouchedDrawable(int x, int y) {
        // Order of getCompoundDrawables: left, top, right, bottom.
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        if (drawableRight != null
                && x >= getWidth() - getPaddingRight() - drawableRight.getBounds().width()) {
            return DrawableClickListener.DrawablePosition.RIGHT;
        }
        if (drawableLeft != null
                && x <= getPaddingLeft() + drawableLeft.getBounds().width()) {
            return DrawableClickListener.DrawablePosition.LEFT;
        }
        if (drawableTop != null
                && y <= getPaddingTop() + drawableTop.getBounds().height()) {
            return DrawableClickListener.DrawablePosition.TOP;
        }
        if (drawableBottom != null
                && y >= getHeight() - getPaddingBottom() - drawableBottom.getBounds().height()) {
            return DrawableClickListener.DrawablePosition.BOTTOM;
        }
        return null;
    }

    /**
     * Told which compound drawable was tapped. One method, so it can be given as a lambda.
     */
    public interface DrawableClickListener {

        enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

        void onClick(DrawablePosition target);
    }
}
