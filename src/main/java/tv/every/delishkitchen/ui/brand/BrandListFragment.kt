/*
 * loadNext fetches page number page + 1, PER_PAGE publishers at a time, and appends them to the
 * grouped adapter, and the scroll listener calls it again near the list's end. The loading and
 * hasMore flags gate it: one request runs at a time, and none follows a short page. page, hasMore
 * and the adapter belong to the fragment, not the view, so a recreated view shows the pages
 * already loaded, and only a view with no page loaded yet starts a request.
 */
package tv.every.delishkitchen.ui.brand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.BaseActivity
import app.curation2.LoadMoreScrollListener
import app.home2.OnPublisherClickListener
import app.home2.PublisherItem
import app.home2.PublisherItemGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import navigation.AppRouter
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.PublishersApi

/**
 * The brands (publishers), three to a row as on the home feed, a page at a time as the list nears its end; a tap
 * on one with a brand page opens it.
 */
class BrandListFragment : Fragment() {

    companion object {
        private const val PER_PAGE = 30

        fun newInstance() = BrandListFragment()
    }

    private val publishersApi: PublishersApi by inject()
    private val router: AppRouter by inject()
    private val disposables = CompositeDisposable()
    /**
     * One listener, shared by the adapter group and each item it holds.
     */
    private val onPublisherClick = OnPublisherClickListener {
        router.routeToBrandPage(requireContext(), it, false, null, false, false, null, null)
    }
    private val adapter by lazy { PublisherItemGroup(emptyList(), onPublisherClick) }
    /**
     * The number of pages loaded so far. Requests ask for page + 1, so the first request is for
     * page 1.
     */
    private var page = 0
    private var loading = false
    private var hasMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brand_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(view.context, 3)
        view.requireViewById<RecyclerView>(R.id.brand_list).apply {
            this.layoutManager = layoutManager
            adapter = this@BrandListFragment.adapter
            addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
                override fun onLoadMore() = loadNext()
            })
        }
        // Zero only until a page arrives, so a view recreated from the back stack does not load
        // page 1 again on top of the kept items.
        if (page == 0) loadNext()
    }

    override fun onDestroyView() {
        disposables.clear()
        // Lets the next view's first load start even though the running request was dropped.
        loading = false
        super.onDestroyView()
    }

    private fun loadNext() {
        if (loading || !hasMore) return
        loading = true
        val host = activity as? BaseActivity
        host?.showLoading()
        disposables.add(
            publishersApi.getList(page + 1, PER_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Runs on success, error and disposal, so after a failed page the next scroll
                    // can ask again.
                    loading = false
                    host?.hideLoading()
                }
                .subscribe({ response ->
                    val publishers = response.body()?.data?.publishers ?: return@subscribe
                    page++
                    hasMore = publishers.size == PER_PAGE
                    adapter.addAll(publishers.map { PublisherItem(it, onPublisherClick) })
                }, { ErrorLogger.logException(it) })
        )
    }
}
