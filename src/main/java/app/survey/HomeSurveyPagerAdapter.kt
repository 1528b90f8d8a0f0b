/*
 * Builds ViewPager pages for a home-feed survey: one page per survey, followed by a closing page
 * that shows the end item's title. instantiateItem inflates each page, adds it to the container
 * and returns the page view itself as the key object. isViewFromObject matches by identity and
 * destroyItem removes that same view. Answer selections are reported to the listener as a survey
 * id and an answer id.
 */
package app.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.binding.HomeFeedSurveyRowBinding
import app.binding.HomeFeedSurveyRowEndBinding
import com.google.android.material.chip.Chip
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.home.HomeSurveyDataDto
import tv.every.delishkitchen.core.model.survey.SurveyDto

class HomeSurveyPagerAdapter(
    private val surveyData: HomeSurveyDataDto,
    private val listener: (surveyId: Long, answerId: Long) -> Unit
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * With three surveys this returns 4, so positions 0–2 are surveys and position 3 is the end
     * page.
     */
    override fun getCount(): Int {
        // アンケートリスト + アンケート終了画面分
        return surveyData.surveys.size + 1
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        if (position == surveyData.surveys.size) {
            // アンケート終了画面
            val binding = HomeFeedSurveyRowEndBinding.inflate(inflater)
            binding.surveyDescription.text = surveyData.endItem.title
            binding.root.tag = "View$position"
            container.addView(binding.root)
            return binding.root
        } else {
            // アンケート表示
            val surveyDto = surveyData.surveys[position] as SurveyDto
            val binding = HomeFeedSurveyRowBinding.inflate(inflater)
            binding.surveyDescription.text = surveyDto.description
            // Clears the chip group before any chips are added, so it holds only this survey's
            // answers.
            binding.chipGroup.removeAllViews()

            surveyDto.answers.forEach { answerDto ->
                val chip = inflater.inflate(
                    R.layout.layout_home_feed_survey_answer,
                    binding.root,
                    false
                ) as Chip
                chip.text = answerDto.text
                // The chip id carries the answer id so checkedId can be turned back into it with
                // toLong; toInt keeps only the low 32 bits.
                chip.id = answerDto.id.toInt()
                // Checked state is restored before the listener is attached, so restoring earlier
                // answers does not report them again.
                chip.isChecked = answerDto.checked
                binding.chipGroup.addView(chip)
            }

            // When the group reports that nothing is checked, checkedId is View.NO_ID and reaches
            // the listener as -1.
            binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
                listener(surveyDto.id, checkedId.toLong())
            }

            binding.root.tag = "View$position"
            container.addView(binding.root)
            return binding.root
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
