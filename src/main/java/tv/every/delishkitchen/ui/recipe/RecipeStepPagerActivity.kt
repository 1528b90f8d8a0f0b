/*
 * Shows a recipe's steps one per page in a full-screen pager that slides up from the bottom on
 * open and slides back down on finish. Swipes, the two arrow buttons and resuming the screen all
 * feed a 1-based step number into updateStepIndicator. That method keeps the "title (n/total)"
 * header and the arrow visibility in step with the pager. The recipe comes from the intent extra
 * that createIntent sets.
 */
package tv.every.delishkitchen.ui.recipe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import base.BaseDelishActivity
import app.binding.ActivityRecipeStepPagerBinding
import recipe.detail.RecipeBottomSheet
import app.recipe.items.RecipeStepPagerAdapter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import tv.every.delishkitchen.core.model.recipe.StepDto

class RecipeStepPagerActivity : BaseDelishActivity(), ViewPager.OnPageChangeListener {

    private lateinit var binding: ActivityRecipeStepPagerBinding
    /**
     * The value is resolved on first use, which comes after onCreate has set up the view binding;
     * the !! throws if the activity was started without the createIntent extra.
     */
    private val recipe by lazy { intent.getParcelableExtra<RecipeDto>(KEY_EXTRA_RECIPE_DATA)!! }

    override fun finish() {
        // Pairs the slide-down exit with the slide-up entry set in onCreate.
        super.finish()
        overridePendingTransition(R.anim.none, R.anim.bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 下から出現させる
        overridePendingTransition(R.anim.bottom_in, R.anim.none)
        // ステータスバーの裏までレイアウトを広げる
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // 画面上部にくるステータスバーを非表示にする
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding = ActivityRecipeStepPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val stepAdapter =
            RecipeStepPagerAdapter(supportFragmentManager, recipe.recipeSteps as ArrayList<StepDto>)

        binding.recipeStepViewPager.adapter = stepAdapter
        binding.recipeStepViewPager.currentItem = 0
        binding.recipeStepViewPager.addOnPageChangeListener(this)
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.headerLayout.setOnClickListener { onInfoClicked(it) }
        binding.leftButtonImageView.setOnClickListener { onPreviousClicked(it) }
        binding.rightButtonImageView.setOnClickListener { onNextClicked(it) }
        // The pager starts at item 0, which is step 1, so the left arrow is hidden from the start.
        updateStepIndicator(1)
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the header after returning to the screen, converting the pager's 0-based item
        // to a 1-based step.
        updateStepIndicator(binding.recipeStepViewPager.currentItem + 1)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // NOP
    }

    /**
     * Updates the indicator for every selected page, converting position to a 1-based step.
     */
    override fun onPageSelected(position: Int) {
        updateStepIndicator(position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // NOP
    }

    private fun updateStepIndicator(step: Int) {
        // 左側コントロール表示
        if (step == 1) {
            binding.leftButtonImageView.visibility = View.GONE
        } else {
            binding.leftButtonImageView.visibility = View.VISIBLE
        }

        // 右側コントロール表示
        if (step == recipe.recipeSteps?.size ?: 0) {
            binding.rightButtonImageView.visibility = View.GONE
        } else {
            binding.rightButtonImageView.visibility = View.VISIBLE
        }
        // With 5 steps and step 2, the title reads as the step_title string followed by " (2/5)".
        binding.titleText.text =
            String.format(
                "%s (%s/%s)",
                getString(R.string.step_title),
                step.toString(),
                recipe.recipeSteps?.size ?: 0
            )
    }

    /**
     * step is a relative offset, not an index: from item 4 of 5 steps, +1 gives 5, which fails the
     * bounds check, so the move is ignored and the indicator is left as is.
     */
    private fun moveStep(step: Int) {
        val newStep = binding.recipeStepViewPager.currentItem + step
        if (newStep >= 0 && newStep < recipe.recipeSteps?.size ?: 0) {
            binding.recipeStepViewPager.currentItem = newStep
            updateStepIndicator(newStep + 1)
        }
    }

    /*
     * Click listeners
     */
    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onInfoClicked(view: View) {
        // Tapping the header opens a bottom sheet built from the same recipe.
        val recipeBottomSheet = RecipeBottomSheet.create(recipe)
        recipeBottomSheet.show(supportFragmentManager, recipeBottomSheet.tag)
    }

    private fun onPreviousClicked(view: View) {
        moveStep(-1)
    }

    private fun onNextClicked(view: View) {
        moveStep(1)
    }

    companion object {
        private const val KEY_EXTRA_RECIPE_DATA = "key_extra_recipe_data"

        /**
         * The only place the recipe extra key is written, so callers must use this to start the
         * activity.
         */
        fun createIntent(context: Context, recipe: RecipeDto): Intent {
            return Intent(context, RecipeStepPagerActivity::class.java).apply {
                putExtra(KEY_EXTRA_RECIPE_DATA, recipe)
            }
        }
    }
}
