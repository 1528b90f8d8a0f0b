/*
 * Lists the premium experts through PagedListFragment. fetchPage asks for one page of PER_PAGE
 * experts and turns a missing body into an empty list, and bindItem fills one row with the
 * expert's name, title and logo.
 */
package tv.every.delishkitchen.ui.premium

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.ExpertApi
import tv.every.delishkitchen.core.model.expert.ExpertDto
import tv.every.delishkitchen.ui.PagedListFragment

/** The premium experts, a page at a time; a tap opens the expert's page. */
class ExpertListFragment : PagedListFragment<ExpertDto>(R.layout.fragment_expert_list, R.layout.layout_expert_list_item) {

    companion object {
        fun newInstance() = ExpertListFragment()
    }

    private val expertApi: ExpertApi by inject()

    override fun fetchPage(page: Int) =
        expertApi.getList(page, PER_PAGE).map { it.body()?.data?.experts.orEmpty() }

    override fun bindItem(view: View, item: ExpertDto, position: Int) {
        view.requireViewById<TextView>(R.id.expert_name).text = item.name
        view.requireViewById<TextView>(R.id.expert_belongs).text = item.title
        Glide.with(view).load(item.logoUrl).into(view.requireViewById<ImageView>(R.id.icon_image))
        view.setOnClickListener {
            // The whole expert object goes to the detail screen, not only its id.
            startActivity(ExpertDetailActivity.createIntent(view.context, item))
        }
    }
}
