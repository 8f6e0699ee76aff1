/*
 * Handles taps for several list screens in one View.OnClickListener, where the int mode picks the
 * action to run and sets how the four untyped fields are cast. Modes 0 to 3 toggle a bookmark on a
 * news Item and record it in the adapter's saved headlines. Modes 4 and 6 either unfollow a topic
 * with its child topics and write the remaining list to a file, or open
 * ListTopicCollectionFragment so it can be followed. Mode 5 follows a topic and reloads the list.
 * Any other mode applies a binding to a component configuration and closes a dialog. The caller
 * must pass objects whose types match the casts for its mode, or onClick throws
 * ClassCastException.
 */
package app.syratix;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import component.ComponentHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic;
import m.cna.com.tw.App.DataModel.NameTopicDataModel.NewsTopicDataItem;
import m.cna.com.tw.App.DataModel.NewsDataModel.Item;
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.RemoveTopicCollectionTraceItems;
import m.cna.com.tw.App.R;

import util.FollowStore;
import helper.ActOnlyHelper;
import app.topic.ListTopicCollectionFragment;
import app.ui.holder.ArticleCallbacks;
import holder.ThirdCardViewHolder;
import holder.FourthCardViewHolder;
import holder.FirstCardViewHolder;
import holder.SecondCardViewHolder;
import common.LambdaFunction;
import realtime.UnaryFunction;
import storage.FileUtils;
import common.BooleanHolder;
import kotlin.jvm.internal.Intrinsics;
import uf.ValueHolder;
import componentconfig.ComponentBuilder;
import componentconfig.ComponentConfig;
import componentconfig.Binding;
import keys.ItemKey;
import presenters.ScreenPresenter;
import presenters.ViewRequest;
import classifier.TextClassifierHelper;
import classifier.TextClassifierUtils;

public final class FollowupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have their own cases, and every other value
     * falls to the binding branch. The four Object fields have no fixed meaning: each case casts
     * them to the types it needs. For example, target is the row's View in mode 4 but a
     * BooleanHolder in mode 6.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object owner;
    public final Object extra;

    /**
     * General constructor. Its argument order (target, data, owner, extra) is not the one the mode
     * 4 constructor uses, so each caller must place each object in the field its mode reads.
     */
    public FollowupClickListener(Object target, Object data, Object owner, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.owner = owner;
        this.extra = extra;
    }

    // Constructor for the follow/unfollow toggle (mode 4)
    public FollowupClickListener(BooleanHolder booleanHolder, ValueHolder topicHolder,
                                  SyraTixAdapter adapter, View itemView) {
        // Arguments go into fields by role, not by position: the flag into data, the topic holder
        // into owner, the adapter into extra and the row view into target. This is the layout that
        // case 4 reads.
        this.mode = 4;
        this.data = booleanHolder;
        this.owner = topicHolder;
        this.extra = adapter;
        this.target = itemView;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Modes 0 to 3 run the same steps and differ only in the view holder class whose
            // bookmarkIcon is passed. The bookmark is toggled first. The Item is then appended to
            // savedHeadlines only if containsHeadline finds no entry with its headline, so
            // repeated taps do not add it twice. Finally updateAdapters refreshes the activity's
            // lists.
            case 0: {
                Context context = ((View) target).getContext();
                SyraTixAdapter5 adapter = (SyraTixAdapter5) owner;
                // The root view found by id is passed to toggleBookmark along with the holder's
                // icon. The final false argument is the same in all four modes.
                View root = adapter.hostActivity.findViewById(R.id.syraTixActivity);
                ThirdCardViewHolder holder = (ThirdCardViewHolder) extra;
                Item item = (Item) data;
                ActOnlyHelper.toggleBookmark(context, item, root, holder.bookmarkIcon, false);
                if (!ActOnlyHelper.containsHeadline(item.getHeadline(), adapter.savedHeadlines)) {
                    adapter.savedHeadlines.add(item);
                }
                adapter.activity.updateAdapters();
                return;
            }
            // Same as mode 0, but with a FourthCardViewHolder.
            case 1: {
                Context context = ((View) target).getContext();
                SyraTixAdapter5 adapter = (SyraTixAdapter5) owner;
                View root = adapter.hostActivity.findViewById(R.id.syraTixActivity);
                FourthCardViewHolder holder = (FourthCardViewHolder) extra;
                Item item = (Item) data;
                ActOnlyHelper.toggleBookmark(context, item, root, holder.bookmarkIcon, false);
                if (!ActOnlyHelper.containsHeadline(item.getHeadline(), adapter.savedHeadlines)) {
                    adapter.savedHeadlines.add(item);
                }
                adapter.activity.updateAdapters();
                return;
            }
            // Same as mode 0, but with a FirstCardViewHolder.
            case 2: {
                Context context = ((View) target).getContext();
                SyraTixAdapter5 adapter = (SyraTixAdapter5) owner;
                View root = adapter.hostActivity.findViewById(R.id.syraTixActivity);
                FirstCardViewHolder holder = (FirstCardViewHolder) extra;
                Item item = (Item) data;
                ActOnlyHelper.toggleBookmark(context, item, root, holder.bookmarkIcon, false);
                if (!ActOnlyHelper.containsHeadline(item.getHeadline(), adapter.savedHeadlines)) {
                    adapter.savedHeadlines.add(item);
                }
                adapter.activity.updateAdapters();
                return;
            }
            // Same as mode 0, but with a SecondCardViewHolder.
            case 3: {
                Context context = ((View) target).getContext();
                SyraTixAdapter5 adapter = (SyraTixAdapter5) owner;
                View root = adapter.hostActivity.findViewById(R.id.syraTixActivity);
                SecondCardViewHolder holder = (SecondCardViewHolder) extra;
                Item item = (Item) data;
                ActOnlyHelper.toggleBookmark(context, item, root, holder.bookmarkIcon, false);
                if (!ActOnlyHelper.containsHeadline(item.getHeadline(), adapter.savedHeadlines)) {
                    adapter.savedHeadlines.add(item);
                }
                adapter.activity.updateAdapters();
                return;
            }
            case 4: {
                // Unfollow the topic and its children, or open the collection dialog to follow it
                boolean isModal = ((BooleanHolder) data).value;
                ValueHolder topicHolder = (ValueHolder) owner;
                SyraTixAdapter adapter = (SyraTixAdapter) extra;
                // A true flag means the topic counts as followed and is removed. A false flag
                // opens the follow dialog instead.
                if (isModal) {
                    // Removing a followed topic
                    Topic removed = null;
                    var adapterList = (ArrayList) adapter.category;
                    // Linear search of adapter.category for the first Topic whose tNo equals the
                    // tapped topic's. Intrinsics.areEqual compares with equals and treats two
                    // nulls as equal, so a topic with a null tNo matches another entry whose tNo
                    // is also null.
                    Iterator it1 = adapterList.iterator();
                    while (true) {
                        if (!it1.hasNext()) { removed = null; break; }
                        Object o = it1.next();
                        String tno = ((Topic) o).getTNo();
                        if (Intrinsics.areEqual(tno,
                                ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topicHolder.value).getTNo())) {
                            removed = (Topic) o;
                            break;
                        }
                    }
                    boolean changed = false;
                    View itemView = (View) target;
                    if (removed != null) {
                        // The matched entry is marked not added and dropped from the follow store
                        // before removeIf edits the in-memory list. The changed flag records that
                        // at least one topic was removed.
                        removed.setAdded(false);
                        FollowStore.remove(itemView.getContext(), removed);
                        var adapterList2 = (ArrayList) adapter.category;
                        adapterList2.removeIf(new FunctionPredicate(
                                new UnaryFunction(topicHolder, 1), 0));
                        changed = true;
                    }
                    // Remove children too
                    for (Object childObj : ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topicHolder.value).getChildTNos()) {
                        String childTno = (String) childObj;
                        var adapterList3 = (ArrayList) adapter.category;
                        Topic childTopic = null;
                        Iterator it2 = adapterList3.iterator();
                        while (it2.hasNext()) {
                            Object o = it2.next();
                            if (Intrinsics.areEqual(((Topic) o).getTNo(), childTno)) {
                                childTopic = (Topic) o;
                                break;
                            }
                        }
                        if (childTopic != null) {
                            childTopic.setAdded(false);
                            FollowStore.remove(itemView.getContext(), childTopic);
                            var adapterList4 = (ArrayList) adapter.category;
                            adapterList4.removeIf(new FunctionPredicate(
                                    new LambdaFunction(childTno, 1), 1));
                            changed = true;
                        }
                    }
                    // The list is serialized after every removal, so the file holds the reduced
                    // list. The file is written and the action is posted even when nothing was
                    // removed.
                    String json = new Gson().toJson((ArrayList) adapter.category);
                    String filesDir = itemView.getContext().getFilesDir().getAbsolutePath();
                    File file = new File(filesDir, "Data_followup.json");
                    FileUtils.writeText(file, json);
                    // postAction runs after the file write. The trace event, carrying the topic
                    // title, is set only when something was actually removed.
                    ArticleCallbacks host = (ArticleCallbacks) adapter.host;
                    host.postAction("ListTopicCollectionFragment");
                    if (changed) {
                        String topicName = ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topicHolder.value).getTitle();
                        RemoveTopicCollectionTraceItems event =
                                new RemoveTopicCollectionTraceItems(topicName, true);
                        host.collectionTrace.setValue(event);
                    }
                    return;
                } else {
                    // Opening the topic collection dialog (follow)
                    String tNo = ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topicHolder.value).getTNo();
                    String title = ((m.cna.com.tw.App.DataModel.NewsDataModel.Topic) topicHolder.value).getTitle();
                    ListTopicCollectionFragment fragment = new ListTopicCollectionFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", tNo);
                    args.putString("param2", title);
                    fragment.setArguments(args);
                    fragment.show((FragmentManager) adapter.parentNo, null);
                    return;
                }
            }
            case 5: {
                // Follow the topic, reload the followed list and broadcast the update
                View itemView = (View) target;
                // The topic is stored first. The whole followed list is then reloaded from the
                // store and replaces adapter.category, so the adapter shows what was saved rather
                // than a local edit. notifyDataSetChanged then redraws every row.
                FollowStore.add(itemView.getContext(), (Topic) data);
                ArrayList loaded = FollowStore.loadTopics(itemView.getContext());
                SyraTixAdapter adapter = (SyraTixAdapter) owner;
                adapter.category = loaded;
                adapter.notifyDataSetChanged();
                ValueHolder holder = (ValueHolder) extra;
                m.cna.com.tw.App.DataModel.NewsDataModel.Topic selectedTopic =
                        (m.cna.com.tw.App.DataModel.NewsDataModel.Topic) holder.value;
                // The update action string is posted through the activity's news view model only
                // after the adapter has been given the reloaded list.
                adapter.activity.getNewsViewModel().postAction(
                        "m.cna.com.tw.App.ACTION_UPDATE_FOLLOWUP");
                return;
            }
            case 6: {
                // Unfollow the name topic and its children, or open the collection dialog to follow it
                boolean followed = ((BooleanHolder) target).value;
                ValueHolder dataHolder = (ValueHolder) data;
                SyraTixAdapter6 topicAdapter = (SyraTixAdapter6) owner;
                if (followed) {
                    ValueHolder topicHolder = (ValueHolder) extra;
                    Topic removed = null;
                    // Same search as in mode 4, but over selectedTNos. The follow store is reached
                    // through topicAdapter.context instead of a row view.
                    Iterator it1 = topicAdapter.selectedTNos.iterator();
                    while (it1.hasNext()) {
                        Object o = it1.next();
                        if (Intrinsics.areEqual(((Topic) o).getTNo(),
                                ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) topicHolder.value).getTNo())) {
                            removed = (Topic) o;
                            break;
                        }
                    }
                    boolean changed = false;
                    if (removed != null) {
                        removed.setAdded(false);
                        FollowStore.remove(topicAdapter.context, removed);
                        topicAdapter.selectedTNos.removeIf(new FunctionPredicate(
                                new UnaryFunction(topicHolder, 2), 2));
                        changed = true;
                    }
                    // Remove children too
                    for (String childTno : ((m.cna.com.tw.App.DataModel.NameTopicDataModel.Topic) topicHolder.value).getChildTNos()) {
                        Topic childTopic = null;
                        Iterator it2 = topicAdapter.selectedTNos.iterator();
                        while (it2.hasNext()) {
                            Object o = it2.next();
                            if (Intrinsics.areEqual(((Topic) o).getTNo(), childTno)) {
                                childTopic = (Topic) o;
                                break;
                            }
                        }
                        if (childTopic != null) {
                            childTopic.setAdded(false);
                            FollowStore.remove(topicAdapter.context, childTopic);
                            topicAdapter.selectedTNos.removeIf(new FunctionPredicate(
                                    new LambdaFunction(childTno, 2), 3));
                            changed = true;
                        }
                    }
                    // The file and the posted action are handled as in mode 4, whether or not
                    // anything was removed.
                    String json = new Gson().toJson(topicAdapter.selectedTNos);
                    String filesDir = topicAdapter.context.getFilesDir().getAbsolutePath();
                    FileUtils.writeText(new File(filesDir, "Data_followup.json"), json);
                    ArticleCallbacks host = topicAdapter.topicSyncController;
                    host.postAction("ListTopicCollectionFragment");
                    if (changed) {
                        // The trace title is read from the NewsTopicDataItem in data, not from
                        // topicHolder, whose tNo and children decided what was removed.
                        String topicName = ((NewsTopicDataItem) dataHolder.value).getValue().getResultData().getTopic().getTitle();
                        RemoveTopicCollectionTraceItems event =
                                new RemoveTopicCollectionTraceItems(topicName, true);
                        host.collectionTrace.setValue(event);
                    }
                    return;
                }
                // Not followed: the dialog opens with the tNo and title of the NewsTopicDataItem's
                // result topic and is shown through topicAdapter.fragmentManager.
                String tNo = ((NewsTopicDataItem) dataHolder.value).getValue().getResultData().getTopic().getTNo();
                String title = ((NewsTopicDataItem) dataHolder.value).getValue().getResultData().getTopic().getTitle();
                ListTopicCollectionFragment fragment = new ListTopicCollectionFragment();
                Bundle args = new Bundle();
                args.putString("param1", tNo);
                args.putString("param2", title);
                fragment.setArguments(args);
                fragment.show(topicAdapter.fragmentManager, null);
                return;
            }
            // Reached for any mode outside 0 to 6.
            default: {
                // Apply the chosen binding to the host's configuration and close the dialog
                ScreenPresenter presenter = (ScreenPresenter) target;
                ComponentHost host = (ComponentHost) data;
                ComponentConfig config = host.getConfig();
                // A builder seeded from the host's current config is edited, wrapped in a new
                // ComponentConfig and attached back to the host. The config object read above is
                // not changed in place.
                ComponentBuilder builder = new ComponentBuilder(config);
                ViewRequest viewRequest = (ViewRequest) extra;
                // The request's selection is parsed through TextClassifierUtils and then paired
                // with the ItemKey held in owner to form the new binding.
                TextClassifierHelper parsed = TextClassifierUtils.from(viewRequest.selection);
                ItemKey key = (ItemKey) owner;
                Binding binding = new Binding(key, parsed);
                ItemKey boundKey = binding.key;
                // clearOfType is called with the key's type before the new binding is put under
                // that key. The scope then comes from the request's source spec.
                builder.clearOfType(boundKey.type);
                builder.bindings.put(boundKey, binding);
                builder.setScope(viewRequest.source.spec.scope);
                host.attach(new ComponentConfig(builder));
                String text = viewRequest.value;
                // Only presenter mode 0 copies the request's value into slot 1 of the activity
                // state. Other modes leave the state untouched, and in every case the dialog is
                // dismissed afterwards.
                switch (presenter.mode) {
                    case 0:
                        presenter.activity.state.values[1] = text;
                        break;
                    default:
                        break;
                }
                presenter.dialogHost.dialog.dismiss();
                return;
            }
        }
    }
}
