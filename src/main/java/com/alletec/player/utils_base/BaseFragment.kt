package com.alletec.player.utils_base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.dashboard.BaseActivity
import com.alletec.player.utils.AppData
import com.example.purpleiptv.R

/**
 * Base of the app's fragments: the shared app state, the host screen's loader (shown while a
 * request runs) and the soft keyboard helpers the forms use.
 */
open class BaseFragment : Fragment() {

    /** Holds the runtime subclass name. */
    val TAG: String = this::class.java.simpleName

    val appData: AppData get() = AppData.getInstance()

    fun appData(): AppData = AppData.getInstance()

    fun showProgress() {
        (activity as? BaseActivity)?.showLoader(getString(R.string.please_wait), false)
    }

    fun hideProgress() {
        (activity as? BaseActivity)?.hideLoader()
    }

    fun showLoading() = showProgress()

    fun hideLoading() = hideProgress()

    fun hideKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard() {
        view?.let { hideKeyboard(requireActivity(), it) }
    }

    fun showSoftKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showKeyboard(activity: Activity, view: View) = showSoftKeyboard(activity, view)
}
