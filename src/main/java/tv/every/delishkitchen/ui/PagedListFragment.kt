package tv.every.delishkitchen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.curation2.LoadMoreScrollListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger

/**
 * A list read from the backend a page at a time (the notifications, the experts, an expert's recipes):
 * the next page is asked for when the list nears its end; subclasses fetch a page and bind a row.
 * A list that the backend gives whole (the coupon store choice's retailers, prefectures, cities and
 * stores) is not paged: its one page is all.
 */
abstract class PagedListFragment<T>(private val layoutId: Int, private val itemLayoutId: Int) : Fragment() {

    companion object {
        const val PER_PAGE = 20
    }

    protected val items = mutableListOf<T>()
    protected val disposables = CompositeDisposable()
    private var nextPage = 1
    private var loading = false

    protected open val paged = true

    protected abstract fun fetchPage(page: Int): Single<List<T>>

    protected abstract fun bindItem(view: View, item: T, position: Int)

    /** The first page that holds rows has come. */
    protected open fun onFirstPage(page: List<T>) {}

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            bindItem(holder.itemView, items[position], position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = view.requireViewById<RecyclerView>(tv.every.delishkitchen.R.id.recyclerView)
        val layoutManager = LinearLayoutManager(view.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() = load()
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
            fetchPage(nextPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading = false }
                .subscribe({ page ->
                    // An empty or short page is the last one.
                    nextPage = if (!paged || page.size < PER_PAGE) 0 else nextPage + 1
                    if (items.isEmpty() && page.isNotEmpty()) onFirstPage(page)
                    val start = items.size
                    items.addAll(page)
                    adapter.notifyItemRangeInserted(start, page.size)
                }, { ErrorLogger.logException(it) })
        )
    }
}
