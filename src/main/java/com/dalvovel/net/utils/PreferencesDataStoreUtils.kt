/*
 * Stores the advertising ID as one string key in a Preferences DataStore. getAdId blocks until the
 * first snapshot is read and yields "" when nothing is stored. setAdId suspends and writes only
 * when the value changes.
 */
package com.dalvovel.net.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object PreferencesDataStoreUtils {
    private const val TREK_APPLICATION = "TrekApplication"

    /**
     * The delegate creates the store once per process for this name and reuses it on later
     * accesses.
     */
    private val Context.applicationPreferencesDataStore: DataStore<Preferences> by preferencesDataStore(
        name = TREK_APPLICATION,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )
    private val AD_ID_KEY = stringPreferencesKey("AdId")



    fun getAdId(context:Context): String {
        // runBlocking holds the calling thread, including the main thread, until the read
        // completes.
        return runBlocking {
            val yourData = context.applicationPreferencesDataStore.data.first()
            yourData[AD_ID_KEY] ?: ""
        }
    }

    suspend fun setAdId(context:Context, newAdId: String) {
        context.applicationPreferencesDataStore.edit { prefs ->
            if ((prefs[AD_ID_KEY] ?: "") == newAdId) {
                return@edit
            }
            prefs[AD_ID_KEY] = newAdId
        }
    }
}
