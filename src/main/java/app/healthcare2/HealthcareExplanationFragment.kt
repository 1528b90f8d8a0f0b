/*
 * Shows the healthcare registration explanation screen: an image, a register button and an
 * optional skip label, all set up once the view exists. Button text and image URL come from
 * experiment parameters when present and otherwise from string resources. Whether the skip label
 * appears depends on a stored setting. Register logs an analytics event and opens the registration
 * activity; skip stores a preference flag and opens the healthcare tab through the router.
 */
package app.healthcare2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding6.ActionButtonBinding
import app.history2.CommonPrefs
import app.history2.SettingsStore
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import app.model.RegistrationStep
import navigation.AppRouter
import com.bumptech.glide.Glide
import javax.inject.Inject
import tv.every.delishkitchen.R
import app.param.ExperimentParamsHolder
import tv.every.delishkitchen.core.model.abtest.ExperimentParams
import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity

class HealthcareExplanationFragment : ObviVioListViewModel() {

  @Inject
  lateinit var logger: AnalyticsTracker
  @Inject
  lateinit var commonPreference: CommonPrefs
  @Inject
  lateinit var abTestPreference: SettingsStore
  @Inject
  lateinit var router: AppRouter

  /**
   * Holds a value only between onCreateView and onDestroyView, so the binding getter throws if it
   * is read outside that window.
   */
  private var _binding: ActionButtonBinding? = null
  private val binding get() = _binding!!

  /**
   * Lazy because the context is not available when the fragment is constructed; the application
   * must implement ExperimentParamsHolder or the cast throws.
   */
  private val experimentParams: ExperimentParams? by lazy {
    (requireContext().applicationContext as ExperimentParamsHolder)
        .experimentParams
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = ActionButtonBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding here lets the destroyed view hierarchy be released while the fragment
    // instance itself lives on.
    _binding = null
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so returning from the registration activity logs the screen view
    // again.
    logger.trackScreenView(AppScreen.HEALTHCARE_REGISTRATION_EXPLANATION, null)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    val context = binding.root.context

    with(binding) {
      actionButton.setOnClickListener(::onRegisterClicked)
      // The experiment text is used only when the params, their store and the text are all
      // non-null; otherwise the resource string is shown.
      actionButton.text = experimentParams?.puHealthcareRegisterScreenParameterStore?.text
          ?: context.getString(R.string.healthcare_explanation_button)

      labelText.setOnClickListener(::onSkipClicked)
      // The skip label shows only for the exact value "test1"; any other value, including null,
      // hides it and takes no layout space.
      labelText.visibility =
          if (abTestPreference.healthcareSkipRegistrationFlow == "test1") View.VISIBLE else View.GONE

      val imageUrl: String = experimentParams?.puHealthcareRegisterScreenParameterStore?.image
          ?: context.getString(R.string.healthcare_explanation_image_url)
      // Glide shows the placeholder drawable until the image loads, and the request is tied to the
      // view's context.
      Glide.with(context)
          .load(imageUrl)
          .placeholder(R.drawable.placeholder)
          .into(icon)
    }
  }

  private fun onRegisterClicked(view: View) {
    // Logs the premium state together with the gender step's order and key before the registration
    // activity starts.
    logger.trackViewedHealthcareRegistrationScreen(
        commonPreference.isPremium,
        RegistrationStep.GENDER.order,
        RegistrationStep.GENDER.key
    )
    startActivity(
        HealthcareRegistrationActivity.createIntent(requireContext(), false)
    )
  }

  private fun onSkipClicked(view: View) {
    // The skip flag is written before the tab intent starts, so it is already stored when the new
    // screen opens.
    commonPreference.isHealthcareSkipRegist = true
    startActivity(
        router.createTabIntent(requireContext(), R.id.bottom_nav_healthcare)
    )
  }

  companion object {

    fun newInstance() = HealthcareExplanationFragment()
  }
}
