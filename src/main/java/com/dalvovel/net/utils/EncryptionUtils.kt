/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns the digest as lowercase hex. An
 * empty input returns "" without hashing.
 */
package com.dalvovel.net.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object EncryptionUtils {
    @Throws(NoSuchAlgorithmException::class)
    fun sha256(input: String): String {
        if (input.isEmpty()) return ""

        val bytes = input.toByteArray()
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(bytes)
        // Each byte becomes two hex digits, so the 32-byte digest gives 64 characters.
        return digest.fold("", { str, it -> str + "%02x".format(it) })
    }
}
