/*
 * Shows a fixed list of setting options, each with an icon and a name, and keeps a single selected
 * index that starts at -1. Clicks and selectPosition move the selection by posting payload 200 to
 * the old row and 100 or 400 to the new one, then pass the option to onClickListener. Payload 300
 * is handled here but is not posted within this adapter. Focus changes scale a row up to 105
 * percent and back, and compact mode changes the row height, icon size and text size.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SettingItemBinding
import app.download2.ViewScaleHelper
import app.navigation.loadImageWithPlaceholder
import app.navigation.scaleWidth
import app.navigation.setSquareSize
import app.navigation.setTextSize
import com.bumptech.glide.Glide
import com.alletec.player.models.OptionListModel

class SettingAdapter(
    private val context: Context,
    private val compactMode: Boolean,
    private val settingList: ArrayList<OptionListModel>,
    private val onClickListener: (item: OptionListModel) -> Unit
) : RecyclerView.Adapter<SettingAdapter.SettingHolder>() {
    /**
     * -1 means nothing is selected, so no row matches this index on its first bind.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int {
        return settingList.size
    }

    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        val data = settingList[position]
        holder.bind(position, data)
    }

    // Payloads: 100 selects, 200 deselects, 300 selects and focuses, 400 focuses
    override fun onBindViewHolder(holder: SettingHolder, position: Int, payloads: List<Any?>) {
        when {
            payloads.isEmpty() -> {
                super.onBindViewHolder(holder, position, payloads)
            }
            // The last payload wins, so when RecyclerView merges several payloads for one row, the
            // newest one decides. Unknown values are ignored.
            payloads.last() == 100 -> {
                holder.setSelectedState(true)
            }
            payloads.last() == 200 -> {
                holder.setSelectedState(false)
            }
            payloads.last() == 300 -> {
                holder.selectAndFocus()
            }
            payloads.last() == 400 -> {
                holder.focusItem()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        val binding = SettingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingHolder(binding)
    }

    /**
     * Selecting the current index again does nothing. Otherwise the new row gets payload 400,
     * which selects it and requests focus, and its option is reported.
     */
    fun selectPosition(position: Int) {
        if (selectedPosition != position) {
            notifyItemChanged(selectedPosition, 200)
            selectedPosition = position
            notifyItemChanged(selectedPosition, 400)
            // Throws if position is outside settingList.
            onClickListener(settingList[position])
        }
    }

    inner class SettingHolder(val binding: SettingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun applyExtras() {
            if (compactMode) {
                binding.viewBgSettingMobile.isVisible = true
                binding.itemLayout.apply {
                    val lp = layoutParams as ViewGroup.MarginLayoutParams
                    // The row height follows screen width through scaleWidth. The cast requires
                    // MarginLayoutParams.
                    lp.height = scaleWidth(130)
                }
                binding.imgSettingIcon.setSquareSize(60)
                binding.txtSetting.setTextSize(14)
            }
        }

        fun bind(position: Int, optionListModel: OptionListModel) {
            applyExtras()
            setSelectedState(position == selectedPosition)
            // Clears any pending Glide load on the recycled icon, so an image requested for an
            // earlier row cannot land in this one.
            Glide.with(context).clear(binding.imgSettingIcon)
            // Type 20 loads a remote image through the placeholder and lottie views with the tint
            // removed. Every other type uses icon as a drawable resource id.
            if (optionListModel.type == 20) {
                binding.imgSettingIcon.imageTintList = null
                loadImageWithPlaceholder(
                    optionListModel.image, binding.imgSettingIcon, binding.lottieParentView,
                    binding.lottieView, null
                )
            } else {
                // A null icon skips this block, leaving the visibility and image from the holder's
                // previous bind.
                optionListModel.icon?.toInt()?.let {
                    binding.lottieParentView.visibility = View.GONE
                    binding.imgSettingIcon.visibility = View.VISIBLE
                    binding.imgSettingIcon.setImageResource(it)
                }
            }
            binding.txtSetting.text = optionListModel.name
            binding.itemLayout.setOnClickListener { onItemClick(this@SettingHolder, this@SettingAdapter, optionListModel, it) }
            // Listeners are reset on every bind and capture this bind's option, so a recycled
            // holder never reports the previous item.
            binding.itemLayout.setOnFocusChangeListener { view, hasFocus -> onFocusChange(this@SettingHolder, view, hasFocus) }
        }

        fun setSelectedState(isSelect: Boolean) {
            binding.itemLayout.isSelected = isSelect
        }

        fun selectAndFocus() {
            setSelectedState(true)
            binding.itemLayout.requestFocus()
        }

        /**
         * Has the same effect as selectAndFocus, but sets the flag directly.
         */
        fun focusItem() {
            binding.itemLayout.isSelected = true
            binding.itemLayout.requestFocus()
        }
    }

    private fun onItemClick(holder: SettingHolder, adapter: SettingAdapter, model: OptionListModel, view: View) {
        val position = holder.absoluteAdapterPosition
        // Clicking the already selected item only fires again for types 14, 3 and 2
        if (adapter.selectedPosition != position ||
            model.type == 14 ||
            model.type == 3 ||
            model.type == 2
        ) {
            // The old index gets payload 200 before it is overwritten. For a repeat click on type
            // 14, 3 or 2, the same row gets 200 and then 100, and because only the last payload is
            // read, it ends up selected.
            adapter.notifyItemChanged(adapter.selectedPosition, 200)
            adapter.selectedPosition = position
            adapter.notifyItemChanged(adapter.selectedPosition, 100)
            adapter.onClickListener(adapter.settingList[position])
        }
    }

    private fun onFocusChange(holder: SettingHolder, view: View, isFocus: Boolean) {
        // Both axes scale to 1.05 on focus and back to 1.0 when focus is lost. For example, a
        // 200-pixel-wide row is drawn 210 pixels wide while focused.
        ViewScaleHelper.scaleX(holder.binding.itemLayout, if (isFocus) {
            1.05f
        } else {
            1.0f
        })
        ViewScaleHelper.scaleY(holder.binding.itemLayout, if (isFocus) {
            1.05f
        } else {
            1.0f
        })
    }
}
