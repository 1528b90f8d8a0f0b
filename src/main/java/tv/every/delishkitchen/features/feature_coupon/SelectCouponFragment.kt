/*
 * Shows the activity-scoped SelectCouponViewModel's baskets as a checklist and sends the receipt
 * picture with the checked ids. checked holds basket ids and is not cleared when the list
 * refreshes. The checkbox listener enables the send button exactly when the set is non-empty.
 * Sending reads the picture uri from the arguments, builds the multipart part with
 * CameraCheckFragments.receiptPart and disables the button. When sent answers, the fragment either
 * shows a toast and finishes the activity, or re-enables the button. binding is nulled in
 * onDestroyView, so later checkbox callbacks leave the button alone.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentSelectCouponBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutSelectCouponBinding

/** The coupons of the chosen basket: those checked, used on the receipt, are sent with its picture. */
class SelectCouponFragment : Fragment() {

    private val storeViewModel: SelectCouponViewModel by activityViewModel()
    private val baskets = mutableListOf<BasketDto>()
    /**
     * Keyed by basket id, not by position, so a check stays on its item when rows are recycled or
     * the list is replaced. These ids are sent as the reward ids.
     */
    private val checked = mutableSetOf<Long>()
    /**
     * Nullable because the adapter and its listeners live longer than the view.
     */
    private var binding: FragmentSelectCouponBinding? = null

    private class Holder(val binding: LayoutSelectCouponBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = baskets.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutSelectCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val basket = baskets[position]
            holder.binding.discountText.text = getString(R.string.coupon_discount, basket.amount)
            holder.binding.titleText.text = basket.offer.title
            // Removing the listener first stops a recycled row's old listener from adding or
            // removing the previous basket's id when isChecked is set.
            holder.binding.checkBox.setOnCheckedChangeListener(null)
            // The state comes from checked, not from the view, because holders are reused.
            holder.binding.checkBox.isChecked = basket.id in checked
            holder.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checked.add(basket.id) else checked.remove(basket.id)
                binding?.sendButton?.isEnabled = checked.isNotEmpty()
            }
            // A tap on the row toggles the box, which runs the listener above.
            holder.binding.root.setOnClickListener { holder.binding.checkBox.toggle() }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSelectCouponBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.emptyText.setText(R.string.my_coupon_empty)
        binding.sendButton.isEnabled = false
        // The list is replaced whole; checked keeps its ids even when some of them are no longer
        // shown.
        storeViewModel.baskets.observe(viewLifecycleOwner) {
            baskets.clear()
            baskets.addAll(it)
            adapter.notifyDataSetChanged()
            binding.emptyText.visibility = if (baskets.isEmpty()) View.VISIBLE else View.GONE
            // With no baskets, the button is hidden and the empty text shows instead.
            binding.sendButton.visibility = if (baskets.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.sendButton.setOnClickListener {
            // Without a uri argument the tap does nothing, and the button stays enabled.
            val uri = requireArguments().getParcelable<Uri>(ARG_URI) ?: return@setOnClickListener
            // Stays disabled until sent answers, so a second upload can't start meanwhile.
            binding.sendButton.isEnabled = false
            // toList copies the ids checked at this moment; later checks don't change the request.
            storeViewModel.send(CameraCheckFragments.receiptPart(requireContext(), uri), checked.toList())
        }
        storeViewModel.sent.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                Toast.makeText(requireContext(), R.string.receipt_sent, Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            } else {
                // After a failure the button is enabled again so the same selection can be resent.
                binding.sendButton.isEnabled = true
                Toast.makeText(requireContext(), R.string.receipt_send_failed, Toast.LENGTH_SHORT).show()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_URI = "ARG_URI"

        fun newInstance(uri: Uri?): SelectCouponFragment = SelectCouponFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_URI, uri) }
        }
    }
}
