/*
 * Shows a list of live channels, VOD items and series as focusable cards, built for remote-control
 * navigation. Full binds fill each card's name, number, favourite and lock icons, and attach focus
 * and click listeners that report the item's id to the two callbacks given to the constructor.
 * Partial binds read a numeric code from the first payload and run one of the view holder's
 * actions, such as selecting, focusing or reporting a row. LiveChannel and Vod items are reported
 * by streamId and Series items by seriesId, and selectedIndex decides which card stays marked as
 * selected when it is not focused.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger2
import app.databinding2.ItemChannelBinding
import app.download2.ViewScaleHelper
import app.navigation.setTextSize
import app.navigation.validOrEmpty
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel
import com.dorvobex.purplesdk.sdkmodels.models.Series
import com.dorvobex.purplesdk.sdkmodels.models.Vod

/**
 * The list is read live by every bind and every event, so a caller that changes channelList must
 * notify the adapter. onViewFocus and onViewClick receive the row index, the item's id and the
 * item.
 */
class ChannelListAdapter(
    val context: Context,
    var channelList: ArrayList<BaseModel>,
    private val compactMode: Boolean,
    private val onViewFocus:(Int,String,BaseModel)->Unit,
    private val onViewClick:(Int,String,BaseModel)->Unit,) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {

    /**
     * The row that stays selected while unfocused; -1 matches no row. Full binds and focus loss
     * read it, and nothing here writes it.
     */
    var selectedIndex = -1

    companion object {

        /**
         * When a card gains focus it is marked selected, scaled to 105% and reported through
         * onViewFocus. When it loses focus it goes back to 100% and stays selected only if it is
         * the selectedIndex row. For example, with selectedIndex 3, row 3 stays selected after
         * losing focus, while row 5 is cleared.
         */
        private fun onItemFocusChange(holder: ChannelViewHolder,
            adapter: ChannelListAdapter,
            view: View,
            isFocused: Boolean
        ) {
            // The position is read when the event fires, not when the row was bound, so it still
            // matches the item after rows move.
            val absIndex = holder.absoluteAdapterPosition
            if (isFocused) {
                holder.setSelectedState(true)
                ViewScaleHelper.scaleX(holder.binding.cardView, 1.05f)
                ViewScaleHelper.scaleY(holder.binding.cardView, 1.05f)
                // Item types are checked in order. A null id, or a BaseModel that is none of the
                // three types, sends no callback.
                if (adapter.channelList[absIndex] is LiveChannel)
                    (adapter.channelList[absIndex] as LiveChannel).streamId?.let { adapter.onViewFocus(absIndex, it, adapter.channelList[absIndex]) }
                else if (adapter.channelList[absIndex] is Vod)
                    (adapter.channelList[absIndex] as Vod).streamId?.let { adapter.onViewFocus(absIndex, it, adapter.channelList[absIndex]) }
                else if (adapter.channelList[absIndex] is Series)
                    (adapter.channelList[absIndex] as Series).seriesId?.let { adapter.onViewFocus(absIndex, it, adapter.channelList[absIndex]) }
            } else {
                holder.setSelectedState(absIndex == adapter.selectedIndex)
                ViewScaleHelper.scaleX(holder.binding.cardView, 1f)
                ViewScaleHelper.scaleY(holder.binding.cardView, 1f)
            }
        }

        /**
         * Uses the same type-to-id choice as focus handling, but reports through onViewClick.
         */
        private fun onItemClick(holder: ChannelViewHolder, adapter: ChannelListAdapter, view: View) {
            val absIndex = holder.absoluteAdapterPosition
            if (adapter.channelList[absIndex] is LiveChannel)
                (adapter.channelList[absIndex] as LiveChannel).streamId?.let { adapter.onViewClick(absIndex, it, adapter.channelList[absIndex]) }
            else if (adapter.channelList[absIndex] is Vod)
                (adapter.channelList[absIndex] as Vod).streamId?.let { adapter.onViewClick(absIndex, it, adapter.channelList[absIndex]) }
            else if (adapter.channelList[absIndex] is Series)
                (adapter.channelList[absIndex] as Series).seriesId?.let { adapter.onViewClick(absIndex, it, adapter.channelList[absIndex]) }
        }
    }


    override fun getItemCount(): Int = channelList.size


    /**
     * Listeners are set again on every full bind and replace the previous ones. They capture the
     * holder, not position, so the index is looked up again when an event fires.
     */
    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bindItem(position)

        holder.binding.cardView.setOnFocusChangeListener { view, isFocused ->
            onItemFocusChange(holder, this, view, isFocused)
        }

        holder.binding.cardView.setOnClickListener {
            onItemClick(holder, this, it)
        }



    }


    override fun onBindViewHolder(
        holder: ChannelViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        Logger2.logTagMessage("TAG_VIEWOHOLDER","channelListAdapter onBindViewHolder " +
                " position=$position  payload=$payloads  selectedIndex=$selectedIndex")

        // With no payloads, the base class falls back to the full two-argument bind above.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        }else{
            // The first payload is a numeric action code for partial updates
            if (payloads[0].equals(100)) {
                // Only payloads[0] is read, and any later payloads in the batch are ignored. A
                // code not listed here changes nothing. equals(100) matches only a boxed Int, so a
                // Long such as 100L matches no branch.
                holder.setSelectedState(true)
            }else if (payloads[0].equals(200)) {
                holder.setSelectedState(false)
            }else if(payloads[0].equals(300)){
                holder.requestButtonFocus()
            }else if(payloads[0].equals(400)){
                // Whichever row gets code 400, it reports list item 0, not the bound row.
                holder.clickFirstItem()
            }else if(payloads[0].equals(500)){
                // Codes 500 and 600 differ only in whether the card also takes real focus.
                holder.handleFocusRequest(position,true)
            }else if(payloads[0].equals(600)){
                holder.handleFocusRequest(position, false)
            }else if(payloads[0].equals(700)){
                holder.updateFavoriteIcon(position)
            }else if(payloads[0].equals(800)){
                holder.setDefaultFocusForVodSeries(position)
            }else if(payloads[0].equals(900)){
                holder.notifyFocusChanged(position)
            }else if(payloads[0].equals(1000)){
                holder.clickItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChannelViewHolder(binding)
    }

    /**
     * An inner class, so it can read channelList, selectedIndex, compactMode and both callbacks
     * straight from the adapter.
     */
    inner class ChannelViewHolder(val binding: ItemChannelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The selected state comes from selectedIndex, not from current focus. The three item
         * types fill the same four views from their own fields.
         */
        fun bindItem(position: Int) {
            // Compact sizing is only ever applied, never undone, which works because compactMode
            // is fixed for the adapter's lifetime.
            if (compactMode) applyCompactLayout()

            setSelectedState(position == selectedIndex)
            when (val channel = channelList[position]) {
                is LiveChannel -> {
                    binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (channel.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = channel.name.validOrEmpty()
                    binding.txtChannelNo.text = "${channel.num}"
                }
                is Vod -> {
                    binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (channel.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = channel.name.validOrEmpty()
                    binding.txtChannelNo.text = "${channel.num}"
                }
                is Series -> {
                    binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
                    binding.imgLockInRow.visibility = if (channel.lock) View.VISIBLE else View.GONE
                    binding.txtChannelName.text = channel.name.validOrEmpty()
                    binding.txtChannelNo.text = "${channel.num}"
                }
            }
        }

        /**
         * Shows the extra background view and shrinks both texts to size 12 for the compact
         * layout.
         */
        private fun applyCompactLayout() {
            binding.viewBgChannelMobile.visibility = View.VISIBLE
            binding.txtChannelNo.setTextSize(12)
            binding.txtChannelName.setTextSize(12)
        }



        /**
         * Sets only the card's selected flag; scaling is handled separately by the focus listener.
         */
        fun setSelectedState(isSelected: Boolean) {
            binding.cardView.isSelected = isSelected
        }

        fun requestButtonFocus() {
            binding.cardView.requestFocus()
        }

        /**
         * Despite its name, this reports item 0 through onViewFocus. It does not click, focus or
         * select anything.
         */
        fun clickFirstItem() {
            if (channelList[0] is LiveChannel)
                (channelList[0] as LiveChannel).streamId?.let {
                    onViewFocus.invoke(0,
                        it,
                        channelList[0]
                    )
                }
            else if (channelList[0] is Vod)
                (channelList[0] as Vod).streamId?.let {
                    onViewFocus.invoke(0,
                        it,
                        channelList[0]
                    )
                }
            else if (channelList[0] is Series)
                (channelList[0] as Series).seriesId?.let {
                    onViewFocus.invoke(0,
                        it,
                        channelList[0]
                    )
                }
        }

        /**
         * If shouldRequestFocus is true and the card was not focused, the request fires the focus
         * listener too. In that case onViewFocus runs first and then onViewClick, both for the
         * same row.
         */
        fun handleFocusRequest(position: Int, shouldRequestFocus: Boolean) {
            if (shouldRequestFocus) {
                binding.cardView.requestFocus()
            }
            // The row is marked selected without changing selectedIndex, so a later loss of focus
            // or a rebind can clear the mark again.
            setSelectedState(true)
            when (val model = channelList[position]) {

                is Vod -> model.streamId?.let { onViewClick.invoke(position, it, channelList[position]) }

                is Series -> model.seriesId?.let { onViewClick.invoke(position, it, channelList[position]) }

                is LiveChannel -> model.streamId?.let { onViewClick.invoke(position, it, channelList[position]) }
            }

        }

        /**
         * Refreshes only the favourite icon; the lock icon and texts keep their bound values.
         */
        fun updateFavoriteIcon(position: Int) {
            when(val channel = channelList[position]) {
                is LiveChannel ->  binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
                is Vod ->          binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
                is Series ->       binding.imgFavoriteInRow.visibility = if (channel.favourite) View.VISIBLE else View.GONE
            }
        }

        /**
         * Behaves like handleFocusRequest with shouldRequestFocus false, but also writes a log
         * line.
         */
        fun setDefaultFocusForVodSeries(position: Int) {
            Logger2.logTagMessage("TAG_VIEWOHOLDER","dashAdapter setDefaultFocusForVodSeries >> ..... " +
                    "index=$position")
            setSelectedState(true)
            when (val model = channelList[position]) {

                is Vod -> model.streamId?.let { onViewClick.invoke(position, it, channelList[position]) }

                is Series -> model.seriesId?.let { onViewClick.invoke(position, it, channelList[position]) }

                is LiveChannel -> model.streamId?.let { onViewClick.invoke(position, it, channelList[position]) }
            }
        }

        /**
         * Marks the row and reports it through onViewFocus without moving real focus or scaling
         * the card.
         */
        fun notifyFocusChanged(pos: Int) {
            setSelectedState(true)
            if (channelList[pos] is LiveChannel)
                (channelList[pos] as LiveChannel).streamId?.let { onViewFocus.invoke(pos, it,channelList[pos]) }
            else if (channelList[pos] is Vod)
                (channelList[pos] as Vod).streamId?.let { onViewFocus.invoke(pos, it,channelList[pos]) }
            else if (channelList[pos] is Series)
                (channelList[pos] as Series).seriesId?.let { onViewFocus.invoke(pos, it,channelList[pos]) }
        }

        /**
         * Always marks and focuses the card, but onViewClick runs only for a LiveChannel. For Vod
         * or Series rows, the focus listener may still send onViewFocus if focus actually moves.
         */
        fun clickItem(pos: Int) {
            setSelectedState(true)
            binding.cardView.requestFocus()
            if (channelList[pos] is LiveChannel)
                (channelList[pos] as LiveChannel).streamId?.let { onViewClick.invoke(pos, it,channelList[pos]) }
        }
    }
}
