/*
 * A Groupie item for one day in a seven-card week strip. Its stable id is the hash of its
 * yyyy-MM-dd date string. initializeViewBinding sizes each new card to a seventh of the width.
 * bind parses the date into the item's Calendar, colours the weekday label, then paints the day,
 * image and selection from the stored state. setSelected and setImageUrl always store the new
 * state, and post a repaint only while a binding is held. A tap reports the bound position to the
 * listener.
 */
package tabs

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.binding3.CardItemBinding
import app.tabs.MenuCountListener
import com.bumptech.glide.Glide
import app.core.DateUtils
import res.ColorIds
import res.DimenIds
import app.res.LayoutIds
import app.res.ViewIds
import util.ScreenUtils
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import java.util.Calendar
import java.util.Date

/**
 * 日付ごとのメニュータブ項目
 */
class DateTabItem(
    val dateString: String,
    private var imageUrl: String?,
    private var isSelect: Boolean,
    private val listener: MenuCountListener
) : BindableItem<CardItemBinding>(dateString.hashCode().toLong()) {

    /**
     * Non-null only between bindView and recycleViewHolder; while null, setSelected and
     * setImageUrl only store the new state, and the next bindView applies it.
     */
    private var binding: CardItemBinding? = null
    /**
     * bindView sets the time on this Calendar, and updateDayAndImage reads DAY_OF_MONTH from it.
     * So the day is only correct after a bind, which the null-binding guard ensures.
     */
    private val calendar = Calendar.getInstance()

    fun bindView(binding: CardItemBinding, position: Int) {
        // コンテキスト詰め替え
        val context = binding.root.context
        // Stored before the update calls, because both of them return early while binding is null.
        this.binding = binding
        // 曜日表示設定
        calendar.time = DateUtils.instance.parseDate(dateString, "yyyy-MM-dd") ?: Date()
        // If the date cannot be parsed, it falls back to now, so the tab shows today's weekday and
        // day. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        val jWeek = DateUtils.instance.dayOfWeekLabel(dayOfWeek)
        binding.subtitle.text = jWeek
        // 色
        val color = when (dayOfWeek) {
            Calendar.SUNDAY -> {
                ColorIds.colorSunday
            }
            Calendar.SATURDAY -> {
                ColorIds.colorSaturday
            }
            else -> {
                ColorIds.colorWeekday
            }
        }
        binding.subtitle.setTextColor(
            ContextCompat.getColor(context, color)
        )
        // 日付画像
        updateDayAndImage()
        // 選択
        updateSelection()
        // タップ時にリスナーへ通知
        binding.root.setOnClickListener {
            // The position is captured at bind time and is refreshed on each rebind.
            onItemClick(this, position, it)
        }
    }

    /**
     * Clearing binding after the base unbind means a later setter, or a post still pending, does
     * not repaint a view that now belongs to another item.
     */
    fun recycleViewHolder(viewHolder: GroupieViewHolder<CardItemBinding>) {
        super.unbind(viewHolder)
        // バインディング破棄
        binding = null
    }

    companion object {
        /**
         * タップ通知
         */
        private fun onItemClick(
            item: DateTabItem,
            position: Int,
            v: View
        ) {
            // The position is the one captured at the last bind, not looked up at tap time.
            item.listener.onMenuCountChanged(position)
        }

        /**
         * 画像選択状況変更
         */
        private fun refreshSelection(item: DateTabItem) {
            item.updateSelection()
        }

        private fun refreshImage(item: DateTabItem) {
            item.updateDayAndImage()
        }
    }

    /**
     * 選択/解除状態設定
     *
     * @param isSelect 選択状態
     */
    fun setSelected(isSelect: Boolean) {
        // Kept even while unbound, so the next bind shows it.
        this.isSelect = isSelect
        binding?.let {
            // Deferred to the view's message queue. updateSelection re-reads binding, so it does
            // nothing if the item was recycled before the post runs.
            it.root.post {
                refreshSelection(this)
            }
        }
    }

    /**
     * 画像置換
     *
     * @param imageUrl 画像
     */
    fun setImageUrl(imageUrl: String?) {
        this.imageUrl = imageUrl
        binding?.let {
            it.root.post {
                refreshImage(this)
            }
        }
    }

    /**
     * 現在の選択状況を反映させる
     */
    private fun updateSelection() {
        val binding = binding ?: return
        val context = binding.root.context
        // bringToFront raises the container above its siblings. GONE, unlike INVISIBLE, also
        // removes it from layout.
        if (isSelect) {
            binding.container.visibility = View.VISIBLE
            binding.container.bringToFront()
        } else {
            binding.container.visibility = View.GONE
        }
    }

    /**
     * 日付と画像の変更
     */
    private fun updateDayAndImage() {
        val binding = binding ?: return
        val context = binding.root.context
        // 日付を設定
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        binding.title.text = day
        // 画像を設定
        if (imageUrl.isNullOrEmpty()) {
            // A null or empty URL dims the day and hides the divider. Glide is cleared so a
            // recycled view does not keep the previous day's image.
            binding.title.setTextColor(ContextCompat.getColor(context, ColorIds.colorInactive))
            binding.divider.visibility = View.GONE
            Glide.with(context).clear(binding.image)
        } else {
            binding.title.setTextColor(ContextCompat.getColor(context, ColorIds.colorActive))
            binding.divider.visibility = View.VISIBLE
            Glide.with(context).load(imageUrl).into(binding.image)
        }
    }

    override fun initializeViewBinding(view: View): CardItemBinding {
        val context = view.rootView.context
        // The same tablet check picks the margin, the base width and the extra card margins below.
        val padding =
            context.resources.getDimension(
                if (ScreenUtils.isTablet(context)) {
                    DimenIds.dimenTabletMargin
                } else {
                    DimenIds.dimenPhoneMargin
                }
            ).toInt()
        // Tablets use a fixed width dimension instead of the full screen width.
        val screenWidth = if (ScreenUtils.isTablet(context)) {
            context.resources.getDimension(DimenIds.dimenTabletWidth)
        } else {
            // Phones use the full screen width.
            ScreenUtils.screenWidth(context).toFloat()
        }
        // 余白を除いた縦横サイズ(1週間分の7枚で割る)
        val cardSize =
            ((screenWidth - (padding * 2 * 7)) / 7).toInt()

        // カードサイズ計算
        val cardView = view.rootView.findViewById<CardView>(ViewIds.cardItemCard)!!
        // cardSize is (width − 14 × padding) / 7, truncated. For example, a width of 1080 and
        // padding of 8 give (1080 − 112) / 7 = 138. The card gets 138 for both width and height,
        // so it is square.
        val layoutParams = cardView.layoutParams
        // Only tablets get left, right and bottom margins; phones keep the layout's own.
        if (ScreenUtils.isTablet(context)) {
            // タブレットの場合は左右と下に余白をつける
            val marginSize = context.resources.getDimension(
                DimenIds.dimenTabletMargin
            ).toInt()
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                marginSize,
                0,
                marginSize,
                marginSize
            )
        }
        layoutParams.width = cardSize
        layoutParams.height = cardSize
        // The params are assigned back so the view relayouts with its new size.
        cardView.layoutParams = layoutParams
        // Runs once per created view, not on every bind, so the size holds across rebinds.
        return CardItemBinding.bind(view)
    }


    override fun getLayout(): Int {
        return LayoutIds.itemTopMenuTab
    }

    /**
     * Groupie's bind and unbind only forward to bindView and recycleViewHolder.
     */
    override fun bind(binding: CardItemBinding, position: Int) {
        bindView(binding, position)
    }

    override fun unbind(holder: GroupieViewHolder<CardItemBinding>) {
        recycleViewHolder(holder)
    }

    override fun toString(): String {
        return "DateTabItem(dateString=$dateString, imageUrl=$imageUrl, isSelect=$isSelect, listener=$listener)"
    }


    /**
     * Compares the mutable imageUrl and isSelect as well as the date, so setSelected and
     * setImageUrl change equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateTabItem) return false
        if (dateString != other.dateString) return false
        if (imageUrl != other.imageUrl) return false
        if (isSelect != other.isSelect) return false
        if (listener != other.listener) return false
        return true
    }

    /**
     * Uses the same fields as equals, so the hash changes whenever setSelected or setImageUrl
     * changes them.
     */
    override fun hashCode(): Int {
        var result = dateString.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (if (isSelect) 1 else 0)
        result = 31 * result + listener.hashCode()
        return result
    }


}
