/*
 * Shows Episodes as cards and passes the clicked episode to onEpisodeClick. Submitted lists are
 * diffed by id and equality, onCreateViewHolder inflates a card, and EpisodeHolder.bind fills
 * title and poster, sets overlays by the fullWidth flag and wires focus and click.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding2.CardItemBinding2

import com.bumptech.glide.Glide

import com.example.purpleiptv.R

import com.dorvobex.purplesdk.sdkmodels.Episodes

class EpisodeAdapter(
    val fullWidth: Boolean,
    val onEpisodeClick: (episodes: Episodes) -> Unit
) : ListAdapter<Episodes, EpisodeAdapter.EpisodeHolder>(object :
    DiffUtil.ItemCallback<Episodes>() {
    /**
     * Matching id means the same episode, so the card is rebound in place.
     */
    override fun areItemsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Episodes, newItem: Episodes): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onBindViewHolder(holder: EpisodeHolder, i: Int) {
        holder.bind(i, currentList[i])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EpisodeHolder {
        return EpisodeHolder(
            CardItemBinding2.inflateWithParent(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    inner class EpisodeHolder(val binding: CardItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, episode: Episodes) {

            if (fullWidth) {
                (binding.topOverlay.layoutParams as ViewGroup.MarginLayoutParams).width =
                    RecyclerView.LayoutParams.WRAP_CONTENT
            }
            // Otherwise bottomOverlay shows only on the first card and focusOverlay only on the
            // last: of three cards, card 0 gets bottomOverlay and card 2 gets focusOverlay, while
            // a lone card gets both.
            if (!fullWidth) {
                binding.bottomOverlay.visibility = if (position == 0) View.VISIBLE else View.GONE
                binding.focusOverlay.visibility =
                    if (position == (itemCount - 1)) View.VISIBLE else View.GONE
            }
            binding.labelText.text = episode.episodeNameTitle
            // skipMemoryCache(true) keeps the poster out of Glide's memory cache; failed loads
            // show placeholder_series.
            Glide.with(binding.posterImage).load(episode.movie_image)
                .error(R.drawable.placeholder_series).skipMemoryCache(true).into(binding.posterImage)
            binding.cardLayout.setOnFocusChangeListener { _, hasFocus ->
                binding.labelText.isSelected = hasFocus
            }
            // Position is read at click time so a moved card reports its current episode;
            // NO_POSITION ends the click with no callback.
            binding.cardLayout.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onEpisodeClick(currentList[position])
            }
        }
    }
}
