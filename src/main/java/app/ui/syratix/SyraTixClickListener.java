/*
 * Dispatches a click to one of 29 behaviours picked by kind: cases 0 to 27, plus a default that
 * takes every other value. The three Object fields carry different types for each kind and are
 * cast inside the branch. A listener built with a kind that does not match its fields therefore
 * throws ClassCastException only when clicked. Kinds 0 to 4, 19 and 20 log analytics or open a
 * browser, web view, article or topic list. Kinds 14 and 18 toggle a followed topic and refresh
 * the adapter. The rest pass a cover image and an Item to some host's addFavorite.
 */
package app.ui.syratix;

import com.google.android.material.snackbar.Snackbar;
import app.syratix.SyraTixAdapter;
import app.syratix.SyraTixAdapter2;
import app.syratix.SyraTixAdapter3;
import app.syratix.SyraTixAdapter6;
import app.syratix.FollowupClickListener;
import app.syratix.NewsListAdapter;
import app.syratix.NewsListAdapter2;
import app.syratix.NewsListAdapter3;
import app.followup.topic.FollowupTopicChildFragment;
import app.topic.TopicCollectionChildFragment;
import app.ui.holder.EditorFlagItem;
import app.ui.holder.EditorFlagItem2;
import app.ui.holder.EditorFlagItem3;
import app.ui.holder.ExtraViewHolder;
import app.ui.holder.ImageCardViewHolder;
import app.ui.holder.ImageNewsViewHolder;
import app.ui.holder.ImageWebViewHolder;
import app.ui.holder.ItemImageBinder;
import app.ui.holder.ListFooterViewHolder;
import app.ui.holder.NewsClickListener;
import app.ui.holder.NewsViewHolder;
import app.ui.holder.PhotoListViewHolder;
import app.ui.holder.PhotoViewHolder;
import app.ui.holder.VideoCardViewHolder;
import app.ui.holder.VideoViewHolder2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.AnalyticsUtil;
import util.FollowStore;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData;
import m.cna.com.tw.App.DataModel.NewsDataModel.Topic;
import m.cna.com.tw.App.R;
import m.cna.com.tw.App.ui.DalroVexWebView;
import m.cna.com.tw.App.ui.Article.ArticleActivity;
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity;
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity;
import m.cna.com.tw.App.ui.SyraTix.ListTopicActivity;
import topic.list.ListTopicFragment;

public final class SyraTixClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed at construction. The adapter-and-item-view
     * constructor always sets it to 20.
     */
    public final int kind;
    /**
     * source, arg and target are untyped slots whose meaning depends on kind. For example, kind 3
     * reads a SyraTixAdapter from source and a Topic from target, while kind 14 reads a
     * ValueHolder from source, the row view from arg and the adapter from target.
     */
    public final Object source;
    public final Object arg;
    public final Object target;

    /**
     * General constructor. The caller must pair kind with objects whose types match that branch's
     * casts, because nothing is checked here.
     */
    public SyraTixClickListener(Object source, Object arg, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Used for kinds that read a SyraTixActivity from target, such as 0 to 2. The holder is
     * stored as source.
     */
    public SyraTixClickListener(uf.ValueHolder holder, SyraTixActivity activity, Object arg, int kind) {
        this.kind = kind;
        this.source = holder;
        this.target = activity;
        this.arg = arg;
    }

    /**
     * Builds the kind 20 listener. That branch reads the Item from the holder in source and the
     * adapter from arg; the item view is kept in target.
     */
    public SyraTixClickListener(SyraTixAdapter2 adapter, View itemView, uf.ValueHolder holder) {
        this.kind = 20;
        this.arg = adapter;
        this.target = itemView;
        this.source = holder;
    }

    /**
     * Every branch works from the stored fields and v is not read, so where a row view is needed
     * it has to be supplied through arg.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Logs title_click with the holder's category name, then hands the Item URL to any app
            // that handles ACTION_VIEW. Unlike kind 1, arg is a ValueHolder here and there is no
            // try, so a bad cast or a null along the getValue().getResultData() chain throws to
            // the caller.
            case 0: {
                uf.ValueHolder itemHolder = (uf.ValueHolder) source;
                int defaultFlag = SyraTixActivity.defaultFlag;

                Bundle bundle = new Bundle();
                bundle.putString("category", ((ResultData) itemHolder.value).getValue().getResultData().getCategoryName());
                SyraTixActivity activity = (SyraTixActivity) target;
                FirebaseAnalytics analytics = activity.analytics;
                AnalyticsUtil.logEvent(analytics, "title_click", bundle);
                String url = ((Item) ((uf.ValueHolder) arg).value).getUrl();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                break;
            }

            // arg is the Item itself for this kind, not a ValueHolder as in kind 0.
            case 1: {
                int defaultFlag = SyraTixActivity.defaultFlag;
                uf.ValueHolder holder = (uf.ValueHolder) source;
                SyraTixActivity activity = (SyraTixActivity) target;
                Item item = (Item) arg;

                // The category lookup and the analytics call have their own try. A failure there
                // leaves the category extra null but the web view still opens.
                String categoryName = null;
                try {
                    categoryName = ((ResultData) holder.value).getValue().getResultData().getCategoryName();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("category", categoryName);
                    FirebaseAnalytics analytics5 = activity.analytics;
                    AnalyticsUtil.logEvent(analytics5, "title_click", bundle5);
                } catch (Exception e) {
                }
                try {
                    Intent intent = new Intent(activity.getApplicationContext(), DalroVexWebView.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "CultureWeekly");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryName);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.getUrl());
                    // Kind 1 sets SHOW_FIRST_ONLY to true and passes the root name CultureWeekly,
                    // where kind 2 sets it to false with an empty root name.
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", true);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", "true");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }

            // Posts ShowActionBar to the activity's news view model before startActivity runs.
            // Because there is no try here, a failed launch throws after the post has already
            // happened.
            case 2: {
                int defaultFlag = SyraTixActivity.defaultFlag;

                uf.ValueHolder holder = (uf.ValueHolder) source;

                Bundle bundle = new Bundle();
                bundle.putString("category", ((ResultData) holder.value).getValue().getResultData().getCategoryName());
                SyraTixActivity activity = (SyraTixActivity) target;
                FirebaseAnalytics fbAnalytics = activity.analytics;
                AnalyticsUtil.logEvent(fbAnalytics, "title_click", bundle);
                activity.getNewsViewModel().postAction("ShowActionBar");
                Intent viewnAct = new Intent(activity.getApplicationContext(), DalroVexWebView.class);
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "返回");
                // arg must be the URL String for this kind. The id and headline are empty and the
                // category name is a fixed label.
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", (String) arg);
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", false);
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_ID", "");
                viewnAct.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", "");
                activity.startActivity(viewnAct);
                break;
            }

            case 3: {
                Topic item = (Topic) target;
                SyraTixAdapter adapter = (SyraTixAdapter) source;
                String c = (String) adapter.parentNo;
                Context context = adapter.activity;
                // getClass() throws NullPointerException when the adapter has no activity. It sits
                // outside the try, so that case is not swallowed.
                context.getClass();

                // Everything below runs inside a catch-all, so a failed lookup or launch leaves
                // the click silent. The intent differs from kind 19's only in its root name:
                // newstopic here, newsworld there.
                try {
                    Long.parseLong(new SimpleDateFormat("MMddHHmmss").format(new Date()));
                    String tno = item.getTNo();
                    String title = item.getTitle();
                    Bundle bundle = new Bundle();
                    bundle.putString("rootName", "newstopic");
                    bundle.putString("categoryName", c);
                    bundle.putString("topicNo", tno);
                    bundle.putString("title", title);
                    new ListTopicFragment().setArguments(bundle);
                    Intent intent = new Intent(context.getApplicationContext(), ListTopicActivity.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", c);
                    intent.putExtra("EXTRA_Tno", item.getTNo());
                    intent.putExtra("EXTRA_Title", item.getTitle());
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }

            case 4: {
                Item item = (Item) target;
                SyraTixAdapter adapter1 = (SyraTixAdapter) source;
                Context context = adapter1.activity;
                context.getClass();
                View itemView = (View) arg;
                TextView rootTextView = (TextView) itemView.findViewById(R.id.txtHiddenRootName);
                // The category name comes from the hidden txtHiddenCategoryName view on the row
                // passed in arg, so the row layout must contain it. A missing view gives a null
                // TextView, and the resulting NullPointerException is swallowed by the catch
                // below.
                TextView categoryTextView = (TextView) itemView.findViewById(R.id.txtHiddenCategoryName);

                try {
                    Intent intent = new Intent(context.getApplicationContext(), ArticleActivity.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "CultureWeekly");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", categoryTextView.getText().toString());
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", item.getUrl());
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }

            // Kinds 5 to 8 differ only in the view holder type cast from arg. Each passes that
            // holder's coverImage and the Item in target to the list activity owned by the
            // SyraTixAdapter3 in source.
            case 5: {
                ListFocusEditorNewsActivity listFocusEditorNewsActivity = ((SyraTixAdapter3) source).listActivity;
                EditorFlagItem holder = (EditorFlagItem) arg;
                Item item = (Item) target;
                listFocusEditorNewsActivity.addFavorite(holder.coverImage, item);
                break;
            }

            case 6: {
                ListFocusEditorNewsActivity listFocusEditorNewsActivity = ((SyraTixAdapter3) source).listActivity;
                EditorFlagItem2 holder = (EditorFlagItem2) arg;
                Item item = (Item) target;
                listFocusEditorNewsActivity.addFavorite(holder.coverImage, item);
                break;
            }

            case 7: {
                ListFocusEditorNewsActivity listFocusEditorNewsActivity = ((SyraTixAdapter3) source).listActivity;
                ImageCardViewHolder holder = (ImageCardViewHolder) arg;
                Item item = (Item) target;
                listFocusEditorNewsActivity.addFavorite(holder.coverImage, item);
                break;
            }

            case 8: {
                ListFocusEditorNewsActivity listFocusEditorNewsActivity = ((SyraTixAdapter3) source).listActivity;
                EditorFlagItem3 holder = (EditorFlagItem3) arg;
                Item item = (Item) target;
                listFocusEditorNewsActivity.addFavorite(holder.coverImage, item);
                break;
            }

            // Kinds 9 to 13 cast the NewsListAdapter2 host to FollowupTopicChildFragment, while
            // kinds 25 to 27 and the default cast the same adapter's host to
            // TopicCollectionChildFragment. The kind must therefore match the fragment that owns
            // the adapter.
            case 9: {
                FollowupTopicChildFragment followupTopicChildFragment = (FollowupTopicChildFragment) ((NewsListAdapter2) source).host;
                ImageWebViewHolder holder = (ImageWebViewHolder) arg;
                Item item = (Item) target;

                followupTopicChildFragment.addFavorite(holder.coverImage, item);
                break;
            }

            case 10: {
                FollowupTopicChildFragment followupTopicChildFragment = (FollowupTopicChildFragment) ((NewsListAdapter2) source).host;
                NewsViewHolder holder = (NewsViewHolder) arg;
                Item item = (Item) target;
                followupTopicChildFragment.addFavorite(holder.coverImage, item);
                break;
            }

            case 11: {
                FollowupTopicChildFragment followupTopicChildFragment = (FollowupTopicChildFragment) ((NewsListAdapter2) source).host;
                PhotoListViewHolder holder = (PhotoListViewHolder) arg;
                Item item = (Item) target;
                followupTopicChildFragment.addFavorite(holder.coverImage, item);
                break;
            }

            case 12: {
                FollowupTopicChildFragment followupTopicChildFragment = (FollowupTopicChildFragment) ((NewsListAdapter2) source).host;
                ImageNewsViewHolder holder = (ImageNewsViewHolder) arg;
                Item item = (Item) target;
                followupTopicChildFragment.addFavorite(holder.coverImage, item);
                break;
            }

            case 13: {
                FollowupTopicChildFragment followupTopicChildFragment = (FollowupTopicChildFragment) ((NewsListAdapter2) source).host;
                PhotoViewHolder holder = (PhotoViewHolder) arg;
                Item item = (Item) target;
                followupTopicChildFragment.addFavorite(holder.coverImage, item);
                break;
            }

            // Converts the topic held by source into a FollowupDataModel.Topic with the same TNo,
            // title and isAdded, because that is the type passed to FollowStore.toggleTopic.
            case 14: {
                uf.ValueHolder holder = (uf.ValueHolder) source;
                // The copy gets an empty string and false for its last two constructor arguments,
                // whatever the source topic holds.
                m.cna.com.tw.App.DataModel.FollowupDataModel.Topic topicItem = new m.cna.com.tw.App.DataModel.FollowupDataModel.Topic(((Topic) holder.value).getTNo(), ((Topic) holder.value).getTitle(), ((Topic) holder.value).isAdded(), "", false);
                View itemView = (View) arg;
                Context context = itemView.getContext();
                // The two branches below treat true as the topic now being followed and false as
                // it having been removed.
                boolean isFollowOn = FollowStore.toggleTopic(context, topicItem);
                SyraTixAdapter adapter = (SyraTixAdapter) target;
                SyraTixActivity activity = adapter.activity;
                // The root view for the message is looked up on adapter.rootName cast to
                // SyraTixActivity. The view model update goes through adapter.activity instead.
                SyraTixActivity activityObj = (SyraTixActivity) adapter.rootName;

                if (isFollowOn) {
                    // activityObj must contain a view with id syraTixActivity, since both the
                    // added message and the removal snackbar attach to it.
                    View root = activityObj.findViewById(R.id.syraTixActivity);
                    AnalyticsUtil.showMessage(itemView.getContext(), topicItem.getTitle() + "已加入追蹤", root);
                    // Both branches reload the followed topics from FollowStore, call notifyDataSetChanged() and send
                    // ACTION_UPDATE_FOLLOWUP. The adapter therefore reflects the stored state
                    // after the toggle, whichever way it went.
                    adapter.category = FollowStore.loadTopics(itemView.getContext());
                    adapter.notifyDataSetChanged();
                    Topic topic = (Topic) holder.value;
                    activity.getNewsViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                } else {
                    // In the removal branch the adapter is reloaded and notified before the
                    // snackbar appears, so the list already shows the removal while the undo
                    // action is offered.
                    adapter.category = FollowStore.loadTopics(itemView.getContext());
                    adapter.notifyDataSetChanged();
                    Topic topic = (Topic) holder.value;
                    activity.getNewsViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                    Snackbar snackbarBuilder = Snackbar.make(activityObj.findViewById(R.id.syraTixActivity), topicItem.getTitle() + "已從追蹤清單移除", Snackbar.LENGTH_LONG);
                    AnalyticsUtil.styleSnackbar(itemView.getContext(), snackbarBuilder);
                    // The undo action receives the row view, the copied topic, the adapter and the
                    // original holder through a FollowupClickListener of kind 5.
                    snackbarBuilder.setAction("復原", new FollowupClickListener(itemView, topicItem, adapter, holder, 5));
                    snackbarBuilder.show();
                }
                break;
            }

            case 15: {
                Object callback = ((NewsListAdapter3) source).callback;
                VideoCardViewHolder holder = (VideoCardViewHolder) arg;
                Item item = (Item) target;
                ((ItemImageBinder) callback).addFavorite(holder.coverImage, item);
                break;
            }

            case 16: {
                Object callback = ((NewsListAdapter3) source).callback;
                VideoViewHolder2 holder = (VideoViewHolder2) arg;
                Item item = (Item) target;
                ((ItemImageBinder) callback).addFavorite(holder.coverImage, item);
                break;
            }

            case 17: {
                Object callback = ((NewsListAdapter3) source).callback;
                ExtraViewHolder holder = (ExtraViewHolder) arg;
                Item item = (Item) target;
                ((ItemImageBinder) callback).addFavorite(holder.coverImage, item);
                break;
            }

            // Same toggle as kind 14, but for a NameTopicDataModel.Topic with a SyraTixAdapter6
            // in arg. The store and messages use adapter.context, the root view comes from
            // followActivity, and the update goes through adapter.activity.
            case 18: {
                uf.ValueHolder holder = (uf.ValueHolder) source;
                m.cna.com.tw.App.DataModel.FollowupDataModel.Topic topic = new m.cna.com.tw.App.DataModel.FollowupDataModel.Topic(((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) holder.value).getTNo(), ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) holder.value).getTitle(), ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) holder.value).isAdded(), "", false);
                SyraTixAdapter6 adapter = (SyraTixAdapter6) arg;
                // The result drives the same add or remove split as kind 14, with selectedTNos
                // rather than category refreshed from the store afterwards.
                boolean f = FollowStore.toggleTopic(adapter.context, topic);
                ListFooterViewHolder footer = (ListFooterViewHolder) target;
                Activity baseActivity = adapter.followActivity;
                SyraTixActivity syraTixActivity = adapter.activity;

                if (f) {
                    View findViewById = baseActivity.findViewById(R.id.syraTixActivity);
                    AnalyticsUtil.showMessage(adapter.context, topic.getTitle() + "已加入追蹤", findViewById);
                    adapter.selectedTNos = FollowStore.loadTopics(adapter.context);
                    adapter.notifyDataSetChanged();
                    syraTixActivity.getNewsViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                } else {
                    adapter.selectedTNos = FollowStore.loadTopics(adapter.context);
                    adapter.notifyDataSetChanged();
                    syraTixActivity.getNewsViewModel().postAction("m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                    View findViewById2 = baseActivity.findViewById(R.id.syraTixActivity);
                    Snackbar snackbar2 = Snackbar.make(findViewById2, topic.getTitle() + "已從追蹤清單移除", Snackbar.LENGTH_LONG);
                    AnalyticsUtil.styleSnackbar(adapter.context, snackbar2);
                    // This NewsClickListener is the one in this package, written out in full
                    // because the imported app.ui.holder.NewsClickListener is a different type,
                    // used by kinds 21 to 24. The footer holder from target is handed to it.
                    snackbar2.setAction("復原", new app.ui.syratix.NewsClickListener(adapter, topic, footer));
                    snackbar2.show();
                }
                break;
            }

            // Same topic list launch as kind 3 with root name newsworld, and nothing extra built
            // beforehand. context.getClass() again sits outside the try, so a null activity
            // throws.
            case 19: {
                Topic item = (Topic) target;
                SyraTixAdapter adapter = (SyraTixAdapter) source;
                String c = (String) adapter.parentNo;
                Context context = adapter.activity;
                context.getClass();
                View itemView = (View) arg;
                TextView rootTextView = (TextView) itemView.findViewById(R.id.txtHiddenRootName);

                try {
                    Intent intent = new Intent(context.getApplicationContext(), ListTopicActivity.class);
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newsworld");
                    intent.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", c);
                    intent.putExtra("EXTRA_Tno", item.getTNo());
                    intent.putExtra("EXTRA_Title", item.getTitle());
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            }

            case 20: {
                uf.ValueHolder item = (uf.ValueHolder) source;
                Item itemObj = (Item) item.value;
                SyraTixAdapter2 adapter = (SyraTixAdapter2) arg;
                Context context = adapter.activity;
                context.getClass();

                // The flag is upper-cased with Locale.ROOT so the match does not depend on the
                // device language. "true", "True" and "TRUE" all open the external browser, while
                // "false", an empty string or any other text opens ArticleActivity. A null flag
                // throws NullPointerException.
                if (itemObj.getIsBrowser().toUpperCase(Locale.ROOT).equals("TRUE")) {
                    // Only the browser path runs the URL through normalizeUrl; the ArticleActivity
                    // path passes getUrl() unchanged.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AnalyticsUtil.normalizeUrl(itemObj.getUrl())));
                    context.startActivity(intent);
                } else {
                    // Unlike the web view kinds, this path takes the modal flag, headline and id
                    // from the Item rather than from fixed values.
                    Intent intent2 = new Intent(context.getApplicationContext(), ArticleActivity.class);
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "");
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", itemObj.getClassName());
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", itemObj.getUrl());
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_SHOW_FIRST_ONLY", false);
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_ISMODAL", itemObj.getIsModal());
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_HEADLINE", itemObj.getHeadline());
                    intent2.putExtra("EXTRA_ACTNEWSDETAIL_ID", itemObj.getId());
                    context.startActivity(intent2);
                }
                break;
            }

            // Kinds 21 to 24 use the same holder types in the same order as kinds 5 to 8. They
            // forward through the NewsListAdapter callback instead, which must implement
            // app.ui.holder.NewsClickListener.
            case 21: {
                Object clickListener = ((NewsListAdapter) source).callback;
                EditorFlagItem viewHolder = (EditorFlagItem) arg;
                Item item = (Item) target;
                ((NewsClickListener) clickListener).addFavorite(viewHolder.coverImage, item);
                break;
            }

            case 22: {
                Object callback = ((NewsListAdapter) source).callback;
                EditorFlagItem2 holder = (EditorFlagItem2) arg;
                Item item = (Item) target;
                ((NewsClickListener) callback).addFavorite(holder.coverImage, item);
                break;
            }

            case 23: {
                Object callback = ((NewsListAdapter) source).callback;
                ImageCardViewHolder holder = (ImageCardViewHolder) arg;
                Item item = (Item) target;
                ((NewsClickListener) callback).addFavorite(holder.coverImage, item);
                break;
            }

            case 24: {
                Object callback = ((NewsListAdapter) source).callback;
                EditorFlagItem3 holder = (EditorFlagItem3) arg;
                Item item = (Item) target;
                ((NewsClickListener) callback).addFavorite(holder.coverImage, item);
                break;
            }

            // Kinds 25, 26, 27 and the default use the holder types of kinds 10, 9, 11 and 12, but
            // with the TopicCollectionChildFragment host.
            case 25: {
                TopicCollectionChildFragment truck = (TopicCollectionChildFragment) ((NewsListAdapter2) source).host;
                NewsViewHolder holder = (NewsViewHolder) arg;
                Item item = (Item) target;
                truck.addFavorite(holder.coverImage, item);
                break;
            }

            case 26: {
                TopicCollectionChildFragment truck = (TopicCollectionChildFragment) ((NewsListAdapter2) source).host;
                ImageWebViewHolder holder = (ImageWebViewHolder) arg;
                Item item = (Item) target;
                truck.addFavorite(holder.coverImage, item);
                break;
            }

            case 27: {
                TopicCollectionChildFragment truck = (TopicCollectionChildFragment) ((NewsListAdapter2) source).host;
                PhotoListViewHolder holder = (PhotoListViewHolder) arg;
                Item item = (Item) target;
                truck.addFavorite(holder.coverImage, item);
                break;
            }

            // Any kind outside 0 to 27, including negative values, lands here. It is handled as an
            // ImageNewsViewHolder favorite for a TopicCollectionChildFragment host.
            default: {
                TopicCollectionChildFragment truck = (TopicCollectionChildFragment) ((NewsListAdapter2) source).host;
                ImageNewsViewHolder holder = (ImageNewsViewHolder) arg;
                Item item = (Item) target;
                truck.addFavorite(holder.coverImage, item);
                break;
            }
        }
    }
}
