package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/** The view holder of a [BaseBindingItem]: the row's binding and its root. */
typealias BindingViewHolder<T> = GroupieViewHolder<T>

/** A list row bound through a view binding: its layout and the binding made from the row view. */
abstract class BaseBindingItem<T : ViewBinding> : BindableItem<T>() {

    abstract fun getLayoutRes(): Int

    abstract fun createBinding(view: View): T

    override fun getLayout(): Int = getLayoutRes()

    override fun initializeViewBinding(view: View): T = createBinding(view)
}
