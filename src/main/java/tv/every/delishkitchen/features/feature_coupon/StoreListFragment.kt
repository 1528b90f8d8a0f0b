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
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.core.model.catalina.PutStore
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.core.model.catalina.StoreDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentStoreListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutStoreItemBinding

/**
 * The retailer's stores in the city. The one tapped becomes the store whose coupons show and joins the user's
 * stores, and the store choice closes (the prefecture and city lists with it).
 */
class StoreListFragment : Fragment() {

    companion object {
        private const val ARG_STORE = "ARG_STORE"
        private const val ARG_PREFECTURE = "ARG_PREFECTURE"
        private const val ARG_CITY = "ARG_CITY"
        private const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"

        fun newInstance(myStoreDto: MyStoreDto?, prefecture: PrefectureDto?, city: String?, isFromTutorial: Boolean) =
            StoreListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_STORE, myStoreDto)
                    putParcelable(ARG_PREFECTURE, prefecture)
                    putString(ARG_CITY, city)
                    putBoolean(ARG_IS_FROM_TUTORIAL, isFromTutorial)
                }
            }
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val disposables = CompositeDisposable()
    private val stores = mutableListOf<StoreDto>()

    private class Holder(val binding: LayoutStoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = stores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val store = stores[position]
            holder.binding.nameText.text = store.name
            holder.binding.root.setOnClickListener { choose(store) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        val retailer = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        val prefecture = requireArguments().getParcelable<PrefectureDto>(ARG_PREFECTURE)
        val city = requireArguments().getString(ARG_CITY)
        if (retailer != null && prefecture != null && city != null) {
            disposables.add(
                couponApi.getStores(retailer.id, prefecture.id, city)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        stores.addAll(response.body()?.data?.items.orEmpty())
                        adapter.notifyDataSetChanged()
                    }, { ErrorLogger.logException(it) })
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun choose(store: StoreDto) {
        val retailer = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        if (store.retailer == null && retailer != null) {
            store.retailer = RetailerDto(retailer.id, retailer.name, retailer.pictureUrl, retailer.registered)
        }
        commonPrefs.setCouponSelectedShop(store)
        // It joins the user's stores; the request outlives this screen, which closes now.
        couponApi.addStore(PutStore(store.id)).subscribeOn(Schedulers.io())
            .subscribe({}, { ErrorLogger.logException(it) })
        EventBus.post(Event.CloseEvent)
        requireActivity().finish()
    }
}
