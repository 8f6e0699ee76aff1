/*
 * Wraps a call outcome: Success holds data, and Error holds optional data and a message.
 */
package com.dalvovel.net.network

sealed class Resource<T>(val data: T? = null, val errorMessage: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(data: T? = null, errorMessage: String?) : Resource<T>(data,errorMessage)
}
