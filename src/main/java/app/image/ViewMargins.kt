/*
 * Binding adapters that apply float dimension values as pixel margins to views whose layout params
 * support margins.
 */
package app.image

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/** Margins that data-bound layouts set from dimensions, in pixels. */
@BindingAdapter("layout_margin")
fun setMargin(view: View, margin: Float) {
    // Views whose params lack margin support, or are null, are left unchanged.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // toInt truncates, so 12.7 becomes 12 px.
    val px = margin.toInt()
    params.setMargins(px, px, px, px)
    // Reassigning layoutParams makes the view apply the change in a new layout pass.
    view.layoutParams = params
}

@BindingAdapter("layout_marginBottom")
fun setBottomMargin(view: View, margin: Float) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.bottomMargin = margin.toInt()
    view.layoutParams = params
}
