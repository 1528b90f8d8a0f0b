/*
 * Lists a fixed set of help steps, each a pair of string resource ids for a title and a body. The
 * list stays empty until loadItems fills it, so no rows appear before that call. loadItems clears
 * the list first, so calling it again keeps the same three rows instead of adding more.
 */
package tv.every.delishkitchen.features.checkin_campaign.help

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.every.delishkitchen.R

/** The check-in campaign's apply help: one row per step, its title and what to do. */
class HelpAdapter : RecyclerView.Adapter<HelpAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the row layout lacks the id, so a mismatch fails when the row
         * is created, not when it is bound.
         */
        val title: TextView = view.requireViewById(R.id.help_title)
        val body: TextView = view.requireViewById(R.id.help_body)
    }

    /**
     * first holds the title string id and second holds the body string id.
     */
    private val items = mutableListOf<Pair<Int, Int>>()

    fun loadItems() {
        items.clear()
        items.add(R.string.checkin_campaign_help_mail_title to R.string.checkin_campaign_help_mail_body)
        items.add(R.string.checkin_campaign_help_bluetooth_title to R.string.checkin_campaign_help_bluetooth_body)
        items.add(R.string.checkin_campaign_help_visit_title to R.string.checkin_campaign_help_visit_body)
        // The whole list has been replaced, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_checkin_campaign_help_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.setText(items[position].first)
        holder.body.setText(items[position].second)
    }
}
