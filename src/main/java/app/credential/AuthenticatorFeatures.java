/*
 * Holds four shared ApiFeature constants, each pairing a feature name string with a numeric value.
 * One is built inline and three in the static block, so all four are set once the class is
 * initialized.
 */
package app.credential;

import app.feature.ApiFeature;

public abstract class AuthenticatorFeatures {
    public static final ApiFeature userVerifyingCredentialAvailable = new ApiFeature("is_user_verifying_platform_authenticator_available_for_credential", 1L);
    public static final ApiFeature userVerifyingAuthenticatorAvailable;
    public static final ApiFeature privilegedCredentialList;
    public static final ApiFeature browserHybridSignIntent;

    static {
        ApiFeature userVerifyingAuthenticatorAvailable2 = new ApiFeature("is_user_verifying_platform_authenticator_available", 1L);
        userVerifyingAuthenticatorAvailable = userVerifyingAuthenticatorAvailable2;
        // The list-credentials feature is the only one built with 2L; the other three use 1L.
        ApiFeature privilegedCredentialListApi = new ApiFeature("privileged_api_list_credentials", 2L);
        privilegedCredentialList = privilegedCredentialListApi;
        ApiFeature browserHybridSignInApi = new ApiFeature("get_browser_hybrid_client_sign_pending_intent", 1L);
        browserHybridSignIntent = browserHybridSignInApi;
    }
}
