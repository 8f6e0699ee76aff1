/*
 * Keeps the current user globally after rewriting its email and phone through the SHA-256
 * extension functions. The caller's User object is mutated in place before being stored.
 */
package com.dalvovel.net.utils

import com.dalvovel.net.dto.User
import com.dalvovel.net.extension.hashEmailWithSHA256
import com.dalvovel.net.extension.hashPhoneWithSHA256
import java.security.NoSuchAlgorithmException

object UserInfoUtils {
    private const val TAG = "UserInfoUtils"

    var userInfo = User()
        private set

    @Throws(NoSuchAlgorithmException::class)
    fun setUserInfo(userInfo: User) {
        // Passing an already-stored User again hashes the hashed values a second time.
        userInfo.email = userInfo.email.hashEmailWithSHA256()
        userInfo.phone = userInfo.phone.hashPhoneWithSHA256()
        this.userInfo = userInfo
    }
}
