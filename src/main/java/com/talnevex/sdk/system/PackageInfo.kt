/*
 * Names a package together with its version string as a plain value.
 */
package com.talnevex.sdk.system

data class PackageInfo(
    val name: String,
    val version: String
)
