/*
 * Builds the receipt camera fragment and runs it. create stores the receipt id under
 * ARG_RECEIPT_ID, and CameraFragment reads it lazily. Both ways to get a picture go through
 * CameraViewModel. A shot is handed to saveCapturedImage as JPEG, and a gallery pick goes to
 * setImageUri. The fragment moves on only when imageUri emits; it then opens CameraCheckActivity
 * with that uri and the receipt id.
 */
package tv.every.delishkitchen.features.feature_coupon

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.file.CameraViewModel
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.features.feature_coupon.databinding.FragmentCameraBinding
import util.once.SingleUseHolder

/** The fragment the receipt camera screen shows: for a new receipt (-1) or for the receipt of the id. */
object ReceiptFragments {
    /**
     * create and CameraFragment both read this key, so they must share this constant.
     */
    const val ARG_RECEIPT_ID = "ARG_RECEIPT_ID"

    fun create(receiptId: Long): Fragment = CameraFragment().apply {
        arguments = Bundle().apply { putLong(ARG_RECEIPT_ID, receiptId) }
    }
}

/**
 * The camera on the receipt: the shutter takes its picture, or one is picked from the gallery; either opens the
 * check of the picture for the receipt.
 */
class CameraFragment : Fragment() {

    private val cameraViewModel: CameraViewModel by viewModel()
    /**
     * Falls back to -1 when the argument is missing, the same value create is given for a new
     * receipt.
     */
    private val receiptId by lazy { requireArguments().getLong(ReceiptFragments.ARG_RECEIPT_ID, -1L) }
    private lateinit var gallery: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, because an androidx result launcher must be registered before
        // the fragment is started.
        gallery = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            // A cancelled pick or a result without a uri does nothing, and the camera stays open.
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                cameraViewModel.setImageUri(uri)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCameraBinding.inflate(inflater, container, false)
        (requireActivity() as CameraActivity).setupToolbar(binding.toolbar)
        // The picture goes to the view model, not straight to the next screen; the imageUri
        // observer opens that screen.
        binding.camera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                cameraViewModel.saveCapturedImage(requireContext(), result, Bitmap.CompressFormat.JPEG)
            }
        })
        binding.shutterButton.setOnClickListener { binding.camera.takePicture() }
        binding.galleryButton.setOnClickListener {
            // GET_CONTENT with CATEGORY_OPENABLE asks for image content the app can open as a
            // stream; the chooser is titled with receipt_camera_gallery.
            val pick = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
            gallery.launch(Intent.createChooser(pick, getString(R.string.receipt_camera_gallery)))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the camera to the view's lifecycle, so it opens and closes with the view, not with
        // the fragment.
        FragmentCameraBinding.bind(view).camera.setLifecycleOwner(viewLifecycleOwner)
        // Each picture (taken or picked) once: the holder hands its uri to the first observer only.
        cameraViewModel.imageUri.observe(viewLifecycleOwner) { holder ->
            val uri = (holder as? SingleUseHolder<*>)?.takeOnce() as? Uri
            // Null when the value is not a SingleUseHolder, does not hold a Uri, or was already
            // taken, e.g. when LiveData hands its last value to a new view.
            if (uri != null) {
                startActivity(CameraCheckActivity.createIntent(requireContext(), uri, receiptId))
            }
        }
    }
}
