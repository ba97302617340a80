package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset

/**
 * Stand-in for the custom QR generator's QrCodeDrawable (served by no registry): [data] encoded
 * by ZXing and drawn with [options] into the drawable's bounds, as square modules.
 */
fun QrCodeDrawable(data: QrData, options: QrVectorOptions, charset: Charset? = null): Drawable =
    QrDrawable(data, options, charset)

private class QrDrawable(data: QrData, private val options: QrVectorOptions, charset: Charset?) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var alpha = 255

    // a logo hides modules: the highest error correction keeps the code readable
    private val matrix = Encoder.encode(
        data.encode(),
        if (options.logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M,
        charset?.let { mapOf(EncodeHintType.CHARACTER_SET to it.name()) } ?: emptyMap<EncodeHintType, Any>()
    ).matrix

    override fun draw(canvas: Canvas) {
        val side = minOf(bounds.width(), bounds.height()).toFloat()
        val margin = side * options.padding
        val cell = (side - 2 * margin) / matrix.width
        val left = bounds.left + margin
        val top = bounds.top + margin
        val colors = options.colors
        fill(canvas, colors.light, RectF(bounds)) { rect -> drawRect(rect, paint) }

        val logo = options.logo
        val logoSide = (side - 2 * margin) * (logo?.size ?: 0f)
        val clearSide = logoSide * (1 + 2 * ((logo?.padding as? QrVectorLogoPadding.Natural)?.size ?: 0f))
        val clear = RectF(0f, 0f, clearSide, clearSide).apply { offset(bounds.exactCenterX() - clearSide / 2, bounds.exactCenterY() - clearSide / 2) }
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            if (matrix[x, y].toInt() != 1) continue
            val module = RectF(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell)
            if (logo != null && RectF.intersects(module, clear)) continue
            val color = when (eyePart(x, y)) {
                EyePart.BALL -> colors.ball
                EyePart.FRAME -> colors.frame
                null -> colors.dark
            }.takeUnless { it == QrVectorColor.Unspecified } ?: colors.dark
            fill(canvas, color, module) { rect -> drawRect(rect, paint) }
        }
        if (logo != null) {
            fill(canvas, logo.backgroundColor, clear) { rect -> drawOval(rect, paint) }
            logo.drawable?.let {
                it.setBounds(
                    (clear.centerX() - logoSide / 2).toInt(), (clear.centerY() - logoSide / 2).toInt(),
                    (clear.centerX() + logoSide / 2).toInt(), (clear.centerY() + logoSide / 2).toInt()
                )
                it.draw(canvas)
            }
        }
    }

    private enum class EyePart { FRAME, BALL }

    /** Which part of an eye (the 7x7 squares in three corners) the module at x, y is, if any. */
    private fun eyePart(x: Int, y: Int): EyePart? {
        val size = matrix.width
        val eyeX = if (x < 7) x else if (x >= size - 7) x - (size - 7) else return null
        val eyeY = if (y < 7) y else if (y >= size - 7) y - (size - 7) else return null
        if (x >= size - 7 && y >= size - 7) return null
        return if (eyeX in 2..4 && eyeY in 2..4) EyePart.BALL else EyePart.FRAME
    }

    private inline fun fill(canvas: Canvas, color: QrVectorColor, rect: RectF, draw: Canvas.(RectF) -> Unit) {
        if (color !is QrVectorColor.Solid) return
        paint.color = color.color
        paint.alpha = Color.alpha(color.color) * alpha / 255
        canvas.draw(rect)
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
