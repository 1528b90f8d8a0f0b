/*
 * Shows a recipe's steps one page at a time as a sized dialog, with a close button and left/right
 * arrows. Callers build the launch Intent with createIntent, passing the step list and the
 * starting index. onCreate picks a layout by orientation, attaches the pager adapter and then
 * calls bindStep. bindStep redraws the title, description, point area, arrows and sizes for one
 * index. Both the arrows (through moveBy) and a pager swipe that comes to rest lead back to
 * bindStep, so the text always follows viewPager.currentItem.
 */
package tv.every.delishkitchen.ui.recipe.tablet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import kotterknife.bindView
import app.config.BaseActivity
import app.event.EventRelay
import app.recipe.items.RecipeStepPagerAdapter
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.recipe.StepDto
import util.ScreenUtils

class RecipeStepPagerActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    companion object {
        private const val STEP_DATA_ARG = "STEP_DATA_ARG"
        private const val STEP_POSITION_ARG = "STEP_POSITION_ARG"

        /**
         * The list travels as a parcelable extra and the start index as an int extra. A null list
         * is stored as is, but the activity then throws on its first read of stepDtoList.
         */
        fun createIntent(context: Context, stepDtoList: ArrayList<StepDto>?, stepPosition: Int): Intent {
            val intent = Intent(context, RecipeStepPagerActivity::class.java)
            intent.putExtra(STEP_DATA_ARG, stepDtoList)
            intent.putExtra(STEP_POSITION_ARG, stepPosition)

            return intent
        }
    }

    /*------------------------------------------------------------------------------
     * Private
     *----------------------------------------------------------------------------*/

    private val stepDtoList by lazy {
        // Read lazily on first access, which is the adapter creation in onCreate; the !! throws if
        // the extra is absent.
        intent.getParcelableArrayListExtra<StepDto>(STEP_DATA_ARG)!!
    }

    private val stepPosition by lazy {
        // Falls back to the first step when no index was passed.
        intent.getIntExtra(STEP_POSITION_ARG, 0)
    }

    private val closeBtn: FrameLayout by bindView(R.id.step_close)

    private val title: TextView by bindView(R.id.step_title)

    private val desc: TextView by bindView(R.id.step_desc)

    private val point: TextView by bindView(R.id.step_point)

    private val pointView: FrameLayout by bindView(R.id.step_point_view)

    private val leftBtn: AppCompatImageView by bindView(R.id.left_btn)

    private val rightBtn: AppCompatImageView by bindView(R.id.right_btn)

    private val viewPager: ViewPager by bindView(R.id.recipe_step_view_pager)

    private val stepDialogParentLayout: FrameLayout by bindView(R.id.step_dialog_parent_layout)

    /**
     * Expects position to be a valid index into stepDtoList. It rewrites every dynamic view and
     * size, so it can be called again for the same index.
     */
    private fun bindStep(position: Int) {

        // ステップテキスト設定
        val stepDto: StepDto = stepDtoList[position]
        // For example, step 3 of a 10-item list reads "<step_title> 3/10"; the number comes from
        // stepDto.step, not from position.
        title.text = String.format("%s %s/%s",
                                   getString(R.string.step_title),
                                   stepDto.step.toString(),
                                   stepDtoList.size)
        desc.text = stepDto.description

        // ポイントエリア関連の調整
        if (stepDto.point == "") {
            point.text = ""
            pointView.visibility = View.GONE
        } else {
            point.text = stepDto.point
            pointView.visibility = View.VISIBLE
        }

        // 閉じるボタン
        closeBtn.setOnClickListener { finish() }

        // 左右のボタンも非表示的な
        leftBtn.visibility = View.VISIBLE
        // Both arrows are shown again first so that one hidden for an earlier edge page comes
        // back. A single-step list hides both arrows.
        rightBtn.visibility = View.VISIBLE

        if (position == 0) {
            leftBtn.visibility = View.GONE
        }
        if (position == stepDtoList.size - 1) {
            rightBtn.visibility = View.GONE
        }

        leftBtn.setOnClickListener { moveBy(-1) }
        rightBtn.setOnClickListener { moveBy(1) }

        // ポップアップのサイズ調整
        val param = viewPager.layoutParams
        // Square pager: 90% of screen width in landscape, for example 1000 px gives 900x900.
        param.height = (0.9 * ScreenUtils.screenWidth(this)).toInt()
        param.width = (0.9 * ScreenUtils.screenWidth(this)).toInt()

        if (!ScreenUtils.isLandscape(this)) {
            // In portrait the width-based value is replaced by 90% of screen height, for example
            // 2000 px gives 1800x1800.
            param.height = (0.9 * ScreenUtils.getScreenHeight(this)).toInt()
            param.width = (0.9 * ScreenUtils.getScreenHeight(this)).toInt()
        }

        viewPager.layoutParams = param

        // 余分に広げる
        val frameParam = stepDialogParentLayout.layoutParams
        if (ScreenUtils.isLandscape(this)) {
            frameParam.height = param.height
            // Landscape widens the container by half, for example 900 wide becomes 1350, which
            // leaves room beside the pager.
            frameParam.width = param.width + (0.5 * param.width).toInt()
        } else {
            // Portrait makes the container 40% taller, for example 1800 becomes 2520 tall.
            frameParam.height = param.height + (0.4 * param.height).toInt()
            frameParam.width = param.width
        }
        stepDialogParentLayout.layoutParams = frameParam

        // ダイアログ領域を設定
        val lpLayout = WindowManager.LayoutParams().apply {
            // Starts from the current window attributes so that only the size changes.
            copyFrom(window.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        this.window.setAttributes(lpLayout)
    }


    private fun moveBy(delta: Int) {
        // For example, currentItem 2 with delta -1 gives 1. A result outside 0..size-1 is ignored.
        val position = viewPager.currentItem + delta
        if (position >= 0 && position < stepDtoList.size) {
            viewPager.setCurrentItem(position)
            // Redraws right away instead of waiting for the pager's idle-state callback.
            bindStep(position)
        }
    }

    private fun setFullscreen() {
        // STEP画面だけFULLSCREENにする
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    }

    override fun onPageScrollStateChanged(state: Int) {
        // Redraws only once a swipe settles, not on every scroll frame.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            bindStep(viewPager.currentItem)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // タブレットの横向きのときだけ全画面にする
        if (ScreenUtils.isTablet(this) && ScreenUtils.isLandscape(this)) {
            // Called before super.onCreate and before any layout is set.
            setFullscreen()
        }


        super.onCreate(savedInstanceState)

        if (!ScreenUtils.isLandscape(this)) {
            setContentView(R.layout.activity_recipe_step_pager_portrait)
        } else {
            setContentView(R.layout.activity_recipe_step_pager_landscape)
        }


        // ステップデータをセット
        val stepPagerAdapter = RecipeStepPagerAdapter(supportFragmentManager, stepDtoList)
        viewPager.adapter = stepPagerAdapter
        // Set after the adapter is attached, so the pager can move to the requested page.
        viewPager.currentItem = stepPosition

        // リスナーもセット
        viewPager.addOnPageChangeListener(this)

        // 現在のステップデータも設定
        bindStep(stepPosition)
    }

    /**
     * Unregisters from the bus while paused; onResume registers it again.
     */
    override fun onPause() {
        super.onPause()
        EventRelay.bus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventRelay.bus.register(this)
        // Redraws the current page each time the activity resumes.
        bindStep(viewPager.currentItem)
    }
}
