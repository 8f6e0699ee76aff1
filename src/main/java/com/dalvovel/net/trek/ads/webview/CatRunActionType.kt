/*
 * Fixed set of action names a web ad can send; CatRunInitBridge compares each incoming action
 * string against these values.
 */
package com.dalvovel.net.trek.ads.webview

sealed class CatRunActionType(val value: String) {
    object POPUP : CatRunActionType("POPUP")
    object CLOSE : CatRunActionType("CLOSE")
    object OPEN_EXTERNAL_BROWSER : CatRunActionType("OPEN_EXTERNAL_BROWSER")
    object LOADED : CatRunActionType("LOADED")
    object CLICK : CatRunActionType("CLICK")
    object UNKNOWN : CatRunActionType("UNKNOWN")
}
