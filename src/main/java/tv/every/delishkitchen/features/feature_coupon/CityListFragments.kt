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
import tv.every.delishkitchen.core.model.catalina.PrefectureDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCityListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutCityItemBinding

/** The fragment the city list screen shows. */
object CityListFragments {
    fun create(store: MyStoreDto?, prefecture: PrefectureDto?, isFromTutorial: Boolean): Fragment =
        CityListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(CityListFragment.ARG_STORE, store)
                putParcelable(CityListFragment.ARG_PREFECTURE, prefecture)
                putBoolean(CityListFragment.ARG_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
}

/** The cities of the prefecture where the retailer has stores; one opens its stores. */
class CityListFragment : Fragment() {

    companion object {
        const val ARG_STORE = "ARG_STORE"
        const val ARG_PREFECTURE = "ARG_PREFECTURE"
        const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    private val cities = mutableListOf<String>()

    private class Holder(val binding: LayoutCityItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = cities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutCityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val city = cities[position]
            holder.binding.nameText.text = city
            holder.binding.root.setOnClickListener {
                val args = requireArguments()
                startActivity(StoreListActivity.createIntent(it.context, args.getParcelable(ARG_STORE),
                    args.getParcelable<PrefectureDto>(ARG_PREFECTURE)!!, city, args.getBoolean(ARG_IS_FROM_TUTORIAL)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCityListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        val store = requireArguments().getParcelable<MyStoreDto>(ARG_STORE)
        val prefecture = requireArguments().getParcelable<PrefectureDto>(ARG_PREFECTURE)
        if (store != null && prefecture != null) {
            disposables.add(
                couponApi.getCities(store.id, prefecture.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        cities.addAll(response.body()?.data?.items.orEmpty())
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
}
