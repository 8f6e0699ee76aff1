package core;

import android.view.ViewGroup;

import ads.AdContainerBinding;

/** The ad row's binding (list_ad_container) under the name NewsListAdapter uses. */
public final class FrameBinding {
    private FrameBinding() {
    }

    public static AdContainerBinding inflate(ViewGroup parent, ViewGroup root) {
        return AdContainerBinding.inflate(parent, root);
    }
}
