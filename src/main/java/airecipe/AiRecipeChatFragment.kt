/*
 * Redraws the whole conversation from the shared view model whenever the chat or the suggested
 * questions change, building one row per message in code and then scrolling to the bottom. Marker
 * messages (START, GENERATING, CANCEL) are matched by identity, user messages by role, and
 * anything else is drawn as an answer. Every click goes to the view model, which asks, cancels,
 * records feedback or emits the navigation events.
 */
package airecipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeMessage
import tv.every.delishkitchen.core.model.recipe.ai.AiRecipeRecommend
import tv.every.delishkitchen.features.ai_recipe.customview.AiRecipeInputDummyView
import tv.every.delishkitchen.features.ai_recipe.customview.AiRecipeQaFeedbackView
import util.observe

/**
 * The conversation: the greeting with suggested questions, each question and its answer (text, recipes, their brands,
 * like/dislike), the waiting row with its stop button; the input bar below opens the input page. Opened with a query
 * it asks it, with a context id it continues that conversation.
 */
class AiRecipeChatFragment : Fragment(R.layout.fragment_ai_recipe_chat) {

    /**
     * Scoped to the activity, so this page and the input page share one conversation.
     */
    private val viewModel: AiRecipeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.requireViewById<LinearLayout>(R.id.ai_recipe_messages)
        view.requireViewById<View>(R.id.ai_recipe_help).setOnClickListener { viewModel.onHelpClick() }
        view.requireViewById<AiRecipeInputDummyView>(R.id.ai_recipe_input).setOnClickInputListener { voice: Boolean ->
            viewModel.onInputClick(voice)
        }
        // Only on first creation: after recreation the activity-scoped view model still holds the
        // conversation, and asking again would repeat the question.
        if (savedInstanceState == null) {
            val args = arguments
            args?.getString(KEY_QUERY)?.let { viewModel.search(it) }
            // When both a query and a context id are given, both requests run, and whichever reply
            // arrives last sets the conversation shown.
            if (args?.containsKey(KEY_CONTEXT_ID) == true) viewModel.openContext(args.getLong(KEY_CONTEXT_ID))
        }
        val scroll = view.requireViewById<ScrollView>(R.id.ai_recipe_scroll)
        // Ignores its argument and reads the current chat, so one renderer serves both flows; post
        // waits until the new rows are laid out before scrolling.
        val render: (Any) -> Unit = {
            list.removeAllViews()
            viewModel.chat.value.forEach { list.addView(row(it)) }
            scroll.post { scroll.fullScroll(View.FOCUS_DOWN) }
        }
        // The greeting row lists the suggested questions, which may arrive after it.
        observe(viewModel.chat, viewLifecycleOwner, render)
        observe(viewModel.recommends, viewLifecycleOwner, render)
    }

    /**
     * Padding is in pixels; with no click action no listener is set.
     */
    private fun text(value: CharSequence, clickable: (() -> Unit)? = null) = TextView(requireContext()).apply {
        text = value
        setPadding(24, 12, 24, 12)
        clickable?.let { click -> setOnClickListener { click() } }
    }

    private fun row(message: AiRecipeMessage): View {
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        when {
            message === AiRecipeMessage.START -> {
                row.addView(text(getString(R.string.ai_recipe_start)))
                // Reads the suggestions at build time; when they load later the recommends
                // observer redraws, and the buttons appear then.
                viewModel.recommends.value.forEach { recommend: AiRecipeRecommend ->
                    row.addView(Button(requireContext()).apply {
                        text = recommend.text
                        setOnClickListener { viewModel.search(recommend.text, isRecommend = true) }
                    })
                }
            }
            message === AiRecipeMessage.GENERATING -> {
                row.addView(text(getString(R.string.ai_recipe_generating)))
                row.addView(Button(requireContext()).apply {
                    setText(R.string.ai_recipe_cancel)
                    setOnClickListener { viewModel.cancel() }
                })
            }
            message === AiRecipeMessage.CANCEL -> row.addView(text(getString(R.string.ai_recipe_canceled)))
            message.role == AiRecipeMessage.ROLE_USER -> row.addView(text(message.text).apply { gravity = android.view.Gravity.END })
            else -> {
                row.addView(text(message.text))
                val recipes = message.recipes.orEmpty()
                // Each title passes the whole recipe list and its index; a brand row follows only
                // recipes that have an advertiser.
                recipes.forEachIndexed { position, recipe ->
                    row.addView(text(recipe.title) { viewModel.onRecipeClick(recipes, position) })
                    recipe.advertiser?.let { advertiser -> row.addView(text(advertiser.name) { viewModel.onAdvertiserClick(advertiser) }) }
                }
                // The view model drops the feedback while there is no context id.
                row.addView(AiRecipeQaFeedbackView(requireContext()).apply {
                    setOnClickFeedbackListener { state -> viewModel.sendFeedback(message, state) }
                })
            }
        }
        return row
    }

    companion object {
        private const val KEY_QUERY = "key_query"
        private const val KEY_CONTEXT_ID = "key_context_id"

        /**
         * The query is always put, as null when absent, while the context id is put only when
         * given, because onViewCreated checks containsKey to decide whether to load it.
         */
        fun newInstance(query: String? = null, contextId: Long? = null) = AiRecipeChatFragment().apply {
            arguments = bundleOf(KEY_QUERY to query).apply { contextId?.let { putLong(KEY_CONTEXT_ID, it) } }
        }
    }
}
