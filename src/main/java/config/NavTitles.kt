package config

/**
 * The bottom-navigation tab titles. Each is empty until Remote Config supplies one (keys tabindex,
 * tabcategory, tabfollow, tabsave, tabsetting); a screen keeps its menu's own title while the
 * value here is empty. indexFollowText is the home screen's follow prompt, from indexfollowtext.
 */
object NavTitles {
    @JvmField
    var syraTixTitle: String = ""

    @JvmField
    var realTimeNewsTitle: String = ""

    @JvmField
    var followUpTopicTitle: String = ""

    @JvmField
    var myStoryTitle: String = ""

    @JvmField
    var settingTitle: String = ""

    @JvmField
    var indexFollowText: String = ""
}
