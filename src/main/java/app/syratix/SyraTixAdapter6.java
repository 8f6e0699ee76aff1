/*
 * Binds a list of NewsTopicDataItem cards, each showing one topic's follow icon, header image,
 * name, title, abstract, child topic numbers and up to three of its news items in a nested
 * SyraTixAdapter4. Follow state comes from two sources: the selectedTNos list given by the caller
 * and, for top-level collections, the followed topic numbers read from FollowStore on each bind.
 * That read uses the context saved by onCreateViewHolder. Taps on the icon go to either a
 * collection listener or a single-topic listener, and the image, title and abstract each get their
 * own TopicClickListener. Binding runs inside one try block, so a failure is logged and the rest
 * of that card's setup is skipped.
 */
package app.syratix;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import recycler.RecyclerHolderBase;
import recycler.RecyclerAdapter;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.news.item.NewsTopicCardBinding;
import app.ui.syratix.SyraTixClickListener;
import app.ui.holder.ArticleCallbacks;
import app.ui.holder.ListFooterViewHolder;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import m.cna.com.tw.App.DataModel.NameTopicDataModel.NewsTopicDataItem;
import m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic;
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.RemoveTopicCollectionTraceItems;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;

import util.FollowStore;
import config.AppConfig;

/**
 * Adapter of topic cards. Each card binds one topic's follow icon, header image, texts and a
 * nested SyraTixAdapter4 list.
 */
public final class SyraTixAdapter6 extends RecyclerAdapter {

    public final ArrayList topics;
    /**
     * App-wide settings object; its textSize string sets the abstract's text size on every bind.
     */
    public final AppConfig textSizeSetting;
    public ArrayList subTopics;
    /**
     * Topic numbers treated as selected when picking the icon; the field can be reassigned, and
     * each bind reads whatever list it holds at that moment.
     */
    public ArrayList selectedTNos;
    public final FragmentManager fragmentManager;
    public final ArticleCallbacks topicSyncController;
    public boolean useFilledIcons;
    public final SyraTixActivity activity;
    public final SyraTixActivity focusActivity;
    public final SyraTixActivity followActivity;
    public Context context;
    /**
     * Overwritten from FollowStore on every bind and used only for the collection child check.
     */
    public ArrayList followedTNos;

    public SyraTixAdapter6(
            ArrayList topics,
            SyraTixActivity activity,
            SyraTixActivity focusActivity,
            SyraTixActivity followActivity,
            ArrayList subTopics,
            ArrayList selectedTNos,
            FragmentManager fragmentManager,
            ArticleCallbacks topicSyncController,
            boolean useFilledIcons)
    {

        this.topics = topics;
        this.activity = activity;
        this.focusActivity = focusActivity;
        this.followActivity = followActivity;
        this.subTopics = subTopics;
        this.selectedTNos = selectedTNos;
        this.fragmentManager = fragmentManager;
        this.topicSyncController = topicSyncController;
        this.useFilledIcons = useFilledIcons;
        // The same AppConfig.INSTANCE object is kept, and its textSize field is read again on each
        // bind, so later changes to that field still reach new binds.
        textSizeSetting = AppConfig.INSTANCE;
    }

    @Override
    public int getItemCount() {
        // With no topics it reports no rows, so no card is bound.
        if (!topics.isEmpty()) {
            return topics.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolderBase holder, int position) {
        ListFooterViewHolder viewHolder =  (ListFooterViewHolder)holder;
        // Despite their names, the locals moreText and countText hold the holder's titleText and
        // dateText; the holder's own moreText and countText fields are set separately below.
        final TextView moreText = viewHolder.titleText;
        final TextView countText = viewHolder.dateText;
        // This string is passed to Float.parseFloat further down. A value that is not a number
        // throws there, the catch logs it, and the remaining bind steps are skipped.
        String textSize = textSizeSetting.textSize;

        try {
            uf.ValueHolder newsTopic = new uf.ValueHolder(0);
            newsTopic.value = this.topics.get(position);


            uf.ValueHolder topic2 = new uf.ValueHolder(0);
            topic2.value = ((NewsTopicDataItem) newsTopic.value).getValue().getResultData().getTopic();
            // Set true when the topic, or for a collection one of its children, is followed; the
            // collection listener receives it.
            final common.BooleanHolder selectedHolder = new common.BooleanHolder();
            ImageView imageView = viewHolder.imageView;
            // The comparison ignores case, so "False" also hides the icon, while any other value,
            // including an empty string, shows it. INVISIBLE keeps the icon's space in the row.
            if (((Topic) topic2.value).getCanFollow().toLowerCase(Locale.ROOT).equals("false")) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            int imageLength;
            // useFilledIcons picks one of two drawable pairs, and within the pair the tick or the
            // plus is chosen by looking up the topic's tNo in selectedTNos.
            if (this.useFilledIcons) {
                if (FollowStore.contains(((Topic) topic2.value).getTNo(), this.selectedTNos)) {
                    imageView.setImageResource(R.drawable.tickcirclefill_1);
                    selectedHolder.value = true;
                } else {
                    imageView.setImageResource(R.drawable.plus_circle);
                }
            } else {
                if (FollowStore.contains(((Topic) topic2.value).getTNo(), this.selectedTNos)) {
                    imageView.setImageResource(R.drawable.tickcirclefill_3);
                    selectedHolder.value = true;
                } else {
                    imageView.setImageResource(R.drawable.plus_circle_5);
                }
            }


            // Reread on every bind so follows made elsewhere show up. This uses the context stored
            // in onCreateViewHolder, which runs before any bind.
            this.followedTNos = FollowStore.getFollowedTopics(this.context);
            // A collection shows as followed as soon as one of its child topics is followed
            if (Intrinsics.areEqual(((Topic) topic2.value).getParent(), "0") &&
                    ((Topic) topic2.value).getIsCollection().toLowerCase(Locale.ROOT).equals("true")) {
                // Example: with childTNos [a, b] and only b followed, a is checked first, then b
                // switches the icon to the tick and marks the card selected, and the loop stops at
                // that first match.
                Iterator iterator = ((Topic) topic2.value).getChildTNos().iterator();

                while (iterator.hasNext()) {
                    String tNo = (String) iterator.next();
                    ArrayList followed = this.followedTNos;
                    if (FollowStore.contains(tNo, followed)) {
                        selectedHolder.value = true;

                        if (this.useFilledIcons) {
                            imageView.setImageResource(R.drawable.tickcirclefill_1);
                        } else {
                            imageView.setImageResource(R.drawable.tickcirclefill_3);
                        }
                        break;
                    }
                }
            }


            // Only top-level collections (parent "0", isCollection "true") get the collection
            // listener; every other topic gets SyraTixClickListener.
            if (Intrinsics.areEqual(((Topic) topic2.value).getParent(), "0")
                    && ((Topic) topic2.value).getIsCollection().toLowerCase(Locale.ROOT).equals("true")) {
                String collectionTitle = ((NewsTopicDataItem) newsTopic.value).getValue().getResultData().getTopic().getTitle();
                // Each bind of a top-level collection card writes a new trace item into
                // topicSyncController's collectionTrace, holding the collection title and false.
                this.topicSyncController.collectionTrace.setValue(new RemoveTopicCollectionTraceItems(collectionTitle, false));
                imageView.setOnClickListener(new FollowupClickListener(selectedHolder, newsTopic, this, topic2, 6));
            } else {
                // A null parent makes areEqual return false and sends the topic here. When the
                // parent is "0", a null isCollection string throws instead, and the catch ends the
                // bind.
                imageView.setOnClickListener(new SyraTixClickListener(topic2, this, viewHolder, 18));
            }

            // The image string's length decides between handing getImageM to the request below and
            // setting the placeholder directly; a null string throws here.
            imageLength = ((Topic) topic2.value).getImageM().length();
            ImageView imageView2 = viewHolder.iconImage;

            if (imageLength > 0) {
                xd.w_2 request = xd.s_2.d().e(((Topic) topic2.value).getImageM());
                request.e = R.drawable.placeholder;
                request.d = R.drawable.placeholder;
                request.c(imageView2);
            } else {
                imageView2.setImageResource(R.drawable.placeholder);
            }

            // Each of the three views gets its own TopicClickListener, told apart by the indexes
            // 0, 1 and 2.
            imageView2.setOnClickListener(new TopicClickListener(this, viewHolder, newsTopic, 0));
            countText.setOnClickListener(new TopicClickListener(this, viewHolder, newsTopic, 1));
            moreText.setOnClickListener(new TopicClickListener(this, viewHolder, newsTopic, 2));

            // The item's name goes into the holder's moreText field and its countText field is
            // cleared, while the title and abstract go into the titleText and dateText views held
            // by the locals.
            viewHolder.moreText.setText(((NewsTopicDataItem) newsTopic.value).getName());
            viewHolder.countText.setText("");
            moreText.setText(((Topic) topic2.value).getTitle());
            countText.setText(((Topic) topic2.value).getAbstract());

            countText.setTextSize(Float.parseFloat(textSize));
            viewHolder.authorText.setText("");
            TextView shareText = viewHolder.shareText;

            if (!((Topic) topic2.value).getChildTNos().isEmpty()) {
                // With a limit of -1 every child number is joined; for example, [a, b, c] becomes
                // a;b;c, with no prefix or suffix.
                shareText.setText(CollectionsKt.joinToString(((Topic) topic2.value).getChildTNos(), ";", "", "", -1, "...", null));
            } else {
                shareText.setText("");
            }

            ((NewsTopicDataItem) newsTopic.value).getValue().getResultData().getTopic().getTNo();

            // take keeps the first three items, or fewer if the list is shorter; a new nested
            // adapter is built on every bind.
            List list = CollectionsKt.take(((NewsTopicDataItem) newsTopic.value).getValue().getResultData().getItems(), 3);
            String title = ((NewsTopicDataItem) newsTopic.value).getName();
            String topicTitle = ((NewsTopicDataItem) newsTopic.value).getValue().getResultData().getTopic().getTitle();
            SyraTixActivity syraTixActivity1 = this.focusActivity;
            SyraTixActivity syraTixActivity2 = this.followActivity;
            SyraTixAdapter4 adapter = new SyraTixAdapter4(
                    list,
                    title,
                    topicTitle,
                    syraTixActivity1,
                    syraTixActivity2,
                    this.subTopics,
                    this.useFilledIcons
            );

            viewHolder.recyclerView.setAdapter(adapter);


        } catch (Exception exception) {
            // Only the message is logged, and anything set on the card before the failing step
            // remains.
            Log.d("newsTopicRV", "err=" + exception.getMessage());
        }
    }

    @Override
    public RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the FollowStore lookup in onBindViewHolder.
        this.context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row uses the topic card layout.
        return new ListFooterViewHolder(NewsTopicCardBinding.inflate(layoutInflater, parent));
    }
}
