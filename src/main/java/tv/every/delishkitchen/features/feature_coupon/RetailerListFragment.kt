package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.RetailerDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentRetailerListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutRetailerItemBinding

/** The retailers whose coupons the app has; one opens the choice of its store by prefecture. */
class RetailerListFragment : Fragment() {

    companion object {
        fun newInstance() = RetailerListFragment()
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    private val retailers = mutableListOf<RetailerDto>()

    private class Holder(val binding: LayoutRetailerItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = retailers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutRetailerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val retailer = retailers[position]
            holder.binding.nameText.text = retailer.name
            holder.binding.root.setOnClickListener {
                startActivity(PrefectureListActivity.createIntent(it.context,
                    MyStoreDto(retailer.id, retailer.name, retailer.pictureUrl, retailer.registered, emptyList())))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRetailerListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        disposables.add(
            couponApi.getRetailers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    retailers.addAll(response.body()?.data?.items.orEmpty())
                    adapter.notifyDataSetChanged()
                }, { ErrorLogger.logException(it) })
        )
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
