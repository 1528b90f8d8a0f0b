/*
 * Binds a tab strip and pager that show graphs per period, and keeps a title showing the date span
 * of the selected tab. Binding stores the view binding and then sets up the tabs, their listener
 * and the pager adapter, which gets today's date. Choosing a tab turns its position into a
 * PeriodRange and recomputes the title from todayDateString.
 */
package app.graph

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.core.DateUtils
import app.databinding.TabPagerBinding
import listitem.BaseBindingItem
import app.model.PeriodRange
import app.resources.IdResources
import app.resources.TextIds
import com.google.android.material.tabs.TabLayout
import java.util.Calendar

class HealthRecordGraphFragment(
	private val todayDateString: String,
) : BaseBindingItem<TabPagerBinding>() {

	private lateinit var binding: TabPagerBinding

	override fun getLayoutId(): Int = IdResources.healthRecordGraphLayout

	override fun bindItem(viewBinding: ViewBinding, position: Int) {
		bindBinding(viewBinding as TabPagerBinding, position)
	}

	fun bindBinding(viewBinding: TabPagerBinding, position: Int) {
		// Stored before setupTabs runs, because the setup and the later tab callbacks read it.
		binding = viewBinding
		setupTabs()
	}

	override fun createBinding(view: View): TabPagerBinding = TabPagerBinding.bind(view)

	private fun setupTabs() {
		// Clearing first stops a rebind of the same view from stacking duplicate listeners.
		binding.tabs.clearOnTabSelectedListeners()
		binding.tabs.setupWithViewPager(binding.pager)
		binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabReselected(tab: TabLayout.Tab?) { }

			override fun onTabSelected(tab: TabLayout.Tab?) {
				// The tab position is used as a PeriodRange ordinal, so tabs must appear in the
				// enum's declaration order or the lookup goes out of bounds.
				tab?.let { updateDateRangeLabel(PeriodRange.values()[it.position]) }
			}

			override fun onTabUnselected(tab: TabLayout.Tab?) { }
		})

		val viewPager = binding.pager
		// The pager's context must be an AppCompatActivity, or the cast throws.
		viewPager.adapter = DatePagerAdapter((viewPager.context as AppCompatActivity).supportFragmentManager, todayDateString)
		// One page per PeriodRange value, so every period page stays loaded.
		viewPager.offscreenPageLimit = PeriodRange.values().size
	}

	private fun updateDateRangeLabel(period: PeriodRange) {
		// If todayDateString cannot be parsed, the title keeps its previous text.
		val endDate = DateUtils.instance.parseDate(todayDateString, "yyyy-MM-dd") ?: return
		val startCalendar = Calendar.getInstance()
		startCalendar.time = endDate
		// The start is the end plus one day, minus the period. For ONE_MONTH ending on the 15th,
		// the start is the 16th of the previous month.
		startCalendar.add(Calendar.DAY_OF_WEEK, 1)
		when (period) {
			PeriodRange.ONE_WEEK -> {
				startCalendar.add(Calendar.WEEK_OF_MONTH, -1)
			}

			PeriodRange.ONE_MONTH -> {
				startCalendar.add(Calendar.MONTH, -1)
			}

			PeriodRange.THREE_MONTH -> {
				startCalendar.add(Calendar.MONTH, -3)
			}

			PeriodRange.SIX_MONTH -> {
				startCalendar.add(Calendar.MONTH, -6)
			}

			else -> Unit
		}
		binding.title.text = binding.root.context.getString(
			TextIds.dateRangeFormat,
			DateUtils.instance.formatDate(startCalendar.time, "M月d日(E)"),
			DateUtils.instance.formatDate(endDate, "M月d日(E)")
		)
	}

}
