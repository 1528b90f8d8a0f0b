package recipe.detail

/** Told which of the recipe inquiry sheet's two links was picked: the FAQ or the contact form. */
interface InquiryListener {
    fun onFirstLinkClick()
    fun onSecondLinkClick()
}
