/*
 * Stores Settings for a DataStore with Java object serialization, running each read and write on
 * the supplied coroutine context. Reads never fail outward because they fall back to a default,
 * while write failures reach the caller.
 */
package com.talnevex.sdk.system

import androidx.datastore.core.Serializer
import com.talnevex.sdk.model.Settings
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

internal class SettingsSerializer(val coContext: CoroutineContext): Serializer<Settings> {
    override val defaultValue: Settings = Settings()

    override suspend fun readFrom(input: InputStream): Settings {
        return try {
            withContext(coContext) {
                ObjectInputStream(input).use { input ->
                    input.readObject() as Settings
                }
            }
        }
        catch (e: Exception) {
            // Any exception, such as a corrupt stream or a stored object that is not Settings,
            // yields a fresh Settings() instead of propagating.
            defaultValue
        }
    }

    override suspend fun writeTo(t: Settings, output: OutputStream) {
        try {
            withContext(coContext) {
                ObjectOutputStream(output).use { output ->
                    output.writeObject(t)
                }
            }
        }
        catch (e: Exception) {
            throw e
        }
    }
}
