/*
 * Renders one RecyclerView page per survey: the question text and one button per answer, built at
 * bind time. The callback passed in receives the page's survey and the tapped answer, and the
 * adapter itself keeps no answer state.
 */
package pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto
import tv.every.delishkitchen.core.model.survey.SurveyDto

/** The survey's questions, a page each: the question and a button per answer, whose tap answers it. */
class SurveyPageAdapter(
    private val surveys: List<SurveyDto>,
    private val onAnswer: (SurveyDto, SurveyAnswerDto) -> Unit,
) : RecyclerView.Adapter<SurveyPageAdapter.PageHolder>() {
    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the survey_page layout lacks either view, so a holder always
         * has both.
         */
        val question: TextView = view.requireViewById(R.id.questionText)
        val answers: LinearLayout = view.requireViewById(R.id.answerList)
    }

    fun getPageCount(): Int = surveys.size

    override fun getItemCount(): Int = getPageCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.survey_page, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val survey = surveys[position]
        holder.question.text = survey.description
        // Holders are reused across pages, so the previous page's buttons are cleared before this
        // survey's are added; a survey with no answers shows the question alone.
        holder.answers.removeAllViews()
        survey.answers.forEach { answer ->
            holder.answers.addView(Button(holder.itemView.context).apply {
                text = answer.text
                setOnClickListener { onAnswer(survey, answer) }
            })
        }
    }
}
