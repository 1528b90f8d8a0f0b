/*
 * newInstance packs the picture, either the basket or one history entry, and the survey answers
 * into the arguments. onCreateView turns these into a flat row list for the adapter, and the send
 * button passes the same arguments to send. rows holds a null header, then each coupon as an
 * OfferDto followed by one question-and-answers pair per survey of that coupon; the view type is
 * chosen from each row's class. send picks one of two upload paths, depending on whether a history
 * entry was given, and finishes the activity on success.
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
import com.google.android.material.snackbar.Snackbar
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import org.koin.android.ext.android.inject
import retrofit2.Response
import tv.every.delishkitchen.R
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.core.model.Empty
import tv.every.delishkitchen.core.model.catalina.BasketDto
import tv.every.delishkitchen.core.model.catalina.OfferDto
import tv.every.delishkitchen.core.model.catalina.OfferHistoryDto
import tv.every.delishkitchen.core.model.catalina.OfferSurveyDto
import tv.every.delishkitchen.core.model.catalina.PutOfferSurveys
import tv.every.delishkitchen.features.feature_coupon.CameraCheckFragments
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentOfferSurveyConfirmBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemHeaderBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemNoSurveyBinding
import tv.every.delishkitchen.features.feature_coupon.databinding.LayoutConfirmItemWithSurveyAnswerBinding

/**
 * The coupons used on the receipt, each with the answers given to its survey, and the button that sends them: a new
 * receipt goes with the answers and the basket's coupons; a receipt of the history gets its picture again.
 */
class OfferSurveyConfirmFragment : Fragment() {

    companion object {
        private const val ARG_URI = "ARG_URI"
        private const val ARG_BASKET = "ARG_BASKET"
        private const val ARG_OFFER_HISTORY = "ARG_OFFER_HISTORY"
        private const val ARG_POST = "ARG_POST"

        fun newInstance(
            pictureUri: Uri?,
            basket: ArrayList<BasketDto>?,
            offerHistory: OfferHistoryDto?,
            postData: ArrayList<OfferSurveyDto>?
        ) = OfferSurveyConfirmFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_URI, pictureUri)
                putParcelableArrayList(ARG_BASKET, basket)
                putParcelable(ARG_OFFER_HISTORY, offerHistory)
                putParcelableArrayList(ARG_POST, postData)
            }
        }
    }

    private val couponApi: CouponApi by inject()
    private val disposables = CompositeDisposable()
    /**
     * Row kinds are null for the header, OfferDto for a coupon, and a Pair of question text and
     * joined answers for a survey. getItemViewType relies on exactly these three.
     */
    private val rows = mutableListOf<Any?>()

    private class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : RecyclerView.Adapter<Holder>() {
        override fun getItemCount() = rows.size

        // 0 is the header, 1 a coupon, 2 a survey answer. onCreateViewHolder and onBindViewHolder
        // use the same numbers.
        override fun getItemViewType(position: Int) = when (rows[position]) {
            null -> 0
            is OfferDto -> 1
            else -> 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            return Holder(
                when (viewType) {
                    0 -> LayoutConfirmItemHeaderBinding.inflate(inflater, parent, false)
                    1 -> LayoutConfirmItemNoSurveyBinding.inflate(inflater, parent, false)
                    else -> LayoutConfirmItemWithSurveyAnswerBinding.inflate(inflater, parent, false)
                }
            )
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            // The header binding has nothing to fill, so it matches no branch.
            when (val binding = holder.binding) {
                is LayoutConfirmItemNoSurveyBinding -> {
                    binding.titleText.text = (row as OfferDto).title
                    binding.discountText.text = getString(R.string.coupon_discount, row.discountValue)
                }
                is LayoutConfirmItemWithSurveyAnswerBinding -> {
                    // Rows of this type are built in onCreateView as pairs of two Strings, which
                    // is why the casts below hold.
                    val (question, answers) = row as Pair<*, *>
                    binding.questionText.text = question as String
                    binding.answerText.text = answers as String
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOfferSurveyConfirmBinding.inflate(inflater, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        val args = requireArguments()
        val basket = args.getParcelableArrayList<BasketDto>(ARG_BASKET)
        val history = args.getParcelable<OfferHistoryDto>(ARG_OFFER_HISTORY)
        val postData = args.getParcelableArrayList<OfferSurveyDto>(ARG_POST)
        // The header goes in first, so it sits at position 0 even when there are no coupons.
        rows.add(null)
        (basket?.map { it.offer } ?: listOfNotNull(history?.offer)).forEach { offer ->
            rows.add(offer)
            // Coupons come from the basket, or else the single history offer. Each is followed by
            // its surveys, matched by offer id, and a coupon with no matching entry gets no survey
            // rows. The checked answer texts are joined: of A, B and C with A and C checked, the
            // row shows "A, C", and with none checked it shows an empty string.
            postData?.firstOrNull { it.offerId == offer.id }?.surveys.orEmpty().forEach { survey ->
                rows.add(survey.description to survey.answers.orEmpty().filter { it.isChecked }.joinToString { it.text })
            }
        }
        // The arguments are read again when the button is tapped; with no picture, send does
        // nothing.
        binding.sendButton.setOnClickListener { send(args.getParcelable(ARG_URI), basket, history, postData) }
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun send(uri: Uri?, basket: ArrayList<BasketDto>?, history: OfferHistoryDto?, postData: ArrayList<OfferSurveyDto>?) {
        // Without a picture nothing is sent and no loading is shown.
        val picture = uri ?: return
        val context = requireContext()
        // Lazy, so the receipt part is built only when an upload path reaches it, and not at all
        // if saving the surveys fails.
        val part by lazy { CameraCheckFragments.receiptPart(context, picture) }
        // A history entry means the receipt was already sent. Only its picture is uploaded again,
        // by receipt id, and no answers are saved.
        val upload: Single<Response<Empty>> = if (history != null) {
            // defer builds the part at subscription time, which happens on the io scheduler.
            Single.defer { couponApi.reUploadReceipt(part, history.receipt.id) }
        } else {
            // For a new receipt the answers are saved first; with no answers, a successful empty
            // response is used instead. The receipt is uploaded with the basket's ids only if that
            // step succeeded, and otherwise the failed save response is the result.
            val rewardIds = basket.orEmpty().map { it.id }
            (if (postData != null) couponApi.saveSurveys(PutOfferSurveys(postData)) else Single.just(Response.success(Empty())))
                .flatMap { if (it.isSuccessful) couponApi.uploadReceipt(part, rewardIds) else Single.just(it) }
        }
        // The host must be a BaseActivity.
        val activity = activity as BaseActivity
        activity.showLoading()
        disposables.add(
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { activity.hideLoading() }
                .subscribe({
                    // Success of the last step closes the screen. A non-2xx reply and a thrown
                    // error show the same message, and only the error is logged.
                    if (it.isSuccessful) activity.finish()
                    else activity.showMessage(getString(R.string.offer_survey_sent_error), Snackbar.LENGTH_SHORT)
                }, {
                    ErrorLogger.logException(it)
                    activity.showMessage(getString(R.string.offer_survey_sent_error), Snackbar.LENGTH_SHORT)
                })
        )
    }
}
