package startscreen

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import tv.every.delishkitchen.R

/** A page of the start flow (welcome, setup, guide): a title, a description and a button that goes on. */
abstract class StartStepFragment(private val title: Int, private val description: Int, private val button: Int) :
    Fragment(R.layout.fragment_start_step) {
    protected val viewModel: StartViewModel by activityViewModels()

    protected abstract fun onNext()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.titleText).setText(title)
        view.requireViewById<TextView>(R.id.descriptionText).setText(description)
        view.requireViewById<Button>(R.id.nextButton).apply {
            setText(button)
            setOnClickListener { onNext() }
        }
    }
}
