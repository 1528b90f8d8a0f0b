/*
 * Binds one flyer into a square item. Glide loads the flyer's small image, showing a placeholder
 * until it arrives, and the title text is set. A tap on the whole item passes this row's flyer to
 * the callback.
 */
package app.home.feed

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.binding.LayoutHomeFlyerSquareItemBinding
import app.callback.FlyerCallback
import com.bumptech.glide.Glide
import com.xwray.groupie.viewbinding.BindableItem
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.flyer.FlyerDto

/** One flyer of a followed shop: its picture and title; a tap hands the flyer on. */
class FlyerSquareRow(
    private val context: Context,
    private val flyer: FlyerDto,
    private val flyerCallback: FlyerCallback
) : BindableItem<LayoutHomeFlyerSquareItemBinding>() {
    override fun getLayout(): Int = R.layout.layout_home_flyer_square_item

    override fun initializeViewBinding(view: android.view.View) = LayoutHomeFlyerSquareItemBinding.bind(view)

    override fun bind(viewBinding: LayoutHomeFlyerSquareItemBinding, position: Int) {
        val root = viewBinding.root
        // Glide is tied to the context passed in at construction rather than the view's, so the
        // load follows that context's lifecycle.
        Glide.with(context).load(flyer.smallImageUrl).placeholder(R.drawable.placeholder)
            .into(root.requireViewById<ImageView>(R.id.flyer_image))
        root.requireViewById<TextView>(R.id.flyer_title).text = flyer.title
        root.setOnClickListener { flyerCallback.onFlyer(flyer) }
    }
}
