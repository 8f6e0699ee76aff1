package app.ui.holder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.news.item.ListItemBinding;

/** A saved or visited story in edit mode (list_mystory_edit): its check box selects it. */
public final class EditViewHolder extends BaseViewHolder {
    public final CheckBox checkBox;
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView timeStamp;
    public final TextView url;

    public EditViewHolder(ListItemBinding binding) {
        super(binding.getRoot());
        checkBox = binding.checkBox;
        thumbnail = binding.imageView;
        title = binding.titleText;
        timeStamp = binding.dateText;
        url = binding.summaryText;
    }
}
