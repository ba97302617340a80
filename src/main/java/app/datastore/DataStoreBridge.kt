/*
 * Stores byte arrays by key by saving each as a Base64 string in a preferences DataStore under a
 * string key of the same name. initialize must run first, or put, get and delete throw
 * IllegalStateException. Each of those calls blocks the calling thread until its read or edit
 * finishes.
 */
package app.datastore

import android.content.Context
import android.util.Base64
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

object DataStoreBridge {
    private lateinit var appContext: Context

    @JvmStatic
    fun initialize(context: Context) {
        // Keeps the application-wide context rather than the caller's possibly short-lived one.
        appContext = context.applicationContext
    }

    /**
     * Stores raw ByteArray value for a key
     */
    @JvmStatic
    fun put(key: String, value: ByteArray): Boolean {
        if (!::appContext.isInitialized) throw IllegalStateException("DataStoreBridge not initialized")

        // NO_WRAP leaves no line breaks in the string, and get decodes with the same flag.
        val b64 = Base64.encodeToString(value, Base64.NO_WRAP)
        val stringKey = stringPreferencesKey(key)

        runBlocking {
            appContext.dataStore.edit { it[stringKey] = b64 }
        }
        return true
    }

    /**
     * Retrieves raw ByteArray value for a key
     * Returns null if key doesn't exist
     */
    @JvmStatic
    fun get(key: String): ByteArray? {
        if (!::appContext.isInitialized) throw IllegalStateException("DataStoreBridge not initialized")

        val stringKey = stringPreferencesKey(key)

        val maybe = runBlocking {
            // first() takes one snapshot of the stored preferences instead of collecting later
            // updates.
            appContext.dataStore.data.first()[stringKey]
        }
        return if (maybe != null) {
            Base64.decode(maybe, Base64.NO_WRAP)
        } else null
    }

    /**
     * Deletes value for a key
     * Always returns true
     */
    @JvmStatic
    fun delete(key: String): Boolean {
        if (!::appContext.isInitialized) throw IllegalStateException("DataStoreBridge not initialized")

        val stringKey = stringPreferencesKey(key)

        runBlocking {
            appContext.dataStore.edit { it.remove(stringKey) }
        }
        return true
    }
}
