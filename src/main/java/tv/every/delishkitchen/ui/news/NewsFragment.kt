package tv.every.delishkitchen.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.NewsApi
import tv.every.delishkitchen.core.model.news.NewsDto
import tv.every.delishkitchen.core.model.news.PutNewsReadStateDto
import tv.every.delishkitchen.scheme.LaunchActivity

/** The user's notifications, a page at a time, newest first; a tap opens the notification's link. */
class NewsFragment : Fragment() {

    companion object {
        private const val PER_PAGE = 20

        fun newInstance() = NewsFragment()
    }

    private val newsApi: NewsApi by inject()
    private val disposables = CompositeDisposable()
    private val news = mutableListOf<NewsDto>()
    private var nextPage = 1
    private var loading = false

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = news.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_news_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = news[position]
            val view = holder.itemView
            view.requireViewById<TextView>(R.id.news_title).text = item.title
            view.requireViewById<TextView>(R.id.news_date).text = item.openedAt
            view.requireViewById<View>(R.id.unread_mark).visibility = if (item.read) View.GONE else View.VISIBLE
            view.setOnClickListener {
                if (item.value.isNotEmpty()) startActivity(LaunchActivity.createIntent(view.context, item.value))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_news, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The next page is asked for when the last row comes into view.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (layoutManager.findLastVisibleItemPosition() >= news.size - 1) load()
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
            newsApi.getList("", nextPage, PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ response ->
                    val page = response.body()?.data?.notifications.orEmpty()
                    // An empty or short page is the last one.
                    nextPage = if (page.size < PER_PAGE) 0 else nextPage + 1
                    if (news.isEmpty() && page.isNotEmpty()) markRead(page.first().openedAt)
                    val start = news.size
                    news.addAll(page)
                    adapter.notifyItemRangeInserted(start, page.size)
                }, { ErrorLogger.logException(it) })
        )
    }

    /** Everything up to the newest notification shown counts as read from now on; this list keeps its marks. */
    private fun markRead(sinceAt: String) {
        disposables.add(
            newsApi.postReadStates(PutNewsReadStateDto(sinceAt))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { ErrorLogger.logException(it) })
        )
    }
}
