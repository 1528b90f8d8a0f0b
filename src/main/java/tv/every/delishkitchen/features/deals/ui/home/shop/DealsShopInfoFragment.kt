/*
 * Shows one shop from the shared DealsShopInfoViewModel as a fixed list. onViewCreated reads
 * flyerShop once and fills the name and chain. It then appends a row for each flyer and each
 * product, plus one web flyer row when the shop has a flyer URL. Each row's tap calls the matching
 * view model method. Nothing is observed, so the rows show the shop as it was when the view was
 * made.
 */
package tv.every.delishkitchen.features.deals.ui.home.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import shopinfo.DealsShopInfoViewModel
import tv.every.delishkitchen.R

/** The shop's name and chain, its flyers, its sale products and its web flyer, each row handing its tap to the view model. */
class DealsShopInfoFragment : Fragment() {

    companion object {
        fun newInstance() = DealsShopInfoFragment()
    }

    private val viewModel: DealsShopInfoViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_deals_shop_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // flyerShop is read directly rather than observed, so the view model has to hold it when
        // the view is created.
        val shop = viewModel.flyerShop
        view.requireViewById<TextView>(R.id.shop_name).text = shop.name
        view.requireViewById<TextView>(R.id.shop_chain).text = shop.chainName
        val rows = view.requireViewById<LinearLayout>(R.id.shop_rows)
        // Flyers come before products; a null list adds no rows.
        shop.flyers.orEmpty().forEach { flyer ->
            addRow(rows, getString(R.string.deals_shop_flyer, flyer.title)).setOnClickListener { viewModel.onFlyerClick(flyer) }
        }
        shop.flyerProducts.orEmpty().forEach { product ->
            addRow(rows, getString(R.string.deals_shop_product, product.name, product.priceValue))
                .setOnClickListener { viewModel.onProductClick(product) }
        }
        // The web flyer row appears only when flyerUrl is non-null.
        if (shop.flyerUrl != null) {
            addRow(rows, getString(R.string.deals_shop_web_flyer)).setOnClickListener { viewModel.onWebFlyerClick() }
        }
    }

    private fun addRow(rows: LinearLayout, text: String): TextView {
        // attachToRoot false keeps the parent's layout params; the row is then added explicitly.
        val row = LayoutInflater.from(rows.context).inflate(R.layout.layout_event_row, rows, false) as TextView
        row.text = text
        rows.addView(row)
        return row
    }
}
