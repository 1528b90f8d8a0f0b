/*
 * Lists every store of each of the user's retailers as one flat list and passes a tap to the
 * activity-scoped SelectBasketViewModel. loadStores runs on each new view, and its result comes
 * back through stores. The observer turns it into (retailer, store) pairs, e.g. two retailers with
 * 2 and 3 stores give 5 rows. A tap calls selectStore with both ids, and the result is published
 * on the view model's basket.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.MyStoreItemDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentSelectCouponBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutStoreItemBinding

/** The user's stores: the one tapped, where the receipt was given, gives the basket whose coupons are chosen next. */
class SelectBasketFragment : Fragment() {

    /**
     * Scoped to the activity, so the basket chosen here is visible to other fragments of the same
     * activity.
     */
    private val basketViewModel: SelectBasketViewModel by activityViewModel()
    /**
     * Keeps each retailer next to its store, because selectStore needs the retailer id as well as
     * the store id.
     */
    private val stores = mutableListOf<Pair<MyStoreDto, MyStoreItemDto>>()

    private class Holder(val binding: LayoutStoreItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = stores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (retailer, store) = stores[position]
            holder.binding.nameText.text = store.name
            holder.binding.root.setOnClickListener { basketViewModel.selectStore(retailer.id, store.id) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectCouponBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.emptyText.setText(R.string.select_basket_empty)
        // Each emission rebuilds the whole list. notifyDataSetChanged redraws every row because
        // rows are not diffed.
        basketViewModel.stores.observe(viewLifecycleOwner) { retailers ->
            stores.clear()
            retailers.forEach { retailer -> retailer.stores.forEach { stores.add(retailer to it) } }
            adapter.notifyDataSetChanged()
            // The empty text shows when no retailer has any store, including when the response had
            // no items.
            binding.emptyText.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
        }
        basketViewModel.loadStores()
        return binding.root
    }

    companion object {
        fun newInstance(uri: Uri?): SelectBasketFragment = SelectBasketFragment().apply {
            arguments = Bundle().apply { putParcelable(SelectCouponFragment.ARG_URI, uri) }
        }
    }
}
