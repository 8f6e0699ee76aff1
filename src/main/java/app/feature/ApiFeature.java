package app.feature;

import com.google.android.gms.common.Feature;

/**
 * Google Play services' Feature (a named API feature with its version) under the name the
 * credential constants use.
 */
public class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
