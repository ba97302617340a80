/*
 * Invokes the parameterless callback exactly once and adds no logic.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

@Suppress("NOTHING_TO_INLINE")
internal inline fun updateTmdbLogoOperation(onDbOperation: () -> Unit) = onDbOperation.invoke()
