package com.google.android.gms.ads;

import java.util.List;

/** Stand-in for Google Mobile Ads' request configuration (play-services-ads, not served here). */
public final class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
