/*
 * Inflates the onboarding layout without a parent and looks up its pager, tab dots and enter
 * button once, so callers read them as fields; the private constructor makes inflate the only way
 * to build one.
 */
package onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import m.cna.com.tw.App.R;

/** Views of activity_splash_onboarding: the onboarding pages, their dots and the enter button. */
public final class OnboardingBinding {
    private final LinearLayout root;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Button enterButton;

    private OnboardingBinding(View root) {
        // The layout's root must be a LinearLayout, or this cast throws.
        this.root = (LinearLayout) root;
        viewPager = root.findViewById(R.id.viewPager);
        tabLayout = root.findViewById(R.id.tabLayout);
        enterButton = root.findViewById(R.id.enterButton);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the root unattached, so the caller must add
        // getRoot() itself.
        return new OnboardingBinding(inflater.inflate(R.layout.activity_splash_onboarding, null, false));
    }
}
