package app.navigation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.alletec.player.utils.AppSettings

/** Dimension resource value in pixels, rounded to int */
fun Context.dimenToPx(@DimenRes dp: Int): Int =
    (resources.getDimension(dp) + 0.5f).toInt()

fun scaleWidth(dp: Int): Int {
    val screenWidth = AppSettings.displayWidth()
    val standardWidth = 1080 // reference size the value was designed for
    // Integer math truncates. For example, 140 with displayWidth() at 540 gives 140*540/1080 = 70.
    return (dp * screenWidth) / standardWidth
}

fun scaleHeight(dp: Int): Int {
    val screenHeight = AppSettings.displayHeight()
    val standardHeight = 1920 // reference size the value was designed for
    // For example, 30 with displayHeight() at 960 gives 30*960/1920 = 15.
    return (dp * screenHeight) / standardHeight
}


fun TextView.setStartDrawable(resId: Int, width: Int, height: Int) {
    // A missing drawable leaves the text's drawables unchanged.
    val drawable = ContextCompat.getDrawable(context, resId) ?: return
    // Bounds must be set here because setCompoundDrawablesRelative keeps the drawable's own
    // bounds.
    drawable.setBounds(0, 0, width, height)
    setCompoundDrawablesRelative(drawable, null, null, null)
}


/** Scaled height 140 with scaled start/end margins of 30 */
fun TextView.applyRowLayout() {
    // This throws ClassCastException unless the parent supplies MarginLayoutParams. Assigning the
    // params back requests a new layout.
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = scaleWidth(140)
        marginStart = scaleHeight(30)
        marginEnd = scaleHeight(30)
    }
}

fun ImageView.setImageTopMargin() {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = scaleHeight(15)
    }
}

/** Text size 9 sp with scaled start and bottom margins */
fun TextView.applyCaptionLayout() {
    layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // textSize resolves to the TextView's property, in sp.
        textSize = 9f
        marginStart = scaleHeight(30)
        bottomMargin = scaleWidth(25)
    }
}

/** Text size 13 sp, scaled height 130; top margin is applied unscaled when non-zero */
fun TextView.applyTitleLayout(topMargin: Int = 0) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = scaleWidth(130)
        width = scaleHeight(750)
        // Zero keeps the existing top margin. The value is applied as given, in pixels.
        if (topMargin != 0) this.topMargin = topMargin
    }
    // This sets start padding only and resets the other three sides to 0.
    setPadding(scaleHeight(170), 0, 0, 0)
    textSize = 13f
}

/** Square icon (ImageView) of scaled size 80 */
fun ImageView.setSquareIcon() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        height = scaleHeight(80)
        width = scaleHeight(80)
        val p = scaleHeight(10)
        // setPadding resolves to the ImageView, not to the params.
        setPadding(p, p, p, p)
    }
}

/** Padding using dp values (left, top, right, bottom) */
fun View.setPaddingDp(left: Int, top: Int, right: Int, bottom: Int) {
    val d = context.resources.displayMetrics.density
    // toInt truncates. For example, 3 dp at density 1.5 is 4.5, which becomes 4 px.
    setPadding((left * d).toInt(), (top * d).toInt(), (right * d).toInt(), (bottom * d).toInt())
}

/** Text size 12 sp with scaled top and bottom margins */
fun TextView.applySubtitleLayout() {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = scaleWidth(15)
        bottomMargin = scaleWidth(15)
        textSize = 12f
    }
}

/** Set only the scaled height */
fun View.setScaledHeight(heightDp: Int) {
    // This requires layoutParams to already exist, or the call fails with a null pointer.
    layoutParams.height = scaleWidth(heightDp)
}

/** Set both height and width to the same scaled size */
fun View.setSquareSize(sizeDp: Int) {
    layoutParams.apply {
        height = scaleHeight(sizeDp)
        width  = scaleHeight(sizeDp)
    }
}

fun View.setSize(height: Int, width: Int) {
    // Values are raw pixels, unscaled, and reassigning requests a new layout.
    layoutParams = layoutParams.apply {
        this.width = width
        this.height = height
    }
}

fun View.setBottomMargin(bottomDp: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = scaleWidth(bottomDp)
    }
}

fun View.setEndMargin(endDp: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginEnd = scaleHeight(endDp)
}


fun View.setStartMargin(marginDp: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).marginStart = scaleHeight(marginDp)
}

fun View.setTopMargin(topDp: Int) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.topMargin = scaleWidth(topDp)
}

fun View.setScaledSize(heightDp: Int, widthDp: Int) {
    layoutParams.apply {
        this.height = scaleWidth(heightDp)
        this.width = scaleHeight(widthDp)
    }
}

fun TextView.setTextSize(sp: Int) {
    // The setter treats the value as sp.
    textSize = sp.toFloat()
}


fun View.setScaledWidth(widthDp: Int) {
    layoutParams.width = scaleHeight(widthDp)
}

/** Set the width to a percentage of the screen width */
fun View.setWidthPercent(percent: Int) {
    layoutParams.width = resources.displayMetrics.widthPixels * percent / 100
}
