/*
 * Shows a mixed list as a RecyclerView: items may be PortalFreeFeedDto, ChangePlanFeedDto, or an
 * ArrayList that groups register buttons. getItemViewType maps each item to a PortalViewType
 * ordinal, and onCreateViewHolder turns that ordinal back into the matching holder.
 * onBindViewHolder then fills the holder, building nested horizontal or vertical RecyclerViews for
 * publishers, featured recipes and button groups. The analytics category and label from the two
 * setters are read at bind and click time, so they must be set before binding to reach the nested
 * button adapter. Register-button taps and footer taps pass the item's ids and the fields of
 * params to the RecipeActionListener.
 */
package app.portal2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home2.OnPublisherClickListener
import app.home2.PublisherItemGroup
import app.listing.RecipeActionListener
import app.param.PaymentContextHolder
import app.param.PremiumLandingPageParams
import app.portal.RecipeListAdapter
import util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import model.type.RegisterItemType
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.model.premium.ChangePlanFeedDto
import tv.every.delishkitchen.core.model.premium.PortalFreeFeedDto
import tv.every.delishkitchen.core.model.premium.PortalImageInfoDto

class PortalAdapter(
    private val viewModel: PremiumPortalViewModel,
    private val eventListener: RecipeActionListener,
    private val params: PremiumLandingPageParams,
    private val homePublisherItemListener: OnPublisherClickListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(FreeFeedDiffCallback.INSTANCE) {

    /**
     * Ordinals of these entries are the view-type ints, produced in getItemViewType and read back
     * in onCreateViewHolder, so reordering entries keeps the two consistent.
     */
    enum class PortalViewType {
        IMAGE, REGISTER_LINK, TERMS, PUBLISHERS_RANKING, FEATURED_RECIPES, REGISTER_BUTTON_SECTION
    }

    /**
     * Both values stay null until their setters run. A button-section row bound earlier keeps the
     * values captured in its PremiumLandingAdapter, while click handlers read the current values.
     */
    private var analyticsCategory: String? = null
    private var analyticsLabel: String? = null

    /**
     * Each branch compares against one ordinal, so branch order does not matter; any int not
     * produced by getItemViewType throws AssertionError.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        viewType == PortalViewType.IMAGE.ordinal -> LandingImageViewHolder.Companion.create(parent)
        viewType == PortalViewType.PUBLISHERS_RANKING.ordinal -> PublishersViewHolder.create(parent)
        viewType == PortalViewType.FEATURED_RECIPES.ordinal -> FeaturedRecipesViewHolder.create(parent)
        viewType == PortalViewType.TERMS.ordinal -> TermsViewHolder.create(parent)
        viewType == PortalViewType.REGISTER_LINK.ordinal -> RegisterButtonViewHolder.Companion.create(parent)
        viewType == PortalViewType.REGISTER_BUTTON_SECTION.ordinal -> RegisterButtonsViewHolder.Companion.create(parent)
        else -> throw AssertionError()
    }

    /**
     * The view type is chosen first by runtime class, then by the item's type value. Any ArrayList
     * becomes a button section whatever its elements are. A ChangePlanFeedDto supports only IMAGE
     * and TERMS, so one typed PUBLISHERS_RANKING throws, as does any other class or unknown type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item is PortalFreeFeedDto -> when (item.type) {
                RegisterItemType.IMAGE.value -> PortalViewType.IMAGE.ordinal
                RegisterItemType.PUBLISHERS_RANKING.value -> PortalViewType.PUBLISHERS_RANKING.ordinal
                RegisterItemType.FEATURED_RECIPES.value -> PortalViewType.FEATURED_RECIPES.ordinal
                RegisterItemType.TERMS.value -> PortalViewType.TERMS.ordinal
                RegisterItemType.REGISTER_LINK.value -> PortalViewType.REGISTER_LINK.ordinal
                else -> throw AssertionError()
            }
            item is ArrayList<*> -> PortalViewType.REGISTER_BUTTON_SECTION.ordinal
            item is ChangePlanFeedDto -> when (item.type) {
                RegisterItemType.IMAGE.value -> PortalViewType.IMAGE.ordinal
                RegisterItemType.TERMS.value -> PortalViewType.TERMS.ordinal
                else -> throw AssertionError()
            }
            else -> throw AssertionError()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If either lookup gives null, binding ends without touching the holder.
        val item = getItem(position) ?: return
        val context = holder.itemView.context ?: return
        when (holder) {
            is LandingImageViewHolder -> {
                // A tablet gets the tablet image info and anything else the phone one; a class
                // other than the two DTOs leaves the row unbound.
                val info: PortalImageInfoDto? = if (item is PortalFreeFeedDto) {
                    if (ScreenUtils.isTablet(context)) item.info?.tablet else item.info?.phone
                } else if (item is ChangePlanFeedDto) {
                    if (ScreenUtils.isTablet(context)) item.info?.tablet else item.info?.phone
                } else return
                val url = info?.urlAndroid
                val binding = holder.binding
                // SIZE_ORIGINAL loads the image at its own dimensions rather than the view's size,
                // and the placeholder drawable shows until it arrives.
                Glide.with(context).load(url)
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.placeholder)
                    .into(binding.imageView)
                return
            }
            is RegisterButtonsViewHolder -> {
                // A fresh layout manager and PremiumLandingAdapter are built on every bind. The
                // adapter gets the analytics values held at that moment.
                item as? ArrayList<Any> ?: return
                holder.binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = PremiumLandingAdapter(item, eventListener, params, analyticsCategory, analyticsLabel)
                    isFocusable = false
                }
                return
            }
            is PublishersViewHolder -> {
                item as? PortalFreeFeedDto ?: return
                // With no publishers the holder is left as it was, so a recycled row can keep
                // content from its previous bind.
                val innerItem = item.publishers ?: return
                holder.binding.apply {
                    setFeed(item)
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = PublisherItemGroup(innerItem, homePublisherItemListener)
                        isFocusable = false
                    }
                }
                return
            }
            is FeaturedRecipesViewHolder -> {
                item as? PortalFreeFeedDto ?: return
                val recipes = item.recipes ?: return
                // Only recipes not already held by reference (===) are added, so rebinding the
                // same row after scrolling adds nothing twice. For example, if viewModel holds A
                // and the feed has [A, B], only B is added, while an equal but distinct copy of A
                // would still be added.
                viewModel.recipes.addAll(recipes.filterNot { recipe -> viewModel.recipes.any { it === recipe } })
                holder.binding.apply {
                    setFeed(item)
                    recyclerView.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        adapter = RecipeListAdapter(context, recipes, true)
                        isFocusable = false
                    }
                }
                return
            }
            is TermsViewHolder -> {
                // Both DTO types supply the text the same way; any other item leaves the row
                // unbound.
                val innerItem = if (item is PortalFreeFeedDto) {
                    item.text
                } else if (item is ChangePlanFeedDto) {
                    item.text
                } else return
                val view = holder.binding
                view.root.text = innerItem
                return
            }
            is RegisterButtonViewHolder -> {
                item as? PortalFreeFeedDto ?: return
                // The application context is cast with a plain as, so an application that is not a
                // PaymentContextHolder throws ClassCastException here. With no payment context the
                // price is null. toInt truncates, so 480.9 shows as 480.
                val paymentContext =
                    (context.applicationContext as PaymentContextHolder).paymentContext
                val price: Double? = paymentContext?.premiumPrice
                holder.binding.apply {
                    primaryText.text = context.getString(
                        R.string.premium_lp_register_button_price_text,
                        price?.toInt()
                    )
                    // Each listener captures this bind's item and price, and a later bind replaces
                    // it.
                    container.setOnClickListener {
                        onPremiumButtonClick(
                            item = item,
                            price = price,
                            view = it
                        )
                    }
                    footerText.setOnClickListener {
                        onPremiumLinkClick(
                            item = item,
                            view = it
                        )
                    }
                    setFeed(item)
                }
                return
            }
        }
    }

    fun setAnalyticsLabel(label: String?) {
        this.analyticsLabel = label
    }

    fun setAnalyticsCategory(category: String?) {
        this.analyticsCategory = category
    }

    /**
     * The cast is unchecked; only the RegisterButtonViewHolder branch calls this, and it passes a
     * PortalFreeFeedDto. Arguments are positional, so their order must match onClickRecipe:
     * productId, sectionId, price, params fields, then analyticsCategory and analyticsLabel read
     * at click time.
     */
    private fun onPremiumButtonClick(item: Any, price: Double?, view: View) {
        item as PortalFreeFeedDto
        eventListener.onClickRecipe(
            item.productId,
            item.sectionId,
            price,
            params.feature,
            params.recipe,
            params.buttonPosition,
            params.campaign,
            params.campaignParam,
            params.mealMenuDto,
            params.mealMenuNum,
            params.parentCategoryId,
            params.selectedCategoryId,
            analyticsCategory,
            analyticsLabel,
            params.searchKeyword,
            params.healthcareDate,
            params.healthcareTabPosition,
            params.healthcareRecordId,
            params.healthcareTargetWeight,
            params.healthcareTargetCourse
        )
    }

    /**
     * Unlike the button click, this passes no productId or price and sends only analyticsCategory
     * among the analytics values, again in positional order.
     */
    private fun onPremiumLinkClick(item: Any, view: View) {
        eventListener.onClickRestore(
            (item as PortalFreeFeedDto).sectionId,
            params.feature,
            params.recipe,
            params.buttonPosition,
            params.campaign,
            params.campaignParam,
            params.mealMenuDto,
            params.mealMenuNum,
            params.parentCategoryId,
            params.selectedCategoryId,
            analyticsCategory,
            params.searchKeyword,
            params.healthcareDate,
            params.healthcareTabPosition,
            params.healthcareRecordId,
            params.healthcareTargetWeight,
            params.healthcareTargetCourse
        )
    }

}
