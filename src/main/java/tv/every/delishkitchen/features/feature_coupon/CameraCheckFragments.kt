/*
 * Shows a receipt photo and then either starts coupon selection or uploads the photo again.
 * CameraCheckFragments.create puts the photo URI and the receipt id in the arguments, and the
 * fragment reads them back through uri and receiptId. On send, a receipt id of -1, which is also
 * the default when none is stored, means a new receipt and opens SelectCouponActivity. Any other
 * id re-uploads the image built by receiptPart on an IO thread and reports the result on the main
 * thread. Pending uploads are disposed with the view.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.api.CouponApi
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCameraCheckBinding

/** The fragment the check of a receipt's picture shows. */
object CameraCheckFragments {
    private const val ARG_URI = "ARG_URI"
    private const val ARG_RECEIPT_ID = "ARG_RECEIPT_ID"

    /**
     * A null uri is accepted here; the send button then does nothing.
     */
    fun create(uri: Uri?, receiptId: Long): Fragment = CameraCheckFragment().apply {
        arguments = Bundle().apply {
            putParcelable(ARG_URI, uri)
            putLong(ARG_RECEIPT_ID, receiptId)
        }
    }

    fun uri(fragment: Fragment): Uri? = fragment.requireArguments().getParcelable(ARG_URI)

    /**
     * -1 is the default when the argument is missing and stands for a receipt not yet sent.
     */
    fun receiptId(fragment: Fragment): Long = fragment.requireArguments().getLong(ARG_RECEIPT_ID, -1L)

    /** The picture as the image part of a receipt upload. */
    fun receiptPart(context: Context, uri: Uri): MultipartBody.Part {
        // Reads the whole image into memory; use closes the stream even if reading fails.
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        // The file name is the URI's last path segment, or receipt.jpg when there is none; the
        // content type is always image/jpeg.
        return MultipartBody.Part.createFormData("image", uri.lastPathSegment ?: "receipt.jpg",
            bytes.toRequestBody("image/jpeg".toMediaType()))
    }
}

/**
 * The receipt's picture, taken again or sent: a new receipt goes on to the choice of the coupons used on it; a receipt
 * already sent gets the picture in place of its former one.
 */
class CameraCheckFragment : Fragment() {

    private val couponApi: CouponApi by inject()
    /**
     * Holds the uploads in progress so that onDestroyView can dispose them.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCameraCheckBinding.inflate(inflater, container, false)
        val uri = CameraCheckFragments.uri(this)
        val receiptId = CameraCheckFragments.receiptId(this)
        Glide.with(binding.image).load(uri).into(binding.image)
        // Retake closes the hosting activity.
        binding.retakeButton.setOnClickListener { requireActivity().finish() }
        binding.sendButton.setOnClickListener {
            if (uri == null) return@setOnClickListener
            // Example: create(uri, -1) opens coupon selection, while create(uri, 42) re-uploads
            // the photo for receipt 42.
            if (receiptId == -1L) {
                startActivity(SelectCouponActivity.createIntent(requireContext(), uri))
                return@setOnClickListener
            }
            // The button is disabled during the upload to block a second send; both callbacks
            // enable it again.
            binding.sendButton.isEnabled = false
            val context = requireContext()
            disposables.add(
                Single.defer { couponApi.reUploadReceipt(CameraCheckFragments.receiptPart(context, uri), receiptId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        binding.sendButton.isEnabled = true
                        // A non-success HTTP response shows a failure toast and keeps the screen
                        // open; a thrown error is only logged.
                        if (response.isSuccessful) {
                            Toast.makeText(requireContext(), R.string.receipt_sent, Toast.LENGTH_SHORT).show()
                            requireActivity().finish()
                        } else {
                            Toast.makeText(requireContext(), R.string.receipt_send_failed, Toast.LENGTH_SHORT).show()
                        }
                    }, {
                        binding.sendButton.isEnabled = true
                        ErrorLogger.logException(it)
                    })
            )
        }
        return binding.root
    }

    override fun onDestroyView() {
        // clear disposes the upload so its callbacks do not touch the destroyed binding.
        disposables.clear()
        super.onDestroyView()
    }
}
