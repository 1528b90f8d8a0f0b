/*
 * Hosts the survey flow as a ViewPager whose position is mirrored into the activity-scoped
 * SurveysTopViewModel through currentIndex. Swipes and programmatic page changes call
 * updateCurrentIndex through onPageSelected, and the currentIndex observer then restyles the
 * toolbar, header and action button for one of three page kinds: intro, last, or an ordinary
 * question. One-shot view model events advance the pager or open the cart and finish the activity.
 * onViewCreated must set the start index and build the adapter before setupObserve runs, because
 * the observers read pagerAdapter.count and the binding.
 */
package app.survey2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.core.TimingTracker
import app.logging.AnalyticsTracker
import app.logging.AppScreen
import javax.inject.Inject
import menubinding.MenuTabBinding
import navigation.AppRouter
import tv.every.delishkitchen.feature_survey.SurveysTopActivity
import tv.every.delishkitchen.feature_survey.SurveysTopViewModel

class SurveysTopFragment : SurveysTopBaseFragment() {

    companion object {
        /**
         * Stores isSkipTop under the same key that the lazy isSkipTop property reads back, so the
         * fragment survives recreation with its arguments.
         */
        fun newInstance(isSkipTop: Boolean): SurveysTopFragment {
            return SurveysTopFragment().apply {
                val bundle = Bundle()
                bundle.putBoolean("arg_is_skip_top", isSkipTop)
                arguments = bundle
            }
        }
    }

    private var _binding: MenuTabBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because the backing field is nulled.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the index and answers outlive this fragment's view and are
     * shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<SurveysTopViewModel>()

    @Inject
    lateinit var logger: AnalyticsTracker

    @Inject
    lateinit var router: AppRouter

    private val isSkipTop by lazy { requireArguments().getBoolean("arg_is_skip_top") }

    lateinit var pagerAdapter: SurveyPagerAdapter

    /**
     * A null index is read as page 0.
     */
    private val currentPage: Int
        get() = viewModel.currentIndex.value ?: 0

    /**
     * The page before the current one; on page 0 it yields -1.
     */
    private val previousPage: Int
        get() = TimingTracker.captureCallerStackTrace().run { currentPage - 1 }

    // MARK: Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TimingTracker.captureCallerStackTrace()
        _binding = MenuTabBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        TimingTracker.captureCallerStackTrace()
        inflater.inflate(R.menu.surveys_top, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
        TimingTracker.captureCallerStackTrace()
        logger.trackScreenView(AppScreen.SURVEY, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TimingTracker.captureCallerStackTrace()

        // Skipping the top starts on index 1 and bypasses the intro page 0.
        val startPage = if (isSkipTop) 1 else 0
        // Set before the observers exist; LiveData still delivers this latest value to the
        // currentIndex observer once the view lifecycle is started.
        viewModel.updateCurrentIndex(startPage)

        showSurveyInformation()
        setupToolbar()

        // The page count is taken once here, so later changes to the survey count don't resize the
        // adapter.
        pagerAdapter = SurveyPagerAdapter(childFragmentManager, viewModel.surveyCount())

        binding.viewPager.adapter = pagerAdapter
        // The page-change listener is added later in setupObserve, so this initial jump doesn't
        // reach onPageSelected.
        binding.viewPager.currentItem = startPage
        binding.setViewModel(viewModel)

        setupObserve()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        TimingTracker.captureCallerStackTrace()

        when (item.itemId) {
            android.R.id.home -> goToPreviousPage()
            R.id.action_skip_to_end -> skipToEnd()
        }

        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    // MARK: View action

    private fun setupToolbar() {
        TimingTracker.captureCallerStackTrace()

        (activity as SurveysTopActivity).apply {
            setSupportActionBar(binding.toolbar)

            supportActionBar?.let {
                // The up arrow is shown only after the first survey, matching the guard in
                // goToPreviousPage.
                it.setDisplayHomeAsUpEnabled(viewModel.isAfterFirstSurvey())
                it.setDisplayShowHomeEnabled(viewModel.isAfterFirstSurvey())
                it.title = ""
            }
        }

        // Runs again on every index change through the currentIndex observer.
        setHasOptionsMenu(true)
    }

    // - 前のページに戻る
    fun goToPreviousPage() {
        TimingTracker.captureCallerStackTrace()

        if (viewModel.isAfterFirstSurvey().not()) return
        // With 5 pages on index 3 this selects index 2.
        binding.viewPager.currentItem = (currentPage - 1) % pagerAdapter.count
    }

    private fun setupObserve() {
        viewModel.currentSurveyFinished.observe(viewLifecycleOwner) {
            it ?: return@observe
            logger.trackInvestigation("finish_current_survey", "receive", "event", null)
            // The page advances only when takeOnce yields a value, so a redelivered event doesn't
            // move the pager twice.
            it.takeOnce()?.let { goToNextPage() }
        }

        viewModel.surveysCompleted.observe(viewLifecycleOwner) {
            it ?: return@observe
            logger.trackInvestigation("finish_survey", "", "control", null)
            it.takeOnce()?.let {
                router.openCart(requireContext())
                // Opening the cart and then finishing removes the survey activity, so back doesn't
                // return to it.
                requireActivity().finish()
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The view model is locked while the pager is dragging or settling, and unlocked
                // only when idle.
                viewModel.isLocked = state != ViewPager.SCROLL_STATE_IDLE
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // This is the only place pager movement writes the index, which in turn triggers
                // the currentIndex observer.
                viewModel.updateCurrentIndex(position)
            }
        })

        // リストが更新されたらボタンの有効状態を更新する
        viewModel.surveyDtoList.observe(viewLifecycleOwner) {
            // Re-evaluated whenever answers change, so ordinary pages enable the button as soon as
            // the previous page has a checked answer.
            when {
                viewModel.isBeforeFirst(currentPage) -> {
                    // はじめの開始ページ
                    binding.actionButton.isEnabled = true
                }
                viewModel.isLastSurvey(currentPage, pagerAdapter.count) -> {
                    // 最後のページなら無条件
                    binding.actionButton.isEnabled = true
                }
                else -> {
                    // 他のページは前の問題による
                    binding.actionButton.isEnabled = viewModel.hasCheckedAnswer(previousPage)
                }
            }
        }

        viewModel.currentIndex.observe(viewLifecycleOwner) {
            it ?: return@observe

            when {
                viewModel.isBeforeFirst(it) -> {
                    // A. はじめの場合
                    showSurveyInformation()
                }
                // The page count comes from the adapter, not from the view model.
                viewModel.isLastSurvey(it, pagerAdapter.count) -> {
                    // B. 最後のページの場合
                    updateStartButton()
                }
                else -> {
                    // C. それ以外のページの場合
                    showLastPageState()
                }
            }

            // Progress text is rebuilt from the same index and count on every page change.
            binding.headerText.text = viewModel.formatProgress(it, pagerAdapter.count)

            // ページごとにツールバーを設定し直す
            setupToolbar()
        }
    }

    // A. はじめのアンケート情報ページ
    private fun showSurveyInformation() {
        TimingTracker.captureCallerStackTrace()

        with(binding) {
            toolbar.visibility = View.INVISIBLE
            actionButton.isEnabled = true
            actionButton.text = viewModel.surveyInformation?.startButton
            adContainer.visibility = View.VISIBLE
            // The attention text depends only on the launch route.
            tabCountText.text =
                getString(
                    if (viewModel.route == LaunchSource.FIRST_LAUNCH) {
                        R.string.survey_header_last_page_text_notification_attention_number_of_questions
                    } else {
                        R.string.survey_header_last_page_text_calendar_attention_number_of_questions
                    }
                )
        }
    }

    // B. 最後のページ: 起動元に応じてボタンの文言を設定する
    private fun updateStartButton() {
        TimingTracker.captureCallerStackTrace()

        binding.toolbar.visibility = View.INVISIBLE
        binding.actionButton.isEnabled = true
        binding.actionButton.text = when (viewModel.route) {
            // Only a first launch uses the pending survey's button text; every other route shows
            // the fixed go-to-menu string.
            LaunchSource.FIRST_LAUNCH -> viewModel.pendingSurveyInformation?.startButton
            else -> {
                getString(R.string.survey_mission_complete_go_to_menu_page)
            }
        }
        binding.adContainer.visibility = View.GONE
    }

    // C. 本アンケート画面
    private fun showLastPageState() {
        TimingTracker.captureCallerStackTrace()

        with(binding) {
            toolbar.visibility = View.VISIBLE
            actionButton.text = getString(R.string.survey_header_last_page_text_before_calendar_circulation)
            // Mirrors the surveyDtoList observer's rule for ordinary pages, so both paths give the
            // same enabled state.
            actionButton.isEnabled = viewModel.hasCheckedAnswer(previousPage)
            adContainer.visibility = View.GONE
        }
    }

    // スキップをViewModelに通知する
    private fun skipToEnd() {
        TimingTracker.captureCallerStackTrace()

        viewModel.skipAndFinish()
    }

    private fun goToNextPage() {
        TimingTracker.captureCallerStackTrace()

        // With 5 pages on index 4, next wraps to 0, and the fallback passes 5, which ViewPager
        // clamps to the last page, index 4.
        val next = (currentPage + 1) % pagerAdapter.count
        binding.viewPager.setCurrentItem(if (next > 0) next else pagerAdapter.count)
    }
}
