package tv.every.delishkitchen.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.ExpertApi
import tv.every.delishkitchen.core.model.expert.ExpertDto

/** The premium experts, a page at a time; a tap opens the expert's page. */
class ExpertListFragment : Fragment() {

    companion object {
        private const val PER_PAGE = 20

        fun newInstance() = ExpertListFragment()
    }

    private val expertApi: ExpertApi by inject()
    private val disposables = CompositeDisposable()
    private val experts = mutableListOf<ExpertDto>()
    private var nextPage = 1
    private var loading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = experts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_expert_list_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val expert = experts[position]
            val view = holder.itemView
            view.requireViewById<TextView>(R.id.expert_name).text = expert.name
            view.requireViewById<TextView>(R.id.expert_belongs).text = expert.title
            Glide.with(view).load(expert.logoUrl).into(view.requireViewById<ImageView>(R.id.icon_image))
            view.setOnClickListener {
                startActivity(ExpertDetailActivity.createIntent(view.context, expert))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_expert_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The next page is asked for when the last row comes into view.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findLastVisibleItemPosition() >= experts.size - 1) load()
            }
        })
        load()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        if (loading || nextPage == 0) return
        loading = true
        disposables.add(
            expertApi.getList(nextPage, PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ response ->
                    val page = response.body()?.data?.experts.orEmpty()
                    // An empty or short page is the last one.
                    nextPage = if (page.size < PER_PAGE) 0 else nextPage + 1
                    val start = experts.size
                    experts.addAll(page)
                    adapter.notifyItemRangeInserted(start, page.size)
                }, { ErrorLogger.logException(it) })
        )
    }
}
