/*
 * Bottom sheet showing inquiry links in a list whose InquiryAdapter gets the InquiryListener
 * handed to showWithListener. The listener is held only in a field, not in arguments, so it must
 * be set before the view is created, and it is cleared on dismiss. The sheet closes itself
 * whenever it is stopped.
 */
package recipe.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentRecipeInquiryBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

class RecipeListBottomSheet : BottomSheetDialogFragment() {

    private var binding: FragmentRecipeInquiryBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val requireBinding: FragmentRecipeInquiryBottomSheetBinding get() = binding!!

    private var listener: InquiryListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRecipeInquiryBottomSheetBinding.inflate(inflater)
        .also { binding = it }
        .run { root }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * dismissAllowingStateLoss is used because onStop may run after the state has been saved, when
     * a plain dismiss would throw.
     */
    override fun onStop() {
        dismissAllowingStateLoss()
        super.onStop()
    }

    fun showWithListener(fm: FragmentManager, listener: InquiryListener) {
        this.listener = listener
        show(fm, TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            requireBinding.recyclerView.apply {
                // The adapter gets the listener held at view creation, which may be null if show
                // was called directly.
                adapter = InquiryAdapter(listener)
                layoutManager = LinearLayoutManager(context)
            }
        }
    }
    override fun dismiss() {
        listener = null
        super.dismiss()
    }

    companion object {
        private val TAG: String = RecipeListBottomSheet::class.java.simpleName
        fun newInstance() = RecipeListBottomSheet()
    }
}
