/*
 * Shows one step of a recipe as a page of a pager, taking the step list and its index from the
 * arguments newInstance sets. All pages share one player from VideoPlayerManager under a single
 * key, so only the active page attaches it to its view. setActive and the lifecycle callbacks
 * decide when a page starts, pauses or detaches that player. play loads the step's HLS URL afresh
 * each time it runs.
 */
package app.recipe.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.RecipeStepBinding
import app.config.BaseFragment
import app.player2.VideoPlayerManager
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import tv.every.delishkitchen.core.model.recipe.StepDto

/**
 * One page of the step pager: the step's video (played only while the page is the pager's
 * current one, see setActive), its description and its point.
 */
class RecipeStepFragment : BaseFragment() {

    companion object {
        private const val ARG_STEPS = "ARG_STEPS"
        private const val ARG_POSITION = "ARG_POSITION"
        private const val KEY_STEP_VIDEO = "KEY_RECIPE_STEP_VIDEO"

        /**
         * The whole list is stored with the index, and step picks the entry out lazily, so the
         * position must lie within the list.
         */
        fun newInstance(steps: ArrayList<StepDto>, position: Int): RecipeStepFragment =
            RecipeStepFragment().apply {
                arguments = bundleOf(ARG_STEPS to steps, ARG_POSITION to position)
            }
    }

    private val playerManager: VideoPlayerManager by inject()
    private var binding: RecipeStepBinding? = null
    private var active = false

    /**
     * Read on first use, after the arguments are set; a missing list or an out-of-range position
     * throws here.
     */
    private val step: StepDto by lazy {
        val steps = requireArguments().getParcelableArrayList<StepDto>(ARG_STEPS)!!
        steps[requireArguments().getInt(ARG_POSITION)]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RecipeStepBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.stepDescTextView.text = step.description
        binding.stepPointTextView.text = step.point
        binding.stepPointView.visibility = if (step.point.isEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(step.squareVideo.posterUrl).into(binding.videoImage)
        // A page made active before its view existed starts playing here, once the binding is
        // ready.
        if (active) play()
    }

    override fun onPause() {
        super.onPause()
        // Only the active page pauses the shared player, so an inactive page leaving the
        // foreground does not stop another page's video.
        if (active) playerManager.getOrCreatePlayer(KEY_STEP_VIDEO).setPlayWhenReady(false)
    }

    override fun onDestroyView() {
        // Detaching first keeps the shared player from holding on to a view that is being
        // destroyed.
        binding?.playerView?.player = null
        binding = null
        super.onDestroyView()
    }

    /** The pager makes its current page active and the page it leaves inactive. */
    fun setActive(active: Boolean) {
        this.active = active
        if (active) {
            play()
        } else {
            // Pauses only when this page's view holds the player, and then detaches it.
            if (binding?.playerView?.player != null) playerManager.getOrCreatePlayer(KEY_STEP_VIDEO).setPlayWhenReady(false)
            binding?.playerView?.player = null
        }
    }

    private fun play() {
        val binding = binding ?: return
        val url = step.squareVideo.url
        // A step without a video still pauses the shared player, so the previous page's video does
        // not keep running under this page.
        if (url.isEmpty()) {
            playerManager.getOrCreatePlayer(KEY_STEP_VIDEO).setPlayWhenReady(false)
            return
        }
        val player = playerManager.getOrCreatePlayer(KEY_STEP_VIDEO)
        // Stopping first drops whatever the shared player was playing for another page before this
        // step's source is set, prepared and attached.
        player.stop()
        player.setMediaSource(playerManager.createHlsMediaSource(KEY_STEP_VIDEO, url))
        player.prepare()
        binding.playerView.player = player
        player.setPlayWhenReady(true)
    }
}
