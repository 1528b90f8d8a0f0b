/*
 * Reads the menu id from the intent on first use and passes it to the Koin view model, which then
 * drives the screen. Save clicks go to the view model, and its LiveData answer back: validity
 * toggles the save button, errors become a snackbar, and a creation or a save both end the
 * activity through finishWithUpdate. The form fragment is added only on a first create and gets
 * its data from that same view model.
 */
package tv.every.delishkitchen.features.healthcare.ui.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import app.binding6.ToolbarLayoutBinding
import app.obvivio.ui.ObviVioMenuEditViewModel
import app.obvivio.ui.ObviVioMenuFragment
import app.util.observeValue
import base.BaseDelishActivity
import healthcare.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.ViewUtils
import util.replaceFragment

/**
 * The my-menu form (ObviVioMenuFragment): a new menu for id 0, else the menu of that id. Once the
 * view model has saved it, the caller gets RESULT_OK with key_extra_is_update set.
 */
class HealthcareObviVioEditMyMenuSettingActivity : BaseDelishActivity() {

    /**
     * 0 when the extra is absent, and onCreate then shows the new-menu title.
     */
    private val menuId: Long by lazy { intent.getLongExtra(KEY_EXTRA_MENU_ID, 0L) }
    private val viewModel: ObviVioMenuEditViewModel by viewModel { parametersOf(menuId) }
    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.textView.setText(if (menuId == 0L) R.string.my_menu_setting_new_title else R.string.my_menu_setting_edit_title)
        // Only the second toolbar button is used, as the save button.
        binding.firstButton.visibility = View.GONE
        binding.secondButton.setText(R.string.my_menu_setting_save)
        // Clicks reach save only while the button is enabled, and validLiveData sets that state.
        binding.secondButton.setOnClickListener { viewModel.save() }
        // The view model is made here, with its menu id, before the form fragment asks the
        // activity for it.
        viewModel.validLiveData.observeValue(this) { binding.secondButton.isEnabled = it }
        // Creating a new menu and saving an existing one finish the same way, with the update flag
        // set for the caller.
        viewModel.createdLiveData.observeValue(this) { finishWithUpdate() }
        viewModel.savedMenuIdLiveData.observeValue(this) { finishWithUpdate() }
        viewModel.errorLiveData.observeValue(this) { ViewUtils.showSnackbar(binding.root, it) }
        // After recreation the fragment manager restores the form, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            replaceFragment(binding.frameLayout.id, ObviVioMenuFragment.create())
        }
    }

    private fun finishWithUpdate() {
        // The key is a literal here, so the caller has to read this same string.
        setResult(RESULT_OK, Intent().putExtra("key_extra_is_update", true))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaves with no result set, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_EXTRA_MENU_ID = "key_extra_menu_id"

        /**
         * Pass 0 to open the form for a new menu.
         */
        fun newIntent(context: Context, menuId: Long): Intent =
            Intent(context, HealthcareObviVioEditMyMenuSettingActivity::class.java)
                .putExtra(KEY_EXTRA_MENU_ID, menuId)
    }
}
