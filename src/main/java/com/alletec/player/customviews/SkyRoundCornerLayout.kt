package com.alletec.player.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.example.purpleiptv.R2

/**
 * FrameLayout with per-corner rounding: each corner (top-left, top-right, bottom-left, bottom-right)
 * can be independently rounded or square via boolean properties.
 */
class SkyRoundCornerLayout @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context!!, attrs, defStyleAttr) {

    // Public properties for easy access
    private var cornerRadius = DEFAULT_RADIUS
    /**
     * The value is in pixels; the setter does no dp conversion, unlike the XML default.
     */
    var radius: Float
        get() = cornerRadius
        set(value) {
            cornerRadius = value
            invalidate()
        }
    /**
     * Setting these flags alone does not redraw; setCornerRounding or invalidate is needed for the
     * change to show.
     */
    var roundTopLeft: Boolean = true
    var roundTopRight: Boolean = true
    var roundBottomLeft: Boolean = true
    var roundBottomRight: Boolean = true

    init {
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // DEFAULT_RADIUS is read as dp here, so 10dp at density 2 gives a 20px default.
        val defaultRadius = dpToPx(DEFAULT_RADIUS)
        context.obtainStyledAttributes(
            attrs, R2.styleable.SkyRoundCornerLayout
        ).apply {
            cornerRadius = getDimension(R2.styleable.SkyRoundCornerLayout_cornerRadius, defaultRadius)

            // Handle corner rounding
            if (hasValue(R2.styleable.SkyRoundCornerLayout_topCorners)) {
                // One attribute rounds both top corners
                val topCornersRounded = getBoolean(R2.styleable.SkyRoundCornerLayout_topCorners, true)
                // When topCorners is present it overrides topLeftCorner and topRightCorner. When
                // none of them is set, both corners stay rounded.
                roundTopLeft = topCornersRounded
                roundTopRight = topCornersRounded
            } else {
                // Individual corner support for top corners
                roundTopLeft = getBoolean(R2.styleable.SkyRoundCornerLayout_topLeftCorner, true)
                roundTopRight = getBoolean(R2.styleable.SkyRoundCornerLayout_topRightCorner, true)
            }

            // When bottomCorners is present it overrides the individual bottom attributes in the
            // same way.
            if (hasValue(R2.styleable.SkyRoundCornerLayout_bottomCorners)) {
                // One attribute rounds both bottom corners
                val bottomCornersRounded = getBoolean(R2.styleable.SkyRoundCornerLayout_bottomCorners, true)
                roundBottomLeft = bottomCornersRounded
                roundBottomRight = bottomCornersRounded
            } else {
                // Individual corner support for bottom corners
                roundBottomLeft = getBoolean(R2.styleable.SkyRoundCornerLayout_bottomLeftCorner, true)
                roundBottomRight = getBoolean(R2.styleable.SkyRoundCornerLayout_bottomRightCorner, true)
            }
            // Attributes must be read before recycle; the TypedArray must not be touched
            // afterwards.
            recycle()
        }
    }

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        )
    }

    fun setCornerRounding(
        topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean
    ) {
        roundTopLeft = topLeft
        roundTopRight = topRight
        roundBottomLeft = bottomLeft
        roundBottomRight = bottomRight
        invalidate()
    }

    /**
     * The clip is applied in dispatchDraw, so it applies to children only and the layout's own
     * background is drawn unclipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Restoring to this count keeps the clip from leaking into drawing that happens after the
        // children.
        val save = canvas.save()
        val path = Path()
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

        // Create corner radius array for individual corner control
        val cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f // Will be filled based on enabled corners
        )

        if (roundTopLeft) {
            cornerRadii[0] = radius // Top-left X
            cornerRadii[1] = radius // Top-left Y
        }

        if (roundTopRight) {
            cornerRadii[2] = radius // Top-right X
            cornerRadii[3] = radius // Top-right Y
        }

        // addRoundRect expects x/y pairs in clockwise order, so bottom-right fills slots 4–5 and
        // bottom-left fills slots 6–7.
        if (roundBottomRight) {
            cornerRadii[4] = radius // Bottom-right X
            cornerRadii[5] = radius // Bottom-right Y
        }

        if (roundBottomLeft) {
            cornerRadii[6] = radius // Bottom-left X
            cornerRadii[7] = radius // Bottom-left Y
        }

        path.addRoundRect(rectF, cornerRadii, Path.Direction.CW)
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }

    companion object {
        const val DEFAULT_RADIUS = 10f
    }
}
