package app.core

/**
 * The purchase the app's billing flow last confirmed (its purchase data), or null while nothing
 * has been bought: ads and paid features treat null as unpaid.
 */
object PurchaseState {
    @Volatile
    var purchaseData: String? = null
}
