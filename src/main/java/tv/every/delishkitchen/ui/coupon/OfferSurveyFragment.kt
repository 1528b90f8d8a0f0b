/*
 * load asks for the surveys of the basket's coupons that have one and turns the reply into a flat
 * row list: each coupon's title, then each question, then one row per answer paired with its
 * question. Tapping an answer row flips isChecked on the AnswerDto objects held in offerSurveys,
 * so those same objects carry the choices that the next button passes to the confirmation screen.
 * updateNextButton runs after loading and after every tap, keeping the button in step with the
 * required questions.
 */
package tv.every.delishkitchen.ui.coupon

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.config.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.catalina.AnswerDto
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.core.model.catalina.OfferSurveyDto
import tv.every.delishkitchen.core.model.catalina.SurveyDto
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferSurveyDialogBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListCheckBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyListRadioBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyQaTopBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutOfferSurveyRowHeaderBinding

/**
 * The survey questions of the basket's coupons that have one, under each coupon's title: one answer of a "radio"
 * question, any of the others. Once every required question has an answer, the answers go on to the confirmation.
 */
class OfferSurveyFragment : Fragment() {

    companion object {
        private const val ARG_URI = "ARG_URI"
        private const val ARG_BASKET = "ARG_BASKET"

        fun newInstance(pictureUri: Uri?, basket: ArrayList<BasketDto>) = OfferSurveyFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_URI, pictureUri)
                putParcelableArrayList(ARG_BASKET, basket)
            }
        }
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    /**
     * The surveys as received. Their answers' isChecked flags are the only record of the user's
     * choices, and this list is what the next button sends.
     */
    private val offerSurveys = ArrayList<OfferSurveyDto>()
    /** Each row: the coupon's title, a question, or an answer with its question. */
    private val rows = mutableListOf<Any>()
    private lateinit var binding: FragmentOfferSurveyDialogBinding

    /**
     * The basket argument must be present. It is read once, on first use.
     */
    private val basket by lazy { requireArguments().getParcelableArrayList<BasketDto>(ARG_BASKET)!! }

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = rows.size

        /**
         * 0 is a coupon title, 1 a question, 2 an answer of a radio question, and 3 any other
         * answer. The same numbers pick the layout below.
         */
        override fun getItemViewType(position: Int) = when (val row = rows[position]) {
            is String -> 0
            is SurveyDto -> 1
            else -> if ((row as Pair<*, *>).first.let { (it as SurveyDto).answerFormatType } == "radio") 2 else 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                when (viewType) {
                    0 -> LayoutOfferSurveyRowHeaderBinding.inflate(inflater, parent, false)
                    1 -> LayoutOfferSurveyQaTopBinding.inflate(inflater, parent, false)
                    2 -> LayoutOfferSurveyListRadioBinding.inflate(inflater, parent, false)
                    else -> LayoutOfferSurveyListCheckBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            when (val binding = holder.binding) {
                is LayoutOfferSurveyRowHeaderBinding -> binding.titleText.text = row as String
                is LayoutOfferSurveyQaTopBinding -> binding.questionText.text = (row as SurveyDto).description
                is LayoutOfferSurveyListRadioBinding -> bindAnswer(binding.answerRadio, row as Pair<*, *>)
                is LayoutOfferSurveyListCheckBinding -> bindAnswer(binding.answerCheck, row as Pair<*, *>)
            }
        }
    }

    /**
     * Used by both radio and check rows. The row's pair gives the question, whose format decides
     * how a tap changes the choices.
     */
    private fun bindAnswer(view: android.widget.CompoundButton, row: Pair<*, *>) {
        val survey = row.first as SurveyDto
        val answer = row.second as AnswerDto
        view.text = answer.text
        view.isChecked = answer.isChecked
        view.setOnClickListener {
            // A radio tap checks the tapped answer and clears the others of that question,
            // compared by identity. For example, with A checked among A, B and C, tapping C leaves
            // only C checked.
            if (survey.answerFormatType == "radio") {
                survey.answers?.forEach { it.isChecked = it === answer }
            } else {
                // Any other format toggles just the tapped answer.
                answer.isChecked = !answer.isChecked
            }
            // Redraws the whole list so that a radio question's other rows show their cleared
            // state.
            adapter.notifyDataSetChanged()
            updateNextButton()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOfferSurveyDialogBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        binding.nextButton.setOnClickListener {
            // The surveys list, with its answers' flags as they stand at the tap, goes to the
            // confirmation together with the picture and the basket.
            startActivity(OfferSurveyConfirmActivity.createIntent(it.context,
                requireArguments().getParcelable(ARG_URI), basket, offerSurveys))
        }
        // Stays off until a loaded reply shows every required question answered.
        binding.nextButton.isEnabled = false
        load()
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        // Only coupons flagged hasSurvey are asked about.
        val ids = basket.filter { it.offer.hasSurvey }.map { it.offer.id }
        (activity as? BaseActivity)?.showLoading()
        disposables.add(
            couponApi.getSurveys(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { (activity as? BaseActivity)?.hideLoading() }
                .subscribe({ response ->
                    if (!response.isSuccessful || response.body()?.data == null) return@subscribe
                    // A failed or empty reply leaves the earlier rows and the button as they were.
                    // A good reply replaces both lists whole.
                    offerSurveys.clear()
                    rows.clear()
                    offerSurveys.addAll(response.body()?.data?.offerSurveys.orEmpty())
                    // Each survey entry is headed by the title of the basket coupon with the same
                    // offer id, so the reply must name only offers in the basket.
                    offerSurveys.forEach { offerSurvey ->
                        rows.add(basket.first { it.offer.id == offerSurvey.offerId }.offer.title)
                        offerSurvey.surveys.orEmpty().forEach { survey ->
                            rows.add(survey)
                            // One row per answer, paired with its question so that a tap can reach
                            // the question's other answers.
                            survey.answers.orEmpty().forEach { rows.add(survey to it) }
                        }
                    }
                    adapter.notifyDataSetChanged()
                    updateNextButton()
                }, { ErrorLogger.logException(it) })
        )
    }

    /** Every required question answered. */
    private fun updateNextButton() {
        // A question passes if it is optional or has at least one checked answer. With no surveys
        // at all, all() over the empty list is true, so the button turns on.
        binding.nextButton.isEnabled = offerSurveys.flatMap { it.surveys.orEmpty() }
            .all { survey -> !survey.required || survey.answers.orEmpty().any { it.isChecked } }
    }
}
