/*
 * Builds the background layer shared by most screens. It inflates a layout that holds a background
 * image and an overlay view, then fills both from the remote config. A DashboardActivity host only
 * gets a fixed overlay color from resources, and its image is not loaded. Every other host gets an
 * image picked from the config and an overlay tinted by the config's color code. createView must
 * run before backgroundImage or overlayView is read, because both stay null until then.
 */
package app.dashboard

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import app.navigation.isBlankOrNull
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.purpleiptv.R
import com.alletec.player.activities.DashboardActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.utils.AppData

class BackgroundView(private val mActivity: BaseActivity) {

    /**
     * Bundled fallback image. It is used when custom images are turned off, when the configured
     * URL is blank, and after a bad overlay color.
     */
    private val placeholderId = R.drawable.default_background

    /**
     * Both view fields are assigned by createView and stay null before it runs, so callers must
     * use null-safe access.
     */
    var backgroundImage: ImageView? = null
    var overlayView: View? = null
    fun createView(): View {
        val v = View.inflate(mActivity, R.layout.layout_base_background, null)
        backgroundImage = v.findViewById(R.id.iv_background)
        overlayView = v.findViewById(R.id.view_overlay)
        if (mActivity is DashboardActivity) {
            overlayView?.setBackgroundColor(ResourcesCompat.getColor(mActivity.resources, R.color.dashboard_overlay, null))
        } else {
            val general = AppData.getInstance().getConfigModel()
            backgroundImage?.let { imageView ->
                if (!general.app_img && !general.background_mannual_change) {
                    Glide.with(mActivity).load(placeholderId).transition(DrawableTransitionOptions.withCrossFade(500)).into(imageView)
                } else {
                    // The splash screen reads splash_image, and every other non-dashboard screen
                    // reads back_image.
                    val imageUrl = if (mActivity is SplashActivity) {
                        general.splash_image
                    } else {
                        general.back_image
                    }
                    if (!imageUrl.isBlankOrNull()) {
                        Glide.with(mActivity).load(imageUrl)
                            .transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imageView)
                    } else {
                        Glide.with(mActivity).load(placeholderId).transition(DrawableTransitionOptions.withCrossFade(500))
                            .into(imageView)
                    }
                }
                // Color.parseColor throws on text it cannot parse. The catch then queues the
                // placeholder into the same ImageView, which replaces any URL load started above,
                // and leaves the overlay transparent.
                try {
                    if (general.background_orverlay_color_code.isBlankOrNull()) {
                        overlayView?.setBackgroundColor(
                            Color.TRANSPARENT
                        )
                    } else {
                        // A missing '#' is added so that both "FF0000" and "#FF0000" parse to the
                        // same color.
                        val colorCode = general.background_orverlay_color_code
                        overlayView?.setBackgroundColor(
                            Color.parseColor(
                                if (colorCode.startsWith("#")) colorCode else "#$colorCode"
                            )
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Glide.with(mActivity).load(placeholderId).transition(DrawableTransitionOptions.withCrossFade(500)).into(
                        imageView
                    )
                    overlayView?.setBackgroundColor(
                        Color.TRANSPARENT
                    )
                }
            }
        }

        return v
    }

    companion object {
        const val TAG = "CustomBaseView"
    }
}
