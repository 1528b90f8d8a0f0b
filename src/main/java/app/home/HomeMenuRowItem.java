/*
 * Renders the home screen's grid of shortcut icons as a Groupie item and reports each tap to a
 * MenuListener as the string resource id of the chosen entry. Each bind decides how the present
 * entry is marked. On tablets or for CONTROL, a dot shows when the DTO's latest present banner id
 * is set and differs from campaignId. Otherwise a balloon image is built in code. The optional
 * label must be set with setMenuLabel before bind, and only phones show it, as an HTML bubble.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.HomeLiveMenuBinding;
import com.xwray.groupie.viewbinding.BindableItem;
import util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.home.HomeMenuInfoDto;

public final class HomeMenuRowItem extends BindableItem {
    /**
     * Tags the code-built balloon so the next bind of a recycled view can find and remove it;
     * without this, each rebind would stack another balloon.
     */
    private static final String BALLOON_TAG = "home_menu_balloon";
    /**
     * Compared with the DTO's latest present banner id; the dot is shown only when the two differ.
     */
    private final long campaignId;
    private final IconDotType iconDotType;
    /**
     * Not final and read on every bind, so a setMenuLabel call shows up only at the next bind.
     */
    private String menuLabel;
    private final HomeMenuInfoDto homeMenuInfo;
    private final MenuListener listener;

    public HomeMenuRowItem(long campaignId, IconDotType iconDotType, HomeMenuInfoDto homeMenuInfoDto, MenuListener listener) {
        super();
        this.campaignId = campaignId;
        this.iconDotType = iconDotType;
        homeMenuInfo = homeMenuInfoDto;
        this.listener = listener;
    }

    /**
     * Each click handler forwards a distinct string resource id, which is how the listener tells
     * the menu entries apart.
     */
    private static final void onShoppingListClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_shopping_list);
    }

    private static final void onFlyerClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_flyer);
    }

    private static final void onPremiumClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_premium);
    }

    /**
     * The dot is only hidden in the cases where bind used it (tablet or CONTROL), because
     * otherwise it is already gone.
     */
    private static final void onPresentClicked(HomeMenuRowItem homeMenuRowItem, boolean isTablet, HomeLiveMenuBinding homeLiveMenuBinding, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_present);
        if (isTablet || homeMenuRowItem.iconDotType == IconDotType.CONTROL) {
            homeLiveMenuBinding.iconDot.setVisibility(View.GONE);
        }
    }

    private static final void onDietClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_diet);
    }

    private static final void onHealthClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_health);
    }

    private static final void onPrepClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_prep);
    }

    private static final void onBabyClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_baby);
    }

    private static final void onLiveClicked(HomeMenuRowItem homeMenuRowItem, View view) {
        homeMenuRowItem.listener.onMenuSelected(R.string.home_menu_live);
    }

    /**
     * Returns null for CONTROL. Otherwise it picks the drawable by type: TYPE2 and TYPE3 get their
     * own, and TYPE1 keeps the type_1 default because the switch has no case for it.
     */
    private final View addBalloonIcon(ConstraintLayout parentConstraintLayout, ConstraintLayout anchorLayout, IconDotType iconDotType) {
        if (iconDotType == IconDotType.CONTROL) {
            return null;
        }
        Context context = parentConstraintLayout.getContext();
        AppCompatImageView appCompatImageView = new AppCompatImageView(context);
        // ConstraintSet connects views by id, so the new view needs a unique one before it can be
        // constrained.
        appCompatImageView.setId(View.generateViewId());
        int balloonResId = R.drawable.bg_home_menu_icon_balloon_type_1;
        switch (iconDotType) {
            case TYPE2:
                balloonResId = R.drawable.bg_home_menu_icon_balloon_type_2;
                break;
            case TYPE3:
                balloonResId = R.drawable.bg_home_menu_icon_balloon_type_3;
                break;
        }
        appCompatImageView.setImageResource(balloonResId);

        // Place the balloon above the anchor, aligned to its start and end.
        parentConstraintLayout.addView(appCompatImageView);
        // The view is added before clone so the copied constraints include it, and clone keeps
        // every existing child's constraints when applyTo runs.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentConstraintLayout);
        // The side arguments are ConstraintSet constants (3 TOP, 4 BOTTOM, 6 START, 7 END), so
        // this joins the balloon's bottom to the anchor's top.
        constraintSet.connect(appCompatImageView.getId(), 4, anchorLayout.getId(), 3);
        constraintSet.connect(appCompatImageView.getId(), 7, anchorLayout.getId(), 7);
        constraintSet.connect(appCompatImageView.getId(), 6, anchorLayout.getId(), 6);
        constraintSet.applyTo(parentConstraintLayout);

        // A positive translation moves the balloon down by spacing_8dp pixels, so it overlaps the
        // anchor's top edge by that much.
        appCompatImageView.setTranslationY(context.getResources().getDimensionPixelSize(R.dimen.spacing_8dp));
        return appCompatImageView;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because Groupie passes the binding built by initializeViewBinding.
        bindContent((HomeLiveMenuBinding) viewBinding, position);
    }

    public void bindContent(HomeLiveMenuBinding viewBinding, int position) {
        Long latestPresentCampaignBannerId = homeMenuInfo.getLatestPresentCampaignBannerId();
        // Example: latest id 5 with campaignId 3 gives true, latest 3 gives false, and a null
        // latest id gives false before any unboxing.
        boolean showDot = latestPresentCampaignBannerId != null && campaignId != latestPresentCampaignBannerId;

        Context context = viewBinding.getRoot().getContext();
        boolean isTablet = ScreenUtils.isTablet(context);

        // These binding fields are null-checked, so the layout may lack them; the triangle and
        // bubble show only on phones with a non-null, non-blank label.
        View triangleHomeLiveMenu = viewBinding.triangleHomeLiveMenu;
        if (triangleHomeLiveMenu != null) {
            triangleHomeLiveMenu.setVisibility((!isTablet && this.menuLabel != null && !kotlin.text.StringsKt.isBlank(this.menuLabel)) ? View.VISIBLE : View.GONE);
        }
        View bubbleHomeLiveMenuText = viewBinding.bubbleHomeLiveMenuText;
        if (bubbleHomeLiveMenuText != null) {
            bubbleHomeLiveMenuText.setVisibility((!isTablet && this.menuLabel != null && !kotlin.text.StringsKt.isBlank(this.menuLabel)) ? View.VISIBLE : View.GONE);
        }

        if (isTablet || iconDotType == IconDotType.CONTROL) {
            viewBinding.iconDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
        } else {
            // showDot is not consulted in this branch: the dot is hidden and the balloon is always
            // added.
            viewBinding.iconDot.setVisibility(View.GONE);
            ConstraintLayout constraintLayout = viewBinding.firstMenuLayout;
            ConstraintLayout iconPresentLayout = viewBinding.iconPresentLayout;
            // Removing the previous balloon first keeps exactly one balloon on a recycled row.
            View oldBalloon = constraintLayout.findViewWithTag(BALLOON_TAG);
            if (oldBalloon != null) {
                constraintLayout.removeView(oldBalloon);
            }
            View balloon = addBalloonIcon(constraintLayout, iconPresentLayout, iconDotType);
            // The result is non-null here because the CONTROL case took the other branch.
            balloon.setTag(BALLOON_TAG);
        }

        // Listeners are reset on every bind and capture this item, so a recycled view reports to
        // the item currently bound.
        viewBinding.iconShoppingListLayout.setOnClickListener(v -> onShoppingListClicked(this, v));
        viewBinding.iconFlyerLayout.setOnClickListener(v -> onFlyerClicked(this, v));
        viewBinding.iconPremiumLayout.setOnClickListener(v -> onPremiumClicked(this, v));
        // Captures isTablet and this binding so the click can hide the dot in the same views bind
        // configured.
        viewBinding.iconPresentLayout.setOnClickListener(v -> onPresentClicked(this, isTablet, viewBinding, v));
        viewBinding.iconDietListLayout.setOnClickListener(v -> onDietClicked(this, v));
        viewBinding.iconHealthCareLayout.setOnClickListener(v -> onHealthClicked(this, v));
        viewBinding.iconPrepLayout.setOnClickListener(v -> onPrepClicked(this, v));
        View iconBabyLayout = viewBinding.iconBabyLayout;
        if (iconBabyLayout != null) {
            iconBabyLayout.setOnClickListener(v -> onBabyClicked(this, v));
        }
        View iconLiveLayout = viewBinding.iconLiveLayout;
        if (iconLiveLayout != null) {
            iconLiveLayout.setOnClickListener(v -> onLiveClicked(this, v));
        }

        // A null label leaves the bubble text as it was, but its visibility was already set to
        // GONE above.
        String label = menuLabel;
        if (label != null) {
            TextView bubbleTextView = viewBinding.bubbleHomeLiveMenuText;
            if (bubbleTextView != null) {
                bubbleTextView.setText(HtmlCompat.fromHtml(label, HtmlCompat.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    @Override
    protected HomeLiveMenuBinding initializeViewBinding(View view) {
        // Binds to the layout given by getLayout, which must contain the views HomeLiveMenuBinding
        // expects.
        HomeLiveMenuBinding homeLiveMenuBinding = HomeLiveMenuBinding.bind(view);
        return homeLiveMenuBinding;
    }

    /**
     * Nothing is redrawn here; the caller must set the label before the item is bound.
     */
    public final void setMenuLabel(String menuLabel) {
        this.menuLabel = menuLabel;
    }

    /**
     * Receives the string resource id of the tapped entry, for example R.string.home_menu_flyer.
     */
    public interface MenuListener {
        void onMenuSelected(int stringResId);
    }

    /**
     * CONTROL marks the present entry with a dot, and TYPE1 to TYPE3 each select a balloon
     * drawable.
     */
    public enum IconDotType {
        TYPE1, TYPE2, TYPE3, CONTROL;

        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            private Companion() {
            }

            public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * Maps "test2" to TYPE2, and any unmatched pattern to CONTROL; a null pattern throws
             * NullPointerException from the string switch.
             */
            public final IconDotType fromPattern(String pattern) {
                switch (pattern) {
                    case "test1":
                        return TYPE1;
                    case "test2":
                        return TYPE2;
                    case "test3":
                        return TYPE3;
                    default:
                        return CONTROL;
                }
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.layout_home_feed_row_grid_menu;
    }
}
