/*
 * Decodes SVG data for Coil by parsing it with AndroidSVG and drawing it into a software bitmap
 * sized for the request. The Factory returns a decoder only when the MIME type is SVG or the
 * content looks like SVG. The decoder takes the SVG size from the view box (or the document size),
 * works out the output size from the requested size and scale, then draws with optional CSS taken
 * from the request parameters. The source is read once, inside an interruptible block.
 */
package app.decode

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.toDrawable
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.DecodeUtils
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.decode.isSvg
import coil.fetch.SourceResult
import coil.request.Options
import coil.size.Scale
import coil.size.isOriginal
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG
import kotlin.math.roundToInt
import kotlinx.coroutines.runInterruptible

class SvgDecoder @JvmOverloads constructor(
    private val source: ImageSource,
    private val options: Options,
    val useBounds: Boolean = true
) : Decoder {

    /**
     * runInterruptible runs the blocking parse and draw so that cancelling the coroutine
     * interrupts the thread.
     */
    override suspend fun decode(): DecodeResult? = runInterruptible { renderSvg() }

    private fun renderSvg(): DecodeResult {
        // use closes the source after parsing, so the source can be read only once per decoder.
        val svg = source.source().use { SVG.getFromInputStream(it.inputStream()) }

        val viewBox = svg.documentViewBox
        val srcW = when {
            useBounds && viewBox != null -> viewBox.width()
            else -> svg.documentWidth
        }
        val srcH = when {
            useBounds && viewBox != null -> viewBox.height()
            else -> svg.documentHeight
        }

        val targetSizePx = computeTargetSize(srcW, srcH, options.scale)
        val targetW = targetSizePx.first
        val targetH = targetSizePx.second
        val outW: Int
        val outH: Int

        // For a 100x50 source and a 200x200 target, FIT gives a multiplier of 2 (200x100) and FILL
        // gives 4 (400x200).
        if (srcW > 0f && srcH > 0f) {
            val s = DecodeUtils.computeSizeMultiplier(srcW, srcH, targetW, targetH, options.scale)
            outW = (srcW * s).toInt()
            outH = (srcH * s).toInt()
        } else {
            outW = targetW.roundToInt()
            outH = targetH.roundToInt()
        }

        // A view box matching the intrinsic size, together with 100% width and height, makes the
        // drawing stretch to fill the bitmap.
        if (viewBox == null && srcW > 0f && srcH > 0f) {
            svg.setDocumentViewBox(0f, 0f, srcW, srcH)
        }
        svg.setDocumentWidth("100%")
        svg.setDocumentHeight("100%")

        // toSoftware is needed because a Canvas cannot draw into a hardware bitmap.
        val bitmap = Bitmap.createBitmap(outW, outH, options.config.toSoftware())
        // Callers pass CSS under CSS_TAG_KEY, and without it no RenderOptions are used.
        val css = options.parameters.value<String>(CSS_TAG_KEY)
        svg.renderToCanvas(Canvas(bitmap), css?.let { RenderOptions().css(css) })

        val resources = options.context.resources
        val drawable = bitmap.toDrawable(resources)
        return DecodeResult(drawable = drawable, isSampled = true)
    }

    private fun computeTargetSize(
        srcWidthPx: Float,
        srcHeightPx: Float,
        scale: Scale
    ): Pair<Float, Float> {
        if (options.size.isOriginal) {
            // A missing or non-positive source dimension falls back to DEFAULT_SIZE.
            val w = if (srcWidthPx > 0f) srcWidthPx else DEFAULT_SIZE
            val h = if (srcHeightPx > 0f) srcHeightPx else DEFAULT_SIZE
            return w to h
        }
        val w = options.size.width.toPx(scale).toFloat()
        val h = options.size.height.toPx(scale).toFloat()
        return w to h
    }

    class Factory @JvmOverloads constructor(
        val useBounds: Boolean = true
    ) : Decoder.Factory {

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            if (!canHandle(result)) return null
            return SvgDecoder(result.source, options, useBounds)
        }

        private fun canHandle(result: SourceResult): Boolean {
            // The content check runs only when the MIME type doesn't match.
            return result.mimeType == MIME_TYPE || DecodeUtils.isSvg(result.source.source())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Two factories are equal exactly when their useBounds values match, which matches
            // hashCode.
            return other is Factory && useBounds == other.useBounds
        }

        override fun hashCode(): Int = useBounds.hashCode()
    }

    companion object {
        private const val MIME_TYPE = "image/svg+xml"
        private const val DEFAULT_SIZE = 512f
        const val CSS_TAG_KEY = "coil#css"
    }
}
