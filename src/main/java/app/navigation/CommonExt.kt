/*
 * Extension helpers for resolving color resources, hiding the soft keyboard, checking email and
 * name text, picking a layout manager for leanback grid views by whether the device is a TV, and
 * turning any object into JSON with Gson. The functions are independent, except that
 * colorStateList builds on resolveColor and hideKeyboard delegates to hideSoftInput.
 */
package app.navigation

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.download2.DeviceUtils
import com.google.gson.Gson

fun Context.resolveColor(colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun Context.colorStateList(colorRes: Int): ColorStateList {
    return ColorStateList.valueOf(resolveColor(colorRes))
}

fun Activity.hideKeyboard() {
    // When nothing has focus, a new View built on this activity is passed, so hideSoftInput always
    // gets a non-null view.
    val view = currentFocus ?: View(this)
    hideSoftInput(view)
}

fun Context.hideSoftInput(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Email format check */
fun String.isValidEmail(): Boolean =
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Name check: must contain a letter, no double spaces, no leading/trailing space */
fun String.isValidName(): Boolean {
    // Examples: "John  Smith" fails noDouble, " Ann" fails noLeadTrail, and both "123" and the
    // empty string fail hasLetter.
    val hasLetter   = any { it.isLetter() }
    val noDouble    = !contains("  ")
    val noLeadTrail = !startsWith(" ") && !endsWith(" ")
    return hasLetter && noDouble && noLeadTrail
}

fun HorizontalGridView.configureHorizontalGrid(context: Context) {
    // On non-TV devices a RecyclerView LinearLayoutManager replaces the leanback layout; on TV the
    // grid keeps its own layout and is only set to one row.
    if (!DeviceUtils.isTv(context)) {
        layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
    } else {
        setNumRows(1)
    }
}

fun VerticalGridView.configureVerticalGrid(context: Context, spanCount: Int = 1) {
    if (!DeviceUtils.isTv(context)) {
        // A spanCount of 1 gives a linear list, and 3 gives a three-column GridLayoutManager; on
        // TV the spanCount becomes the leanback column count instead.
        if (spanCount == 1) {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        } else {
            layoutManager = GridLayoutManager(this.context, spanCount, GridLayoutManager.VERTICAL, false)
        }
    } else {
        setNumColumns(spanCount)
    }
}

fun <T> T.toJson(): String {
    // A new Gson with default settings is created on every call.
    return Gson().toJson(this)
}
