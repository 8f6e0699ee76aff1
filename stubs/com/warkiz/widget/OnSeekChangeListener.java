package com.warkiz.widget;

/** Stand-in for IndicatorSeekBar's listener (com.github.warkiz.widget:indicatorseekbar, not served here). */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
