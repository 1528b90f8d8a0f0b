package app.category

// Callback bound to the fragment's remove-ad button handler
class SearchRemoveAdRef internal constructor(private val receiver: CategoryContentFragment) : () -> Unit
{
	// Both invoke and invokeRemoveAdButton forward to the same fragment handler.
	override operator fun invoke() = invokeRemoveAdButton()
	fun invokeRemoveAdButton() { receiver.onClickRemoveAdButton() }
}
