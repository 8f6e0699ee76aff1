/*
 * Three fixed refresh intervals, each object holding its length in milliseconds in ms.
 */
package com.dalvovel.net.trek.sealed

sealed class RefreshTime(var ms: Long) {


    object REFRESH_TIME_15000_MS : RefreshTime(15000)
    object REFRESH_TIME_30000_MS : RefreshTime(30000)
    object REFRESH_TIME_60000_MS : RefreshTime(60000)
}
