/*
 * Lists the coupons in the basket for the saved shop, each with its discount, title and expiry,
 * and opens the offer's detail on tap. The basket is requested once, while the view is created.
 * The response lambda updates both the list and the empty text of that view's binding.
 * onDestroyView disposes the request so it cannot reach a view that is gone.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history2.CommonPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyCouponBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyCouponItemBinding

/** The coupons in the basket for the chosen store, with the day each runs to; a tap opens the offer. */
class MyCouponFragment : Fragment() {

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val disposables = CompositeDisposable()
    private val baskets = mutableListOf<BasketDto>()

    private class Holder(val binding: LayoutMyCouponItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = baskets.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutMyCouponItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val basket = baskets[position]
            // The fragment's getString formats the basket amount and the expiry date into their
            // string resources.
            holder.binding.discountText.text = getString(R.string.coupon_discount, basket.amount)
            holder.binding.titleText.text = basket.offer.title
            holder.binding.expiredText.text = getString(R.string.my_coupon_expired_at, basket.expiredAt)
            holder.binding.root.setOnClickListener {
                // The offer object from the basket is passed to the detail screen.
                startActivity(OfferDetailActivity.createIntentWithData(it.context, basket.offer))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyCouponBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        // Without a saved shop no request is made and the empty text keeps its layout visibility.
        // A shop without a retailer sends retailer id 0.
        val store = commonPrefs.couponSelectedShop
        if (store != null) {
            disposables.add(
                couponApi.getBasket(store.retailer?.id ?: 0L, store.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        baskets.addAll(response.body()?.data?.items.orEmpty())
                        // The whole list is redrawn. The empty text shows only when the basket has
                        // no items, and a response without a body counts as no items.
                        adapter.notifyDataSetChanged()
                        binding.emptyText.visibility = if (baskets.isEmpty()) View.VISIBLE else View.GONE
                    }, { ErrorLogger.logException(it) })
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
