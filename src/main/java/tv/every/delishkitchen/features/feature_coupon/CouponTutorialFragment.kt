package tv.every.delishkitchen.features.feature_coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponTutorialBinding

/** How the coupons are used; its button goes on to choose the store (the tutorial closes once one is chosen). */
class CouponTutorialFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCouponTutorialBinding.inflate(inflater, container, false)
        binding.startButton.setOnClickListener {
            startActivity(android.content.Intent(it.context, RetailerListActivity::class.java))
        }
        return binding.root
    }
}
