/*
 * Drives a screen for editing one meal record, identified by a date, a record id and a meal type.
 * It shows a four-column grid holding a header, the added menu items, photos and history
 * candidates. Taps arrive through three listener objects, which either call the activity-scoped
 * ObviVioViewModel directly or start other activities through result launchers; the matching
 * handle methods pass the returned menus, recipes, quantities or images back to the view model.
 * The view model's LiveData streams are observed to refill the adapter, show progress and errors,
 * and trigger a one-time spotlight tour. Adding a photo first runs a permission sequence that
 * stores camera and storage outcomes in fields, then opens a camera-or-gallery chooser or a denial
 * dialog.
 */
package app.obvivio.ui

import app.menu.BannerPlacement
import app.menu.PopupCategory
import app.menu.ScreenKey
import app.menu.ScreenName
import app.menu.TapAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.RoundedRectangle
import databinding.FragmentHealthcareMealRecordEditBinding
import databinding.LayoutHealthcareMealRecordEditCoachMarkBinding
import app.calendar.dialog.ImageViewerDialogFragment
import app.calendar.dialog.MessageDialogFragment
import extension.observeNonNull
import app.resources.ObviVioMenuHolder
import healthcare.R
import logging.ErrorLogger
import navigation.AppRouter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import app.history2.CommonPrefs
import app.logging.AnalyticsTracker
import app.model.RecipeTab
import app.param.PremiumLandingPageParams
import ui.ViewUtils
import tv.every.delishkitchen.core.alias.CustomMealMenuRecipeSearchActivityAlias
import tv.every.delishkitchen.core.model.recipe.RecipeDto
import app.model.MealType as HealthcareObviVioType
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioDetailActivity
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditMyMenuActivity
import tv.every.delishkitchen.features.healthcare.ui.record.HealthcareObviVioEditSearchActivity
import tv.every.delishkitchen.features.healthcare.ui.regist.HealthcareRegistrationActivity
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

class HealthcareObviVioEditFragment : Fragment() {

    /**
     * Set in onCreateView; requireBinding throws IllegalStateException while it is still null.
     */
    private var binding: FragmentHealthcareMealRecordEditBinding? = null

    // Results of the two-step permission flow: camera first, then image/storage access
    private var storagePermissionGranted: Boolean = false
    private var storagePermissionNeverAskAgain: Boolean = false
    private var cameraPermissionGranted: Boolean = false
    private var cameraPermissionNeverAskAgain: Boolean = false
    /**
     * Content URI of the file the camera app was asked to write into. handleGalleryResult falls
     * back to it when the result carries no data URI.
     */
    private var pendingCameraUri: Uri? = null
    /**
     * Kept in a field so the coach-mark card's next button can advance the running tour.
     */
    private var coachMarkTour: Spotlight? = null
    /**
     * The adapter is a lazy property that outlives each view, so this observer is kept for
     * onDestroyView to unregister. Without that, every recreated view would add one more observer,
     * and onItemsInserted would run several times for each insert.
     */
    private var insertionObserver: RecyclerView.AdapterDataObserver? = null

    private val tracker: AnalyticsTracker by inject()
    private val userState: CommonPrefs by inject()
    private val navigator: AppRouter by inject()
    /**
     * Scoped to the activity, so the menu list and mealtime survive recreation of this fragment's
     * view. The title string is passed as a Koin parameter only when the view model is first
     * created.
     */
    private val viewModel: ObviVioViewModel by activityViewModel {
        parametersOf(requireContext().getString(R.string.healthcare_meal_record_edit_title))
    }
    /**
     * Required argument written by newInstance; the !! throws if the fragment was built without
     * it.
     */
    private val date: String by lazy { requireArguments().getString(DATE_KEY)!! }
    /**
     * getLong returns 0 when the key is absent.
     */
    private val recordId: Long by lazy { requireArguments().getLong(RECORD_ID_KEY) }
    /**
     * The cast to a non-null type fails when the argument is missing.
     */
    private val obviVioType: HealthcareObviVioType by lazy {
        requireArguments().getSerializable(MEAL_RECORD_TYPE_KEY) as HealthcareObviVioType
    }
    /**
     * Built on first use from the mealtime and total calorie the view model holds at that moment.
     * Later changes reach it through the observers in observeViewModel.
     */
    private val adapter: ObviVioAdapter by lazy {
        ObviVioAdapter(
            date,
            viewModel.mealtime,
            viewModel.calculateTotalCalorie(),
            obviVioType,
            addButtonListener,
            recordItemListener,
            historyListener
        )
    }

    /**
     * Every launcher is registered in a field initializer, before the fragment is created, as
     * registerForActivityResult requires. Each one routes its result to exactly one handle method
     * below.
     */
    private val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleSearchResult)

    private val recipeSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleRecipeSelectionResult)

    private val myMenuSelectionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleMyMenuSelectionResult)

    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleGalleryResult)

    private val detailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleRecordResult)

    /**
     * Add routes: free search, recipe selection, and the my-menu picker (onScanClicked). Each
     * records this screen as the analytics referrer before launching.
     */
    private val addButtonListener = object : AddMenuListener {
        override fun onAddClicked() {
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            // Picked foods come back through ObviVioMenuHolder and are read in handleSearchResult.
            searchLauncher.launch(
                HealthcareObviVioEditSearchActivity.createIntent(
                    requireContext(),
                    date,
                    obviVioType,
                    recordId
                )
            )
        }

        override fun onSearchClicked() {
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            tracker.trackTappedObviVioAddMenuRouteButton(
                userState.isPremium(),
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MY_RECIPE.label
            )
            // The chosen recipe returns as a RecipeDto extra to handleRecipeSelectionResult.
            recipeSelectionLauncher.launch(
                CustomMealMenuRecipeSearchActivityAlias.createIntent(requireContext())
            )
        }

        override fun onScanClicked() {
            // Users who skipped registration get a dialog instead; its positive button opens
            // HealthcareRegistrationActivity through registrationDialogListener, and nothing is
            // tracked on this path.
            if (userState.isHealthcareSkipRegist()) {
                MessageDialogFragment.newInstance(
                    requireContext().getString(R.string.healthcare_regist_profile_description),
                    requireContext().getString(R.string.healthcare_regist_profile_positive),
                    requireContext().getString(R.string.healthcare_regist_profile_negative)
                ).show(childFragmentManager, registrationDialogListener)
            } else {
                tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
                tracker.trackTappedObviVioAddMenuRouteButton(
                    userState.isPremium(),
                    date,
                    recordId,
                    obviVioType.key,
                    RecipeTab.MY_MENU.label
                )
                // Only premium users or users with a healthcare trial reach the picker. Everyone
                // else is sent to the premium landing page, which receives the my-menu banner
                // placement and this record id.
                if (!userState.isPremium() && !userState.hasHealthcarePremiumTrial()) {
                    navigator.openLoginWith(
                        requireContext(),
                        PremiumLandingPageParams(
                            PopupCategory.PROMO_CAMPAIGN.value, null, null, null,
                            ScreenKey.HEALTHCARE.key,
                            BannerPlacement.HEALTHCARE_MEAL_RECORD_MY_MENU.value,
                            null, null, null, null, null, null, null, null,
                            recordId, null, null
                        )
                    )
                } else {
                    // Picked menus return through ObviVioMenuHolder to
                    // handleMyMenuSelectionResult.
                    myMenuSelectionLauncher.launch(
                        HealthcareObviVioEditMyMenuActivity.createIntent(
                            requireContext(),
                            date,
                            obviVioType,
                            recordId
                        )
                    )
                }
            }
        }
    }

    /**
     * Per-item callbacks from the adapter. Callbacks that open an item launch
     * HealthcareObviVioDetailActivity with the item's current quantity and one identifying id;
     * handleRecordResult applies the edited quantity. The other callbacks remove an item, set the
     * mealtime or start image selection.
     */
    private val recordItemListener = object : ObviVioEditListener {
        override fun onNameChanged(id: String) {
            // A stale id that no longer matches an image does nothing.
            val image = viewModel.findImageById(id)
            if (image != null) {
                ImageViewerDialogFragment.newInstance(image.thumbnailUrl)
                    .show(childFragmentManager, null)
            }
        }

        override fun onFoodIdChanged(recipeId: Long) {
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            // Only obviVioRecipeId is set, so handleRecordResult can tell from the returned extras
            // which kind of item was edited.
            detailLauncher.launch(
                HealthcareObviVioDetailActivity.createIntent(
                    requireContext(),
                    true,
                    date,
                    obviVioType,
                    recordId,
                    viewModel.getQuantityByRecipeId(recipeId),
                    obviVioRecipeId = recipeId
                )
            )
        }

        override fun onRecordIdChanged(recipeId: Long) {
            // Removal is done by the view model; the list refresh arrives through the menuLiveData
            // observer.
            viewModel.removeMenuByRecipeId(recipeId)
        }

        override fun onMemoChanged(id: String) {
            viewModel.removeImage(id)
        }

        override fun onPositionChanged(myMenuId: Long) {
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            detailLauncher.launch(
                HealthcareObviVioDetailActivity.createIntent(
                    requireContext(),
                    true,
                    date,
                    obviVioType,
                    recordId,
                    viewModel.getQuantityByUserMenuId(myMenuId),
                    myMenuId = myMenuId
                )
            )
        }

        override fun onDateChanged(externalMenuId: String) {
            val item = viewModel.findMenuByExternalId(externalMenuId)
            // An external item without menuDto is ignored. Otherwise its menu and current quantity
            // are placed in ObviVioMenuHolder before launch, so they are set before the detail
            // screen starts.
            val externalMenu = item.menuDto ?: return
            ObviVioMenuHolder.INSTANCE.setPendingFromExternal(externalMenu, item.quantity)
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            detailLauncher.launch(
                HealthcareObviVioDetailActivity.createIntent(
                    requireContext(),
                    true,
                    date,
                    obviVioType,
                    recordId,
                    viewModel.getQuantityByExternalId(externalMenuId),
                    externalMenuId = externalMenuId
                )
            )
        }

        override fun onCalorieChanged(myMenuId: Long) {
            viewModel.removeMenuByUserId(myMenuId)
        }

        override fun onPortionChanged(foodId: Long) {
            // Expects menuLiveData to be loaded and to contain an item with this externalMenuId.
            // The !! throws when no value has been posted, and first throws NoSuchElementException
            // when no item matches.
            val item = viewModel.menuLiveData.value!!.first { it.externalMenuId == foodId }
            ObviVioMenuHolder.INSTANCE.setPendingFromMenu(item)
            tracker.addReferrer(AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_MEAL_RECORD_EDIT, "", TapAction.NONE, ""))
            detailLauncher.launch(
                HealthcareObviVioDetailActivity.createIntent(
                    requireContext(),
                    true,
                    date,
                    obviVioType,
                    recordId,
                    viewModel.getQuantityByExternal(foodId),
                    obviVioHistoryId = foodId
                )
            )
        }

        override fun onQuantityChanged(foodId: Long) {
            viewModel.removeMenuByExternalId(foodId)
        }

        override fun onTimeChanged(time: String) {
            // The new time reaches the header through the mealtimeLiveData observer.
            viewModel.updateMealtime(time)
        }

        override fun onUnitChanged(externalMenuId: String) {
            viewModel.removeMenuById(externalMenuId)
        }

        override fun onRemoveClicked() {
            // Starts the permission sequence, which ends in launchCameraIntent or in the denial
            // dialog.
            startImageSelection()
        }
    }

    /**
     * History candidates. Each tap adds the candidate through the view model, then tracks the
     * selection under the history tab label with only the id that kind of candidate has; the other
     * id slots are null.
     */
    private val historyListener = object : ExternalMenuListener {
        override fun onLocalMenuClicked(myMenuId: Long) {
            viewModel.addHistoryByExternal(myMenuId)
            tracker.trackSelectedObviVioMenuCandidate(
                userState.isPremium(),
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MEAL_RECORD_HISTORY.label,
                null,
                null,
                null,
                myMenuId
            )
        }

        override fun onDtoMenuClicked(externalMenuId: String) {
            viewModel.addMenuFromHistory(externalMenuId)
            tracker.trackSelectedObviVioMenuCandidate(
                userState.isPremium(),
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MEAL_RECORD_HISTORY.label,
                null,
                externalMenuId,
                null,
                null
            )
        }

        override fun onDefaultMenuClicked(recipeId: Long) {
            viewModel.addHistoryByRecipe(recipeId)
            tracker.trackSelectedObviVioMenuCandidate(
                userState.isPremium(),
                date,
                recordId,
                obviVioType.key,
                RecipeTab.MEAL_RECORD_HISTORY.label,
                recipeId,
                null,
                null,
                null
            )
        }
    }

    /**
     * Only the positive button acts; close and dismiss are no-ops.
     */
    private val registrationDialogListener = object : MessageDialogFragment.ActionListener {
        override fun onNegativeClick() {}

        override fun onPositiveClick() {
            startActivity(HealthcareRegistrationActivity.createIntent(requireContext(), false))
        }

        override fun onDismiss() {}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, using the fragment's own layoutInflater rather than the one
        // passed in.
        binding = FragmentHealthcareMealRecordEditBinding.inflate(layoutInflater)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        // Loading is skipped when the view model already holds menus, so edits kept across view
        // recreation are not replaced by the stored record.
        if (viewModel.hasSavedMenus().not()) {
            viewModel.loadObviVio(recordId, obviVioType)
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop and pairs with the hasSavedMenus check in onViewCreated.
        viewModel.saveState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        insertionObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        insertionObserver = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and results are forwarded to PermissionsKt with this fragment.
        PermissionsKt.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    /**
     * Calls requestImagePermission with false, which clears both camera fields and then requests
     * media or storage access.
     */
    fun requestCameraPermission() {
        requestImagePermission(false)
    }

    /**
     * Clears both storage flags, so the denial dialog is shown. It has a settings button only if
     * cameraPermissionNeverAskAgain is still set from an earlier step.
     */
    fun showCameraPermissionRationale() {
        showPermissionDialog(false)
    }

    /**
     * Follows the same path as showCameraPermissionRationale.
     */
    fun showStoragePermissionRationale() {
        showPermissionDialog(false)
    }

    /**
     * Records the camera as denied for good, so the denial dialog shown later offers the settings
     * button, then requests media or storage access.
     */
    fun requestPermissionWithSettings() {
        requestImagePermission(cameraPermissionGranted = false, cameraPermissionNeverAskAgain = true)
    }

    /**
     * Records storage as denied for good, so the dialog shown now includes the settings button.
     */
    fun showStoragePermissionDialog() {
        showPermissionDialog(storagePermissionGranted = false, storagePermissionNeverAskAgain = true)
    }

    /**
     * Follows the same path as showStoragePermissionDialog.
     */
    fun showCameraPermissionDialog() {
        showPermissionDialog(storagePermissionGranted = false, storagePermissionNeverAskAgain = true)
    }

    /**
     * Records the camera as granted, then moves on to the media or storage request.
     */
    fun requestCameraImage() {
        requestImagePermission(true)
    }

    /**
     * Records storage as granted. If the camera was also recorded as granted, the chooser opens;
     * otherwise the denial dialog appears.
     */
    fun requestRecipeImage() {
        showPermissionDialog(true)
    }

    /**
     * Follows the same path as requestRecipeImage.
     */
    fun requestGalleryImage() {
        showPermissionDialog(true)
    }

    private fun startImageSelection() {
        // Entry point of the photo flow; the permission handling is delegated to PermissionsKt
        // with this fragment.
        PermissionsKt.requestCameraPermission(this)
    }

    /**
     * First step of the sequence. It stores the camera outcome, which showPermissionDialog later
     * combines with the storage outcome. From API 33 (TIRAMISU) the media request is used; below
     * that, the storage request.
     */
    private fun requestImagePermission(
        cameraPermissionGranted: Boolean,
        cameraPermissionNeverAskAgain: Boolean = false
    ) {
        this.cameraPermissionGranted = cameraPermissionGranted
        this.cameraPermissionNeverAskAgain = cameraPermissionNeverAskAgain
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsKt.requestMediaPermission(this)
        } else {
            PermissionsKt.requestStoragePermission(this)
        }
    }

    /**
     * Second step. For example, camera granted plus storage granted launches the chooser. Camera
     * not granted plus storage denied for good shows the dialog with both close and go-to-settings
     * buttons.
     */
    private fun showPermissionDialog(
        storagePermissionGranted: Boolean,
        storagePermissionNeverAskAgain: Boolean = false
    ) {
        this.storagePermissionGranted = storagePermissionGranted
        this.storagePermissionNeverAskAgain = storagePermissionNeverAskAgain
        if (cameraPermissionGranted && storagePermissionGranted) {
            launchCameraIntent()
        } else {
            // Skipped when the fragment is detached and has no context.
            context?.let { context ->
                // The settings button is offered only when a permission can no longer be requested
                val positiveButton =
                    cameraPermissionNeverAskAgain || storagePermissionNeverAskAgain
                // Not cancelable, so the dialog closes only through one of its buttons.
                MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setMessage(R.string.healthcare_permission_denied_message)
                    .setNegativeButton(R.string.close, null)
                    .apply {
                        if (positiveButton) {
                            setPositiveButton(R.string.go_to_settings) { _, _ ->
                                openAppSettings(context)
                            }
                        }
                    }.show()
            }
        }
    }

    /**
     * EXTRA_OUTPUT makes the camera app write the full image to uri. Such apps may return no data
     * URI, which is why handleGalleryResult falls back to pendingCameraUri.
     */
    private fun createCameraIntent(uri: Uri): Intent =
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

    /**
     * Returns cacheDir/Healthcare/<current millis>.jpg, creating the folder and an empty file when
     * needed. An IOException is only logged, and the File is returned even if it was not created.
     */
    private fun createImageFile(context: Context): File {
        val filename = "${System.currentTimeMillis()}.jpg"
        return File(context.cacheDir, "Healthcare/$filename").apply {
            if (exists().not()) {
                try {
                    parentFile?.mkdirs()
                    createNewFile()
                } catch (e: IOException) {
                    ErrorLogger.d(e)
                }
            }
        }
    }

    private fun createPickImageIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

    private fun launchCameraIntent() {
        // Returns quietly when the fragment is detached.
        val context = context ?: return
        val imageFile = createImageFile(context)
        // The authority must match a FileProvider declared in the manifest with a path that covers
        // this cache folder; otherwise getUriForFile throws IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(
            context,
            "${context.applicationContext.packageName}.fileprovider",
            imageFile
        )
        // Stored before launch so the result handler can find a photo taken by the camera.
        pendingCameraUri = imageUri
        val cameraIntent = createCameraIntent(imageUri)
        // The chooser lists gallery pickers and adds camera capture as an extra initial option.
        // Both outcomes come back to handleGalleryResult.
        val chooserIntent = Intent.createChooser(
            createPickImageIntent(),
            resources.getString(R.string.select_image)
        )
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf<Parcelable>(cameraIntent)
        )
        galleryLauncher.launch(chooserIntent)
    }

    private fun setupRecyclerView() {
        val recyclerView = requireBinding().recyclerView
        // Menu items and the add button take one of four columns, so four fit per row; every other
        // item spans the full width.
        val spanCount = 4
        val layoutManager = GridLayoutManager(recyclerView.context, spanCount).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = when (adapter.getItem(position)) {
                    is ObviVioMenuItem2 -> 1
                    is AddMenuButtonItem -> 1
                    else -> spanCount
                }
            }
        }
        // Tells the view model about every inserted range.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                viewModel.onItemsInserted()
            }
        }.also { insertionObserver = it })
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(GridItemSpacingDecoration(recyclerView.context))
    }

    private fun observeViewModel() {
        // Both header observers rebuild the header with the value that changed and the other value
        // read from the view model. Either change therefore redraws date, mealtime and total
        // calorie together.
        viewModel.mealtimeLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.addRecordHeader(date, it, viewModel.calculateTotalCalorie())
        }
        viewModel.totalCalorieLiveData.observeNonNull(viewLifecycleOwner) {
            adapter.addRecordHeader(date, viewModel.mealtime, it)
        }
        viewModel.menuLiveData.observeNonNull(viewLifecycleOwner) { adapter.setRecordItems(it) }
        viewModel.thumbnailLiveData.observeNonNull(viewLifecycleOwner) { adapter.setHistoryItems(it) }
        viewModel.historyLiveData.observeNonNull(viewLifecycleOwner) { adapter.setMenuItems(it) }
        viewModel.apiErrorLiveData.observeNonNull(viewLifecycleOwner) {
            ViewUtils.showSnackbar(requireBinding().root, it)
        }
        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) {
            requireBinding().progress.isVisible = it
        }
        // Every event tries the tour; showCoachMarks returns at once once it has been marked
        // viewed.
        viewModel.showCoachMarkEvent.observeNonNull(viewLifecycleOwner) {
            showCoachMarks()
        }
    }

    private fun showCoachMarks() {
        // The viewed flag is set only in onEnded.
        if (userState.isHealthcareObviVioCoachMarkViewed()) {
            return
        }
        // Relies on the first list child being a ViewGroup whose child 1 is the keyword view and
        // whose child 2 is a footer ViewGroup; children 0 and 2 of the footer are the my-recipe
        // and my-menu targets. A different header layout breaks these casts and lookups.
        val viewGroup = requireBinding().recyclerView.getChildAt(0) as ViewGroup
        val targetKeyWordView = viewGroup.getChildAt(1)
        val footer = viewGroup.getChildAt(2) as ViewGroup
        val targetMyRecipeView = footer.getChildAt(0)
        val targetMyMenuView = footer.getChildAt(2)
        val coachMarkBinding = LayoutHealthcareMealRecordEditCoachMarkBinding.inflate(layoutInflater)
        val displayMetrics = requireContext().resources.displayMetrics
        var index = 0

        // Posting and then waiting for the next pre-draw ensures the views are laid out, so the
        // sizes used for the shapes are not zero.
        view?.post {
            viewGroup.doOnPreDraw {
                val density = displayMetrics.density
                val targets = ArrayList<Target>()
                // Each hole is 12dp larger than its view in both dimensions, with 8dp corners. At
                // density 3, a 100x40px view gets a 136x76px hole with 24px corners. All three
                // targets share one overlay view.
                targets.add(
                    Target.Builder()
                        .setAnchor(targetKeyWordView)
                        .setOverlay(coachMarkBinding.root)
                        .setShape(
                            RoundedRectangle(
                                targetKeyWordView.height + 12 * density,
                                targetKeyWordView.width + 12 * density,
                                8 * density
                            )
                        )
                        .build()
                )
                targets.add(
                    Target.Builder()
                        .setAnchor(targetMyRecipeView)
                        .setOverlay(coachMarkBinding.root)
                        .setShape(
                            RoundedRectangle(
                                targetMyRecipeView.height + 12 * density,
                                targetMyRecipeView.width + 12 * density,
                                8 * density
                            )
                        )
                        .build()
                )
                targets.add(
                    Target.Builder()
                        .setAnchor(targetMyMenuView)
                        .setOverlay(coachMarkBinding.root)
                        .setShape(
                            RoundedRectangle(
                                targetMyMenuView.height + 12 * density,
                                targetMyMenuView.width + 12 * density,
                                8 * density
                            )
                        )
                        .build()
                )

                // Targets appear in the same order as CoachMarkStep, fading over 1000 ms with a
                // decelerating curve.
                coachMarkTour = Spotlight.Builder(requireActivity())
                    .setBackgroundColorRes(R.color.coach_mark_background)
                    .setDuration(1000L)
                    .setAnimation(DecelerateInterpolator(2f))
                    .setTargets(targets)
                    .setOnSpotlightListener(object : OnSpotlightListener {
                        override fun onEnded() {
                            userState.setHealthcareObviVioCoachMarkViewed(true)
                        }

                        override fun onStarted() {}
                    })
                    .build()

                // Place the card just below the second row of the list
                val location = IntArray(2)
                // Uses the window Y of the second list child as the card's top margin.
                requireBinding().recyclerView.getChildAt(1).getLocationInWindow(location)
                val top = location[1]
                with(coachMarkBinding) {
                    val params = coachMarkCard.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(coachMarkCard.marginLeft, top, coachMarkCard.marginRight, 0)
                    coachMarkCard.layoutParams = params
                    // Walk-through with index starting at 0: the first tap sets index 1 and shows
                    // the MY_RECIPE text, and the second sets 2 and shows MY_MENU. The third tap
                    // calls next past the last target and leaves the text unchanged.
                    nextButton.setOnClickListener {
                        coachMarkTour?.next()
                        if (++index < CoachMarkStep.values().size) {
                            coachMarkText.setText(CoachMarkStep.fromOrdinal(index).textResId)
                        }
                    }
                    // Consumes every touch on the overlay, so the tour moves only through the next
                    // button.
                    touchBlocker.setOnTouchListener { _, _ -> true }
                }
                coachMarkTour?.start()
            }
        }
    }

    /**
     * Detail-screen result. The first non-empty id wins, in the order item id, recipe id, external
     * menu id, my-menu id. For example, item id 0 and recipe id 42 with amount 2 call
     * updateQuantityByRecipeId(2, 42).
     */
    private fun handleRecordResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.run {
                // Missing extras default to 0 or null, and a zero or blank value means that kind
                // of id was not returned.
                val amount = getIntExtra("key_activity_result_amount", 0)
                val itemId = getLongExtra("key_activity_result_id", 0L)
                val recipeId = getLongExtra("key_activity_result_recipe_id", 0L)
                val externalMenuId = getStringExtra("key_activity_result_external_menu_id")
                val myMenuId = getLongExtra("key_activity_result_my_menu_id", 0L)
                if (itemId != 0L) {
                    viewModel.updateQuantityByExternal(amount, itemId)
                } else if (recipeId != 0L) {
                    viewModel.updateQuantityByRecipeId(amount, recipeId)
                } else if (!externalMenuId.isNullOrBlank()) {
                    viewModel.updateQuantityByExternalId(amount, externalMenuId)
                } else if (myMenuId != 0L) {
                    viewModel.updateQuantityByUserMenuId(amount, myMenuId)
                }
            }
        }
    }

    /**
     * Ignores results that are not OK. A gallery pick supplies a content URI; a camera shot falls
     * back to pendingCameraUri. When neither is present, nothing happens.
     */
    private fun handleGalleryResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data?.data ?: pendingCameraUri ?: return
        val mimeType = requireActivity().contentResolver.getType(data)
        val input = requireContext().contentResolver.openInputStream(data)
        // The stream is closed by use; decodeStream returns null for data that is not an image.
        val bitmap = BufferedInputStream(input).use { BitmapFactory.decodeStream(it) }
        // Nothing is uploaded when the resolver reports no MIME type, even though decoding has
        // already happened.
        if (mimeType != null) {
            viewModel.uploadMenuImage(data.toString(), bitmap, mimeType)
        }
    }

    private fun handleMyMenuSelectionResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // The list is taken from the shared holder with an unchecked cast; an empty list means
        // nothing was picked.
        val myMenuList = ObviVioMenuHolder.INSTANCE.takeUserMenus() as List<ObviVioMenuItem.MenuItemData>
        if (myMenuList.isEmpty()) return
        viewModel.addMenus(myMenuList)
    }

    private fun handleRecipeSelectionResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Returns without tracking when the recipe extra is missing.
        val recipe = result.data?.getParcelableExtra<RecipeDto>("key_activity_result_recipe") ?: return
        val isCooked = result.data?.getBooleanExtra("key_activity_is_cooked_recipe", false) ?: false
        // Cooked wins over viewed history, and anything else counts as a favorite. For example,
        // cooked and viewed both true gives the MADE label.
        val source = when {
            isCooked -> RecipeTab.MADE.label
            result.data?.getBooleanExtra("key_activity_is_recipe_viewed_history", false) == true ->
                RecipeTab.HISTORY.label

            else -> RecipeTab.FAVORITE.label
        }
        tracker.trackSelectedObviVioMenuCandidate(
            userState.isPremium(),
            date,
            recordId,
            obviVioType.key,
            source,
            recipe.id,
            null,
            null,
            null
        )
        viewModel.addRecipe(recipe)
    }

    private fun handleSearchResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // Foods come from the shared holder, as in handleMyMenuSelectionResult; an empty list adds
        // nothing.
        val foods = ObviVioMenuHolder.INSTANCE.takeStoreMenus() as List<ObviVioMenuItem.MenuItemData>
        if (foods.isEmpty()) return
        viewModel.addMenusByExternal(foods)
    }

    /**
     * Opens this app's details page in system settings, where permissions denied for good can
     * still be granted.
     */
    private fun openAppSettings(context: Context) {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", context.packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Throws IllegalStateException before onCreateView has set the binding.
     */
    private fun requireBinding() = checkNotNull(binding)

    /**
     * Declared in the same order as the tour's targets; showCoachMarks picks the card text by
     * ordinal.
     */
    enum class CoachMarkStep(@StringRes val textResId: Int) {
        SEARCH(R.string.healthcare_meal_record_coach_mark_search),
        MY_RECIPE(R.string.healthcare_meal_record_coach_mark_my_recipe),
        MY_MENU(R.string.healthcare_meal_record_coach_mark_my_menu);

        companion object {
            /**
             * Throws NoSuchElementException for any ordinal outside 0..2; the caller checks
             * against values().size first.
             */
            fun fromOrdinal(ordinal: Int): CoachMarkStep =
                values().first { it.ordinal == ordinal }
        }
    }

    companion object {
        private const val DATE_KEY = "key_arg_date"
        private const val RECORD_ID_KEY = "key_arg_record_id"
        private const val MEAL_RECORD_TYPE_KEY = "key_arg_meal_record_type"

        /**
         * The three arguments set here are read lazily, and date and meal type are required.
         */
        fun newInstance(
            date: String,
            recordId: Long,
            obviVioType: HealthcareObviVioType
        ): HealthcareObviVioEditFragment =
            HealthcareObviVioEditFragment().apply {
                arguments = Bundle().apply {
                    putString(DATE_KEY, date)
                    putLong(RECORD_ID_KEY, recordId)
                    putSerializable(MEAL_RECORD_TYPE_KEY, obviVioType)
                }
            }
    }
}
