/*
 * Binds a single topic card: it loads the topic image or a placeholder, shows the abstract at the
 * configured text size, attaches click listeners and puts a nested list adapter over the topic's
 * items. onCreateViewHolder saves the parent's context, and onBindViewHolder needs it to convert
 * the top margin from dp, so binding must follow creation. Any exception while binding, such as a
 * null topic field or an unparsable text size, is logged. The card then keeps whatever steps ran
 * before the failure.
 */
package app.syratix;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.news.item.NewsTopicCardBinding;

import app.ui.holder.ItemImageBinder;
import app.ui.holder.ListFooterViewHolder;
import app.ui.holder.OnItemClickListener;
import app.ui.holder.TopicItemBinder;

import collections.CollectionUtils;

import imaging.ImageLoader;
import imaging.ImageRequest;

import java.util.ArrayList;

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData;
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.Topic;
import m.cna.com.tw.App.R;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolderBase;

import config.AppConfig;

import util.AnalyticsUtil;

public final class NewsTopicAdapter extends RecyclerAdapter {
    public final Object clickHandlerA;
    /**
     * Handed on to the nested list adapter, cast to OnItemClickListener and ItemImageBinder.
     */
    public final Object clickHandlerB;
    public final Object clickHandlerC;
    public final boolean flag;
    public Context context;
    /**
     * Its textSize string is parsed as a float for the abstract view; a non-numeric value throws
     * and stops binding before the nested list is set.
     */
    public final AppConfig textSizeConfig;
    public final FragmentActivity topicFragment;
    /**
     * Passed unchanged, with flag, to the nested list adapter.
     */
    public final ArrayList items;
    public final NewsTopicData newsTopicData;

    public NewsTopicAdapter(NewsTopicData newsTopicRes, TopicItemBinder recordContent, OnItemClickListener topicMoreDescription, ItemImageBinder forwardDisplayFragment, FragmentActivity imageRepository, ArrayList developer, boolean ldata) {
        this.topicFragment = imageRepository;
        this.items = developer;
        this.flag = ldata;
        this.newsTopicData = newsTopicRes;
        this.clickHandlerA = recordContent;
        this.clickHandlerB = topicMoreDescription;
        this.clickHandlerC = forwardDisplayFragment;
        this.textSizeConfig = AppConfig.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // Always one row: the whole topic is a single card, and its items live in the nested list.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerHolderBase holder, int position) {
        ListFooterViewHolder holderTyped2 = (ListFooterViewHolder) holder;
        NewsTopicData newsTopicRes = this.newsTopicData;
        TextView dateView = holderTyped2.dateText;
        String string = this.textSizeConfig.textSize;
        try {
            // A null result, topic or image URL throws here and is caught below, before any view
            // is changed.
            Topic topic = newsTopicRes.getResultData().getTopic();
            int imageUrlLen = topic.getImageM().length();
            ImageView imageView = holderTyped2.imageView;
            if (imageUrlLen > 0) {
                ImageRequest imageRequest = ImageLoader.get().load(topic.getImageM());
                // Both the error and loading images are the placeholder, so a failed load looks
                // the same as an empty URL.
                imageRequest.errorResId = R.drawable.placeholder;
                imageRequest.placeholderResId = R.drawable.placeholder;
                imageRequest.into(imageView);
            } else {
                imageView.setImageResource(R.drawable.placeholder);
            }
            // Each listener gets this adapter, the holder and its own tag: 0 for the image, 1 for
            // the abstract view, 2 for the title.
            imageView.setOnClickListener(new TopicClickListener3(this, holderTyped2, 0));
            dateView.setOnClickListener(new TopicClickListener3(this, holderTyped2, 1));
            holderTyped2.titleText.setOnClickListener(new TopicClickListener3(this, holderTyped2, 2));
            holderTyped2.countText.setText("");
            // 8 is View.GONE, so the tag layout takes no space.
            holderTyped2.tagLayout.setVisibility(8);
            ((ViewGroup.MarginLayoutParams) holderTyped2.rootLayout.getLayoutParams()).topMargin = AnalyticsUtil.dpToPx(this.context, 24);
            dateView.setText(topic.getAbstract());
            dateView.setTextSize(Float.parseFloat(string));
            holderTyped2.authorText.setText("");
            // The nested adapter gets the topic number, the items passed through take with 100,
            // handlers B and C, and the fragment, item list and flag this adapter was built with.
            NewsListAdapter3 newsListAdapter = new NewsListAdapter3(newsTopicRes.getResultData().getTopic().getTNo(),
                    CollectionUtils.take(newsTopicRes.getResultData().getItems(), 100), (OnItemClickListener) this.clickHandlerB, (ItemImageBinder) this.clickHandlerC, this.topicFragment, this.items, this.flag);
            holderTyped2.recyclerView.setAdapter(newsListAdapter);
        } catch (Exception e) {
            // Only the exception message is logged, under the tag newsTopicRV.
            Log.d("newsTopicRV", "err=" + e.getMessage());
        }
    }

    @Override
    public final RecyclerHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for converting the top margin from dp when binding.
        this.context = parent.getContext();
        return new ListFooterViewHolder(NewsTopicCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }
}
