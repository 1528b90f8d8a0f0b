/*
 * Shows a present screen that hosts PresentFragment under a footer and an action button, and moves
 * on to onboarding. The action button's label and link come from experiment parameters, with a
 * string resource as the fallback label. The link is resolved through stringUtil and opened by
 * UrlOpener with a result launcher. A footer tap, or any result coming back from that launch,
 * starts OnboardingActivity and finishes this one. The view model is told when the screen is
 * displayed and when the button is clicked.
 */
package tv.every.delishkitchen.ui.top.present

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import viewmodel.PresentDisplayViewModel
import app.param.ExperimentParamsHolder
import util.StringUtil
import util.UrlOpener
import databinding.ActivityPresentDisplayBinding
import util.replaceFragment
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.top.onboarding.OnboardingActivity

class PresentDisplayActivity : PresentBaseActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, PresentDisplayActivity::class.java)
    }

    private val viewModel by viewModels<PresentDisplayViewModel>()
    /**
     * Lazy so applicationContext is read only after the activity is attached; the application must
     * implement ExperimentParamsHolder or the cast throws.
     */
    private val experimentParams by lazy {
        (applicationContext as ExperimentParamsHolder).experimentParams
    }

    /**
     * Must be assigned before onActionClick runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stringUtil: StringUtil

    private lateinit var binding: ActivityPresentDisplayBinding

    /**
     * Registered as a field initializer so it exists before the activity starts, which the
     * Activity Result API requires.
     */
    private val presentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPresentResult)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPresentDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupButtons()
        setupNoop()
        replaceFragment(binding.container.id, PresentFragment.newInstance())
        viewModel.onDisplayed()
    }

    private fun setupButtons() {
        binding.footer.setOnClickListener(::onFooterClick)
        binding.actionButton.apply {
            // If the params or any link in this chain is null, the label falls back to the
            // resource string.
            text = experimentParams?.mspUmPresentOnboardingParameterStore?.buttonText
                ?: getString(R.string.msp_um_present_display_button_text)
            setOnClickListener(::onActionClick)
        }
    }

    private fun onFooterClick(v: View) = openOnboarding()

    private fun onActionClick(v: View) {
        // A missing buttonUrl becomes an empty string before resolution, so Uri.parse always gets
        // a non-null argument.
        val uri = Uri.parse(
            stringUtil.resolve(experimentParams?.mspUmPresentOnboardingParameterStore?.buttonUrl.orEmpty())
        )
        UrlOpener.open(this, uri, launcher = presentLauncher)
        viewModel.onButtonClicked()
    }

    private fun setupNoop() {
    }

    private fun openOnboarding() {
        startActivity(OnboardingActivity.createIntent(this))
        // Finishing removes this screen from the back stack, so going back from onboarding does
        // not show it again.
        finish()
    }

    private fun onPresentResult(result: ActivityResult) {
        // いずれにしても遷移
        openOnboarding()
    }
}
