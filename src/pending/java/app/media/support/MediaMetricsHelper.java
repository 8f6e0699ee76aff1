package app.media.support;

import android.content.pm.PackageManager;
import android.media.ApplicationMediaCapabilities;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;

import com.google.ads.interactivemedia.v3.internal.anp;
import com.google.android.gms.internal.ads.zzatu;
import com.google.android.gms.internal.ads.zzaxt;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Static helpers for media capability and playback metrics builders and for package checksum
 * requests.
 */
public abstract class MediaMetricsHelper {

    /** Adds HDR10 as a supported HDR type. */
    public static ApplicationMediaCapabilities.Builder addHdr10Type(ApplicationMediaCapabilities.Builder builder) {
        // Each builder helper returns the same builder, so calls can be chained.
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
    }

    /** Adds HDR10+ as a supported HDR type. */
    public static ApplicationMediaCapabilities.Builder addHdr10PlusType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
    }

    /** Adds HLG as a supported HDR type. */
    public static ApplicationMediaCapabilities.Builder addHlgType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
    }

    /** Factory for an {@link ApplicationMediaCapabilities.Builder}. */
    public static ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder() {
        return new ApplicationMediaCapabilities.Builder();
    }

    /** Adds HEVC as a supported video MIME type. */
    public static ApplicationMediaCapabilities.Builder addHevcMimeType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType("video/hevc");
    }

    /** Stamps the player name onto {@link PlaybackMetrics}. */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        // This sets a fixed player name string on every metrics builder passed in.
        return builder.setPlayerName("AndroidXMedia3");
    }

    /** Stamps the Media3 version onto {@link PlaybackMetrics}. */
    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        // The version string is fixed here and is not read from the library at run time.
        return builder.setPlayerVersion("1.5.0-beta01");
    }

    /** Requests the package's checksums, reported to the given listener. */
    public static void requestChecksums(PackageManager pkgManager, String packageName, ArrayList arrayList, anp cb) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Splits are excluded. The value 8 and the list are passed to PackageManager unchanged,
        // and results arrive on cb asynchronously.
        pkgManager.requestChecksums(packageName, false, 8, arrayList, cb);
    }

    /** Requests the package's checksums, reported to the given listener. */
    public static void requestChecksums(PackageManager pkgManager, String packageName, ArrayList arrayList, zzatu cb) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // This overload does the same as the anp one; only the callback type differs.
        pkgManager.requestChecksums(packageName, false, 8, arrayList, cb);
    }

    /** Requests the package's checksums, reported to the given listener. */
    public static void requestChecksums(PackageManager pkgManager, String packageName, ArrayList arrayList, zzaxt cb) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // This overload does the same as the anp one; only the callback type differs.
        pkgManager.requestChecksums(packageName, false, 8, arrayList, cb);
    }

    /** Adds Dolby Vision as a supported HDR type. */
    public static ApplicationMediaCapabilities.Builder addDolbyVisionType(ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
    }

    /** Reads {@link LogSessionId#LOG_SESSION_ID_NONE}. */
    public static void touchLogSessionNone() {
        // The field is read and the value is discarded. Nothing is returned or stored.
        LogSessionId unused = LogSessionId.LOG_SESSION_ID_NONE;
    }
}
