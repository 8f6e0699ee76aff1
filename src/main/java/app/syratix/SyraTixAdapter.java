/*
 * Feeds a RecyclerView list in one of five modes fixed at construction. Four modes show news
 * topics or items as cards with an image, a title sized from the configured text size, and hidden
 * label views; any other mode value shows follow buttons for topics. The mode field decides, in
 * both onCreateViewHolder and onBindViewHolder, which layout is inflated, which holder and model
 * class each row is cast to, and how the shared Object fields rootName, parentNo, category and
 * host are read. The two constructors fill those fields differently, so a mode only works with the
 * constructor that sets it up. Taps go to SyraTixClickListener, ArticleClickListener or
 * FollowupClickListener, each of which receives this adapter and the bound row's model.
 */
package app.syratix;

import app.ui.holder.ArticleCallbacks;
import app.ui.holder.ItemViewHolder;
import app.ui.holder.LinkViewHolder;
import app.ui.holder.StoryViewHolder;
import app.ui.holder.TopicViewHolder;
import app.ui.holder.VideoViewHolder;
import app.news.item.ConfigAppThemeModeBinding;
import app.news.item.NewsWorldBinding;
import app.news.item.TopicBinding;
import app.news.item.HomeFollowupItemBinding;
import app.ui.syratix.SyraTixClickListener;

import compat.DrawableProvider;
import config.AppConfig;
import util.FollowStore;
import image.ImageLoader;
import image.ImageRequest;
import common.BooleanHolder;
import util.StringUtils;
import uf.ValueHolder;
import views.ViewFinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.DataModel.NewsDataModel.Topic;
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.RemoveTopicCollectionTraceItems;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

/**
 * The view type argument is never consulted, so every row in one adapter uses the same layout and
 * holder class, chosen by mode.
 */
public final class SyraTixAdapter extends RecyclerAdapter {
    /**
     * Mode 0 shows topics, 1 culture-weekly items, 2 news-world topics and 3 video items; any
     * other value binds follow-button rows.
     */
    public final int mode;
    /**
     * The caller's list is stored as given. Its elements are Topic in modes 0 and 2 and in the
     * follow mode, and Item in modes 1 and 3.
     */
    public final List items;
    /**
     * Holds a label String in modes 0 to 3. In the follow mode it holds the followed-topic
     * ArrayList, which is replaced on every bind, so the field cannot be final.
     */
    public Serializable category;
    /**
     * Holds a String shown in each card's hidden root-name view in modes 0 to 3; the second
     * constructor stores the owner activity here instead, and the follow branch never reads it.
     */
    public final Object rootName;
    /**
     * Holds a String shown in hidden views in modes 0 to 3; the second constructor stores the
     * FragmentManager here instead.
     */
    public final Object parentNo;
    public final SyraTixActivity activity;
    /**
     * Holds the AppConfig singleton in modes 0 to 3, whose textSize string sizes titles. In the
     * follow mode it holds ArticleCallbacks, whose collectionTrace receives trace items.
     */
    public final Object host;

    /**
     * Sets up modes 0 to 3: category becomes a fixed label chosen from mode, and every row later
     * writes it into its hidden category view. For example, mode 2 stores "NewsWorld", while a
     * mode outside 1 to 3 falls to "NewsTopic".
     */
    public SyraTixAdapter(List items, String rootName, String parentNo, SyraTixActivity activity, int mode) {
        super();
        this.mode = mode;
        this.items = items;
        switch (mode) {
            case 1:
                this.category = "CultureWeekly";
                break;
            case 2:
                this.category = "NewsWorld";
                break;
            case 3:
                this.category = "Video";
                break;
            default:
                this.category = "NewsTopic";
                break;
        }
        this.rootName = rootName;
        this.parentNo = parentNo;
        this.activity = activity;
        this.host = AppConfig.INSTANCE;
    }

    /**
     * Sets up the follow-button list with mode fixed at 4, reusing the Object fields for other
     * types: the followed-topic list goes in category, the owner activity in rootName, the
     * fragment manager in parentNo and the callbacks in host. The follow branch casts host back to
     * ArticleCallbacks and overwrites category with a freshly loaded list, so the list passed here
     * is only held until the first row binds.
     */
    public SyraTixAdapter(List items, SyraTixActivity activity, ArrayList followedTopics, SyraTixActivity owner,
            FragmentManager fragmentManager, ArticleCallbacks callbacks) {
        super();
        this.mode = 4;
        this.items = items;
        this.activity = activity;
        this.category = followedTopics;
        this.rootName = owner;
        this.parentNo = fragmentManager;
        this.host = callbacks;
    }

    @Override
    public final int getItemCount() {
        // The count reads the caller's list directly, so after changing that list the caller must
        // send RecyclerView's change notifications; this class sends none itself.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        // Each case casts the holder and the list element to the classes that the matching
        // onCreateViewHolder branch and constructor provide, and a mismatch raises
        // ClassCastException. Only case 3 and the default wrap their work in try blocks. In cases
        // 0 to 2 a failure, such as a non-numeric textSize in Float.parseFloat, reaches the
        // caller.
        switch (this.mode) {
            case 0: {
                TopicViewHolder topicHolder = (TopicViewHolder) holder;
                String textSize = ((AppConfig) this.host).textSize;
                Topic topic = (Topic) this.items.get(position);
                // getImageM is called for its length, so it must not return null. An empty string
                // counts as no image, and the placeholder drawable is then set directly without a
                // load request.
                int length = topic.getImageM().length();
                ImageView image = topicHolder.image;
                if (length > 0) {
                    ImageRequest request = ImageLoader.get().load(topic.getImageM());
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(image);
                } else {
                    image.setImageResource(R.drawable.placeholder);
                }
                String title = topic.getTitle();
                TextView titleView = topicHolder.title;
                titleView.setText(title);
                // textSize is stored as a string and parsed on every bind. For "18" the title
                // becomes 18 in TextView's default scaled-pixel unit.
                titleView.setTextSize(Float.parseFloat(textSize));
                // The hidden label views take the adapter-wide strings, so every row in one list
                // carries the same root name, parent number and category.
                topicHolder.rootName.setText((String) this.rootName);
                topicHolder.parentNo.setText((String) this.parentNo);
                topicHolder.category.setText((String) this.category);
                View itemView = topicHolder.itemView;
                // The listener gets this adapter, the row view and the bound Topic. The trailing
                // integer is different in each branch (3 here, 4, 19 and 14 elsewhere) and is
                // passed through as given.
                itemView.setOnClickListener(new SyraTixClickListener(this, itemView, topic, 3));
                break;
            }
            case 1: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                String textSize = ((AppConfig) this.host).textSize;
                Item item = (Item) this.items.get(position);
                int length = item.getImageM().length();
                ImageView image = itemHolder.image;
                if (length > 0) {
                    ImageRequest request = ImageLoader.get().load(item.getImageM());
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(image);
                } else {
                    // Unlike cases 0 and 3, an empty image path still goes through the loader via
                    // loadEmpty, with the same placeholder and error drawables, instead of setting
                    // the drawable directly.
                    ImageRequest request = ImageLoader.get().loadEmpty();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(image);
                }
                String headline = item.getHeadline();
                TextView titleView = itemHolder.title;
                titleView.setText(headline);
                titleView.setTextSize(Float.parseFloat(textSize));
                itemHolder.rootName.setText((String) this.rootName);
                itemHolder.parentNo.setText((String) this.parentNo);
                itemHolder.category.setText((String) this.category);
                View itemView = itemHolder.itemView;
                itemView.setOnClickListener(new SyraTixClickListener(this, itemView, item, 4));
                break;
            }
            case 2: {
                StoryViewHolder storyHolder = (StoryViewHolder) holder;
                String textSize = ((AppConfig) this.host).textSize;
                // Reads Topic elements like case 0, but binds them through StoryViewHolder and the
                // news-world layout.
                Topic topic = (Topic) this.items.get(position);
                int length = topic.getImageM().length();
                ImageView image = storyHolder.image;
                if (length > 0) {
                    ImageRequest request = ImageLoader.get().load(topic.getImageM());
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(image);
                } else {
                    ImageRequest request = ImageLoader.get().loadEmpty();
                    request.errorResId = R.drawable.placeholder;
                    request.placeholderResId = R.drawable.placeholder;
                    request.into(image);
                }
                String title = topic.getTitle();
                TextView titleView = storyHolder.title;
                titleView.setText(title);
                titleView.setTextSize(Float.parseFloat(textSize));
                storyHolder.rootName.setText((String) this.rootName);
                storyHolder.parentNo.setText((String) this.parentNo);
                storyHolder.category.setText((String) this.category);
                View itemView = storyHolder.itemView;
                itemView.setOnClickListener(new SyraTixClickListener(this, itemView, topic, 19));
                break;
            }
            case 3: {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                // The parentNo string fills both the parentNo view and the hidden name view of a
                // video row.
                String parentNo = (String) this.parentNo;
                TextView headline = videoHolder.headline;
                String textSize = ((AppConfig) this.host).textSize;
                try {
                    // The element is wrapped in a ValueHolder, and the listener later receives
                    // that holder rather than the Item itself.
                    ValueHolder itemHolder = new ValueHolder(0);
                    itemHolder.value = this.items.get(position);
                    View itemView = videoHolder.itemView;
                    int length = ((Item) itemHolder.value).getImageM().length();
                    ImageView image = videoHolder.image;
                    if (length > 0) {
                        ImageRequest request = ImageLoader.get().load(((Item) itemHolder.value).getImageM());
                        request.errorResId = R.drawable.placeholder;
                        request.placeholderResId = R.drawable.placeholder;
                        request.into(image);
                    } else {
                        image.setImageResource(R.drawable.placeholder);
                    }
                    videoHolder.category.setText((String) this.category);
                    videoHolder.rootName.setText((String) this.rootName);
                    videoHolder.parentNo.setText(parentNo);
                    headline.setText(((Item) itemHolder.value).getHeadline());
                    headline.setTextSize(Float.parseFloat(textSize));
                    // Timestamp and duration are shown exactly as the Item returns them, with no
                    // formatting here.
                    videoHolder.timestamp.setText(((Item) itemHolder.value).getTimestamp());
                    videoHolder.hiddenName.setText(parentNo);
                    videoHolder.duration.setText(((Item) itemHolder.value).getDuration());
                    // ArticleClickListener takes the adapter, the row view, the ValueHolder filled
                    // above and the integer 0.
                    itemView.setOnClickListener(new ArticleClickListener(this, itemView, itemHolder, 0));
                } catch (Exception ignored) {
                    // a row that fails to bind is left as it is
                }
                break;
            }
            default: {
                LinkViewHolder linkHolder = (LinkViewHolder) holder;
                TextView followButton = linkHolder.followButton;
                try {
                    // followed is handed to FollowupClickListener on collection rows, so a tap
                    // there sees whether this bind found the topic, or one of its children, in the
                    // followed list.
                    BooleanHolder followed = new BooleanHolder();
                    ValueHolder topicHolder = new ValueHolder(0);
                    topicHolder.value = this.items.get(position);
                    View itemView = linkHolder.itemView;
                    followButton.setText(((Topic) topicHolder.value).getTitle());
                    // The followed list is reloaded from FollowStore on every bind and kept in
                    // category, replacing the constructor's list. A follow change made elsewhere
                    // therefore shows once a row is bound again.
                    this.category = FollowStore.loadTopics(itemView.getContext());
                    boolean isFollowed = FollowStore.contains(((Topic) topicHolder.value).getTNo(),
                            (ArrayList) this.category);
                    ImageView followIcon = linkHolder.followIcon;
                    View followBackground = linkHolder.followBackground;
                    // setAdded records the direct-follow result on the Topic in the list, so the
                    // state stays with the model beyond this view.
                    if (isFollowed) {
                        ((Topic) topicHolder.value).setAdded(true);
                        followButton.setTextColor(Color.parseColor("#3985ce"));
                        followBackground.setBackgroundResource(R.drawable.btn_idx_follow_round_radius50_selected);
                        followIcon.setImageDrawable(DrawableProvider.getDrawable(itemView.getContext(), R.drawable.tick));
                        followed.value = true;
                    } else {
                        ((Topic) topicHolder.value).setAdded(false);
                        followButton.setTextColor(Color.parseColor("#ffffff"));
                        followBackground.setBackgroundResource(R.drawable.btn_idx_follow_round_radius50_normal);
                        followIcon.setImageDrawable(DrawableProvider.getDrawable(itemView.getContext(), R.drawable.add_2));
                    }
                    linkHolder.topicNo.setText(((Topic) topicHolder.value).getTNo());
                    // a top-level collection shows as followed when any of its child topics is followed
                    if (StringUtils.areEqual(((Topic) topicHolder.value).getParent(), "0")
                            && ((Topic) topicHolder.value).getIsCollection().toLowerCase(Locale.ROOT).equals("true")) {
                        // Child numbers are checked in order, and the loop stops at the first
                        // followed one. The check only sets followed and never clears it, and it
                        // does not call setAdded. For children "12" and "15" with only "15"
                        // stored, "12" fails, "15" matches, the row turns selected and the loop
                        // ends.
                        Iterator<String> iterator = ((Topic) topicHolder.value).getChildTNos().iterator();
                        while (iterator.hasNext()) {
                            if (FollowStore.contains(iterator.next(), (ArrayList) this.category)) {
                                followed.value = true;
                                followButton.setTextColor(Color.parseColor("#3985ce"));
                                followBackground.setBackgroundResource(R.drawable.btn_idx_follow_round_radius50_selected);
                                followIcon.setImageDrawable(
                                        DrawableProvider.getDrawable(itemView.getContext(), R.drawable.tick));
                                break;
                            }
                        }
                    }
                    // The same collection test chooses the click handler. Collection rows post a
                    // RemoveTopicCollectionTraceItems, built from the title and false, to the
                    // callbacks' collectionTrace on every bind, then get FollowupClickListener
                    // with the shared followed flag.
                    if (StringUtils.areEqual(((Topic) topicHolder.value).getParent(), "0")
                            && ((Topic) topicHolder.value).getIsCollection().toLowerCase(Locale.ROOT).equals("true")) {
                        String title = ((Topic) topicHolder.value).getTitle();
                        RemoveTopicCollectionTraceItems traceItems = new RemoveTopicCollectionTraceItems(title, false);
                        ((ArticleCallbacks) this.host).collectionTrace.setValue(traceItems);
                        followButton.setOnClickListener(new FollowupClickListener(followed, topicHolder, this, itemView));
                    } else {
                        // Non-collection rows get SyraTixClickListener with code 14; here the
                        // ValueHolder comes first and the adapter third, unlike the other
                        // branches.
                        followButton.setOnClickListener(new SyraTixClickListener(topicHolder, itemView, this, 14));
                    }
                } catch (Exception ignored) {
                    // a row that fails to bind is left as it is
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        int missingId;
        switch (this.mode) {
            case 0: {
                parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bottom_newstopic_item, parent,
                        false);
                missingId = R.id.frameLayout;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.frameLayout);
                if (frameLayout != null) {
                    missingId = R.id.imgBottomNewsTopic;
                    ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.imgBottomNewsTopic);
                    if (image != null) {
                        missingId = R.id.txtBottomNewsTopic;
                        TextView title = (TextView) ViewFinder.findChildViewById(view, R.id.txtBottomNewsTopic);
                        if (title != null) {
                            missingId = R.id.txtHiddenCategory;
                            TextView hiddenCategory = (TextView) ViewFinder.findChildViewById(view,
                                    R.id.txtHiddenCategory);
                            if (hiddenCategory != null) {
                                missingId = R.id.txtHiddenCategoryName;
                                TextView hiddenCategoryName = (TextView) ViewFinder.findChildViewById(view,
                                        R.id.txtHiddenCategoryName);
                                if (hiddenCategoryName != null) {
                                    missingId = R.id.txtHiddenRootName;
                                    TextView hiddenRootName = (TextView) ViewFinder.findChildViewById(view,
                                            R.id.txtHiddenRootName);
                                    if (hiddenRootName != null) {
                                        missingId = R.id.txtHiddenTopicNo;
                                        TextView hiddenTopicNo = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.txtHiddenTopicNo);
                                        if (hiddenTopicNo != null) {
                                            // The root view is cast to LinearLayout, so this
                                            // layout's root element must be one; the news-world
                                            // and video layouts are cast to ConstraintLayout
                                            // instead.
                                            return new TopicViewHolder(new TopicBinding((LinearLayout) view,
                                                    frameLayout, image, title, hiddenCategory, hiddenCategoryName,
                                                    hiddenRootName, hiddenTopicNo));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_culture_weekly, parent, false);
                missingId = R.id.imgCultureWeekly;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.imgCultureWeekly);
                if (image != null) {
                    missingId = R.id.linearLayout2;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(view, R.id.linearLayout2);
                    if (frameLayout != null) {
                        missingId = R.id.txtHiddenCategory;
                        TextView hiddenCategory = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenCategory);
                        if (hiddenCategory != null) {
                            missingId = R.id.txtHiddenCategoryName;
                            TextView hiddenCategoryName = (TextView) ViewFinder.findChildViewById(view,
                                    R.id.txtHiddenCategoryName);
                            if (hiddenCategoryName != null) {
                                missingId = R.id.txtHiddenRootName;
                                TextView hiddenRootName = (TextView) ViewFinder.findChildViewById(view,
                                        R.id.txtHiddenRootName);
                                if (hiddenRootName != null) {
                                    missingId = R.id.txtHiddenTopicNo;
                                    TextView hiddenTopicNo = (TextView) ViewFinder.findChildViewById(view,
                                            R.id.txtHiddenTopicNo);
                                    if (hiddenTopicNo != null) {
                                        missingId = R.id.txtViewCultureWeekly;
                                        TextView title = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.txtViewCultureWeekly);
                                        if (title != null) {
                                            // All seven lookups must succeed, in this order,
                                            // before the culture-weekly holder is built from them.
                                            return new ItemViewHolder(new TopicBinding((LinearLayout) view, image,
                                                    frameLayout, hiddenCategory, hiddenCategoryName, hiddenRootName,
                                                    hiddenTopicNo, title));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_newsworld_item, parent, false);
                missingId = R.id.imgNewsWorldItem;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.imgNewsWorldItem);
                if (image != null) {
                    missingId = R.id.txtHiddenCategory;
                    TextView hiddenCategory = (TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenCategory);
                    if (hiddenCategory != null) {
                        missingId = R.id.txtHiddenCategoryName;
                        TextView hiddenCategoryName = (TextView) ViewFinder.findChildViewById(view,
                                R.id.txtHiddenCategoryName);
                        if (hiddenCategoryName != null) {
                            missingId = R.id.txtHiddenName;
                            // txtHiddenName and txtHiddenTopicNo must exist in this layout but are
                            // not kept. StoryViewHolder receives its binding through field
                            // assignments rather than a constructor.
                            if ((TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenName) != null) {
                                missingId = R.id.txtHiddenRootName;
                                TextView hiddenRootName = (TextView) ViewFinder.findChildViewById(view,
                                        R.id.txtHiddenRootName);
                                if (hiddenRootName != null) {
                                    missingId = R.id.txtHiddenTopicNo;
                                    if ((TextView) ViewFinder.findChildViewById(view, R.id.txtHiddenTopicNo) != null) {
                                        missingId = R.id.txtNewsWorldTitle;
                                        TextView title = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.txtNewsWorldTitle);
                                        if (title != null) {
                                            NewsWorldBinding binding = new NewsWorldBinding();
                                            binding.root = (ConstraintLayout) view;
                                            binding.image = image;
                                            binding.hiddenCategory = hiddenCategory;
                                            binding.hiddenCategoryName = hiddenCategoryName;
                                            binding.hiddenRootName = hiddenRootName;
                                            binding.title = title;
                                            return new StoryViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                parent.getContext();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_video_item, parent, false);
                missingId = R.id.imageViewVideo;
                ImageView image = (ImageView) ViewFinder.findChildViewById(view, R.id.imageViewVideo);
                if (image != null) {
                    missingId = R.id.linearLayoutVideoCardView;
                    // The card container and the saveNews image must exist but are not passed on
                    // to the binding.
                    if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.linearLayoutVideoCardView) != null) {
                        missingId = R.id.saveNews;
                        if ((ImageView) ViewFinder.findChildViewById(view, R.id.saveNews) != null) {
                            missingId = R.id.txtHiddenCategory;
                            TextView hiddenCategory = (TextView) ViewFinder.findChildViewById(view,
                                    R.id.txtHiddenCategory);
                            if (hiddenCategory != null) {
                                missingId = R.id.txtHiddenCategoryName;
                                TextView hiddenCategoryName = (TextView) ViewFinder.findChildViewById(view,
                                        R.id.txtHiddenCategoryName);
                                if (hiddenCategoryName != null) {
                                    missingId = R.id.txtHiddenName;
                                    TextView hiddenName = (TextView) ViewFinder.findChildViewById(view,
                                            R.id.txtHiddenName);
                                    if (hiddenName != null) {
                                        missingId = R.id.txtHiddenRootName;
                                        TextView hiddenRootName = (TextView) ViewFinder.findChildViewById(view,
                                                R.id.txtHiddenRootName);
                                        if (hiddenRootName != null) {
                                            missingId = R.id.txtHiddenTopicNo;
                                            TextView hiddenTopicNo = (TextView) ViewFinder.findChildViewById(view,
                                                    R.id.txtHiddenTopicNo);
                                            if (hiddenTopicNo != null) {
                                                // Duration, timestamp and headline are looked up
                                                // last, so a layout missing several views reports
                                                // the earliest one in this chain.
                                                missingId = R.id.txtVideoDuration;
                                                TextView duration = (TextView) ViewFinder.findChildViewById(view,
                                                        R.id.txtVideoDuration);
                                                if (duration != null) {
                                                    missingId = R.id.txtViewTimeStamp;
                                                    TextView timestamp = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.txtViewTimeStamp);
                                                    if (timestamp != null) {
                                                        missingId = R.id.txtViewVideoHeadline;
                                                        TextView headline = (TextView) ViewFinder.findChildViewById(
                                                                view, R.id.txtViewVideoHeadline);
                                                        if (headline != null) {
                                                            return new VideoViewHolder(new ConfigAppThemeModeBinding(
                                                                    (ConstraintLayout) view, image, hiddenCategory,
                                                                    hiddenCategoryName, hiddenName, hiddenRootName,
                                                                    hiddenTopicNo, duration, timestamp, headline));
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
                break;
            }
            default: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_homefollowup_item, parent,
                        false);
                missingId = R.id.btnHomeFollowup;
                // A follow row needs four child views: the button text, its background, the icon,
                // and the hidden topic-number view that onBindViewHolder fills with getTNo.
                TextView followButton = (TextView) ViewFinder.findChildViewById(view, R.id.btnHomeFollowup);
                if (followButton != null) {
                    missingId = R.id.btnHomeFollowupBg;
                    LinearLayout followBackground = (LinearLayout) ViewFinder.findChildViewById(view,
                            R.id.btnHomeFollowupBg);
                    if (followBackground != null) {
                        missingId = R.id.btnHomeFollowupImg;
                        ImageView followIcon = (ImageView) ViewFinder.findChildViewById(view, R.id.btnHomeFollowupImg);
                        if (followIcon != null) {
                            missingId = R.id.txtHiddenFollowupTopicNo;
                            TextView topicNo = (TextView) ViewFinder.findChildViewById(view,
                                    R.id.txtHiddenFollowupTopicNo);
                            if (topicNo != null) {
                                return new LinkViewHolder(new HomeFollowupItemBinding((LinearLayout) view,
                                        followButton, followBackground, followIcon, topicNo, 4));
                            }
                        }
                    }
                }
                break;
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into its
        // resource name for the message, and a NullPointerException is thrown instead of returning
        // a null holder.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
