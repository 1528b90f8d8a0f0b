package recipe.detail

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import app.api.RecipeApi
import app.binding.FragmentRecipeBinding
import app.history2.CommonPrefs
import app.history2.VideoPrefs
import app.listing.TouchGestureListener
import app.logging.AnalyticsTracker
import navigation.AppRouter
import app.player2.VideoPlayerManager
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto

class RecipeFragment : BaseFragment() {

    private val viewModel: RecipeDetailViewModel by viewModel()
    private val bumperAdViewModel: BumperAdViewModel by activityViewModel()
    private val recipeSharedViewModel: RecipeSharedViewModel by activityViewModel()

    private var binding: FragmentRecipeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the callbacks that may fire
     * outside that window use binding?. instead.
     */
    private val requireBinding: FragmentRecipeBinding get() = binding!!

    private val initialRecipe: RecipeDetailNavData by lazy {
        arguments?.recipeDetailNavData.argumentNotNull
    }

    private val initialRecipeList: List<RecipeDetailNavData> by lazy {
        arguments?.recipeDetailNavDataList ?: emptyList()
    }

    private val initialRecipePosition: Int by lazy {
        // An explicit position argument wins. Otherwise the initial recipe is looked up by id, and
        // a miss falls back to page 0. For example, ids [5, 7, 9] with initial id 7 give 1, and
        // initial id 3 gives -1, which becomes 0.
        arguments?.recipeDetailNavDataPosition ?: initialRecipeList.indexOfFirst { it.id == initialRecipe.id }.coerceAtLeast(0)
    }

    private val appRouter: AppRouter by inject()
    private val commonPrefs: CommonPrefs by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val recipeApi: RecipeApi by inject()
    private val videoPlayerManager: VideoPlayerManager by inject()
    private val videoPrefs: VideoPrefs by inject()

    private val videoMaintainDialog: MaintenanceDialog by lazy {
        MaintenanceDialog(requireContext()) {
            // Closing the dialog returns the initial recipe, not the page currently shown.
            finishActivityForResult(RecipeRestarter.Result(initialRecipe))
        }
    }

    /**
     * This block also wires the pager's tap recognizer and first/last page callbacks. It runs
     * once, on first access, so binding must already be set when the adapter is first read.
     */
    private val recipePagerAdapter: RecipePagerAdapter by lazy {
        val adapter =
            RecipePagerAdapter(
                context = requireContext(),
                fragment = this,
                recipes = initialRecipeList,
                initialRecipe = initialRecipe,
                recipeCardClickListener = ::clickRecipeCard,
                advertiserClickListener = ::clickAdvertiser,
                followAdvertiserClickListener = ::clickFollowAdvertiser,
                zenvoDexClickListener = ::clickZenvoDex,
                recipeInquiryClickListener = ::clickRecipeInquiry,
                removeAdButtonClickListener = ::onClickRemoveAdButton
            )
        val gestureRecognizer = GestureDetector(
            requireContext(),
            object : TouchGestureListener(requireContext()) {
                override fun onSingleTap() {
                    binding?.playerControlView?.A()
                }
            }
        )
        binding?.fragmentRecipeRecipe?.let {
            it.setRecognizer(gestureRecognizer)
            it.setOnLastPageNext(::clickNextRecipe)
            it.setOnFirstPagePrev(::clickPrevRecipe)
        }

        adapter
    }

    private var isScrolled = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentRecipeBinding.inflate(inflater).also {
            // The binding has to be assigned before loadRecipesPager, because the lazy adapter
            // reads binding to attach its listeners.
            binding = it
            loadRecipesPager()
        }.run { root }

    override fun onDestroyView() {
        // The player is stopped while the view still exists, before the binding is dropped.
        videoPlayerManager.stopForReleaseInstandAds()
        binding = null
        RecipeDetailViewModel.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        setOrientation(ScreenOrientation.PORTRAIT)
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bumperAdViewModel.setupBumperAdsRequestForEvery30s()
        setupPlayerGesture()
        setupViewModels()
        // If the view model is already initialized, the recipe is not requested again when the
        // view is recreated.
        if (!viewModel.isInitialized.value) {
            loadRecipe()
        }
    }

    // Double taps seek back/forward, holding pauses playback until released.
    private fun setupPlayerGesture() {
        val playerGestureDetector = GestureDetector(
            requireContext(),
            object : TouchGestureListener(requireContext()) {
                override fun onHoldEnd(shouldResume: Boolean) {
                    if (shouldResume) {
                        requireBinding.playerView.player?.z(true)
                    }
                }

                override fun onDoubleTapLeft(e: MotionEvent) {
                    requireBinding.playerControlView.findViewById<AppCompatImageButton>(R.id.play_back_image_button).performClick()
                }

                override fun onDoubleTapRight(e: MotionEvent) {
                    requireBinding.playerControlView.findViewById<AppCompatImageButton>(R.id.play_forward_image_button).performClick()
                }

                override fun onHoldStart() {
                    requireBinding.playerView.player?.z(false)
                }

                override fun onSingleTap() {
                    binding?.playerControlView?.I()
                }
            }
        )
        // The detector's result is returned, so touches it handles are consumed here.
        requireBinding.playerView.setOnTouchListener { _, event -> playerGestureDetector.onTouchEvent(event) }
    }

    private fun setupViewModels() {
        viewModel.apply {
            exception.observe(viewLifecycleOwner) {
                showExceptionDialog(it)
            }
            recipe.observe(viewLifecycleOwner) { recipe ->
                analyticsTracker.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, createBundle(recipe))
                // A loaded recipe that is not in the pager list gives -1 and is not reported to
                // the adapter.
                val recipePosition = recipePagerAdapter.recipes.indexOfFirst { it.id == recipe.id }
                if (recipePosition >= 0) recipePagerAdapter.onRecipeLoadCompleted(recipePosition)
            }
            recipeContentType.observe(viewLifecycleOwner) {
                recipePagerAdapter.updateRecipeContentType(it)
                binding?.playerView?.hideController()
            }
            insertQuavoNixStatus.observe(viewLifecycleOwner) {
                // A registered cooking report removes the ad from the current page before the
                // adapter is told.
                removeRecipeAdMobAd()
                recipePagerAdapter.onRecipeRegistered()
            }
            insertQuavoNixError.observe(viewLifecycleOwner) {
                Toast.makeText(requireContext(), R.string.recipe_ad_request_failed, Toast.LENGTH_SHORT).show()
            }
            isAwaiting.observe(viewLifecycleOwner) { isAwaiting ->
                if (isAwaiting) {
                    showLoadingProgress()
                } else {
                    hideLoadingProgress()
                }
            }
        }
    }

    private fun loadRecipe(recipe: RecipeDetailNavData = initialRecipe) {
        viewModel.loadRecipe(recipe)
    }

    private suspend fun checkMaintenance() = withContext(Dispatchers.IO) {
        recipeApi.fetchRecipe(initialRecipe.id)
    }

    private fun clickAdvertiser(advertiser: AdvertiserDto) {
        viewModel.clickAdvertiser(advertiser)
    }

    private fun clickFollowAdvertiser(advertiser: AdvertiserDto) {
        viewModel.clickFollowAdvertiser(advertiser)
    }

    private fun clickZenvoDex(zenvoDex: ZenvoDexDto) {
        viewModel.clickZenvoDex(zenvoDex)
    }

    private fun clickRecipeInquiry() {
        viewModel.clickRecipeInquiry()
    }

    private fun onClickRemoveAdButton() {
        viewModel.clickRemoveAdButton()
    }

    private fun clickPrevRecipe() {
        viewModel.clickPrevRecipe()
    }

    private fun clickNextRecipe() {
        viewModel.clickNextRecipe()
    }

    private fun clickRecipeCard(recipes: List<RecipeDetailNavData>, position: Int) {
        viewModel.clickRecipeCard(recipes, position)
    }

    private fun createBundle(recipeDetail: RecipeDetail): Bundle =
        Bundle().apply {
            // The id is written twice, under KEY_ID and under KEY_ITEM_CATEGORY2.
            putString(Component.KEY_ID, "${recipeDetail.id}")
            putString(Component.KEY_CONTENT_TYPE, FirebaseAnalytics.Event.SELECT_CONTENT)
            // With no food creator, toString() stores the text "null" here, while category 3 below
            // is left out entirely.
            putString(Component.KEY_ITEM_CATEGORY, recipeDetail.zenvoDex?.id.toString())
            putString(Component.KEY_ITEM_CATEGORY2, recipeDetail.id.toString())
            recipeDetail.zenvoDex?.name?.let { putString(Component.KEY_ITEM_CATEGORY3, it) }
            putString(Component.KEY_ITEM_CATEGORY4, recipeDetail.title)
        }

    private fun loadRecipesPager() {
        binding?.fragmentRecipeRecipe?.apply {
            adapter = recipePagerAdapter
            doOnPageSelected {
                // The listener is registered before setCurrentItem, so the jump to the initial
                // page also arrives here. That page is skipped because onViewCreated already loads
                // it.
                if (it != initialRecipePosition) {
                    onRecipePageScrolled(it)
                }
            }
            // With false, the pager jumps straight to the page without animating the scroll.
            setCurrentItem(initialRecipePosition, false)
        }
    }

    private fun onRecipePageScrolled(position: Int) {
        // Page changes are ignored while a load is in progress. The first accepted change only
        // sets isScrolled, and ads are removed from the second one on.
        if (!viewModel.isAwaiting.value) {
            if (isScrolled) {
                removeRecipeAdMobAd()
            } else {
                isScrolled = true
            }
            // Positions outside the adapter's list load nothing.
            if (position in recipePagerAdapter.recipes.indices) {
                loadRecipe(recipePagerAdapter.recipes[position])
            }
        }
    }

    private fun removeRecipeAdMobAd() {
        binding?.fragmentRecipeRecipe?.getRecipePage()?.removeRecipeAd()
    }

    private fun finishActivity() {
        isScrolled = false
        // If the view is gone, the recipe at index 0 is returned instead of the current page.
        finishActivityForResult(RecipeRestarter.Result(recipePagerAdapter.recipes[binding?.fragmentRecipeRecipe?.currentItem ?: 0]))
    }

    private fun showExceptionDialog(t: Throwable) {
        // In each branch the activity finishes only when request() returns a dialog. A null result
        // leaves the screen open and shows nothing.
        when (t) {
            is ErrorException -> {
                ErrorDialog.request()?.let {
                    finishActivity()
                    appRouter.showErrorDialog(requireActivity(), it)
                }
            }
            is NetworkException -> {
                NetworkErrorDialog.request()?.let {
                    finishActivity()
                    appRouter.showNetworkErrorDialog(requireActivity(), it)
                }
            }
            else -> {
                SystemErrorDialog.request(t)?.let {
                    finishActivity()
                    appRouter.showSystemErrorDialog(requireActivity(), it)
                }
            }
        }
    }

    private fun showLoadingProgress() {
        binding?.fragmentRecipeLoading?.showWithCapturedTouch()
    }

    private fun hideLoadingProgress() {
        binding?.fragmentRecipeLoading?.hide()
    }

    fun onBackPressed() {
        finishActivity()
    }

    companion object {

        /**
         * No position argument is set here, so initialRecipePosition is found by looking up the
         * recipe's id in recipeList.
         */
        fun newInstance(recipe: RecipeDetailNavData, recipeList: List<RecipeDetailNavData> = emptyList()) =
            RecipeFragment().apply {
                arguments = bundleOf(
                    RECIPE_FRAGMENT_EXTRA_RECIPE_DETAIL_ARG to recipe,
                    RECIPE_FRAGMENT_EXTRA_RECIPE_DETAIL_LIST_ARG to recipeList
                )
            }
    }
}
