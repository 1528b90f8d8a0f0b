/*
 * Shows exactly two plain text rows whose labels come from a string array, and reports taps to an
 * optional listener; with no listener, taps do nothing.
 */
package recipe.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.every.delishkitchen.R

/** The recipe inquiry sheet's rows (R.array.recipe_arr_inquiry): the first opens the FAQ, the second the contact form. */
class InquiryAdapter(private val listener: InquiryListener?) : RecyclerView.Adapter<InquiryAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    /**
     * Fixed at two, so R.array.recipe_arr_inquiry must hold at least two entries or binding
     * throws.
     */
    override fun getItemCount() = 2

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = holder.textView.resources.getStringArray(R.array.recipe_arr_inquiry)[position]
        holder.textView.setOnClickListener {
            // The position is captured at bind time; 0 goes to the first link and any other
            // position goes to the second.
            if (position == 0) listener?.onFirstLinkClick() else listener?.onSecondLinkClick()
        }
    }
}
