/*
 * Binds each Tip's title into the tvTipTitle view of a row and forwards row clicks to a
 * TipClickListener. The TipClickListener then hands the tip's description to its callback.
 */
package com.lordalin.es.miwifi.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lordalin.es.miwifi.R
import com.lordalin.es.miwifi.models.Tip

/**
 * Rows (wifi_tips_screen_item) of the Wi-Fi help lists: the tip's title; a tap goes to
 * [clickListener].
 */
class WiFiTipsScreenAdapter(private val clickListener: TipClickListener, private val tips: List<Tip>) :
    RecyclerView.Adapter<WiFiTipsScreenAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTipTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wifi_tips_screen_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tip = tips[position]
        // The tip's title is passed straight to TextView.setText, which resolves it by that
        // overload's rules.
        holder.title.setText(tip.title)
        // The listener captures this bind's tip, so a recycled row reports the tip it currently
        // shows.
        holder.itemView.setOnClickListener { clickListener.onClick(tip) }
    }

    override fun getItemCount(): Int = tips.size
}
