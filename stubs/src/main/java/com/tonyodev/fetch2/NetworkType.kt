package com.tonyodev.fetch2

/** Stand-in for Fetch2's NetworkType: the networks a download may run on (the code allows all). */
enum class NetworkType {
    ALL
}
