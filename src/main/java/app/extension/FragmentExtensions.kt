package app.extension

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** Adds the fragment to the container under the tag. */
fun FragmentActivity.addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .add(containerId, fragment, tag)
        .commit()
}

/** Listens for the fragment result sent under the request key while the owner is started. */
fun FragmentActivity.observeFragmentResult(
    requestKey: String,
    owner: LifecycleOwner,
    listener: (String, Bundle) -> Unit,
) {
    supportFragmentManager.setFragmentResultListener(requestKey, owner) { key, result ->
        listener(key, result)
    }
}
