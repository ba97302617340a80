package com.tonyodev.fetch2core

/** Stand-in for fetch2core's Func (the Fetch2 library is served by no registry): the callback a Fetch result is handed to. */
fun interface Func<R> {
    fun call(result: R)
}
