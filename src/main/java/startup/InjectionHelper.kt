package startup

import app.main.MainActivityInjector
import dagger.hilt.internal.GeneratedComponentManagerHolder
import tv.every.delishkitchen.ui.main.MainActivity

/**
 * Injects the launcher activity's members from its component before its onCreate runs.
 */
object InjectionHelper {
    fun install(activity: MainActivity) {
        ((activity as GeneratedComponentManagerHolder).generatedComponent() as MainActivityInjector).inject(activity)
    }
}
