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
}
