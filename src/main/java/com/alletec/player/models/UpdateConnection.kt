/*
 * Read-only record of whether a connection changed, with its Long id and an Int value.
 */
package com.alletec.player.models

data class UpdateConnection(
    val connectionUpdated: Boolean,
    val connectionId: Long,
    val data: Int
)
