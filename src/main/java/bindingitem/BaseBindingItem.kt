package bindingitem

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.viewbinding.BindableItem

/** A list row bound through a view binding: its layout, the binding made from the row view, and how the row fills it. */
abstract class BaseBindingItem<T : ViewBinding> : BindableItem<T>() {

    abstract fun getLayoutRes(): Int

    abstract fun bindViewBinding(viewBinding: T, position: Int)

    abstract fun bind(viewBinding: View): T

    override fun getLayout(): Int = getLayoutRes()

    override fun bind(viewBinding: T, position: Int) = bindViewBinding(viewBinding, position)

    override fun initializeViewBinding(view: View): T = bind(view)
}
