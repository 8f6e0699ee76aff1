package com.iab.omid.library.sampleads.adsession;

import android.webkit.WebView;

import java.util.List;

/** Stand-in for the OM SDK's ad session context (see Omid): a native or a web-view session. */
public final class AdSessionContext {
    private final Partner partner;
    private final WebView webView;
    private final String omidJsScriptContent;
    private final List<VerificationScriptResource> verificationScriptResources;
    private final String contentUrl;
    private final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl,
            String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScriptContent = omidJsScriptContent;
        this.verificationScriptResources = verificationScriptResources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    /**
     * Neither factory here checks its arguments; the OM SDK throws IllegalArgumentException for a
     * null partner, script content, resource list or web view.
     */
    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
            List<VerificationScriptResource> verificationScriptResources, String contentUrl,
            String customReferenceData) {
        return new AdSessionContext(partner, null, omidJsScriptContent, verificationScriptResources, contentUrl,
                customReferenceData);
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
            String customReferenceData) {
        return new AdSessionContext(partner, webView, null, null, contentUrl, customReferenceData);
    }
}
