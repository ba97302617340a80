/*
 * Shows a mixed row of Vod, Series and LiveChannel items, routing Vod and Series to MovieHolder
 * and everything else to LiveTvHolder by view type. Each holder fills its card, marks the first
 * and last items with edge views, and turns clicks and focus gains into onClickCallback and
 * onFocusCallback with the matching PSStreamType. The first item, once laid out, is measured and
 * its height passed to onUpdateLayoutParam. Partial rebinds with payload 100 or 300 go to
 * updateFavourite or the focus re-send methods instead of a full bind, so images are not reloaded.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.recyclerview.widget.RecyclerView

import app.core.Logger2

import app.databinding.BaseDetailBinding
import app.databinding2.PlayerOverlayBinding2

import app.navigation.setScaledWidth
import app.navigation.validOrEmpty

import com.bumptech.glide.Glide

import com.example.purpleiptv.R

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * vodList is read by position for binding and again inside the click and focus listeners, so it
 * must still hold the same items at the same indices when those listeners fire.
 */
class VodDashAdapter(
    private val vodList: List<BaseModel>,
    private val withPadding: Boolean,
    private val onClickCallback: (PSStreamType, BaseModel) -> Unit,
    private val onFocusCallback: (PSStreamType, String, BaseModel) -> Unit,
    private val onUpdateLayoutParam: (height: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type numbers returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val TYPE_LIVE = 0
        const val TYPE_MOVIE = 1
    }

    override fun getItemCount() = vodList.size


    /**
     * Vod and Series share the movie card; LiveChannel and any other BaseModel get the live card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (vodList[position]) {
            is Vod, is Series -> TYPE_MOVIE
            else -> TYPE_LIVE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload, the super call falls through to the two-argument onBindViewHolder for a
        // full bind.
        if (payloads.isEmpty())
            return super.onBindViewHolder(holder, position, payloads)

        // 100 refreshes the favourite badge, 300 re-sends the focus callback
        when (payloads[0]) {
            // Only the first payload is read, and any value other than 100 or 300 leaves the item
            // as it is; for example, notifyItemChanged(pos, 100) only toggles the favourite
            // marker.
            100 -> {
                when (holder) {
                    is MovieHolder -> holder.updateFavourite(vodList[position])
                    is LiveTvHolder -> holder.updateFavourite(vodList[position])
                }
            }

            // The holder type picks which id is re-sent: streamId or seriesId for movie cards,
            // epgChannelId for live cards.
            300 -> {
                when (holder) {
                    is MovieHolder -> holder.bindFocus(vodList[position])
                    is LiveTvHolder -> holder.bindEpgFocus(vodList[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_LIVE -> LiveTvHolder(
                BaseDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            TYPE_MOVIE -> MovieHolder(
                PlayerOverlayBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> MovieHolder(
                PlayerOverlayBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Full bind, dispatched by holder class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MovieHolder -> holder.bind(position, vodList[position])
            is LiveTvHolder -> holder.bind(position, vodList[position])
        }
    }

    inner class MovieHolder(val binding: PlayerOverlayBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, baseModel: BaseModel) {

            // Reports the measured height of the first item to the parent
            if (position == 0) {
                // One-shot listener: it removes itself on the first layout pass, then measures
                // content with UNSPECIFIED specs so the height is the content's natural size
                // rather than one limited by the parent, and reports it in pixels.
                binding.content.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.content.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.content.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val height = binding.content.measuredHeight
                        Logger2.logTagMessage(
                            "HEIGHT_HOLDER",
                            "MOVIES/SERIES HEIGHT = ${height}"
                        )
                        onUpdateLayoutParam(height)
                    }
                })
            }

            // With three items, item 0 shows topBar, item 2 shows bottomBar and item 1 neither; a
            // single item shows both.
            binding.topBar.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.bottomBar.visibility =
                if (position == (itemCount - 1)) View.VISIBLE else View.GONE

            // With withPadding both edge views get setScaledWidth(30); without it their width is
            // not touched here.
            if (withPadding) {
                binding.topBar.setScaledWidth(30)
                binding.bottomBar.setScaledWidth(30)
            }

            // The item is fetched again by absoluteAdapterPosition when clicked; models that are
            // neither Vod nor Series do nothing.
            binding.content.setOnClickListener {
                vodList[absoluteAdapterPosition].let {
                    when (it) {
                        is Vod -> onClickCallback(PSStreamType.VOD, it)
                        is Series -> onClickCallback(PSStreamType.SERIES, it)
                    }
                }
            }

            // Fires only when focus is gained; a Vod with null streamId or a Series with null
            // seriesId sends nothing.
            binding.content.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    vodList[absoluteAdapterPosition].let {
                        when (it) {
                            is Vod -> it.streamId?.let { id ->
                                onFocusCallback(
                                    PSStreamType.VOD,
                                    id, it
                                )
                            }

                            is Series -> it.seriesId?.let { id ->
                                onFocusCallback(
                                    PSStreamType.SERIES,
                                    id, it
                                )
                            }
                        }
                    }
                }
            }

            // The poster view's visibility follows the favourite flag, while artwork loads into
            // badge: streamIcon with placeholder_movie for Vod, cover with placeholder_series for
            // Series.
            when (baseModel) {
                is Vod -> {
                    binding.poster.visibility =
                        if (baseModel.favourite) View.VISIBLE else View.GONE
                    Glide.with(binding.badge).load(baseModel.streamIcon)
                        .placeholder(R.drawable.placeholder_movie).into(binding.badge)
                }

                is Series -> {
                    binding.poster.visibility =
                        if (baseModel.favourite) View.VISIBLE else View.GONE
                    Glide.with(binding.badge).load(baseModel.cover)
                        .placeholder(R.drawable.placeholder_series).into(binding.badge)
                }
            }
        }

        /**
         * Sends the focus callback for the given model without checking whether the card has
         * focus; payload 300 uses it.
         */
        fun bindFocus(baseModel: BaseModel) {
            when (baseModel) {
                is Vod -> baseModel.streamId?.let {
                    onFocusCallback(PSStreamType.VOD, it, baseModel)
                }

                is Series -> baseModel.seriesId?.let {
                    onFocusCallback(PSStreamType.SERIES, it, baseModel)
                }
            }
        }

        /**
         * Only the favourite marker changes, so the loaded image is kept.
         */
        fun updateFavourite(baseModel: BaseModel) {
            when (baseModel) {
                is Vod -> binding.poster.visibility =
                    if (baseModel.favourite) View.VISIBLE else View.GONE

                is Series -> binding.poster.visibility =
                    if (baseModel.favourite) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Live card bound from BaseDetailBinding; its height report and edge views follow the same
     * rules as MovieHolder, using liveItem, viewLeft and viewRight.
     */
    inner class LiveTvHolder(val binding: BaseDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, baseModel: BaseModel) {


            // Reports the measured height of the first item to the parent
            if (position == 0) {
                binding.liveItem.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.liveItem.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        binding.liveItem.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            ),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )

                        val height = binding.liveItem.measuredHeight
                        Logger2.logTagMessage(
                            "HEIGHT_HOLDER",
                            "MOVIES/SERIES HEIGHT = ${height}"
                        )
                        onUpdateLayoutParam(height)
                    }
                })
            }

            binding.viewLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.viewRight.visibility =
                if (position == (itemCount - 1)) View.VISIBLE else View.GONE

            if (withPadding) {
                binding.viewLeft.setScaledWidth(30)
                binding.viewRight.setScaledWidth(30)
            }
            // Listeners and content are set only when the model is a LiveChannel.
            if (baseModel is LiveChannel) {
                // Clicks re-check the type of the item at the current position and report it as
                // PSStreamType.LIVE.
                binding.liveItem.setOnClickListener {
                    vodList[absoluteAdapterPosition].let {
                        if (it is LiveChannel) onClickCallback(PSStreamType.LIVE, it)
                    }
                }

                binding.liveItem.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        vodList[absoluteAdapterPosition].let {
                            if (it is LiveChannel) it.streamId?.let { id ->
                                onFocusCallback(PSStreamType.LIVE, id, it)
                            }
                        }
                    }
                }

                // Favourite marker visibility follows the flag, the logo falls back to
                // placeholder_channel, and the number and name fill the text views.
                binding.imgFavoriteHomeLivetv.visibility =
                    if (baseModel.favourite) View.VISIBLE else View.GONE
                Glide.with(binding.channelLogo).load(baseModel.streamIcon)
                    .placeholder(R.drawable.placeholder_channel).into(binding.channelLogo)
                binding.channelNumber.text = baseModel.num.toString()
                binding.channelName.text = baseModel.name.validOrEmpty()
                // The channel name's selected state follows focus, and gaining focus sends
                // epgChannelId as the id; a null epgChannelId sends nothing.
                binding.liveItem.setOnFocusChangeListener { _, hasFocus ->
                    binding.channelName.isSelected = hasFocus
                    if (hasFocus) {
                        vodList[absoluteAdapterPosition].let {
                            if (it is LiveChannel) it.epgChannelId?.let { id ->
                                onFocusCallback(PSStreamType.LIVE, id, it)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Re-sends the epgChannelId focus report for payload 300, whether or not the card has
         * focus.
         */
        fun bindEpgFocus(baseModel: BaseModel) {
            if (baseModel is LiveChannel) baseModel.epgChannelId?.let {
                onFocusCallback(PSStreamType.LIVE, it, baseModel)
            }
        }

        /**
         * Non-LiveChannel models leave the marker unchanged.
         */
        fun updateFavourite(baseModel: BaseModel) {
            if (baseModel is LiveChannel) binding.imgFavoriteHomeLivetv.visibility =
                if (baseModel.favourite) View.VISIBLE else View.GONE
        }
    }
}
