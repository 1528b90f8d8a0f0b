package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Puts a menu of the given recipes on [date] into the calendar of the user with [token], as saving one in the app does;
 * an id the backend does not hold stands for a recipe withdrawn since.
 */
fun putMealMenu(token: String, date: String, vararg recipeIds: Long) {
    val menu = JsonObject()
    menu.addProperty("date", date)
    menu.add("recipe_ids", JsonArray().apply { recipeIds.forEach { add(it) } })
    Backend.store().userByToken(token).mealMenus[Backend.store().newId()] = menu
}
