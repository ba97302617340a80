/*
 * Builds a vertical list of titled avatar rows, where each row holder shows its category name and
 * fills its inner grid with a new AvatarAdapter that receives the outer onFocus and onClick
 * callbacks. The outer ListAdapter diffs rows by their avatar list and category name. Selection
 * changes inside any row's grid are passed by index to onFirstFocusedView.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.core.QuadraticInterpolator
import app.databinding2.AvatarRowBinding
import app.navigation.capitalize
import app.navigation.setVerticalGridColumnsIf
import com.dorvobex.purplesdk.sdkmodels.AvatarItem
import com.alletec.player.models.AvtarModel
import androidx.leanback.widget.OnChildViewHolderSelectedListener

class AvatarRowAdapter(
    private val selectable: Boolean,
    private val onFocus: (AvatarItem) -> Unit,
    private val onClick: (AvatarItem) -> Unit,
    private val onFirstFocusedView: (Int) -> Unit
) : ListAdapter<AvtarModel, AvatarRowAdapter.AvatarRowHolder>(
    object : DiffUtil.ItemCallback<AvtarModel>() {
        /**
         * DiffUtil calls this only for pairs that areItemsTheSame has already matched, and that
         * match requires equal names, so a matched row counts as unchanged and keeps its bound
         * inner adapter.
         */
        override fun areContentsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean {
            return oldItem.catName == newItem.catName
        }

        /**
         * The avatar lists are compared with equals, so a row whose list changed is treated as one
         * row removed and another inserted rather than as an update.
         */
        override fun areItemsTheSame(oldItem: AvtarModel, newItem: AvtarModel): Boolean {
            return oldItem.avtarList == newItem.avtarList &&
                    oldItem.catName == newItem.catName
        }
    }
) {
    override fun onBindViewHolder(holder: AvatarRowHolder, position: Int) {
        val item = currentList[position]
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AvatarRowHolder {
        // The view is inflated with attachToRoot false because RecyclerView adds the row view to
        // its parent itself.
        val binding =
            AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarRowHolder(binding)
    }

    // The leanback served here (1.0.0) has no BaseGridView.SmoothScrollByBehavior, so the row's
    // grid scrolls with its own duration and interpolator; these two stay as the holder's values.
    inner class AvatarRowHolder(val binding: AvatarRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun configSmoothScrollByDuration(
            dx: Int, dy: Int
        ): Int {
            return 0
        }

        /**
         * Returns a new QuadraticInterpolator on every call, whatever the scroll distance.
         */
        fun configSmoothScrollByInterpolator(
            dx: Int, dy: Int
        ): Interpolator {
            return QuadraticInterpolator()
        }

        fun bind(position: Int, rowData: AvtarModel) {
            // Underscores become spaces before capitalize runs, so top_picks becomes "top picks"
            // before capitalizing. A null catName sets a null title.
            val name = rowData.catName?.replace("_", " ")?.capitalize()
            binding.titleText.text = name
            binding.hgvHomeRow.setVerticalGridColumnsIf(false)
            // Each bind creates a new inner adapter, so a recycled holder drops the previous row's
            // items. The cast is unchecked and relies on avtarList holding only AvatarItem
            // elements.
            binding.hgvHomeRow.adapter = AvatarAdapter(onFocus, onClick).apply {
                submitList(rowData.avtarList as List<AvatarItem>)
            }
            // Reports the position of the item selected inside the row
            binding.hgvHomeRow.setOnChildViewHolderSelectedListener(object :
                OnChildViewHolderSelectedListener() {
                override fun onChildViewHolderSelected(
                    parent: RecyclerView, child: RecyclerView.ViewHolder?,
                    position: Int, subposition: Int
                ) {
                    super.onChildViewHolderSelected(parent, child, position, subposition)
                    // Super runs first, then only the in-row index is passed on, and the possibly
                    // null child is ignored.
                    onFirstFocusedView(position)
                }
            })
        }
    }
}
