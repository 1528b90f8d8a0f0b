/*
 * Shows like and dislike buttons that act as a three-state toggle for feedback on an AI recipe
 * answer. Each click handler moves feedbackState between NOT, LIKE and DISLIKE, restyles the
 * buttons it affects and shows or hides the cancel view. It then reports the new state to the
 * listener. Like and dislike exclude each other: selecting one resets the other's style, and
 * tapping the selected one again returns to NOT.
 */
package tv.every.delishkitchen.features.ai_recipe.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import databinding.AiRecipeQaFeedbackBinding
import resources.ColorRes
import resources.DrawableRes

class AiRecipeQaFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout and attaches it to this FrameLayout, so the buttons exist before init
     * wires their listeners.
     */
    private val binding = AiRecipeQaFeedbackBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts at NOT. No style is applied at construction, so the buttons start with the look the
     * layout gives them.
     */
    private var feedbackState = AiRecipeFeedbackState.NOT
    /**
     * Null until setOnClickFeedbackListener is called. Clicks before then still change the state
     * and styles but report nothing.
     */
    private var clickListener: ((state: AiRecipeFeedbackState) -> Unit)? = null

    init {
        binding.aiRecipeQaFeedbackLike.setOnClickListener { onLikeClicked(it) }
        binding.aiRecipeQaFeedbackDislike.setOnClickListener { onDislikeClicked(it) }
    }

    private fun applySelectedStyle(appCompatImageButton: AppCompatImageButton) = with(binding) {
        appCompatImageButton.setBackgroundResource(DrawableRes.feedbackSelectedBackground)
        appCompatImageButton.setColorFilter(ContextCompat.getColor(context, ColorRes.feedbackSelectedTint))
    }

    private fun applyDefaultStyle(appCompatImageButton: AppCompatImageButton) {
        appCompatImageButton.setBackgroundResource(DrawableRes.feedbackDefaultBackground)
        appCompatImageButton.setColorFilter(ContextCompat.getColor(context, ColorRes.feedbackDefaultTint))
    }

    /**
     * Example: from DISLIKE, a like tap selects like, resets dislike and reports LIKE. From LIKE,
     * the same tap clears to NOT. The cast assumes the clicked view is an AppCompatImageButton.
     */
    private fun onLikeClicked(view: View) = with(binding) {
        when (feedbackState) {
            AiRecipeFeedbackState.NOT -> {
                applySelectedStyle(view as AppCompatImageButton)
                feedbackState = AiRecipeFeedbackState.LIKE
            }

            AiRecipeFeedbackState.LIKE -> {
                applyDefaultStyle(view as AppCompatImageButton)
                feedbackState = AiRecipeFeedbackState.NOT
            }

            AiRecipeFeedbackState.DISLIKE -> {
                applySelectedStyle(view as AppCompatImageButton)
                applyDefaultStyle(aiRecipeQaFeedbackDislike)
                feedbackState = AiRecipeFeedbackState.LIKE
            }
        }
        // INVISIBLE rather than GONE keeps the cancel view's space, so the layout does not shift
        // when feedback is cleared.
        aiRecipeQaFeedbackCancel.visibility =
            if (feedbackState == AiRecipeFeedbackState.NOT) View.INVISIBLE else View.VISIBLE
        clickListener?.invoke(feedbackState)
    }

    /**
     * Mirrors onLikeClicked with the roles of the two buttons swapped.
     */
    private fun onDislikeClicked(view: View) = with(binding) {
        when (feedbackState) {
            AiRecipeFeedbackState.NOT -> {
                applySelectedStyle(view as AppCompatImageButton)
                feedbackState = AiRecipeFeedbackState.DISLIKE
            }

            AiRecipeFeedbackState.LIKE -> {
                applySelectedStyle(view as AppCompatImageButton)
                applyDefaultStyle(aiRecipeQaFeedbackLike)
                feedbackState = AiRecipeFeedbackState.DISLIKE
            }

            AiRecipeFeedbackState.DISLIKE -> {
                applyDefaultStyle(view as AppCompatImageButton)
                feedbackState = AiRecipeFeedbackState.NOT
            }
        }
        aiRecipeQaFeedbackCancel.visibility =
            if (feedbackState == AiRecipeFeedbackState.NOT) View.INVISIBLE else View.VISIBLE
        clickListener?.invoke(feedbackState)
    }

    fun setOnClickFeedbackListener(onClick: (state: AiRecipeFeedbackState) -> Unit) {
        this.clickListener = onClick
    }

    enum class AiRecipeFeedbackState {
        NOT,
        LIKE,
        DISLIKE
    }
}
