/*
 * Hosts the signage screen. It takes a signage id from the launch intent, hands it to
 * SignageViewModel and puts the signage fragment into fragment_container. It then shows a title
 * built from the signage data the ViewModel delivers.
 */
package tv.every.delishkitchen.feature_signage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.di2.SignageFragment
import app.di2.SignageViewModel
import navigation.ActivityNavigator
import tv.every.delishkitchen.core.model.signage.SignageDto
import tv.every.delishkitchen.feature_signage.databinding.ActivitySignageBinding

class SignageActivity : AppCompatActivity() {

    private val signageId: String? by lazy {
        intent.getStringExtra(ARG_SIGNAGE_ID)
    }

    /**
     * setContentView runs on the first access to binding, which happens at setSupportActionBar in
     * onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivitySignageBinding>(
            this,
            R.layout.activity_signage
        )
    }

    private val viewModel: SignageViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is absent none of this runs, and because binding is never touched, no
        // content view is set either.
        signageId?.also {
            // Assigned first, so the later steps that use this viewModel see the id.
            viewModel.signageId = it
            ActivityNavigator.replaceFragment(this, R.id.fragment_container, SignageFragment.INSTANCE.createFragment())
            setSupportActionBar(binding.toolbar)
            // Kept blank until signageData delivers a non-null value.
            title = ""
            viewModel.signageData.observe(this, Observer {
                updateTitle(it)
            })
        }
    }

    private fun updateTitle(data: SignageDto?) {
        // Null data leaves the current title in place.
        data ?: return
        title = viewModel.buildShopTitle(data)
    }

    companion object {
        private const val ARG_SIGNAGE_ID = "EXTRA_SIGNAGE_ID"

        /**
         * This is the only builder shown for the extra, and it always supplies a non-null id.
         */
        fun createIntent(context: Context, signageId: String): Intent {
            return Intent(context, SignageActivity::class.java)
                .apply {
                    putExtra(ARG_SIGNAGE_ID, signageId)
                }
        }
    }
}
