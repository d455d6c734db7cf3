/*
 * Stand-in for IndicatorSeekBar's OnSeekChangeListener (com.github.warkiz.widget:indicatorseekbar).
 * The library is not served here; see the IndicatorSeekBar stand-in.
 */
package com.warkiz.widget;

public interface OnSeekChangeListener {

    /**
     * Called when the progress changes, by the user or by setProgress.
     */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
