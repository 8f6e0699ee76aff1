package app.followup.topic

import config.AppConfig

/** Whether the follow-up lists tint their icons for the dark theme, which is on when the app is dark. */
object HighlightSettingUtils {
    val isHighlightEnabled: Boolean
        get() = AppConfig.isDarkMode
}
