/*
 * Wires the nickname screen's views to a NicknameViewModel shared with the host activity. Text
 * edits flow into the view model, which drives the save button's enabled state, and save taps call
 * saveNickname. The view model's events come back here as one-shot holders. The server message is
 * shown, and a save event triggers postNicknameEvent with the field's current text.
 */
package app.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/**
 * The nickname form of NicknameSettingsActivity: the nickname field, its save button (enabled while
 * the nickname is valid) and the server's message. A saved nickname goes back to the activity as
 * the view model's event.
 */
class NicknameSettingsFragment : Fragment() {
    /**
     * Scoped to the activity, so the activity observes the same instance and its events.
     */
    private val viewModel: NicknameViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_nickname_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.requireViewById<EditText>(R.id.nicknameInput)
        val save = view.requireViewById<Button>(R.id.nicknameSaveButton)
        val error = view.requireViewById<TextView>(R.id.nicknameErrorText)
        // Every edit sends the whole text, and a null editable is sent as an empty string.
        input.doAfterTextChanged { viewModel.setNickname(it?.toString().orEmpty()) }
        save.setOnClickListener { viewModel.saveNickname() }
        // A null validity counts as invalid, so the button stays disabled until the view model
        // posts true.
        viewModel.nicknameValid.observe(viewLifecycleOwner) { save.isEnabled = it == true }
        viewModel.serverError.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { error.text = it.message }
        }
        viewModel.saveEvent.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { viewModel.postNicknameEvent(input.text.toString()) }
        }
        viewModel.nicknameEvent.observe(viewLifecycleOwner) { holder ->
            holder.takeOnce()?.let { viewModel.postNicknameEvent(input.text.toString()) }
        }
    }

    companion object {
        fun newInstance(recipeDto: RecipeDto?) = NicknameSettingsFragment().apply {
            arguments = bundleOf("recipe" to recipeDto)
        }
    }
}
