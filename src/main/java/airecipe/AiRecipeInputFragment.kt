/*
 * Collects the question by typing or, when opened for voice, from the platform speech recognizer,
 * whose first result is written into the text field and sent with the same button. The text goes
 * to the shared view model together with whether it came from voice. The recent conversations list
 * follows the view model's histories, which are reloaded each time the view is created.
 */
package airecipe

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import tv.every.delishkitchen.R
import tv.every.delishkitchen.features.ai_recipe.customview.AiRecipeRecentHistoriesView
import util.observe

/** The input page: the question typed (or spoken, when opened for voice) and sent, and the recent conversations to go back to. */
class AiRecipeInputFragment : Fragment(R.layout.fragment_ai_recipe_input) {

    private val viewModel: AiRecipeViewModel by activityViewModels()
    /**
     * Set once a spoken result fills the field, and not reset in this class.
     */
    private var voice = false

    /**
     * Registered while the fragment is constructed, as the result API requires before the fragment
     * starts.
     */
    private val speech = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val spoken = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull()
        // A cancelled recognizer or an empty result list leaves the field and the flag as they
        // were.
        if (result.resultCode == Activity.RESULT_OK && spoken != null) {
            voice = true
            view?.findViewById<EditText>(R.id.ai_recipe_query)?.setText(spoken)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = view.requireViewById<EditText>(R.id.ai_recipe_query)
        view.requireViewById<View>(R.id.ai_recipe_send).setOnClickListener {
            val text = query.text.toString().trim()
            // Whitespace-only text sends nothing.
            if (text.isNotEmpty()) viewModel.onQuery(text, voice)
        }
        val histories = view.requireViewById<AiRecipeRecentHistoriesView>(R.id.ai_recipe_histories)
        observe(viewModel.histories, viewLifecycleOwner) { list ->
            histories.setItems(list.map { AiRecipeRecentHistoriesView.Item(it) }) { history ->
                viewModel.onHistoryClick(history as tv.every.delishkitchen.core.model.recipe.ai.AiRecipeHistory)
                Unit
            }
        }
        // Reloaded on every view creation, so returning to the page refreshes the list.
        viewModel.loadHistories()
        // requireArguments holds because newInstance always sets them; first creation only, so
        // recreation does not start the recognizer again.
        if (savedInstanceState == null && requireArguments().getBoolean(KEY_VOICE)) {
            try {
                speech.launch(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM))
            } catch (e: ActivityNotFoundException) {
                // No speech recognizer on the device: the question is typed.
            }
        }
    }

    companion object {
        private const val KEY_VOICE = "key_voice"

        fun newInstance(voice: Boolean) = AiRecipeInputFragment().apply { arguments = bundleOf(KEY_VOICE to voice) }
    }
}
