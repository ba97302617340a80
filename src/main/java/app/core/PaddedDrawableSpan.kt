/*
 * Replaces a text range with the same text inset by a horizontal padding, drawn over a background
 * drawable only while highlighted is true.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

class PaddedDrawableSpan(
    private val background: Drawable,
    private val horizontalPadding: Int = 8,
    private val verticalPadding: Int = 4
) : ReplacementSpan() {

    var highlighted: Boolean = false

    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int {
        // The reported width adds padding on both sides: 50.6 px of text with padding 8 gives 50 +
        // 16 = 66. Font metrics are left unchanged, so the line height does not grow.
        return paint.measureText(text, start, end).toInt() + horizontalPadding * 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textWidth = paint.measureText(text, start, end)
        if (highlighted) {
            // The background extends verticalPadding above and below the line, beyond the space
            // the line reserves.
            background.setBounds(
                x.toInt(),
                top - verticalPadding,
                (x + textWidth + horizontalPadding * 2).toInt(),
                bottom + verticalPadding
            )
            background.draw(canvas)
        }
        canvas.drawText(text.toString(), start, end, x + horizontalPadding, y.toFloat(), paint)
    }
}
