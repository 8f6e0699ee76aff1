package util;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowCompat;

/** The window calls of a full-screen video: content under the system bars, bars that swipe back. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void applyFullscreenFlags(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public static void applyImmersiveBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void restoreWindowFlags(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, true);
    }
}
