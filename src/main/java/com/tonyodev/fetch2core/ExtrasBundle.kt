package com.tonyodev.fetch2core

/**
 * The mutable form of [Extras] that Extras.toBundle hands out, over its own copy of the key/value
 * pairs.
 */
open class ExtrasBundle(data: MutableMap<String, String>) : Extras(data)
