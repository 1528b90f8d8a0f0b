package tv.every.delishkitchen.ui.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.binding.CategoryActivityBinding
import app.category.CategoryTopFragment
import app.config.BaseActivity
import app.menu.ScreenTab
import model.type.ContentType
import navigation.ActivityNavigator

/**
 * Category search: holds CategoryTopFragment, which puts the category's recipes (and, on tablets,
 * the category menu) into their containers.
 */
class CategoryActivity : BaseActivity() {

    companion object {
        private const val EXTRA_PARENT_ID = "extra_parent_id"
        private const val EXTRA_SELECTED_CHILD_ID = "extra_selected_child_id"
        private const val EXTRA_SCREEN_TAB = "extra_screen_tab"
        private const val EXTRA_CONTENT_TYPE = "extra_content_type"
        private const val EXTRA_IS_RECIPE_ID = "extra_is_recipe_id"
        private const val TAG_CATEGORY_TOP = "tag_category_top"

        /**
         * contentType is the ContentType value the categories are read as (FOOD unless given);
         * isRecipeId is handed on to the content as its premium flag.
         */
        @JvmOverloads
        fun createIntent(
            context: Context,
            parentId: Long,
            selectedChildId: Long,
            screenTab: ScreenTab,
            contentType: String? = ContentType.FOOD.value,
            isRecipeId: Boolean = false,
        ): Intent = Intent(context, CategoryActivity::class.java).apply {
            putExtra(EXTRA_PARENT_ID, parentId)
            putExtra(EXTRA_SELECTED_CHILD_ID, selectedChildId)
            putExtra(EXTRA_SCREEN_TAB, screenTab.label)
            putExtra(EXTRA_CONTENT_TYPE, contentType)
            putExtra(EXTRA_IS_RECIPE_ID, isRecipeId)
        }
    }

    private lateinit var binding: CategoryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CategoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        val fragment = CategoryTopFragment.companion.newInstance(
            intent.getLongExtra(EXTRA_PARENT_ID, 0L),
            intent.getLongExtra(EXTRA_SELECTED_CHILD_ID, 0L),
            ScreenTab.companion.fromLabel(intent.getStringExtra(EXTRA_SCREEN_TAB)),
            intent.getStringExtra(EXTRA_CONTENT_TYPE) ?: ContentType.FOOD.value,
            intent.getBooleanExtra(EXTRA_IS_RECIPE_ID, false),
        )
        ActivityNavigator.replaceFragmentWithTag(this, binding.containerLayout.id, fragment, TAG_CATEGORY_TOP)
    }

    /** Back and up go through CategoryTopFragment, which first undoes the tablet menu's steps. */
    override fun onBackPressed() {
        val top = supportFragmentManager.findFragmentByTag(TAG_CATEGORY_TOP) as? CategoryTopFragment
        if (top == null) super.onBackPressed() else top.goBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
