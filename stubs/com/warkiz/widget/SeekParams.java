/*
 * Stand-in for IndicatorSeekBar's SeekParams (com.github.warkiz.widget:indicatorseekbar). The
 * library is not served here; see the IndicatorSeekBar stand-in.
 */
package com.warkiz.widget;

public class SeekParams {

    // The seek bar whose progress changed.
    public IndicatorSeekBar seekBar;
    // The progress rounded to a whole number.
    public int progress;
    // The progress with one decimal.
    public float progressFloat;
    // True when the user moved the thumb, false for setProgress.
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
