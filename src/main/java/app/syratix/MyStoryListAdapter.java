/*
 * Shows a list of saved news items in a RecyclerView, with a single placeholder row when the list
 * is empty. getItemViewType picks 0 for items whose edit status is not "edit", 1 for those whose
 * status is "edit", and 2 when there are no items. onCreateViewHolder inflates the matching layout
 * and checks that its required child views exist. onBindViewHolder fills each row with headline,
 * time stamp, url, selection state and thumbnail. Binding also looks up a counter text and a
 * remove button in the host activity and hands them to a per-row checkbox listener, while setItems
 * replaces the backing list and redraws every row.
 */
package app.syratix;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.holder.BaseViewHolder;
import app.ui.holder.CheckViewHolder;
import app.ui.holder.EditViewHolder;
import app.ui.holder.NewsSelectHolder;
import app.news.item.ListItemBinding;
import config.AppConfig;
import util.StringUtils;
import views.ViewFinder;
import layouts.AudioViews;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.R;

/**
 * Rows are typed only as RecyclerView.ViewHolder, so each bind branch casts the holder to the
 * class that onCreateViewHolder made for that type; a holder of any other class would throw
 * ClassCastException.
 */
public final class MyStoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Host whose layout is searched on every bind for the counter and remove-button views;
     * findViewById returns null for them if the host layout lacks those ids.
     */
    public final FragmentActivity activity;
    public final app.ui.holder.ItemClickListener listener;
    /**
     * Name of the saved-data file. Only the empty-state row reads it, comparing it against two
     * known file names to choose its message.
     */
    public final String fileName;
    /**
     * Overwritten by every getItemViewType call, so it only holds the type computed for the most
     * recently queried position.
     */
    public int viewType;
    /**
     * Shared configuration instance; its textSize string is parsed as a float for each bound
     * headline.
     */
    public final AppConfig textStyle;
    /**
     * Raw list whose elements are cast to Item on every access, so a non-Item element fails with
     * ClassCastException during type lookup or binding.
     */
    public ArrayList items;

    /**
     * The given list is stored by reference, not copied, so later changes the caller makes to it
     * are seen by the adapter once it is notified.
     */
    public MyStoryListAdapter(String fileName, ArrayList data, FragmentActivity activity, app.ui.holder.ItemClickListener listener)
    {
        this.fileName = fileName;
        this.items = data;
        this.activity = activity;
        this.listener = listener;
        this.textStyle = AppConfig.INSTANCE;
    }

    /**
     * Needed whenever the data changes, because both the row count and the view types depend on
     * the list; going from empty to non-empty replaces the single placeholder row with real rows.
     * The list must not be null, since getItemCount calls isEmpty on it.
     */
    public final void setItems(ArrayList data)
    {
        items = data;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one row so the placeholder can appear: 0 items gives a count
        // of 1, while 3 items gives 3.
        return items.isEmpty() ? 1: items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // An empty list maps to type 2 whatever the position, which can only be 0 then because the
        // count is 1. Otherwise an item with status "edit" gives 1 and any other status gives 0.
        if(items.size() > 0)
            if(StringUtils.areEqual(((Item) items.get(position)).getUiEditStatus(), "edit"))
                viewType = 1;
            else
                viewType = 0;
        else
            viewType = 2;

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        // Read once per bind. Float.parseFloat throws NumberFormatException if the configured size
        // is not numeric and NullPointerException if it is null.
        String newsTextSize = textStyle.textSize;

        // Nothing is bound for the placeholder row, since it exists only when the list is empty;
        // its contents come entirely from onCreateViewHolder.
        if (items.size() > 0) switch (holder.getItemViewType())
        {
            case 0:
                {
                    // Type 0 rows come from list_mystory, the layout for items not in edit mode.
                    CheckViewHolder viewHolder = (CheckViewHolder) holder;
                    // The checkbox label shows the zero-based position, so the third row reads 2.
                    String spCode = String.valueOf(position);
                    CheckBox checkBox = viewHolder.checkBox;
                    checkBox.setText(spCode);
                    // Restores the stored selection on every bind, so a recycled row does not keep
                    // the checked state of the item it showed before.
                    checkBox.setChecked(((Item) items.get(position)).getUiSelected());
                    String title = ((Item) items.get(position)).getHeadline();
                    viewHolder.titleText.setText(title);
                    viewHolder.titleText.setTextSize(Float.parseFloat(newsTextSize));

                    // The presence test uses the getImageS string while the load below uses
                    // getImageM. getImageS must not return null, or length() throws.
                    int imageLenght = ((Item) items.get(position)).getImageS().length();

                    if (imageLenght > 0)
                    {
                        // Picasso shows the placeholder while loading and again if the request
                        // fails.
                        RequestCreator request = Picasso.get().load(((Item) items.get(position)).getImageM());
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        request.into(viewHolder.imageView);
                    }
                    else
                    {
                        // A null path makes Picasso skip any fetch and set the placeholder, which
                        // also replaces whatever image a recycled row was still showing.
                        RequestCreator request = Picasso.get().load((String) null);
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        // Only this type 0 branch asks for the image to be sized to the view and
                        // center-cropped.
                        request.fit();
                        request.centerCrop(Gravity.CENTER);
                        request.into(viewHolder.imageView);
                    }

                    // These views belong to the host activity, not the row, and are looked up
                    // again on every bind before being handed to the checkbox listener.
                    TextView textViewRemove = activity.findViewById(R.id.btnremove);
                    TextView textViewNum = activity.findViewById(R.id.txtNumberChecked);

                    final Item item = (Item) items.get(position);

                    // Time stamp and url are shown as given; a null value leaves the TextView
                    // empty.
                    String str = ((Item) items.get(position)).getTimestamp();
                    viewHolder.dateText.setText(str);

                    String strd = ((Item) items.get(position)).getUrl();
                    viewHolder.summaryText.setText(strd);

                    // The tag records the position as it was at bind time and is not updated if
                    // rows move without being rebound.
                    checkBox.setTag(position);
                    // The listener receives this holder, this adapter, the two host views and type
                    // code 0, and runs when the box is tapped.
                    checkBox.setOnClickListener(new SelectionClickListener((BaseViewHolder) holder, this, textViewNum, textViewRemove, 0));

                    // Row taps are wired only when the item's status is not "edit". The listener
                    // gets this adapter, the row view, the item and type code 0.
                    if (!StringUtils.areEqual(((Item) items.get(position)).getUiEditStatus(), "edit"))
                    {
                        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder.itemView, item,0));
                    }
                    break;
                }

            case 1:
                {
                    // Type 1 rows come from list_mystory_edit and bind the same item fields as
                    // type 0, under the holder's own field names.
                    EditViewHolder viewHolder = (EditViewHolder) holder;
                    String spCode = String.valueOf(position);
                    CheckBox checkBox = viewHolder.checkBox;
                    checkBox.setText(spCode);
                    checkBox.setChecked(((Item) items.get(position)).getUiSelected());
                    String title = ((Item) items.get(position)).getHeadline();
                    viewHolder.title.setText(title);
                    viewHolder.title.setTextSize(Float.parseFloat(newsTextSize));

                    int imageLenght = ((Item) items.get(position)).getImageS().length();

                    if (imageLenght > 0)
                    {
                        RequestCreator request = Picasso.get().load(((Item) items.get(position)).getImageM());
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        request.into(viewHolder.thumbnail);
                    }
                    else
                    {
                        // Same null-path placeholder as type 0, but without the fit and
                        // center-crop, so the placeholder keeps the image view's own scaling.
                        RequestCreator request = Picasso.get().load((String) null);
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        request.into(viewHolder.thumbnail);
                    }

                    TextView textViewRemove = activity.findViewById(R.id.btnremove);
                    TextView textViewNum = activity.findViewById(R.id.txtNumberChecked);

                    final Item item = (Item) items.get(position);

                    String str = ((Item) items.get(position)).getTimestamp();
                    viewHolder.timeStamp.setText(str);

                    String strd = ((Item) items.get(position)).getUrl();
                    viewHolder.url.setText(strd);

                    checkBox.setTag(position);
                    checkBox.setOnClickListener(new SelectionClickListener((BaseViewHolder) holder, this, textViewNum, textViewRemove, 1));

                    // For an item whose status is still "edit", as it was when this type was
                    // chosen, no row click listener is attached here.
                    if (!StringUtils.areEqual(((Item) items.get(position)).getUiEditStatus(), "edit"))
                    {
                        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder.itemView, item,1));
                    }
                    break;
                }

            case 2:
                {
                    // Holder built for the no-data layout, with its fields bound the same way as
                    // in type 1.
                    NewsSelectHolder viewHolder = (NewsSelectHolder) holder;
                    String spCode = String.valueOf(position);
                    CheckBox checkBox = viewHolder.checkBox;
                    checkBox.setText(spCode);
                    checkBox.setChecked(((Item) items.get(position)).getUiSelected());
                    String title = ((Item) items.get(position)).getHeadline();
                    viewHolder.title.setText(title);
                    viewHolder.title.setTextSize(Float.parseFloat(newsTextSize));

                    int imageLenght = ((Item) items.get(position)).getImageS().length();

                    if (imageLenght > 0)
                    {
                        RequestCreator request = Picasso.get().load(((Item) items.get(position)).getImageM());
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        request.into(viewHolder.thumbnail);
                    }
                    else
                    {
                        RequestCreator request = Picasso.get().load((String) null);
                        request.placeholder(R.drawable.placeholder);
                        request.error(R.drawable.placeholder);
                        request.into(viewHolder.thumbnail);
                    }

                    TextView textViewRemove = activity.findViewById(R.id.btnremove);
                    TextView textViewNum = activity.findViewById(R.id.txtNumberChecked);

                    final Item item = (Item) items.get(position);

                    String str = ((Item) items.get(position)).getTimestamp();
                    viewHolder.timeStamp.setText(str);

                    String strd = ((Item) items.get(position)).getUrl();
                    viewHolder.url.setText(strd);

                    checkBox.setTag(position);
                    checkBox.setOnClickListener(new SelectionClickListener((BaseViewHolder) holder, this, textViewNum, textViewRemove, 2));

                    if (!StringUtils.areEqual(((Item) items.get(position)).getUiEditStatus(), "edit"))
                    {
                        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder.itemView, item,2));
                    }
                    break;
                }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int TYPE)
    {
        parent.getContext();

        View v;
        // The type comes from getItemViewType: 0 and 1 have their own layouts, and any other value
        // gets the no-data layout.
        switch (TYPE)
        {
            case 0:
            {
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mystory, parent, false);
                // The row is inflated without being attached to the parent, because RecyclerView
                // adds it itself.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mystory, parent, false);
                // missingId always holds the id currently being checked. When a lookup fails, the
                // nested ifs fall through and the exception below names that first missing view;
                // for example, if thumbnail is absent, the message ends with the thumbnail
                // resource name.
                int missingId;
                missingId = R.id.checkbox_nIndex;
                // A null result here ends the chain at this id.
                CheckBox checkbox_nIndex = (CheckBox) ViewFinder.findChildViewById(v, missingId);
                if (checkbox_nIndex != null) {
                    missingId = R.id.linearLayout2;
                    // linearLayout2, saveNews and the hidden text views are only checked for
                    // presence. The binding keeps just the root, checkbox, thumbnail, time stamp,
                    // title and url.
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(v, missingId);
                    if (linearLayout2 != null) {
                        missingId = R.id.saveNews;
                        ImageView saveNews = (ImageView) ViewFinder.findChildViewById(v, missingId);
                        if (saveNews != null) {
                            missingId = R.id.thumbnail;
                            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(v, missingId);
                            if (thumbnail != null) {
                                missingId = R.id.timeStamp;
                                TextView timeStamp = (TextView) ViewFinder.findChildViewById(v, missingId);
                                if (timeStamp != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(v, missingId);
                                    if (title != null) {
                                        missingId = R.id.txtHiddenCategory;
                                        TextView txtHiddenCategory = (TextView) ViewFinder.findChildViewById(v, missingId);
                                        if (txtHiddenCategory != null) {
                                            missingId = R.id.txtHiddenCategoryName;
                                            TextView txtHiddenCategoryName = (TextView) ViewFinder.findChildViewById(v, missingId);
                                            if (txtHiddenCategoryName != null) {
                                                missingId = R.id.txtHiddenRootName;
                                                TextView txtHiddenRootName = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                if (txtHiddenRootName != null) {
                                                    missingId = R.id.txtHiddenTopicNo;
                                                    TextView txtHiddenTopicNo = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                    if (txtHiddenTopicNo != null) {
                                                        missingId = R.id.url;
                                                        TextView url = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                        if (url != null) {
                                                            // The root view is cast to ConstraintLayout, so each
                                                            // of these layouts must have one as its root.
                                                            return new CheckViewHolder(new ListItemBinding((ConstraintLayout) v, checkbox_nIndex, thumbnail, timeStamp, title, url));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingViews = "Missing required view with ID: ";
                // Reached only when some lookup returned null. getResourceName turns the id into
                // its package:type/name form for the message.
                throw new NullPointerException(missingViews.concat(v.getResources().getResourceName(missingId)));
            }

            case 1:
            {
                // Runs the same presence checks as type 0 against list_mystory_edit and ends in an
                // EditViewHolder.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mystory_edit, parent, false);
                int missingId;
                missingId = R.id.checkbox_nIndex;
                CheckBox checkbox_nIndex = (CheckBox) ViewFinder.findChildViewById(v, missingId);
                if (checkbox_nIndex != null) {
                    missingId = R.id.linearLayout2;
                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(v, missingId);
                    if (linearLayout2 != null) {
                        missingId = R.id.saveNews;
                        ImageView saveNews = (ImageView) ViewFinder.findChildViewById(v, missingId);
                        if (saveNews != null) {
                            missingId = R.id.thumbnail;
                            ImageView thumbnail = (ImageView) ViewFinder.findChildViewById(v, missingId);
                            if (thumbnail != null) {
                                missingId = R.id.timeStamp;
                                TextView timeStamp = (TextView) ViewFinder.findChildViewById(v, missingId);
                                if (timeStamp != null) {
                                    missingId = R.id.title;
                                    TextView title = (TextView) ViewFinder.findChildViewById(v, missingId);
                                    if (title != null) {
                                        missingId = R.id.txtHiddenCategory;
                                        TextView txtHiddenCategory = (TextView) ViewFinder.findChildViewById(v, missingId);
                                        if (txtHiddenCategory != null) {
                                            missingId = R.id.txtHiddenCategoryName;
                                            TextView txtHiddenCategoryName = (TextView) ViewFinder.findChildViewById(v, missingId);
                                            if (txtHiddenCategoryName != null) {
                                                missingId = R.id.txtHiddenRootName;
                                                TextView txtHiddenRootName = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                if (txtHiddenRootName != null) {
                                                    missingId = R.id.txtHiddenTopicNo;
                                                    TextView txtHiddenTopicNo = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                    if (txtHiddenTopicNo != null) {
                                                        missingId = R.id.url;
                                                        TextView url = (TextView) ViewFinder.findChildViewById(v, missingId);
                                                        if (url != null) {
                                                            return new EditViewHolder(new ListItemBinding((ConstraintLayout) v, checkbox_nIndex, thumbnail, timeStamp, title, url));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingViews = "Missing required view with ID: ";
                throw new NullPointerException(missingViews.concat(v.getResources().getResourceName(missingId)));
            }

            default:
            {
                // Inflated for the placeholder row, which checks its own set of children.
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mystory_nodata, parent, false);
                int id;
                id = R.id.audiourl;
                // audiourl is only checked for presence. The variable is then reused for
                // R.id.textView, so the holder's textView field gets that second view.
                TextView textView = (TextView) ViewFinder.findChildViewById(v, id);
                if (textView != null) {
                    id = R.id.checkbox_nIndex;
                    CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(v, id);
                    if (checkBox != null) {
                        id = R.id.textView;
                        textView = (TextView) ViewFinder.findChildViewById(v, id);
                        if (textView != null) {
                            id = R.id.thumbnail;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(v, id);
                            if (imageView != null) {
                                id = R.id.timeStamp;
                                TextView textView1 = (TextView) ViewFinder.findChildViewById(v, id);
                                if (textView1 != null) {
                                    id = R.id.title;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(v, id);
                                    if (textView2 != null) {
                                        id = R.id.url;
                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(v, id);
                                        if (textView3 != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) v;
                                            // AudioViews is filled field by field only after every
                                            // lookup has succeeded, and is then wrapped by
                                            // NewsSelectHolder.
                                            AudioViews views = new AudioViews();
                                            views.root = constraintLayout;
                                            views.checkBox = checkBox;
                                            views.textView = textView;
                                            views.thumbnail = imageView;
                                            views.timeStamp = textView1;
                                            views.title = textView2;
                                            views.url = textView3;
                                            NewsSelectHolder viewHolder = new NewsSelectHolder(views);
                                            // The empty-state message depends on which saved list is shown
                                            if (StringUtils.areEqual(fileName, "Data_MyStory.json")) {
                                                viewHolder.emptyText.setText("\u5c1a\u672a\u6536\u85cf\u6587\u7ae0");
                                            }
                                            // The two file-name checks are independent; a name
                                            // that matches neither leaves the layout's own text in
                                            // place.
                                            if (StringUtils.areEqual(fileName, "Data_MyHistory.json")) {
                                                viewHolder.emptyText.setText("\u6c92\u6709\u700f\u89bd\u65b0\u805e\u7d00\u9304");
                                            }
                                            return viewHolder;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // In this branch it is id, not missingId, that carries the last id tried, so the
                // message names the first missing child of the no-data layout.
                String resourceName = v.getResources().getResourceName(id);
                String missingViews = "Missing required view with ID: ";
                throw new NullPointerException(missingViews.concat(resourceName));
            }
        }
    }

}
