package compat

/**
 * Home of the typed parcelable-extra reads; the brand page takes it up before reading its result
 * extra, the typed call from API 33 and the untyped one before.
 */
object ParcelableExtras
