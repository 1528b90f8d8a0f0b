package tv.every.delishkitchen.login.sns

/**
 * A social network an account links to, with the provider key the link paths take. LinkProvider's keys (LINE 3 ... au 7)
 * leave the lower ones to these networks.
 */
enum class SnsType(private val providerKey: Int) {
    TWITTER(2);

    fun getProviderKey() = providerKey
}
