/*
 * Shows a bottom sheet that lists the user's favorite groups, loaded from FavoriteApi, under a
 * leading "add group" row, and reports the chosen group to a caller-supplied callback. Tapping a
 * group row, or naming a group in the text dialog, stores the choice in selectedGroup and calls
 * dismiss, which passes it to the listener. Cancelling the sheet passes null instead. The list is
 * built once the view exists, and the sheet's peek height is then set from the content's measured
 * height. DividerDecoration draws lines only between group rows.
 */
package app.favoritegroup

import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.FavoriteApi
import app.core.BitmapUtils
import org.koin.android.ext.android.get
import app.recipe2.TextInputDialogFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.viewbinding.BindableItem
import logging.ErrorLogger
import recipe.databinding.CardItemBinding
import recipe.databinding.RecyclerViewItemBinding
import recipe.databinding.TextAndLayoutItemBinding
import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.favorite.PutFavoriteGroup

class FavoriteGroupSheet : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: RecyclerViewItemBinding

    /**
     * Resolved from Koin on first use, which happens inside the IO-dispatched calls below.
     */
    private val viewModel: FavoriteApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<FavoriteApi>()
    }

    /**
     * Set by a group tap or by selectGroupByName, and read by dismiss. It stays null if neither
     * has happened.
     */
    private var selectedGroup: FavoriteGroupDto? = null

    /**
     * Only the three-argument show sets this. A sheet shown with the plain show(manager, tag)
     * never delivers a result.
     */
    private var listener: ((FavoriteGroupDto?) -> Unit)? = null

    /**
     * Unlike the adapter rows, this keeps groups with groupId 0, so selectGroupByName can still
     * match them by name. It is null until the load succeeds, so before that every name goes to
     * creation.
     */
    private var groups: List<FavoriteGroupDto>? = null

    private fun requireBinding() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = RecyclerViewItemBinding.inflate(inflater)

        return requireBinding().root
    }

    /**
     * The listener is stored before showing so that it is in place before any dismiss or cancel
     * can run.
     */
    fun show(manager: FragmentManager, tag: String?, listener: (FavoriteGroupDto?) -> Unit) {
        this.listener = listener
        show(manager, tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view lifecycle scope, so the request is cancelled with the view. Any failure
        // is only logged, leaving an empty list.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    viewModel.getFavoriteGroups(true, true)
                }
                // A null body skips list setup and the peek height, so the sheet shows an empty
                // list.
                response.body()?.let {
                    groups = it.data.favoriteGroups
                    // groupId が 0 のグループは除く
                    val favoriteGroupItems =
                        it.data.favoriteGroups.filterNot { fg -> fg.groupId == 0L }.map { fg ->
                            GroupItem(fg) { group ->
                                selectedGroup = group
                                dismiss()
                            }
                        }
                    // The add row is always at adapter position 0 and the groups follow it.
                    // DividerDecoration relies on this layout.
                    val groupAdapter = GroupAdapter<com.xwray.groupie.GroupieViewHolder>().apply {
                        add(AddItem())
                        addAll(favoriteGroupItems)
                    }
                    // Throws if the divider drawable cannot be resolved.
                    val dividerDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.recyclerview_divider
                    )!!
                    val fragmentContext = context
                    requireBinding().recyclerView.apply {
                        adapter = groupAdapter
                        layoutManager = LinearLayoutManager(fragmentContext)
                        addItemDecoration(DividerDecoration(dividerDrawable))
                    }
                    // view.parent is the sheet container that carries BottomSheetBehavior. Posting
                    // defers the measurement to a later loop pass, after the new adapter has had a
                    // chance to lay out its rows.
                    val parentView = view.parent as View
                    parentView.post {
                        setPeekHeightFrom(parentView, view)
                    }
                }
            } catch (e: Exception) {
                ErrorLogger.d(e)
            }
        }
    }

    private fun setPeekHeightFrom(parent: View, child: View) {
        // The peek height becomes the content's full measured height, so the collapsed sheet shows
        // the whole list as measured then.
        BottomSheetBehavior.from(parent).setPeekHeight(child.measuredHeight)
    }

    /**
     * The name must match exactly, case included. An existing group is selected without any
     * network call.
     */
    private fun selectGroupByName(name: String) {
        val existingGroup = groups?.firstOrNull { group -> group.name == name }
        if (existingGroup != null) {
            selectedGroup = existingGroup
            dismiss()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val response = withContext(Dispatchers.IO) {
                        // groupId and num are sent as null, and only the name is supplied.
                        viewModel.createFavoriteGroup(
                            PutFavoriteGroup(
                                groupId = null,
                                name = name,
                                num = null,
                            )
                        )
                    }
                    // A null body leaves selectedGroup unchanged, and dismiss() still runs. The listener
                    // then gets the earlier value, or null if nothing was selected.
                    response.body()?.let { body ->
                        selectedGroup = body.data.favoriteGroup
                    }
                    dismiss()
                } catch (e: Exception) {
                    // On failure dismiss() is not called, so the sheet stays open and the listener is not
                    // invoked.
                    if (e is CancellationException) throw e
                    ErrorLogger.d(e)
                    Snackbar.make(
                        requireView(),
                        e.message ?: requireContext().getString(R.string.error),
                        Snackbar.LENGTH_LONG
                    ).run {
                        // Raises the snackbar's z so it draws above other sheet views that have
                        // elevation.
                        view.z = 200f
                        show()
                    }
                }
            }
        }
    }

    /**
     * Whichever of dismiss and onCancel runs first delivers the result. Clearing the listener makes the
     * callback fire at most once.
     */
    override fun dismiss() {
        // The listener may receive null here, when dismiss runs without any selection being
        // stored.
        super.dismiss()
        listener?.invoke(selectedGroup)
        listener = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap always reports null, even if selectedGroup was set earlier.
        listener?.invoke(null)
        listener = null
    }

    private fun showCreateGroupDialog() {
        // Overwritten on each text change, so the positive button reads the latest typed text.
        var name = ""
        val dialog = TextInputDialogFragment.FACTORY.create()
        dialog.show(
            childFragmentManager,
            object : TextInputDialogFragment.DialogListener {
                override fun onTextChanged2(inputText: String) {
                    name = inputText
                }

                override fun onDialogDismissed() {}
            },
            titleRes = R.string.add_group_dialog_title,
            hintRes = R.string.add_group_dialog_hint,
            maxLength = resources.getInteger(R.integer.favorite_group_name_max_length),
            positiveButtonRes = R.string.add_group_dialog_positive,
            positiveListener = { _, _ ->
                selectGroupByName(name)
            },
            negativeButtonRes = R.string.add_group_dialog_negative,
            negativeListener = { _, _ ->
            }
        )
    }

    // グループ追加のビュー
    inner class AddItem : BindableItem<TextAndLayoutItemBinding>() {
        override fun getLayout(): Int = R.layout.text_and_layout_item

        override fun initializeViewBinding(view: View): TextAndLayoutItemBinding {
            return TextAndLayoutItemBinding.bind(view)
        }

        override fun bind(viewBinding: TextAndLayoutItemBinding, position: Int) {
            // The click listener is reattached on every bind because Groupie recycles views
            // between items.
            viewBinding.root.setOnClickListener { onAddClicked(it) }
        }

        private fun onAddClicked(view: View) {
            showCreateGroupDialog()
        }
    }

    // お気に入りグループのビュー
    class GroupItem(
        private val favoriteGroup: FavoriteGroupDto,
        private val listener: (FavoriteGroupDto) -> Unit,
    ) : BindableItem<CardItemBinding>() {
        override fun getLayout(): Int = R.layout.card_item

        override fun initializeViewBinding(view: View): CardItemBinding {
            return CardItemBinding.bind(view)
        }

        override fun bind(viewBinding: CardItemBinding, position: Int) {
            val context = viewBinding.root.context
            viewBinding.apply {
                subtitleText.text = favoriteGroup.name
                // Fills the formatted count string with recipeCount, which is not derived from
                // recipes.size.
                titleText.text = context.getString(
                    R.string.favorite_group_recipe_count,
                    favoriteGroup.recipeCount
                )
                val images = listOf(
                    image1,
                    image2,
                    image3,
                    image4,
                )
                // Fills up to four thumbnails from the first four recipes. For example, with 2
                // recipes, image1 and image2 load posters, and image3 and image4 are cleared.
                images.forEachIndexed { index, imageView ->
                    val recipe = favoriteGroup.recipes.getOrNull(index)
                    when (recipe) {
                        null -> {
                            // Clearing cancels any Glide load still pending from a recycled
                            // binding, so a stale image cannot arrive later.
                            Glide.with(root.context).clear(imageView)
                            imageView.setImageDrawable(null)
                        }

                        else -> {
                            Glide.with(root.context)
                                .load(
                                    BitmapUtils.getImageUrl(
                                        recipe.squareVideo.posterUrl, BitmapUtils.ImageWidth.XSMALL
                                    )
                                )
                                .centerCrop()
                                .into(imageView)
                        }
                    }
                }
            }
            viewBinding.root.setOnClickListener { onGroupClicked(it) }
        }

        private fun onGroupClicked(view: View) {
            listener.invoke(favoriteGroup)
        }
    }

    class DividerDecoration(private val drawable: Drawable) :
        RecyclerView.ItemDecoration() {
        private val bounds = Rect()

        private fun shouldDrawDivider(position: Int, itemCount: Int): Boolean {
            // With the add row plus 3 groups, itemCount is 4, so only positions 1 and 2 pass. The
            // add row and the last group get no line.
            return position != RecyclerView.NO_POSITION &&
                position > 0 &&
                position < itemCount - 1
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val itemCount = parent.adapter?.itemCount ?: 0
            if (shouldDrawDivider(parent.getChildAdapterPosition(view), itemCount)) {
                // Reserves exactly the drawable's height below the row. onDraw paints into this
                // same strip.
                outRect.set(0, 0, 0, drawable.intrinsicHeight)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Saving here and restoring at the end keeps the clip from affecting later drawing on
            // the shared canvas.
            val saveCount = canvas.save()
            val left: Int
            val right: Int
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            // Clipping to the padded area keeps dividers of partly scrolled rows from drawing over
            // the padding.
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
            val itemCount = parent.adapter?.itemCount ?: 0
            val childCount: Int = parent.childCount
            for (i in 0..<childCount) {
                val child: View = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                if (shouldDrawDivider(position, itemCount)) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Adding translationY makes the divider follow a row while it is animating.
                    val bottom: Int = bounds.bottom + child.translationY.roundToInt()
                    // The top is measured up from the decorated bottom, so the line fills the
                    // offset reserved in getItemOffsets.
                    val top: Int = bottom - drawable.intrinsicHeight
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(canvas)
                }
            }
            canvas.restoreToCount(saveCount)
        }
    }

    companion object {
        /**
         * The class's simple name is exposed through the tag getter, for use as a fragment tag.
         */
        private val TAG = FavoriteGroupSheet::class.java.simpleName
        val tag: String
            get() = TAG

        /**
         * The arguments bundle is empty. A result callback still needs the three-argument show.
         */
        fun newInstance(): FavoriteGroupSheet {
            val fragment = FavoriteGroupSheet()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
