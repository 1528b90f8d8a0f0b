/*
 * Shows a three-page tutorial in a pager with a tab indicator that only displays the position, and
 * a button that either moves the pager on or, on the last page, records the tutorial as completed
 * and closes the screen. The pager listener and the click handler both compare the current
 * position against the adapter's count, so the button label and the finishing branch agree on
 * which page is last. Page positions go to the action logger from the listener and once at
 * creation. The logger is released in onDestroy, and only when the activity is finishing.
 */
package tv.every.delishkitchen.features.meal_menus.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.m_2
import androidx.viewpager.widget.ViewPager
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.log.ActionLogger
import tv.every.delishkitchen.core.log.Screen
import tv.every.delishkitchen.core.tracking.AppTracker
import tv.every.delishkitchen.core.type.ActionType
import tv.every.delishkitchen.core.type.SourceType
import tv.every.delishkitchen.core.util.MealMenuTutorialMode
import tv.every.delishkitchen.features.meal_menus.BindingIds
import tv.every.delishkitchen.features.meal_menus.MealMenuRepository
import tv.every.delishkitchen.features.meal_menus.MealMenuStrings
import tv.every.delishkitchen.features.meal_menus.databinding.MealMenuTutorialBinding

class MealMenuTutorialActivity : AppCompatActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MealMenuTutorialActivity::class.java)
        }
    }

    private val tracker: AppTracker by inject()
    private val mealMenuRepo: MealMenuRepository by inject()
    private val actionLogger: ActionLogger by inject()

    /**
     * Assigned in onCreate and read again in onDestroy, so it is valid only after onCreate has set
     * it.
     */
    lateinit var binding: MealMenuTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate with data binding
        binding = DataBindingUtil.setContentView(this, BindingIds.activity_meal_menu_tutorial)

        // ViewPagerのセットアップ
        val fragmentManager = supportFragmentManager
        // The adapter's count of 3 is the single source of the last-page test used by both the
        // listener and the button.
        val pagerAdapter = TutorialPagerAdapter(fragmentManager)
        val viewPager = binding.viewPager
        viewPager.adapter = pagerAdapter
        viewPager.c(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun o(position: Int) {
                actionLogger.logTutorialPage(position)
                val nextBtn = binding.nextBtn
                // With count 3, position 2 gets the finish label and positions 0 and 1 get the
                // next label.
                nextBtn.text = getString(
                    if (position == pagerAdapter.count - 1) MealMenuStrings.finish else MealMenuStrings.next
                )
            }

            override fun l(state: Int) {}
        })

        // TabLayout(Indicator)のセットアップ
        val indicator = binding.indicator
        // Tabs are built from the pager's adapter, so this must come after the adapter is assigned
        // above.
        indicator.setupWithViewPager(viewPager)
        indicator.m()
        // disable the tab
        for (v in indicator.getTouchables()) {
            // Disabling every touchable child keeps the indicator display-only, so tapping a tab
            // cannot change the page.
            v.isEnabled = false
        }

        // 「次へ」ボタン
        binding.nextBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 最後のページでは機能説明を終了にする
                if (viewPager.currentItem == pagerAdapter.count - 1) {
                    // The tracker flag and the repository mode are both updated before finish(),
                    // so the tutorial is recorded as done before the screen closes.
                    tracker.setMealMenuTutorialEnabled(this@MealMenuTutorialActivity, false)
                    mealMenuRepo.setTutorialMode(MealMenuTutorialMode.completed())
                    actionLogger.logTutorialFinish()
                    actionLogger.sendAction(
                        ActionLogger.Action(
                            ActionType.MEAL_MENU_TUTORIAL,
                            "",
                            SourceType.NONE,
                            ""
                        )
                    )
                    finish()
                } else {
                    viewPager.d(66)
                }
            }
        })

        // Logs the starting page once at creation, apart from the logging inside the listener.
        actionLogger.logTutorialPage(viewPager.currentItem)
        setupToolbar()
    }
    class TutorialPagerAdapter(fm: FragmentManager) : m_2(fm) {
        /**
         * Builds a new page for each index the adapter asks for, from 0 to 2.
         */
        override fun getItem(i: Int): TutorialPage {
            return TutorialPage.newInstance(i)
        }

        override fun getCount(): Int {
            return 3
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.g()
        // isFinishing is false when the activity is destroyed for a configuration change, so the
        // logger survives recreation.
        if (isFinishing) {
            actionLogger.release()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the screen without the completion steps, so the tutorial mode is
        // left as it was.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Sends the screen view on every resume, not only on first display.
        actionLogger.sendScreen(Screen.MEAL_MENU_TUTORIAL)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        setTitle(resources.getString(MealMenuStrings.shop_at_your_favorite_store_for_ingredients_in_mealmenu))
        this.supportActionBar?.let { supportActionBar ->
            supportActionBar.r(true)
        }
    }
}
