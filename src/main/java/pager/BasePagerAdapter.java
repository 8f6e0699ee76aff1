package pager;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager's PagerAdapter under the shorter calls the pager code overrides: the container is
 * the ViewPager itself, and the positions that a call does not need are left out.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    public abstract Object instantiateItem(ViewPager viewPager, int position);

    public abstract void destroyItem(ViewPager viewPager, Object object);

    public void startUpdate(ViewPager viewPager) {
    }

    public void setPrimaryItem(Object object) {
    }

    public void finishUpdate() {
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem((ViewPager) container, object);
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        startUpdate((ViewPager) container);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItem(object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        finishUpdate();
    }
}
