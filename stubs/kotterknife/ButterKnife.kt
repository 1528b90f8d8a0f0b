// Stand-in for kotterknife (bindView property delegates), which no registry serves.
package kotterknife

import android.app.Activity
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The view with this id in the activity's content, looked up on first read and kept. */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = Lazy { activity, property -> activity.findViewById<V>(id) ?: missing(id, property) }

/** The view with this id under this view, looked up on first read and kept. */
fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = Lazy { view, property -> view.findViewById<V>(id) ?: missing(id, property) }

private fun missing(id: Int, property: KProperty<*>): Nothing = throw IllegalStateException("View ID $id for '${property.name}' not found.")

private class Lazy<T, V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {
    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == EMPTY) value = initializer(thisRef, property)
        return value as V
    }

    private object EMPTY
}
