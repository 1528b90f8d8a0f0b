/*
 * Shows a bottom sheet with a title, a vertical list of images given by integer ids, a tappable
 * container that closes it and a confirm button. newInstance stores the title text id and the id
 * list in the fragment arguments, and setupViews reads them back once the view exists. The caller
 * opens it with show(fm, listener), which keeps the listener only in a field. When the dialog
 * appears it is stretched to the screen height, and confirming calls the listener before
 * dismissing.
 */
package app.calendar.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding6.RecyclerButtonBinding
import app.resources.Id
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImageListBottomSheetDialog : BottomSheetDialogFragment() {
    private var _binding: RecyclerButtonBinding? = null
    /**
     * Non-null view for use between onCreateView and onDestroyView only; any access outside that
     * window throws.
     */
    private val binding: RecyclerButtonBinding
        get() = _binding!!

    /**
     * Lives only in this field, so an instance rebuilt by the system has no listener and confirm
     * just dismisses.
     */
    private var listener: ConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerButtonBinding.inflate(layoutInflater)
        return binding.root
    }

    fun show(fm: FragmentManager, listener: ConfirmListener?) {
        this.listener = listener
        show(fm, TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed view tree.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

    private fun setupViews() {
        // requireArguments throws if the fragment was not built through newInstance; a missing
        // title key reads as 0.
        binding.footerText.setText(requireArguments().getInt(KEY_ARG_TITLE_TEXT_ID))
        binding.containerFrame.setOnClickListener(::onCloseClick)
        binding.actionButton.setOnClickListener(::onConfirmClick)
        with(binding.recyclerView) {
            // When the list is absent, the recycler gets no adapter or layout manager and stays
            // empty.
            val imageUrlIdList = requireArguments().getIntegerArrayList(KEY_ARG_IMAGE_URL_ID_LIST)

            imageUrlIdList?.let {
                // Turns off item change animations for this list.
                setItemAnimator(null)
                setAdapter(ImageIdListAdapter(it))
                setLayoutManager(LinearLayoutManager(requireContext()))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view can only be found once the dialog is on screen, so expansion waits for
        // the show event.
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        this.dismiss()
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onConfirm()
        this.dismiss()
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    companion object {
        private val TAG = this::class.java.simpleName
        private const val KEY_ARG_TITLE_TEXT_ID = "key_arg_title_text_id"
        private const val KEY_ARG_IMAGE_URL_ID_LIST = "key_arg_image_url_id_list"
        fun newInstance(
            titleTextId: Int,
            imageUrlIdList: ArrayList<Int>
        ): ImageListBottomSheetDialog {
            val dialog = ImageListBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putInt(KEY_ARG_TITLE_TEXT_ID, titleTextId)
                putIntegerArrayList(KEY_ARG_IMAGE_URL_ID_LIST, imageUrlIdList)
            }
            return dialog
        }

        // Stretches the sheet to the full screen height
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            // Quietly does nothing if the dialog is not a bottom sheet or its sheet view cannot be
            // found.
            val dialog = (dialogInterface as? BottomSheetDialog) ?: return
            val bottomSheetView = dialog.findViewById<FrameLayout>(Id.bottomSheet) ?: return
            bottomSheetView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Uses the whole display height from system metrics, so the peek height is at least as
            // tall as the window and the sheet opens fully expanded.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            BottomSheetBehavior.from(bottomSheetView).setPeekHeight(screenHeight)
        }
    }
}
