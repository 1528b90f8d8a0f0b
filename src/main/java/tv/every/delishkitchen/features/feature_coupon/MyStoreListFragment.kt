/*
 * Shows the user's saved stores grouped by retailer and handles choosing, removing and adding
 * stores. load fetches the retailers with their stores and flattens them into rows. The adapter
 * picks the layout from each row's type and the bind branch from the binding's class. Choosing a
 * store saves it as the selected shop and closes the activity. Removing one calls the API and then
 * reloads, and the add button opens a bottom sheet that leads to the map or the prefecture search.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.history2.CommonPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.MyStoreItemDto
import tv.every.delishkitchen.core.model.catalina.MyStoreItemDtoKt
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyStoreListBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentMyStoreListBottomSheetBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreButtonItemBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreRetailerItemBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutMyStoreShopItemBinding

/**
 * The user's stores under their retailers. A store tapped becomes the one whose coupons show; one is taken off the
 * list by its button; another store of the retailer is found on the map or by prefecture.
 */
class MyStoreListFragment : Fragment() {

    companion object {
        private const val TYPE_RETAILER = 0
        private const val TYPE_STORE = 1
        private const val TYPE_BUTTON = 2
    }

    private val couponApi: CouponApi by inject()
    private val commonPrefs: CommonPrefs by inject()
    /**
     * Cleared in onDestroyView, which disposes any list or remove requests still running.
     */
    private val disposables = CompositeDisposable()
    /** Each row's type with its retailer, and the store for a store row. */
    private val rows = mutableListOf<Triple<Int, MyStoreDto, MyStoreItemDto?>>()

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int) = rows[position].first

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                when (viewType) {
                    TYPE_RETAILER -> LayoutMyStoreRetailerItemBinding.inflate(inflater, parent, false)
                    TYPE_STORE -> LayoutMyStoreShopItemBinding.inflate(inflater, parent, false)
                    else -> LayoutMyStoreButtonItemBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Every row carries its retailer, but only store rows carry a store, which is why the
            // store branch can assert it non-null.
            val (_, retailer, store) = rows[position]
            when (val binding = holder.binding) {
                is LayoutMyStoreRetailerItemBinding -> binding.nameText.text = retailer.name
                is LayoutMyStoreShopItemBinding -> {
                    binding.nameText.text = store!!.name
                    binding.root.setOnClickListener {
                        // The store is combined with its retailer before saving, then the whole
                        // activity finishes.
                        commonPrefs.setCouponSelectedShop(MyStoreItemDtoKt.convertStoreData(store, retailer))
                        requireActivity().finish()
                    }
                    // Removing does not change rows at once; the list changes when the reload
                    // after the server's answer arrives.
                    binding.removeButton.setOnClickListener { remove(store) }
                }
                is LayoutMyStoreButtonItemBinding -> binding.addButton.setOnClickListener { showSearch(retailer) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMyStoreListBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    /** Loads again on each return, since a store may have been added meanwhile. */
    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Rows are rebuilt only from a response with data, so a response without a body or an error
     * leaves the previous rows. Example: retailer A with two stores and retailer B with none give
     * six rows: A, A's two stores, A's button, B and B's button.
     */
    private fun load() {
        disposables.add(
            couponApi.getStores()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val retailers = response.body()?.data?.items ?: return@subscribe
                    rows.clear()
                    retailers.forEach { retailer ->
                        rows.add(Triple(TYPE_RETAILER, retailer, null))
                        retailer.stores.forEach { rows.add(Triple(TYPE_STORE, retailer, it)) }
                        rows.add(Triple(TYPE_BUTTON, retailer, null))
                    }
                    adapter.notifyDataSetChanged()
                }, { ErrorLogger.logException(it) })
        )
    }

    /**
     * Any response, successful or not, triggers a reload; an error from the request itself is only
     * logged.
     */
    private fun remove(store: MyStoreItemDto) {
        disposables.add(
            couponApi.removeStore(store.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ load() }, { ErrorLogger.logException(it) })
        )
    }

    /** The ways to find another store of the retailer: around here on the map, or by prefecture and city. */
    private fun showSearch(retailer: MyStoreDto) {
        val dialog = BottomSheetDialog(requireContext())
        val sheet = FragmentMyStoreListBottomSheetBinding.inflate(layoutInflater)
        sheet.mapButton.setOnClickListener {
            // Each option dismisses the sheet before opening its screen, so the sheet is not left
            // showing on return.
            dialog.dismiss()
            startActivity(CouponMapActivity.newIntent(it.context, retailer))
        }
        sheet.prefectureButton.setOnClickListener {
            dialog.dismiss()
            startActivity(PrefectureListActivity.createIntent(it.context, retailer))
        }
        dialog.setContentView(sheet.root)
        dialog.show()
    }
}
