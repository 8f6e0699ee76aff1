package com.dalvovel.trek.admob.mediation.extension

import com.google.android.gms.ads.VersionInfo

/**
 * Reads a version such as "AdMob_4.9.0" (the prefix ends at the underscore) as 4.9.0; null unless
 * three numbers follow the prefix.
 */
internal fun String.getVersion(): VersionInfo? {
    val numbers = substringAfter('_').split('.').map { it.toIntOrNull() ?: return null }
    if (numbers.size != 3) return null
    return VersionInfo(numbers[0], numbers[1], numbers[2])
}
