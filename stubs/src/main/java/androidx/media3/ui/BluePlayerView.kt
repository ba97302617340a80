package androidx.media3.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Stand-in for the ad and video SDK's player view (com.gms.ads.vsdk's BluePlayerView): an empty frame. */
class BluePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr)
