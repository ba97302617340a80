/*
 * Provides top-level helpers for views: ConstraintLayout bias, choosing layout managers for
 * RecyclerView and Leanback grids, image and Lottie loading, dp-to-pixel conversion, margins,
 * delayed adapter updates, debounced clicks and Leanback focus alignment. The loaders first toggle
 * the visibility of the image, error and placeholder views. They then start an asynchronous
 * request: Lottie for URLs ending in ".json", Coil with SvgDecoder for ".svg" in loadImage, and
 * Glide otherwise. The Lottie callbacks hand off to showImageError, showLottieError or
 * onLottieLoaded, which restore the static image view or hide the placeholder. The only outside
 * state read is the stored device type in setVerticalGridColumns.
 */
package app.navigation

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.core.PrefKeys
import app.core.PrefsStore
import app.decode.SvgDecoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.purpleiptv.R2
import coil.Coil

@JvmName("setHorizontalBias")
fun View.setHorizontalBias(bias: Float) {
    // Views without ConstraintLayout params are left unchanged, and assigning layoutParams back
    // requests a new layout so the bias takes effect.
    val params = layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ?: return
    params.horizontalBias = bias
    layoutParams = params
}

// RecyclerView Helper
fun RecyclerView.setHorizontalLayoutManager() {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
}

fun HorizontalGridView.setHorizontalGridRows(
    changeline: Boolean,
    rows: Int = 1
) {

    // When true, Leanback's own layout manager is replaced by a plain horizontal list and rows is
    // ignored; otherwise the Leanback manager gets the row count.
    if (changeline) {
        layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
    } else {
        setNumRows(rows)
    }
}

@JvmName("setVerticalGridColumns")
fun VerticalGridView.setVerticalGridColumns(
    columns: Int = 1
) {
    // Any stored value other than "Mobile", including the empty default, takes the Leanback
    // branch.
    val deviceType = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "")

    if (deviceType == "Mobile") {
        // One column gives a vertical list, and more columns give a GridLayoutManager with that
        // span count.
        layoutManager = if (columns == 1) {
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        } else {
            GridLayoutManager(
                context,
                columns,
                RecyclerView.VERTICAL,
                false
            )
        }
    } else {
        setNumColumns(columns)
    }
}


@JvmName("setVerticalGridColumnsIf")
fun VerticalGridView.setVerticalGridColumnsIf(
    changeline: Boolean,
    columns: Int = 1
) {
    // Same layout choice as setVerticalGridColumns, but the caller decides instead of the stored
    // device type.
    if (changeline) {
        layoutManager = if (columns == 1) {
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
        } else {
            GridLayoutManager(
                context,
                columns,
                RecyclerView.VERTICAL,
                false
            )
        }
    } else {
        setNumColumns(columns)
    }
}

fun loadImageOrAnimation(
    imageUrl: String?,
    imageView: ImageView?,
    errorImg: View?,
    lottiView: LottieAnimationView?
) {
    // The check is case-sensitive, and a null URL counts as a static image, so Glide receives a
    // null model.
    val isAnimation = imageUrl?.endsWith(".json") == true

    imageView?.visibility = if (isAnimation) View.GONE else View.VISIBLE
    errorImg?.visibility = if (isAnimation) View.VISIBLE else View.GONE

    if (isAnimation) {
        lottiView?.apply {
            // The animation loops without end once loaded.
            repeatCount = ValueAnimator.INFINITE
            setAnimationFromUrl(imageUrl)

            // On failure, showImageError hides errorImg and shows the placeholder in the image
            // view.
            setFailureListener { throwable -> showImageError(errorImg, imageView, throwable) }

            playAnimation()
        }
    } else {
        imageView?.let {
            // The same drawable serves as the loading and the error image, and the result is
            // cropped to a circle.
            Glide.with(it.context)
                .load(imageUrl)
                .placeholder(R2.Drawables.animation_placeholder)
                .error(R2.Drawables.animation_placeholder)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into(it)
        }
    }
}
@Suppress("unused")
fun loadImageWithPlaceholder(
    imageUrl: String?,
    imageView: ImageView?,
    errorImg: View?,
    lottiView: LottieAnimationView?,
    placeholderImg: View?
) {
    val isAnimation = imageUrl?.endsWith(".json") == true

    imageView?.visibility = if (isAnimation) View.GONE else View.VISIBLE
    errorImg?.visibility = if (isAnimation) View.VISIBLE else View.GONE

    if (isAnimation) {
        lottiView?.apply {
            repeatCount = ValueAnimator.INFINITE
            setAnimationFromUrl(imageUrl)

            setFailureListener { throwable ->
                showLottieError(placeholderImg, errorImg, imageView, throwable)
            }

            // The placeholder view is hidden only once the composition has loaded.
            addLottieOnCompositionLoadedListener { composition ->
                onLottieLoaded(placeholderImg, this, composition)
            }

            playAnimation()
        }
    } else {
        imageView?.let {
            Glide.with(it.context)
                .load(imageUrl)
                .error(R2.Drawables.animation_placeholder)
                .placeholder(R2.Drawables.animation_placeholder)
                .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Both callbacks return false, so Glide still sets the error drawable or
                        // the loaded image on the target.
                        placeholderImg?.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        placeholderImg?.visibility = View.GONE
                        return false
                    }
                })
                .into(it)
        }
    }
}

/**
 * A profile's picture: with an image URL the picture shows and the background and initial are
 * hidden; without one the background with the initial stands in for it. The placeholder (or
 * image_placeholder) shows while loading and on failure.
 */
fun loadProfileImage(
    imageUrl: String?,
    imageView: ImageView,
    background: View?,
    initial: View?,
    placeholder: Drawable?
) {
    // A blank URL counts as no image, so the background and initial show and no request starts.
    val hasImage = !imageUrl.isNullOrBlank()
    imageView.visibility = if (hasImage) View.VISIBLE else View.GONE
    background?.visibility = if (hasImage) View.GONE else View.VISIBLE
    initial?.visibility = if (hasImage) View.GONE else View.VISIBLE
    if (!hasImage) return
    val request = Glide.with(imageView).load(imageUrl).transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
    // The given placeholder serves for both loading and error, and image_placeholder is used when
    // none is given.
    if (placeholder != null) {
        request.placeholder(placeholder).error(placeholder).into(imageView)
    } else {
        request.placeholder(R2.Drawables.image_placeholder).error(R2.Drawables.image_placeholder).into(imageView)
    }
}

/**
 * Handle Lottie loading failure
 */
fun showImageError(
    errorImg: View?,
    imageView: ImageView?,
    throwable: Throwable
) {
    throwable.printStackTrace()
    errorImg?.visibility = View.GONE
    imageView?.visibility = View.VISIBLE
    // This swaps the failed animation for the static placeholder image.
    imageView?.setImageResource(R2.Drawables.animation_placeholder)
}


fun showLottieError(
    placeholderImg: View?,
    errorImg: View?,
    imageView: ImageView?,
    throwable: Throwable
) {
    placeholderImg?.visibility = View.GONE
    throwable.printStackTrace()
    errorImg?.visibility = View.GONE
    imageView?.visibility = View.VISIBLE
    imageView?.setImageResource(R2.Drawables.animation_placeholder)
}

/**
 * Handle successful Lottie composition load
 */
fun onLottieLoaded(
    placeholderImg: View?,
    lottiView: LottieAnimationView,
    composition: LottieComposition
) {
    placeholderImg?.visibility = View.GONE
    // Playback starts after the composition is ready.
    lottiView.playAnimation()
}


@JvmName("setVerticalBias")
fun View.setVerticalBias(bias: Float) {
    val params = layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams ?: return
    params.verticalBias = bias
    layoutParams = params
}

fun androidx.viewpager2.widget.ViewPager2.setupPager(startDp: Int, endDp: Int, marginDp: Int) {
    // Turning off clipping lets neighbouring pages show inside the start and end padding, and the
    // limit of 2 keeps two pages on each side attached.
    clipToPadding = false
    clipChildren = false
    offscreenPageLimit = 2
    setPadding(dpToPxSystem(startDp), 0, dpToPxSystem(endDp), 0)
    val marginPx = dpToPxSystem(marginDp)
    setPageTransformer(MarginPageTransformer(marginPx))
}

/**
 * This uses system display metrics, not a context's, and truncates: 16dp at density 1.5 gives 24
 * and 10dp gives 15.
 */
fun dpToPxSystem(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    Resources.getSystem().displayMetrics
).toInt()

@Suppress("FunctionName")
fun scaleByDensity(multiplier: Int, context: Context): Int = (multiplier * context.resources.displayMetrics.density).toInt()

@Suppress("FunctionName")
fun Int.setscaled(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()


@Suppress("FunctionName")
fun Context.setDP(multiplier: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    multiplier,
    resources.displayMetrics
).toInt()
fun View.setDP(multiplier: Float): Int = context.setDP(multiplier)

/**
 * Passing a null theme means theme attributes inside the drawable are not resolved.
 */
fun Context.getDrawable(@DrawableRes monoIcon: Int): Drawable? = ResourcesCompat.getDrawable(
    resources,
    monoIcon,
    null
)
// ========= EXTENSION HELPERS =========

inline fun <reified T : ViewGroup.LayoutParams> View.withLayoutParams(
    block: T.() -> Unit
) {
    (layoutParams as? T)?.apply(block)
}

/**
 * Load image with rounded corners and optional error placeholder.
 */
@Suppress("unused")
fun ImageView.loadRoundedImage(
    resId: Int?,
    errorDrawable: Drawable? = null,
    cornerRadius: Int = 1
) {
    // The crop runs before the rounding, so the corners fall on the final cropped bounds; the
    // default radius is 1 pixel.
    Glide.with(context)
        .load(resId)
        .error(errorDrawable)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        .into(this)
}

@JvmName("loadImage")
fun ImageView.loadImage(url: String?) {
    val context = context

    // SVG URLs, matched case-insensitively, go through Coil; the decoder factory returns
    // SvgDecoder for every result, and memory caching is disabled.
    if (url?.endsWith(".svg", ignoreCase = true) == true) {
        val imageLoader = Coil.imageLoader(context)
        val request = coil.request.ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .decoderFactory { result, options, _ ->
                SvgDecoder(result.source, options)
            }
            .memoryCachePolicy(coil.request.CachePolicy.DISABLED)
            .placeholder(R2.Drawables.image_placeholder)
            .error(R2.Drawables.image_placeholder)
            .listener(object : coil.request.ImageRequest.Listener {
                override fun onStart(request: coil.request.ImageRequest) {}
                override fun onSuccess(
                    request: coil.request.ImageRequest,
                    result: coil.request.SuccessResult
                ) {}
                override fun onError(
                    request: coil.request.ImageRequest,
                    result: coil.request.ErrorResult
                ) {
                    result.throwable.localizedMessage
                }
                override fun onCancel(request: coil.request.ImageRequest) {}
            })
            .build()

        // enqueue loads asynchronously and sets the result on this view.
        imageLoader.enqueue(request)
    } else {
        Glide.with(this)
            .load(url)
            .error(R2.Drawables.image_placeholder)
            .placeholder(R2.Drawables.image_placeholder)
            .into(this)
    }
}

/**
 * Load image with rounded corners and a placeholder thumbnail.
 */
@Suppress("unused")
fun ImageView.loadImageWithFallback(
    resId: Int?,
    placeholderRes: Int,
    cornerRadius: Int
) {
    // DiskCacheStrategy.ALL caches both the source and the transformed result, and the thumbnail
    // request shows the transformed placeholder until the main image arrives.
    Glide.with(context)
        .load(resId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        .thumbnail(
            Glide.with(context)
                .load(placeholderRes)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
        )
        .into(this)
}

/**
 * Set layout margins (start, top, end, bottom) in dp.
 */
@Suppress("unused")
fun View.setMargins(
    start: Float? = null,
    top: Float? = null,
    end: Float? = null,
    bottom: Float? = null
) {
    // Only margin-capable params are changed, and a null argument leaves that margin as it is;
    // start and end are written to the left and right margins.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        start?.let { params.leftMargin = setDP(it) }
        top?.let { params.topMargin = setDP(it) }
        end?.let { params.rightMargin = setDP(it) }
        bottom?.let { params.bottomMargin = setDP(it) }
        layoutParams = params
    }
}

@Suppress("unused")
fun RecyclerView.Adapter<RecyclerView.ViewHolder>?.notifyItemChangedDelayed(
    position: Int,
    payload: Int,
    delayMs: Long = 500L
) {
    // The null check runs when the delayed task fires, and the Int payload is passed to the
    // adapter as the payload object.
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed({
        if (this != null) {
            notifyItemChanged(position, payload)
        }
    }, delayMs)
}

/**
 * Defines a clickable view with a short debounce delay.
 *
 * Prevents accidental double-click or rapid clicking.
 */
fun View.setDebouncedClickListener(action: (View) -> Unit) {
    // Clicks are disabled while the action runs and re-enabled 700 ms later; if the action throws,
    // the re-enable is never posted.
    setOnClickListener { view ->
        isClickable = false
        action(view)
        postDelayed({ isClickable = true }, 700)
    }
}
@SuppressLint("RestrictedApi")
fun HorizontalGridView.configureLeanbackGrid() {
    windowAlignment = 0
    // With both offsets at 50 percent, the focused item's centre is kept at the centre of the
    // grid.
    itemAlignmentOffsetPercent = 50f
    windowAlignmentOffsetPercent = 50f
    windowAlignmentOffset = 0
    focusScrollStrategy = HorizontalGridView.FOCUS_SCROLL_ALIGNED
    // The focused child is drawn last, so it sits on top of its neighbours.
    setFocusDrawingOrderEnabled(true)
}
