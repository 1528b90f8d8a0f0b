package app.bottomsheet

/** Told which row of a [ServingUnitBottomSheet] was tapped. */
interface ServingUnitSelectListener {
    fun onItemSelected(position: Int)
}
