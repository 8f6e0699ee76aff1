/*
 * Receives area ratios and visible-range percentages computed for a tracked view.
 */
package impression;

/**
 * 可視面積與停留時間回傳事件
 */
public interface RatioListener {
    void onRatio(double ratio);

    void onVisibleRangePercent(double percent);
}
