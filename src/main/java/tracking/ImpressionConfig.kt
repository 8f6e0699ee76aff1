package tracking

/**
 * When a tracked view counts as seen: [detectPercent] percent of it or more on screen for
 * [refreshMillis] milliseconds without a break. The defaults are the usual display ad's: half of
 * it, for one second.
 */
class ImpressionConfig {
    var detectPercent: Int = 50
    var refreshMillis: Long = 1000
}
