/*
 * Shows seasons as selectable headers and keeps a single selected index in the adapter, starting
 * at 1. A full bind draws the dividers, the localized title and the selected look. A click posts
 * payload 200 to the old row and 300 to the new one, so only their selected flag is redrawn, and
 * then calls onSeasonClick. Callers can post payload 100 to select and report a row, reset the
 * selection with resetSelection, or move the index silently through updateSelectedPosition.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.HeaderItemBinding
import app.navigation.scaleHeight
import app.navigation.validOrEmpty
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.Seasons

class SeasonAdapter(
    val isCompact: Boolean,
    val mActivity: Activity,
    val onSeasonClick: (season: Seasons) -> Unit
) : ListAdapter<Seasons, SeasonAdapter.SeasonHolder>(object : DiffUtil.ItemCallback<Seasons>() {
    /**
     * Uses Seasons equality, so any changed field in a season with the same number causes a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: Seasons, newItem: Seasons): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Seasons, newItem: Seasons): Boolean {
        // Seasons are matched by season_number alone.
        return oldItem.season_number == newItem.season_number
    }
}) {
    // Because this starts at 1, the second row shows as selected before any click, and a
    // one-season list shows no selected row.
    private var selectedPosition = 1

    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {
        holder.bind(position)
    }

    // Payloads: 100 selects and reports the season, 200 deselects, 300 selects
    override fun onBindViewHolder(holder: SeasonHolder, position: Int, payloads: List<Any?>) {
        // Only the first payload is read, so when RecyclerView merges several payloads for one
        // row, the later ones are ignored. An unknown first payload changes nothing.
        when {
            payloads.isEmpty() -> {
                // The base method falls through to the two-argument onBindViewHolder, which does a
                // full bind.
                super.onBindViewHolder(holder, position, payloads)
            }
            payloads[0] == 100 -> {
                holder.selectAndNotify(position)
            }
            payloads[0] == 200 -> {
                holder.setSelectedState(false)
            }
            payloads[0] == 300 -> {
                holder.setSelectedState(true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        val binding = HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonHolder(binding)
    }

    fun resetSelection() {
        // Only the old row receives a payload. The row at index 1 takes its selected look at its
        // next full bind.
        notifyItemChanged(selectedPosition, 200)
        selectedPosition = 1
    }

    fun updateSelectedPosition(position: Int) {
        // No notify is sent, so visible rows keep their current look until they are rebound or
        // sent a payload.
        selectedPosition = position
    }

    inner class SeasonHolder(val binding: HeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun applyExtras() {
            if (isCompact) {
                binding.titleText.apply {
                    // The cast throws if the title's layout params are not MarginLayoutParams.
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setTextSize(12f)
                    val padding = scaleHeight(30)
                    setPadding(padding, 0, padding, 0)
                }
            }
        }

        fun bind(position: Int) {
            applyExtras()
            if (!isCompact) {
                // Dividers appear only in the full layout, on the first and last rows. With 4
                // seasons, that means the top divider on row 0 and the bottom divider on row 3.
                binding.topDivider.isVisible = (position == 0)
                binding.bottomDivider.isVisible = (position == itemCount - 1)
            }

            setSelectedState(position == selectedPosition)
            // The word Season is replaced by the localized string. A null name falls back to
            // validOrEmpty applied to a fixed placeholder.
            binding.titleText.text = currentList[position].name?.replace(
                "Season",
                mActivity.resources.getString(R.string.season)
            ) ?: "season-0".validOrEmpty()
            // The position is read when the click happens, not when the view is bound, so the
            // click stays correct after items move.
            binding.contentLayout.setOnClickListener { onItemClick(this@SeasonHolder, this@SeasonAdapter, it) }
        }

        private fun onItemClick(holder: SeasonHolder, adapter: SeasonAdapter, view: View) {
            val position = holder.absoluteAdapterPosition
            // Clicks are ignored while the holder has no adapter position, for example during a
            // removal animation.
            if (position == RecyclerView.NO_POSITION) return
            // Clicking the row that is already selected does nothing, so onSeasonClick fires only
            // when the selection changes.
            if (adapter.selectedPosition != position) {
                adapter.notifyItemChanged(adapter.selectedPosition, 200)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(adapter.selectedPosition, 300)
                adapter.onSeasonClick(adapter.currentList[position])
            }
        }

        /**
         * selectedPosition is left unchanged, so a later full bind draws the selection from that
         * index instead.
         */
        fun selectAndNotify(position: Int) {
            setSelectedState(true)
            onSeasonClick(currentList[position])
        }

        fun setSelectedState(isSelect: Boolean) {
            binding.contentLayout.isSelected = isSelect
        }
    }
}
