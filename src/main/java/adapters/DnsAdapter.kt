package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.DnsModel

/** The DNS entries of the remote config in the code login's drop-down; a click picks one. */
class DnsAdapter(
    private val dnsList: List<DnsModel>,
    private val onDnsSelect: (DnsModel) -> Unit
) : RecyclerView.Adapter<DnsAdapter.DnsHolder>() {

    class DnsHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DnsHolder =
        DnsHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: DnsHolder, position: Int) {
        holder.title.text = dnsList[position].mDnsTitle
        holder.title.setOnClickListener { onDnsSelect(dnsList[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount(): Int = dnsList.size
}
