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
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentPrefectureListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutPrefectureItemBinding

/** The prefectures where the retailer has stores; one opens its cities. */
class PrefectureListFragment : Fragment() {

    companion object {
        private const val ARG_STORE = "ARG_STORE"
        private const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"

        fun newInstance(store: MyStoreDto, isFromTutorial: Boolean) = PrefectureListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STORE, store)
                putBoolean(ARG_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    private val prefectures = mutableListOf<PrefectureDto>()
    private val store: MyStoreDto by lazy { requireArguments().getParcelable<MyStoreDto>(ARG_STORE)!! }

    private class Holder(val binding: LayoutPrefectureItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = prefectures.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutPrefectureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val prefecture = prefectures[position]
            holder.binding.nameText.text = prefecture.name
            holder.binding.root.setOnClickListener {
                startActivity(CityListActivity.createIntent(it.context, store, prefecture,
                    requireArguments().getBoolean(ARG_IS_FROM_TUTORIAL)))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPrefectureListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        disposables.add(
            couponApi.getPrefectures(store.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    prefectures.addAll(response.body()?.data?.items.orEmpty())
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
