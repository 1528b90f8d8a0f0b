package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/** The view holder of a [BaseBindingItem]: the row's binding and its root. */
typealias BindingViewHolder<T> = GroupieViewHolder<T>

/**
 * A list row bound through a view binding: its layout, the binding made from the row view, and
 * the adapter position it was last bound at.
 */
abstract class BaseBindingItem<T : ViewBinding> : BindableItem<T>() {

    var position = RecyclerView.NO_POSITION
        private set

    abstract fun getLayoutRes(): Int

    abstract fun createBinding(view: View): T

    override fun getLayout(): Int = getLayoutRes()

    override fun initializeViewBinding(view: View): T = createBinding(view)

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int, payloads: List<Any>) {
        this.position = position
        super.bind(viewHolder, position, payloads)
    }
}
