package resources

import tv.every.delishkitchen.R

/** The AI recipe feedback buttons' backgrounds and tints, by the names the feedback view uses, valued from R. */
object DrawableRes {
    @JvmField val feedbackSelectedBackground = R.drawable.ai_recipe_feedback_selected
    @JvmField val feedbackDefaultBackground = R.drawable.ai_recipe_feedback_default
}

object ColorRes {
    @JvmField val feedbackSelectedTint = R.color.ai_recipe_feedback_selected_tint
    @JvmField val feedbackDefaultTint = R.color.ai_recipe_feedback_default_tint
}
