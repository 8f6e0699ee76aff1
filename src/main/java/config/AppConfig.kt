package config

/**
 * The display settings that every screen shares: whether the dark theme is on, and the article
 * text size in sp, kept as a string ("16" to "24"). App refreshes both from
 * Data_preferenceSetting.json whenever the app comes to the foreground.
 */
object AppConfig {
    @JvmField
    var isDarkMode: Boolean = false

    @JvmField
    var textSize: String = "18"

    /** Set by the theme screen when the user picks another theme; MainActivity reads and clears it. */
    @JvmField
    var isThemeModeChanged: Boolean = false

    /** Cleared when the article screen closes and stops its audio. */
    @JvmField
    var audioEnabled: Boolean = false
}
