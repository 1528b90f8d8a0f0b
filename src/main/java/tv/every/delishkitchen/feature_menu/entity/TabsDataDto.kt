/*
 * Wraps the list of menu tabs in one tabs field.
 */
package tv.every.delishkitchen.feature_menu.entity

data class TabsDataDto(
  val tabs: List<MenuTabDto>,
)
