/*
 * Blurs a background image view behind a poster and then shows an overlay view, choosing the
 * technique by API level. On Android 12 and later the background view gets a GPU RenderEffect, so
 * no pixels are copied. Older versions draw the poster into a bitmap after layout, blur it with
 * RenderScript and set the result as the background view's image. clearBlur undoes whichever
 * technique the running API level uses.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class BlurHelper {
    companion object {
        fun blurBackground(
            imgPoster: AppCompatImageView,
            imgBlurredBg: AppCompatImageView,
            blurOverlay: View,
            context: Context
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                applyRenderEffectBlur(imgBlurredBg, blurOverlay)
            } else {
                postBlur(imgPoster, imgBlurredBg, blurOverlay, context)
            }
        }

        /**
         * Blurs whatever imgBlurredBg itself draws by 40 pixels on both axes, with CLAMP repeating
         * edge pixels at the borders. The inner version check means a direct call on an older
         * device does nothing instead of crashing.
         */
        fun applyRenderEffectBlur(imgBlurredBg: AppCompatImageView, blurOverlay: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                imgBlurredBg.setRenderEffect(
                    RenderEffect.createBlurEffect(
                        40f,
                        40f,
                        Shader.TileMode.CLAMP
                    )
                )
                blurOverlay.visibility = View.VISIBLE
            }
        }

        fun postBlur(
            imgPoster: AppCompatImageView,
            imgBlurredBg: AppCompatImageView,
            blurOverlay: View,
            context: Context
        ) {
            // Queues the work on the view's message queue so it runs after pending layout, which
            // gives captureView a measured size instead of zero.
            imgPoster.post {
                applyBlurToImage(
                    imgPoster, context,
                    imgBlurredBg,
                    blurOverlay
                )
            }
        }

        fun applyBlurToImage(
            imgPoster: AppCompatImageView,
            context: Context,
            imgBlurredBg: AppCompatImageView,
            blurOverlay: View
        ) {
            // The overlay is shown on all three outcomes: a blurred result, a zero-sized poster
            // and any exception.
            try {
                val bitmap = captureView(imgPoster)
                if (bitmap == null) {
                    blurOverlay.visibility = View.VISIBLE
                    return
                }
                val blurred = blurBitmap(bitmap, 25f, context)
                bitmap.recycle()
                imgBlurredBg.setImageBitmap(blurred)
                blurOverlay.visibility = View.VISIBLE
            } catch (e: Exception) {
                e.printStackTrace()
                blurOverlay.visibility = View.VISIBLE
            }
        }

        fun blurBitmap(bitmap: Bitmap, radius: Float, context: Context): Bitmap {
            val outBitmap = Bitmap.createBitmap(bitmap)
            val rs = RenderScript.create(context)
            val input = Allocation.createFromBitmap(rs, bitmap)
            val output = Allocation.createFromBitmap(rs, outBitmap)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, so the radius is
            // clamped: 40 becomes 25 and 0.5 becomes 1.
            script.setRadius(radius.coerceIn(1f, 25f))
            script.setInput(input)
            script.forEach(output)
            output.copyTo(outBitmap)

            input.destroy()
            output.destroy()
            rs.destroy()
            return outBitmap
        }

        fun captureView(view: View): Bitmap? {
            // A view that has not been laid out has zero size, and Bitmap.createBitmap throws for
            // zero dimensions, so null tells the caller to skip blurring.
            if (view.width <= 0 || view.height <= 0) {
                return null
            }
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                Bitmap.Config.ARGB_8888
            )
            view.draw(Canvas(bitmap))
            return bitmap
        }

        fun clearBlur(imgBlurredBg: AppCompatImageView, blurOverlay: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                imgBlurredBg.setRenderEffect(null)
            } else {
                imgBlurredBg.setImageDrawable(null)
            }
            blurOverlay.visibility = View.GONE
        }
    }
}
