package app.dashboard

/**
 * Base of the dashboard screens (layouts L1, L2 and L4): the header, clock, logout and parental
 * lock of BaseActivity, and the hook each dashboard runs once the purchase state is known.
 */
open class BaseDashboardActivity : BaseActivity() {

    /** Runs after the purchase state was checked; dashboards reload what depends on it. */
    open fun onPurchaseCheckFinished() {}
}
