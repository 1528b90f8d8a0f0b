/*
 * Supplies a new UrlSchemeRouter on each invoke call.
 */
package tv.every.delishkitchen.scheme

object UrlSchemeRouterFactory : Function0<UrlSchemeRouter> {
    override fun invoke(): UrlSchemeRouter = UrlSchemeRouter()
}
