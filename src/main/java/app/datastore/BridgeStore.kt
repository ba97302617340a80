package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferences file behind DataStoreBridge: one DataStore per process, as DataStore requires.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "data_store_bridge")
