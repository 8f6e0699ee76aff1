package network;

import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigFontSizeActivity;

/**
 * The font-size seek bar's listener (ConfigFontSizeActivity, kind 24). Positions 1 to 5 set the
 * stored text size code "2", "20", "50", "80" or "100", and the preview to 12, 14, 16, 18 or 20sp;
 * the screen saves the setting when it closes.
 */
public final class NetworkCheckBinding implements OnSeekChangeListener {
    private static final String[] CODES = {"2", "20", "50", "80", "100"};

    public final int kind;
    public final ConfigFontSizeActivity activity;

    public NetworkCheckBinding(ConfigFontSizeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        int position = seekParams.progress;
        this.activity.preferenceSetting.setTextSize(CODES[position - 1]);
        this.activity.fontSizeBinding.txtTemplateView.setTextSize(10f + 2f * position);
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }
}
