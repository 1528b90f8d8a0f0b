/*
 * Holds point-popup settings; every field has a default, allowing no-argument construction.
 */
package tv.every.delishkitchen.core.model

data class PointContext(
  var enabled: Boolean = false,
  var popupVersion: String = "",
  var popupImageUrl: String = "",
  var popupButtonText: String = ""
)
