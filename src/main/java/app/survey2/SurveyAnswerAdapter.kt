/*
 * Shows a survey's answer choices as list items through data binding. The fragment hands answers
 * to submitSurveyAnswers, which passes a new list of copies to ListAdapter, and the adapter diffs
 * it against the list it already holds. DIFF_CALLBACK matches answers by id and redraws one only
 * when equals differs. Each bound row gets the answer, an answered flag and the listener.
 */
package app.survey2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.curation2.SurveyListener
import menubinding.SurveyAnswerBinding
import tv.every.delishkitchen.core.model.Feedable
import tv.every.delishkitchen.core.model.survey.SurveyAnswerDto

class SurveyAnswerAdapter(
    private val context: Context,
    private val surveyType: AnswerType,
    private val listener: SurveyListener
) : ListAdapter<Feedable, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Holds the binding so that onBindViewHolder can set the row's variables without inflating
     * again.
     */
    inner class SurveyAnswerViewHolder(val binding: SurveyAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Only this adapter's own holder type is bound, and any other holder is left untouched.
         */
        if (holder !is SurveyAnswerViewHolder) {
            return
        }
        /**
         * The list type is Feedable, so items that are not SurveyAnswerDto are skipped and their
         * rows are left as they were.
         */
        val answerDto = (getItem(position) as? SurveyAnswerDto) ?: return
        /**
         * An answer counts as answered when its imageUrl is neither null nor empty, for example ""
         * gives false.
         */
        holder.binding.setIsAnswered(answerDto.imageUrl.isNullOrEmpty().not())
        holder.binding.setAnswer(answerDto)
        holder.binding.setViewModel(listener)
    }

    /**
     * There is one view type, so viewType is ignored and every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SurveyAnswerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_survey_answer_item,
            parent,
            false
        )
        return SurveyAnswerViewHolder(binding)
    }

    // Submits a copy of each answer
    fun submitSurveyAnswers(answerList: List<SurveyAnswerDto>) {
        // submitList receives a list object new to the adapter, so ListAdapter diffs it against
        // the list it already holds.
        val list = mutableListOf<Feedable>()
        answerList.map {
            list.add(it.copy())
        }
        submitList(list)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Feedable>() {
            override fun areItemsTheSame(oldItem: Feedable, newItem: Feedable): Boolean {
                // Two answers with the same id are the same row even if their other fields
                // changed, so DiffUtil updates that row rather than removing and inserting it.
                return if (oldItem is SurveyAnswerDto && newItem is SurveyAnswerDto)
                    oldItem.id == newItem.id
                else
                    oldItem == newItem
            }

            // The row is redrawn only when equals reports a difference.
            override fun areContentsTheSame(oldItem: Feedable, newItem: Feedable): Boolean {
                return oldItem == newItem
            }
        }
    }
}
