package viewmodel

import androidx.lifecycle.ViewModel
import app.logging.AnalyticsTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The present screen's view model: tells the analytics sink that the present was shown and that its button was tapped. */
class PresentDisplayViewModel : ViewModel(), KoinComponent {
    private val logger: AnalyticsTracker by inject()

    fun onDisplayed() = logger.sendEvent("PresentDisplay", "Displayed", "")

    fun onButtonClicked() = logger.sendEvent("PresentDisplay", "ButtonClicked", "")
}
