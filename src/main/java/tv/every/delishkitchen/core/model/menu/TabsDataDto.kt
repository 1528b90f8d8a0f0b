/*
 * Wraps a list of menu tab entries in a single data value.
 */
package tv.every.delishkitchen.core.model.menu

data class TabsDataDto(val tabs: List<MenuTabDto>)
