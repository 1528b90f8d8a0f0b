/*
 * Shows one signage item inside a SignageFragment, using the id passed in the launching intent,
 * under a toolbar whose title follows the loaded signage. onCreate hands the id to
 * SignageViewModel and then observes its signage data to set the title.
 */
package tv.every.delishkitchen.features.signage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.core.model.signage.SignageDto
import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageBinding
import util.replaceFragment

class SignageActivity : AppCompatActivity() {
  companion object {
    private const val EXTRA_SIGNAGE_ID = "EXTRA_SIGNAGE_ID"

    fun createIntent(context: Context, signageId: String): Intent {
      val intent = Intent(context, SignageActivity::class.java)
      intent.putExtra(EXTRA_SIGNAGE_ID, signageId)
      return intent
    }
  }

  /**
   * Null when the activity was started without createIntent's extra.
   */
  private val signageId: String? by lazy {
    intent.getStringExtra(EXTRA_SIGNAGE_ID)
  }
  private val binding: ActivitySignageBinding by lazy {
    DataBindingUtil.setContentView<ActivitySignageBinding>(this, R.layout.activity_signage)
  }
  private val viewModel: SignageViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without an id nothing below runs, so the view model, fragment, layout and toolbar are never
    // set up.
    val signageId = signageId ?: return
    viewModel.setup(signageId)
    replaceFragment(this, R.id.container, SignageFragment.newInstance())
    // The first access to binding inflates the layout and sets it as the content view.
    setSupportActionBar(binding.toolbar)
    // Stays blank until the observed signage arrives; null values leave it blank.
    title = ""
    viewModel.signage().observe(this, this::updateTitle)
  }

  private fun updateTitle(signage: SignageDto?) {
    signage ?: return
    title = viewModel.titleOf(signage)
  }
}
