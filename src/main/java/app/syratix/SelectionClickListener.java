/*
 * Toggles the selection of one story row and keeps a removal counter in step with it. The row's
 * position comes from its check box tag, and the item at that position has its uiSelected flag
 * flipped. countView holds the running count as text, and labelView shows it as "移除(n)". The modes
 * differ only in the holder class: 0 is CheckViewHolder, 1 is EditViewHolder, and any other value
 * is NewsSelectHolder.
 */
package app.syratix;

import android.view.View;
import android.widget.TextView;

import app.ui.holder.BaseViewHolder;
import app.ui.holder.CheckViewHolder;
import app.ui.holder.EditViewHolder;
import app.ui.holder.NewsSelectHolder;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import util.StringUtils;

public final class SelectionClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseViewHolder holder;
    public final MyStoryListAdapter adapter;
    /**
     * Holds the selected count as plain digits; it is parsed on most taps, so its text must stay
     * an integer.
     */
    public final TextView countView;
    /**
     * Remove label; it reads "移除" without a number when a deselect finds the count at zero.
     */
    public final TextView labelView;

    public SelectionClickListener(BaseViewHolder baseViewHolder, MyStoryListAdapter myStoryListAdapter, TextView textView, TextView textView2, int mode_) {
        this.mode = mode_;
        holder = baseViewHolder;
        adapter = myStoryListAdapter;
        countView = textView;
        labelView = textView2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The check box tag must be an Integer position into the adapter's items, set when
                // the row was bound.
                int intValue = (Integer) ((CheckViewHolder) this.holder).checkBox.getTag();
                MyStoryListAdapter ma = this.adapter;
                if (((Item) ma.items.get(intValue)).getUiSelected()) {
                    ((Item) ma.items.get(intValue)).setUiSelected(false);
                    // Deselecting with the counter already at "0" only resets the label, so the
                    // count never goes below zero.
                    if (StringUtils.areEqual(this.countView.getText(), "0")) {
                        this.labelView.setText("移除");
                        this.countView.setText("0");
                        return;
                    }
                    // Otherwise the count drops by one: "3" becomes "2" with label "移除(2)", and
                    // "1" becomes "0" with label "移除(0)"; only a later deselect at "0" restores
                    // plain "移除".
                    int parseInt = Integer.parseInt(this.countView.getText().toString());
                    if (parseInt >= 1) {
                        int up = parseInt - 1;
                        this.labelView.setText("移除(" + up + ")");
                        this.countView.setText(String.valueOf(up));
                        return;
                    }
                    return;
                }
                ((Item) ma.items.get(intValue)).setUiSelected(true);
                // 0 is the value of View.VISIBLE, so the label is shown on every selection.
                this.labelView.setVisibility(0);
                // Selecting from zero starts the counter at one; otherwise it adds one, so "2"
                // becomes "3" with label "移除(3)".
                if (StringUtils.areEqual(this.countView.getText(), "0")) {
                    this.labelView.setText("移除(1)");
                    this.countView.setText("1");
                    return;
                }
                int parseInt2 = Integer.parseInt(this.countView.getText().toString()) + 1;
                this.labelView.setText("移除(" + parseInt2 + ")");
                this.countView.setText(String.valueOf(parseInt2));
                return;
            case 1:
                // Same logic as mode 0, with the position read from an EditViewHolder check box.
                int intValue2 = (Integer) ((EditViewHolder) this.holder).checkBox.getTag();
                MyStoryListAdapter ma2 = this.adapter;
                if (((Item) ma2.items.get(intValue2)).getUiSelected()) {
                    ((Item) ma2.items.get(intValue2)).setUiSelected(false);
                    if (StringUtils.areEqual(this.countView.getText(), "0")) {
                        this.labelView.setText("移除");
                        this.countView.setText("0");
                        return;
                    }
                    int parseInt3 = Integer.parseInt(this.countView.getText().toString());
                    if (parseInt3 >= 1) {
                        int up2 = parseInt3 - 1;
                        this.labelView.setText("移除(" + up2 + ")");
                        this.countView.setText(String.valueOf(up2));
                        return;
                    }
                    return;
                }
                ((Item) ma2.items.get(intValue2)).setUiSelected(true);
                this.labelView.setVisibility(View.VISIBLE);
                if (StringUtils.areEqual(this.countView.getText(), "0")) {
                    this.labelView.setText("移除(1)");
                    this.countView.setText("1");
                    return;
                }
                int parseInt4 = Integer.parseInt(this.countView.getText().toString()) + 1;
                this.labelView.setText("移除(" + parseInt4 + ")");
                this.countView.setText(String.valueOf(parseInt4));
                return;
            default:
                // Same logic again for a NewsSelectHolder, using local names for the two text
                // views.
                int intValue3 = (Integer) ((NewsSelectHolder) this.holder).checkBox.getTag();
                MyStoryListAdapter ma3 = this.adapter;
                TextView textView = this.labelView;
                TextView textView2 = this.countView;
                if (((Item) ma3.items.get(intValue3)).getUiSelected()) {
                    ((Item) ma3.items.get(intValue3)).setUiSelected(false);
                    if (StringUtils.areEqual(textView2.getText(), "0")) {
                        textView.setText("移除");
                        textView2.setText("0");
                        return;
                    }
                    int parseInt5 = Integer.parseInt(textView2.getText().toString());
                    if (parseInt5 >= 1) {
                        int up3 = parseInt5 - 1;
                        textView.setText("移除(" + up3 + ")");
                        textView2.setText(String.valueOf(up3));
                        return;
                    }
                    return;
                }
                ((Item) ma3.items.get(intValue3)).setUiSelected(true);
                textView.setVisibility(View.VISIBLE);
                if (StringUtils.areEqual(textView2.getText(), "0")) {
                    textView.setText("移除(1)");
                    textView2.setText("1");
                    return;
                }
                int parseInt6 = Integer.parseInt(textView2.getText().toString()) + 1;
                textView.setText("移除(" + parseInt6 + ")");
                textView2.setText(String.valueOf(parseInt6));
                return;
        }
    }

}
