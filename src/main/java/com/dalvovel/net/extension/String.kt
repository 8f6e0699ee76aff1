/*
 * Normalizes emails and phone numbers, then hashes them with SHA-256.
 */
package com.dalvovel.net.extension

import com.dalvovel.net.utils.EncryptionUtils
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

@Throws(NoSuchAlgorithmException::class)
internal fun String.hashEmailWithSHA256(): String {
    val regex: Pattern = Pattern.compile(" ")
    val matcher: Matcher = regex.matcher(this)
    return EncryptionUtils.sha256(matcher.replaceAll("").lowercase(Locale.ROOT))
}


@Throws(NoSuchAlgorithmException::class)
internal fun String.hashPhoneWithSHA256(): String {
    val regex: Pattern = Pattern.compile(" ")
    val matcher: Matcher = regex.matcher(this)
    // Phones keep every non-space character, such as "+".
    return EncryptionUtils.sha256(matcher.replaceAll(""))
}
