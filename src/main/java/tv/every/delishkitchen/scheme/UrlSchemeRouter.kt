package tv.every.delishkitchen.scheme

import android.content.Context
import android.net.Uri
import app.scheme.SchemePath
import app.menu.ScreenName

/**
 * Routes a link to the first added path whose pattern matches its path segments ("*" matches any
 * one segment); a link that no path matches, or whose processor throws SchemeNotFoundException,
 * goes to the fallback.
 */
class UrlSchemeRouter {
    class Route(val uri: Uri, val params: Map<String, String>)

    class SchemeNotFoundException @JvmOverloads constructor(cause: Throwable? = null) : Exception(cause)

    private val paths = mutableListOf<SchemePath>()
    private var fallback: (Context, Route, ScreenName?) -> Unit = { _, _, _ -> }

    fun setFallback(fallback: (Context, Route, ScreenName?) -> Unit): UrlSchemeRouter {
        this.fallback = fallback
        return this
    }

    fun addPath(path: SchemePath): UrlSchemeRouter {
        paths.add(path)
        return this
    }

    fun route(context: Context, uri: Uri, screen: ScreenName?) {
        val segments = uri.pathSegments
        try {
            val path = paths.firstOrNull { matches(it.normalizedPath.split("/"), segments) }
                ?: throw SchemeNotFoundException()
            path.processor.invoke(context, Route(uri, path.extractParams(uri)), screen)
        } catch (e: SchemeNotFoundException) {
            fallback(context, Route(uri, emptyMap()), screen)
        }
    }

    private fun matches(pattern: List<String>, segments: List<String>): Boolean =
        pattern.size == segments.size && pattern.indices.all { pattern[it] == "*" || pattern[it] == segments[it] }
}
