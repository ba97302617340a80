/*
 * Fades the edges of its children by drawing them into an offscreen layer and then painting
 * gradient masks with DST_IN over bands of the padded area, so those pixels take the gradient's
 * alpha. Edge switches and band sizes come from XML attributes or the setters, and each change
 * sets a bit in dirtyFlags. The next dispatchDraw rebuilds only the gradients whose bits are set.
 * Size and padding changes also set bits, because every band and shader is computed from the
 * current width, height and padding.
 */
package app.ui.fading

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import com.example.purpleiptv.R

/**
 * Applies a gradient fade to the enabled edges, see [setEdgesEnabled] and [setEdgeSizes].
 */
class FadingEdgeLayout : FrameLayout {

    var leftEnabled = false
    var bottomEnabled = false
    var topEnabled = false
    var rightEnabled = false

    var leftSize = 0
    var bottomSize = 0
    var topSize = 0
    var rightSize = 0
    var leftPaint: Paint? = null
    var bottomPaint: Paint? = null
    var topPaint: Paint? = null
    var rightPaint: Paint? = null
    var leftRect: Rect? = null
    var bottomRect: Rect? = null
    var topRect: Rect? = null
    var rightRect: Rect? = null
    /**
     * Bit set of gradients to rebuild. FLAG_TOP_FADE is set by leftEnabled and leftSize and
     * rebuilt by updateLeftGradient; FLAG_LEFT_FADE is set by topEnabled and topSize and rebuilt
     * by updateTopGradient.
     */
    var dirtyFlags = 0

    constructor(context: Context?) : super(context!!) {
        readAttributes(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        readAttributes(attrs, 0)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        readAttributes(attrs, defStyle)
    }

    fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // The default band size is 80dp converted to pixels and truncated, e.g. 160 px at density
        // 2.0.
        val def80dp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_FADE_DP.toFloat(),
            resources.displayMetrics
        )
            .toInt()
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.FadingEdgeLayout, defStyle,
                0
            )
            // Bits of the edges attribute: 0x1 sets leftEnabled, 0x2 bottomEnabled, 0x4 topEnabled
            // and 0x8 rightEnabled; a value of 5 enables leftEnabled and topEnabled.
            val edgeFlags: Int = a.getInt(R.styleable.FadingEdgeLayout_edges, 0)
            leftEnabled = edgeFlags and EDGE_LEFT == EDGE_LEFT
            bottomEnabled = edgeFlags and EDGE_BOTTOM == EDGE_BOTTOM
            topEnabled = edgeFlags and EDGE_RIGHT == EDGE_RIGHT
            rightEnabled = edgeFlags and EDGE_ALL == EDGE_ALL
            leftSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_leftSize, def80dp)
            bottomSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_bottomSize, def80dp)
            topSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_topSize, def80dp)
            rightSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_rightSize, def80dp)
            // Only enabled edges with a positive size are marked, so their gradients are built on
            // the first draw.
            if (leftEnabled && leftSize > 0) {
                dirtyFlags = dirtyFlags or FLAG_TOP_FADE
            }
            if (topEnabled && topSize > 0) {
                dirtyFlags = dirtyFlags or FLAG_LEFT_FADE
            }
            if (bottomEnabled && bottomSize > 0) {
                dirtyFlags = dirtyFlags or FLAG_BOTTOM_FADE
            }
            if (rightEnabled && rightSize > 0) {
                dirtyFlags = dirtyFlags or FLAG_RIGHT_FADE
            }
            a.recycle()
        } else {
            // Without attributes every size takes the default and no edge is enabled, so children
            // draw plainly until setEdgesEnabled turns an edge on.
            leftSize = def80dp
            topSize = leftSize
            rightSize = topSize
            bottomSize = rightSize
        }
        // All four paints share one DST_IN mode: each keeps the layer's pixels inside its rect
        // multiplied by the shader's alpha.
        val xfermodePaint = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        leftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        leftPaint!!.xfermode = xfermodePaint
        bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bottomPaint!!.xfermode = xfermodePaint
        topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        topPaint!!.xfermode = xfermodePaint
        rightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        rightPaint!!.xfermode = xfermodePaint
        leftRect = Rect()
        topRect = Rect()
        bottomRect = Rect()
        rightRect = Rect()
    }

    /**
     * Builds a band along the bottom of the padded area, clamped to the inner height; the indexed
     * assignment calls Rect.set(left, top, right, bottom). With height 500, no padding and
     * bottomSize 160, the rect and the vertical gradient both span y 340 to 500.
     */
    fun updateBottomGradient() {
        val height = height - paddingTop - paddingBottom
        val size = Math.min(bottomSize, height)
        bottomRect!![paddingLeft, paddingTop + height - size, width - paddingRight] =
            size + paddingTop + height - size
        val shaderBottom = LinearGradient(
            paddingLeft.toFloat(), (paddingTop + height - size).toFloat(),
            paddingLeft.toFloat(), (0 + paddingTop + height).toFloat(),
            TRANSPARENT_TO_OPAQUE, null, Shader.TileMode.CLAMP
        )
        bottomPaint!!.shader = shaderBottom
    }

    /**
     * Builds a vertical strip on the left side from topSize, clamped to the inner width, with a
     * horizontal gradient from paddingLeft to paddingLeft + size.
     */
    fun updateTopGradient() {
        val width = width - paddingRight - paddingLeft
        val size = Math.min(topSize, width)
        topRect!![paddingLeft, paddingTop, paddingLeft + size] = height - paddingBottom
        val shaderTop = LinearGradient(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            (paddingLeft + size).toFloat(), paddingTop.toFloat(),
            OPAQUE_TO_TRANSPARENT, null, Shader.TileMode.CLAMP
        )
        topPaint!!.shader = shaderTop
    }

    /**
     * Builds a vertical strip on the right side. With width 1000, no padding and rightSize 240,
     * the strip spans x 760 to 1000; with width 100 the size clamps to 100 and the strip covers
     * the full width.
     */
    fun updateRightGradient() {
        val width = width - paddingRight - paddingLeft
        val size = Math.min(rightSize, width)
        rightRect!![paddingLeft + width - size, paddingTop, paddingLeft + width - size + size] =
            height - paddingBottom
        val shaderTop = LinearGradient(
            (paddingLeft + width - size).toFloat(), paddingTop.toFloat(),
            (paddingLeft + width - size + size).toFloat(), paddingTop.toFloat(),
            TRANSPARENT_TO_OPAQUE, null, Shader.TileMode.CLAMP
        )
        rightPaint!!.shader = shaderTop
    }

    /**
     * Builds a horizontal band along the top from leftSize, clamped to the inner height, with a
     * vertical gradient from paddingTop to paddingTop + size.
     */
    fun updateLeftGradient() {
        val height = height - paddingTop - paddingBottom
        val size = Math.min(leftSize, height)
        leftRect!![paddingLeft, paddingTop, width - paddingRight] = paddingTop + size
        val shaderBottom = LinearGradient(
            paddingLeft.toFloat(), paddingTop.toFloat(), paddingLeft.toFloat(),
            (paddingTop + size).toFloat(),
            OPAQUE_TO_TRANSPARENT, null, Shader.TileMode.CLAMP
        )
        leftPaint!!.shader = shaderBottom
    }

    override fun dispatchDraw(canvas: Canvas) {
        val width: Int = width
        val height: Int = height
        // When the view is gone, unmeasured or has every edge off, children draw directly and no
        // layer is allocated.
        if (visibility == GONE || width == 0 || height == 0 || !(leftEnabled || bottomEnabled || topEnabled || rightEnabled)) {
            super.dispatchDraw(canvas)
            return
        }
        // Each bit is cleared before its gradient is rebuilt, so a shader is recomputed once per
        // change rather than on every frame.
        if (dirtyFlags and FLAG_TOP_FADE == FLAG_TOP_FADE) {
            dirtyFlags = dirtyFlags and FLAG_TOP_FADE.inv()
            updateLeftGradient()
        }
        if (dirtyFlags and FLAG_LEFT_FADE == FLAG_LEFT_FADE) {
            dirtyFlags = dirtyFlags and FLAG_LEFT_FADE.inv()
            updateTopGradient()
        }
        if (dirtyFlags and FLAG_BOTTOM_FADE == FLAG_BOTTOM_FADE) {
            dirtyFlags = dirtyFlags and FLAG_BOTTOM_FADE.inv()
            updateBottomGradient()
        }
        if (dirtyFlags and FLAG_RIGHT_FADE == FLAG_RIGHT_FADE) {
            dirtyFlags = dirtyFlags and FLAG_RIGHT_FADE.inv()
            updateRightGradient()
        }
        // The offscreen layer keeps the DST_IN masks from altering what lies behind this view;
        // restoreToCount composites the layer back.
        val sc = canvas.saveLayer(
            0f, 0f, width.toFloat(),
            height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
        super.dispatchDraw(canvas)
        // An edge is masked only when it is enabled and has a positive size.
        if (leftEnabled && leftSize > 0) {
            canvas.drawRect(leftRect!!, leftPaint!!)
        }
        if (bottomEnabled && bottomSize > 0) {
            canvas.drawRect(bottomRect!!, bottomPaint!!)
        }
        if (topEnabled && topSize > 0) {
            canvas.drawRect(topRect!!, topPaint!!)
        }
        if (rightEnabled && rightSize > 0) {
            canvas.drawRect(rightRect!!, rightPaint!!)
        }
        canvas.restoreToCount(sc)
    }

    /**
     * Enables or disables each fading edge.
     */
    fun setEdgesEnabled(left: Boolean, top: Boolean, bottom: Boolean, right: Boolean) {
        if (leftEnabled != left) {
            leftEnabled = left
            dirtyFlags = dirtyFlags or FLAG_TOP_FADE
        }
        if (topEnabled != top) {
            topEnabled = top
            dirtyFlags = dirtyFlags or FLAG_LEFT_FADE
        }
        if (bottomEnabled != bottom) {
            bottomEnabled = bottom
            dirtyFlags = dirtyFlags or FLAG_BOTTOM_FADE
        }
        if (rightEnabled != right) {
            rightEnabled = right
            dirtyFlags = dirtyFlags or FLAG_RIGHT_FADE
        }
        // This check also sees bits that no draw has cleared yet, so it can invalidate even when
        // this call changed nothing.
        if (dirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Define the size of each fading edge. If a size is 0 then the corresponding edge is not faded
     * even if it is enabled.
     *
     * @param left   size in pixels for left
     * @param top    size in pixels for top
     * @param bottom size in pixels for bottom
     * @param right  size in pixels for right
     */
    fun setEdgeSizes(left: Int, top: Int, bottom: Int, right: Int) {
        if (leftSize != left) {
            leftSize = left
            dirtyFlags = dirtyFlags or FLAG_TOP_FADE
        }
        if (topSize != top) {
            topSize = top
            dirtyFlags = dirtyFlags or FLAG_LEFT_FADE
        }
        if (bottomSize != bottom) {
            bottomSize = bottom
            dirtyFlags = dirtyFlags or FLAG_BOTTOM_FADE
        }
        if (rightSize != right) {
            rightSize = right
            dirtyFlags = dirtyFlags or FLAG_RIGHT_FADE
        }
        if (dirtyFlags != 0) {
            invalidate()
        }
    }

    /**
     * Any change in width or height marks all four gradients, since every rect and shader is built
     * from the view size.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (width != oldWidth) {
            dirtyFlags = dirtyFlags or FLAG_LEFT_FADE or FLAG_RIGHT_FADE or FLAG_TOP_FADE or
                FLAG_BOTTOM_FADE
        }
        if (height != oldHeight) {
            dirtyFlags = dirtyFlags or FLAG_TOP_FADE or FLAG_BOTTOM_FADE or FLAG_LEFT_FADE or
                FLAG_RIGHT_FADE
        }
    }

    /**
     * Compares against the current padding before super.setPadding applies the new values, marking
     * the bit named for each side that changed.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        if (paddingLeft != left) {
            dirtyFlags = dirtyFlags or FLAG_LEFT_FADE
        }
        if (paddingTop != top) {
            dirtyFlags = dirtyFlags or FLAG_TOP_FADE
        }
        if (paddingRight != right) {
            dirtyFlags = dirtyFlags or FLAG_RIGHT_FADE
        }
        if (paddingBottom != bottom) {
            dirtyFlags = dirtyFlags or FLAG_BOTTOM_FADE
        }
        super.setPadding(left, top, right, bottom)
    }

    companion object {
        /**
         * Each flag is named for the side of the band that dispatchDraw rebuilds, which is not
         * always the enabled field that sets it.
         */
        const val FLAG_LEFT_FADE = 1 shl 2
        const val FLAG_TOP_FADE = 1 shl 0
        const val FLAG_BOTTOM_FADE = 1 shl 1
        const val FLAG_RIGHT_FADE = 1 shl 3

        /**
         * If a side's thickness is not given an attribute value, this value is used.
         */
        const val DEFAULT_FADE_DP = 80

        /**
         * Edge flag that enables [leftEnabled]
         */
        const val EDGE_LEFT = 0x1

        /**
         * Edge flag that enables [bottomEnabled]
         */
        const val EDGE_BOTTOM = 0x2

        /**
         * Edge flag that enables [topEnabled]
         */
        const val EDGE_RIGHT = 0x4

        /**
         * Edge flag that enables [rightEnabled]
         */
        const val EDGE_ALL = 0x8

        /**
         * Two-stop color arrays for LinearGradient; with null positions the first color sits at
         * the gradient's start point and the second at its end, and CLAMP extends them beyond.
         */
        @JvmField
        val OPAQUE_TO_TRANSPARENT = intArrayOf(0, -0x1000000)

        @JvmField
        val TRANSPARENT_TO_OPAQUE = intArrayOf(-0x1000000, 0)
    }
}
