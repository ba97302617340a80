/*
 * Makes a leanback vertical grid measure its height as the first item's height times the item
 * count, falling back to the normal measurement when there is no adapter or the adapter has no
 * items.
 */
package com.alletec.player.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView

class WrapContentVerticalGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VerticalGridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        @Suppress("UNCHECKED_CAST")
        val adapterT = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
        if (adapterT == null) {
            super.onMeasure(widthSpec, heightSpec)
        } else {
            val itemCount = adapterT.itemCount
            if (itemCount == 0) {
                super.onMeasure(widthSpec, heightSpec)
            } else
                {
                // Calculate a single item's height by measuring its view
                val viewHolder = adapterT.createViewHolder(this, adapterT.getItemViewType(0))
                // A throwaway holder is created and bound to position 0 on every measure pass and
                // is never added to the grid; every row is assumed to share its height.
                adapterT.bindViewHolder(viewHolder, 0)
                val itemView = viewHolder.itemView

                measureChild(itemView, widthSpec, heightSpec)
                val itemHeight = itemView.measuredHeight

                // Calculate the total height based on the number of items
                val totalHeight = itemHeight * itemCount
                // EXACTLY fixes the height regardless of the parent's limit; for example, 8 items
                // at 90px give 720px.
                val newHeightSpec = MeasureSpec.makeMeasureSpec(totalHeight, MeasureSpec.EXACTLY)
                super.onMeasure(widthSpec, newHeightSpec)
            }
        }
    }
}
