/*
 * Binds a home feed row that holds a survey title, a close button and a ViewPager of survey pages.
 * Each bind gives the pager a new HomeSurveyPagerAdapter and a new page listener, which reports
 * onShow for the survey at the selected page. The listener is kept in the pager's tag, so the next
 * bind of a recycled row can remove it.
 */
package app.survey

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.home.HomeSurveyDataDto

/**
 * The home feed's survey row: one page per question and an end page. Picking an answer reports it
 * and turns to the next page; the close button ends the survey set.
 */
class SurveyRowItem(
    private val title: String?,
    val surveyData: HomeSurveyDataDto,
    private val listener: SurveyListener
) : Item<GroupieViewHolder>() {

    interface SurveyListener {
        fun onAnswer(surveyId: Long, questionId: Long, answerId: Long)
        fun onClose(surveyId: Long)
        fun onShow(surveyId: Long, questionId: Long)
    }

    /** The answer formats the row's chips can take: one answer a question. */
    enum class AnswerType(val value: String) {
        RADIO("radio"),
        TWO_ALTERNATIVE("two_alternative");

        companion object {
            @JvmStatic
            fun isSupported(value: String): Boolean = values().any { it.value == value }
        }
    }

    override fun getLayout(): Int = R.layout.layout_home_feed_survey_row

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val root = viewHolder.itemView
        root.requireViewById<TextView>(R.id.survey_title).text = title
        root.requireViewById<View>(R.id.survey_close).setOnClickListener { listener.onClose(surveyData.id) }
        val pager = root.requireViewById<ViewPager>(R.id.survey_pager)
        pager.adapter = HomeSurveyPagerAdapter(surveyData) { questionId, answerId ->
            listener.onAnswer(surveyData.id, questionId, answerId)
            pager.currentItem = pager.currentItem + 1
        }
        (pager.getTag(R.id.survey_pager) as? ViewPager.OnPageChangeListener)?.let { pager.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                // getOrNull yields null for a page index past the surveys list, so such a page
                // sends no onShow.
                surveyData.surveys.getOrNull(page)?.let { listener.onShow(surveyData.id, it.id) }
            }
        }
        pager.setTag(R.id.survey_pager, pageListener)
        pager.addOnPageChangeListener(pageListener)
        // The listener was added after the adapter, and setting the adapter does not report page
        // 0, so the first survey is reported here. An empty surveys list reports nothing.
        surveyData.surveys.firstOrNull()?.let { listener.onShow(surveyData.id, it.id) }
    }
}
