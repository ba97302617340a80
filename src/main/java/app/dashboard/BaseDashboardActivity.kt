package app.dashboard

import androidx.annotation.StringRes
import com.example.purpleiptv.R

/**
 * Base of the dashboard screens (layouts L1, L2 and L4): the header, clock, logout and parental
 * lock of BaseActivity, and the hook each dashboard runs once the purchase state is known.
 */
open class BaseDashboardActivity : BaseActivity() {

    /** Runs after the purchase state was checked; dashboards reload what depends on it. */
    open fun onPurchaseCheckFinished() {}

    /** The header (logo, clock, icons) of the dashboard layouts. */
    fun initBaseViews() = setupHeaderViews()

    /** The confirm dialog with its title and message as string resources: Yes runs onConfirm, No closes it. */
    fun showConfirmDialog(@StringRes title: Int, @StringRes message: Int, onConfirm: () -> Unit) =
        showConfirmDialog(getString(title), getString(message), getString(R.string.yes) to onConfirm, getString(R.string.no) to {})
}
