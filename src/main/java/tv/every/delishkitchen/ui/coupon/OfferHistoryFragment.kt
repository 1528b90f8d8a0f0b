/*
 * onCreateView inflates the view and requests the offer history at once. The reply sets the total
 * text and replaces the list the adapter reads, then tells the adapter to redraw. The adapter and
 * its backing list are fragment fields, so they outlive a view and are refilled for each new view.
 * The request is dropped when the view is destroyed.
 */
package tv.every.delishkitchen.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.OfferHistoryDto
import tv.every.delishkitchen.features.feature_coupon.CameraActivity

/**
 * The coupons used on the user's receipts, with what each saved and where its review stands, under the total saved;
 * a row opens the camera to send its receipt's picture again.
 */
class OfferHistoryFragment : Fragment() {

    companion object {
        fun newInstance() = OfferHistoryFragment()
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    /**
     * The adapter's backing list. Each reply replaces it whole; items are never changed one by
     * one.
     */
    private val histories = mutableListOf<OfferHistoryDto>()

    /**
     * Caches a row's three text views; the item layout must contain all three ids.
     */
    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.titleText)!!
        val amountText: TextView = view.findViewById(R.id.amountText)!!
        val statusText: TextView = view.findViewById(R.id.statusText)!!
    }

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = histories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_offer_history_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val history = histories[position]
            holder.titleText.text = history.offer.title
            // The saved amount is formatted into the discount string.
            holder.amountText.text = getString(R.string.coupon_discount, history.amount)
            // Only a status equal to approved shows as approved. Any other value, null included,
            // shows as under review.
            holder.statusText.text = getString(
                if (history.historyStatus == "approved") R.string.offer_history_approved else R.string.offer_history_reviewing
            )
            holder.itemView.setOnClickListener {
                // Passes this receipt's id, so the camera screen sends a new picture for this
                // receipt rather than a new one.
                startActivity(CameraActivity.createIntent(it.context, history.receipt.id))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_offer_history, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        recyclerView.adapter = adapter
        (activity as? BaseActivity)?.showLoading()
        // Starts before the view is returned, and the reply writes into that view. A reply without
        // data leaves the list and total as they were.
        disposables.add(
            couponApi.getOffersHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { (activity as? BaseActivity)?.hideLoading() }
                .subscribe({ response ->
                    val history = response.body()?.data ?: return@subscribe
                    // The count and amount of the whole history fill the total string.
                    view.findViewById<TextView>(R.id.totalText)!!.text =
                        getString(R.string.offer_history_total, history.count, history.amount)
                    histories.clear()
                    histories.addAll(history.items)
                    // Redraws the whole list, to match the wholesale replacement above.
                    adapter.notifyDataSetChanged()
                }, { ErrorLogger.logException(it) })
        )
        return view
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
