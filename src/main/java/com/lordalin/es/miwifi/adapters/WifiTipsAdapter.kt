/*
 * Creates results_view_item data-binding rows and hands each SimpleRecycleViewItemModel to the
 * row's tip variable. The row's own layout expressions decide how the item is drawn.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.databinding.ResultsViewItemBinding
import com.lordalin.es.miwifi.models.SimpleRecycleViewItemModel

/**
 * Bullet rows (results_view_item) of a Wi-Fi tip's content, and of the Wi-Fi band information page
 * (WiFiBandInformationAdapter).
 */
class WifiTipsAdapter(private val items: List<SimpleRecycleViewItemModel>) :
    RecyclerView.Adapter<WifiTipsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ResultsViewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ResultsViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Only the binding variable is set here. The layout's binding expressions render it, so
         * this adapter sets no view directly.
         */
        holder.binding.tip = items[position]
    }

    override fun getItemCount(): Int = items.size
}
