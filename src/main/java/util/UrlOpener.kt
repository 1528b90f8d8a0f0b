package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import tv.every.delishkitchen.scheme.LaunchActivity

/** Opens a link: the app's own links through LaunchActivity's routes, others in a browser; with a launcher, for a result. */
object UrlOpener {

    fun open(context: Context, uri: Uri, launcher: ActivityResultLauncher<Intent>? = null) {
        val intent = if (uri.scheme == "delishkitchen" || uri.scheme == "delish") {
            Intent(context, LaunchActivity::class.java).setAction(Intent.ACTION_VIEW).setData(uri)
        } else {
            Intent(Intent.ACTION_VIEW, uri)
        }
        if (launcher != null) launcher.launch(intent) else context.startActivity(intent)
    }
}
