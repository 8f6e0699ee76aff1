/*
 * A fragment pager adapter that gives each topic in the shared ViewFinder.resultData its own page,
 * reading both the count and the titles from that topic list. Each pager update opens with
 * startUpdate and closes with finishUpdate. In between, instantiateItem, destroyItem and
 * setPrimaryItem all add to one lazily created transaction held in curTransaction, which
 * finishUpdate commits and clears. Pages are found again by a tag built from the pager id and
 * position. With behavior 1, the primary page is given RESUMED and the other pages STARTED.
 */
package app.ui.syratix;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.b1_2;
import androidx.fragment.app.l1_2;
import androidx.fragment.app.m1_2;
import androidx.lifecycle.n_2;
import androidx.viewpager.widget.ViewPager;

import m.cna.com.tw.App.DataModel.NewsDataModel.ResultData;
import m.cna.com.tw.App.DataModel.NewsDataModel.Topic;
import pager.BasePagerAdapter;
import store.ViewFinder;
import topic.list.ListTopicFragment;

public final class TopicPagerAdapter extends BasePagerAdapter {
    /**
     * Fixed to 1 in the constructor, which makes instantiateItem and setPrimaryItem pass lifecycle
     * states to the transaction instead of setting the user-visible hint.
     */
    public final int behavior;
    /**
     * The transaction shared by the calls of one update; it is null between updates and created on
     * first need.
     */
    public androidx.fragment.app.a_2 curTransaction = null;
    /**
     * The page currently shown, which receives menu visibility and RESUMED.
     */
    public Fragment currentPrimary = null;
    public final b1_2 fragmentManager;
    /**
     * Set while a commit runs, so a nested finishUpdate does not commit the same transaction
     * again.
     */
    public boolean updating;

    @Override // pager.BasePagerAdapter
    public final int getCount() {
        ResultData resultData = ViewFinder.resultData;
        if (resultData == null) {
            resultData = null;
        }
        // Count and titles come from the same topic list, so page i is always titled after topic
        // i.
        return resultData.getValue().getResultData().getTopics().size();
    }

    @Override // pager.BasePagerAdapter
    public final CharSequence getPageTitle(int i) {
        ResultData resultData = ViewFinder.resultData;
        if (resultData == null) {
            resultData = null;
        }
        return ((Topic) resultData.getValue().getResultData().getTopics().get(i)).getTitle();
    }

    public TopicPagerAdapter(b1_2 manager) {
        this.fragmentManager = manager;
        this.behavior = 1;
    }

    @Override // pager.BasePagerAdapter
    public final void destroyItem(ViewPager viewPager, Object obj) {
        Fragment fragment = (Fragment) obj;
        if (this.curTransaction == null) {
            b1_2 manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        this.curTransaction.h(fragment);
        // Clearing currentPrimary when the destroyed fragment was the primary page keeps
        // setPrimaryItem from acting on a fragment that is gone.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // pager.BasePagerAdapter
    public final void finishUpdate() {
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        if (transaction != null) {
            if (!this.updating) {
                try {
                    this.updating = true;
                    // When the g flag is set, the commit is refused with the exception below. The
                    // updating flag is reset in finally, so a failed commit does not block later
                    // updates.
                    if (!transaction.g) {
                        transaction.h = false;
                        transaction.q.z(transaction, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } finally {
                    this.updating = false;
                }
            }
            // The transaction is dropped even when the commit was skipped because another was in
            // progress, so the next update always starts a new one.
            this.curTransaction = null;
        }
    }

    @Override // pager.BasePagerAdapter
    public final Object instantiateItem(ViewPager viewPager, int i) {
        long itemId = i;
        if (this.curTransaction == null) {
            b1_2 manager = this.fragmentManager;
            manager.getClass();
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        b1_2 manager2 = this.fragmentManager;
        // The tag "android:switcher:<pager id>:<position>" lets a fragment that the manager
        // restored be reused; for example, pager id 42 and position 3 give
        // "android:switcher:42:3".
        Fragment fragment = manager2.C("android:switcher:" + viewPager.getId() + ":" + itemId);
        if (fragment != null) {
            m1_2 transaction = this.curTransaction;
            transaction.getClass();
            transaction.b(new l1_2(fragment, 7));
        } else {
            // A new page is a ListTopicFragment whose arguments carry the shared category and
            // category name, plus the number and title of topic i.
            ResultData resultData = ViewFinder.resultData;
            if (resultData == null) {
                resultData = null;
            }
            String category = resultData.getValue().getResultData().getCategory();
            ResultData resultData2 = ViewFinder.resultData;
            if (resultData2 == null) {
                resultData2 = null;
            }
            String categoryName = resultData2.getValue().getResultData().getCategoryName();
            ResultData resultData3 = ViewFinder.resultData;
            if (resultData3 == null) {
                resultData3 = null;
            }
            String tNo = ((Topic) resultData3.getValue().getResultData().getTopics().get(i)).getTNo();
            ResultData resultData4 = ViewFinder.resultData;
            if (resultData4 == null) {
                resultData4 = null;
            }
            String title = ((Topic) resultData4.getValue().getResultData().getTopics().get(i)).getTitle();
            Bundle bundle = new Bundle();
            bundle.putString("rootName", category);
            bundle.putString("categoryName", categoryName);
            bundle.putString("topicNo", tNo);
            bundle.putString("title", title);
            ListTopicFragment listTopicFragment = new ListTopicFragment();
            listTopicFragment.setArguments(bundle);
            this.curTransaction.c(viewPager.getId(), listTopicFragment, "android:switcher:" + viewPager.getId() + ":" + itemId, 1);
            fragment = listTopicFragment;
        }
        // Every page other than the current primary starts hidden: its menu is turned off, and
        // with behavior 1 the transaction is given STARTED for it; otherwise its user-visible hint
        // is cleared.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            if (this.behavior == 1) {
                this.curTransaction.k(fragment, n_2.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override // pager.BasePagerAdapter
    public final boolean isViewFromObject(View view, Object obj) {
        return ((Fragment) obj).getView() == view;
    }

    @Override // pager.BasePagerAdapter
    public final void setPrimaryItem(Object obj) {
        Fragment fragment = (Fragment) obj;
        Fragment fragment2 = this.currentPrimary;
        // Switching primaries gives STARTED for the old page and RESUMED for the new one in the
        // same transaction. For example, when the pager moves from page 2 to page 3, page 2 loses
        // its menu and page 3 gains it.
        if (fragment != fragment2) {
            b1_2 manager = this.fragmentManager;
            if (fragment2 != null) {
                fragment2.setMenuVisibility(false);
                if (this.behavior == 1) {
                    if (this.curTransaction == null) {
                        manager.getClass();
                        this.curTransaction = new androidx.fragment.app.a_2(manager);
                    }
                    this.curTransaction.k(this.currentPrimary, n_2.STARTED);
                } else {
                    this.currentPrimary.setUserVisibleHint(false);
                }
            }
            fragment.setMenuVisibility(true);
            if (this.behavior == 1) {
                if (this.curTransaction == null) {
                    manager.getClass();
                    this.curTransaction = new androidx.fragment.app.a_2(manager);
                }
                this.curTransaction.k(fragment, n_2.RESUMED);
            } else {
                fragment.setUserVisibleHint(true);
            }
            this.currentPrimary = fragment;
        }
    }

    @Override // pager.BasePagerAdapter
    public final void startUpdate(ViewPager viewPager) {
        // A pager without an id (-1) is rejected, because the id is part of every page tag and is
        // passed whenever a new page is added.
        if (viewPager.getId() != -1) {
            return;
        }
        throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }
}
