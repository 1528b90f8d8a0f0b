/*
 * Shows the stores of one retailer nearest the user, on a map and in a list, and lets the user
 * pick one. In onStart the location is requested through a LocationFragment found in the parent
 * fragment manager, then handed to the activity-scoped view model, which fetches the stores. Both
 * the map callback and the stores observer call showOnMap, which draws only once both the map and
 * a location are present. Picking a store asks the view model to register it; once the server
 * accepts it, the store is saved as the selected shop and the screen closes.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history2.CommonPrefs
import app.listing.LocationFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.core.event.Event
import tv.every.delishkitchen.core.event.EventBus
import tv.every.delishkitchen.core.model.catalina.MyStoreDto
import tv.every.delishkitchen.core.model.catalina.MyStoreDtoKt
import tv.every.delishkitchen.core.model.catalina.StoreDto
import tv.every.delishkitchen.core.model.catalina.convertStoreData
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCouponMapBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutStoreItemBinding

/**
 * The retailer's stores nearest to where the user is, on the map and in a list. The location comes through the
 * activity's permission fragment; the store tapped joins the user's stores and becomes the one whose coupons show.
 */
class CouponMapFragment : Fragment(), LocationFragment.LocationListener {

    companion object {
        private const val ARG_STORE = "ARG_STORE"
        private const val ARG_IS_FROM_TUTORIAL = "ARG_IS_FROM_TUTORIAL"

        fun newInstance(store: MyStoreDto, isFromTutorial: Boolean) = CouponMapFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_STORE, store)
                putBoolean(ARG_IS_FROM_TUTORIAL, isFromTutorial)
            }
        }
    }

    /**
     * Shared with the activity, so the location and stores outlive this fragment's view, and
     * LiveData replays them to a new view.
     */
    private val viewModel: CouponMapViewModel by activityViewModel()
    private val commonPrefs: CommonPrefs by inject()
    /**
     * Read lazily from the arguments; newInstance always puts a non-null store there.
     */
    private val retailer by lazy { requireArguments().getParcelable<MyStoreDto>(ARG_STORE)!! }
    private val stores = mutableListOf<StoreDto>()
    private var map: GoogleMap? = null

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
        val binding = FragmentCouponMapBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.mapContainer, mapFragment).commit()
        // The map may become ready before or after the stores arrive, so both paths call
        // showOnMap.
        mapFragment.getMapAsync {
            map = it
            showOnMap()
        }
        viewModel.stores().observe(viewLifecycleOwner) {
            stores.clear()
            stores.addAll(it)
            adapter.notifyDataSetChanged()
            showOnMap()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Asks for a location only while the view model has none, so returning to the screen does
        // not start another location check. If no LocationFragment carries the tag, nothing is
        // asked.
        if (viewModel.currentLocation().value == null) {
            (parentFragmentManager.findFragmentByTag("PERMISSION_FRAGMENT") as? LocationFragment)?.startLocationCheck(this)
        }
    }

    override fun showMessage(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    override fun setLoading(isLoading: Boolean) {
        // The activity's loading dialog stays until the first location arrives.
    }

    override fun onLocationReceived(location: Location) {
        viewModel.setLocation(retailer.id, location)
    }

    private fun showOnMap() {
        val map = map ?: return
        val location = viewModel.currentLocation().value ?: return
        // Markers are cleared and redrawn from the whole list each time. Stores whose lat or lng
        // is missing or not a number get no marker. The camera then centres on the user at zoom
        // 14, not on the stores.
        map.clear()
        stores.forEach { store ->
            val lat = store.lat?.toDoubleOrNull()
            val lng = store.lng?.toDoubleOrNull()
            if (lat != null && lng != null) map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(store.name))
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(location.latitude, location.longitude), 14f))
    }

    private fun choose(store: StoreDto) {
        // The callback runs only after the server accepts the store. It saves the store, combined
        // with its retailer, as the selected shop, posts CloseEvent and finishes this activity.
        viewModel.addStore(store) {
            commonPrefs.setCouponSelectedShop(store.convertStoreData(MyStoreDtoKt.convertRetailerData(retailer)))
            EventBus.post(Event.CloseEvent)
            activity?.finish()
        }
    }
}
