package tv.every.delishkitchen.ui.news

import android.view.View
import android.widget.TextView
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.NewsApi
import tv.every.delishkitchen.core.model.news.NewsDto
import tv.every.delishkitchen.core.model.news.PutNewsReadStateDto
import tv.every.delishkitchen.scheme.LaunchActivity
import tv.every.delishkitchen.ui.PagedListFragment

/** The user's notifications, a page at a time, newest first; a tap opens the notification's link. */
class NewsFragment : PagedListFragment<NewsDto>(R.layout.fragment_news, R.layout.layout_news_item) {

    companion object {
        fun newInstance() = NewsFragment()
    }

    private val newsApi: NewsApi by inject()

    override fun fetchPage(page: Int) =
        newsApi.getList("", page, PER_PAGE).map { it.body()?.data?.notifications.orEmpty() }

    override fun bindItem(view: View, item: NewsDto, position: Int) {
        view.requireViewById<TextView>(R.id.news_title).text = item.title
        view.requireViewById<TextView>(R.id.news_date).text = item.openedAt
        view.requireViewById<View>(R.id.unread_mark).visibility = if (item.read) View.GONE else View.VISIBLE
        view.setOnClickListener {
            if (item.value.isNotEmpty()) startActivity(LaunchActivity.createIntent(view.context, item.value))
        }
    }

    /** Everything up to the newest notification shown counts as read from now on; this list keeps its marks. */
    override fun onFirstPage(page: List<NewsDto>) {
        disposables.add(
            newsApi.postReadStates(PutNewsReadStateDto(page.first().openedAt))
                .subscribeOn(Schedulers.io())
                .subscribe({}, { ErrorLogger.logException(it) })
        )
    }
}
