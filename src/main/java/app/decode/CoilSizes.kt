package app.decode

import android.graphics.Bitmap
import android.os.Build
import coil.size.Dimension
import coil.size.Scale

/**
 * A pixel dimension as is; an undefined one is the smallest or largest Int, so FILL scales to the
 * larger side and FIT to the smaller. (Coil keeps its own copy of this internal.)
 */
internal fun Dimension.toPx(scale: Scale): Int = when (this) {
    is Dimension.Pixels -> px
    else -> when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}

/**
 * A hardware config cannot be drawn into through a Canvas, so it is replaced by ARGB_8888.
 */
internal fun Bitmap.Config?.toSoftware(): Bitmap.Config =
    if (this == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this == Bitmap.Config.HARDWARE)) {
        Bitmap.Config.ARGB_8888
    } else this
