package airecipe

import tv.every.delishkitchen.R

/** The AI recipe screen's resources, by the names its files use, valued from R. */
object AiRecipeStrings {
    @JvmField val ai_recipe_help_title = R.string.ai_recipe_help_title
    @JvmField val ai_recipe_help_message = R.string.ai_recipe_help_message
    @JvmField val ai_recipe_error_message = R.string.ai_recipe_error_message
}

object AiRecipeDrawables {
    @JvmField val recent_history_divider = R.drawable.recent_history_divider
}

object AiRecipeIds {
    @JvmField val history_date = R.id.history_date
    @JvmField val history_text = R.id.history_text
}

object AiRecipeLayouts {
    @JvmField val item_recent_history = R.layout.item_recent_history
}
