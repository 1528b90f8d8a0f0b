/*
 * Wraps an already inflated bottom menu whose root is a ConstraintLayout and exposes its child
 * views as final fields. The static bind method looks up four barriers, eight groups of icon,
 * container and text views, and one BalloonView by resource id in a fixed order, stopping at the
 * first one that is absent. When every lookup succeeds, it passes all of them to the private
 * constructor; otherwise it throws a NullPointerException that names the missing id. Fields are
 * set once in the constructor and never reassigned, so a binding stays tied to the one view tree
 * it was built from.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.view.BalloonView;

/**
 * Holds references only: nothing here inflates or changes a view, so callers set text, images and
 * visibility on the fields themselves.
 */
public final class BottomBarMenuBinding implements ViewBinding {
    /**
     * The root passed to bind, returned by getRoot. It is private, so callers reach it only
     * through that method, which returns it already typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * The four Barrier fields are ConstraintLayout helpers. bind looks them up first, so a layout
     * missing any of them fails before any menu entry is checked.
     */
    public final Barrier barrierBottom;

    public final Barrier barrierEnd;

    public final Barrier barrierStart;

    public final Barrier barrierTop;

    /**
     * Each menu entry below comes as an icon, a FrameLayout container and a title, declared in the
     * same order in which bind looks them up and passes them to the constructor.
     */
    public final AppCompatImageView addFavoriteIconView;

    public final FrameLayout addFavoriteLayout;

    public final AppCompatTextView addFavoriteTitleView;

    public final AppCompatImageView addShoppingListIconView;

    public final FrameLayout addShoppingListLayout;

    public final AppCompatTextView addShoppingListTitleView;

    public final AppCompatImageView cannotQuavoNixIconView;

    public final FrameLayout cannotQuavoNixLayout;

    public final AppCompatTextView cannotQuavoNixTitleView;

    public final AppCompatImageView cookedIconView;

    public final FrameLayout cookedLayout;

    public final AppCompatTextView cookedTitleView;

    public final AppCompatImageView quavoNixIconView;

    public final FrameLayout quavoNixLayout;

    public final AppCompatTextView quavoNixTitleView;

    /**
     * Unlike the other entries, this one's text view is named TextView rather than TitleView; its
     * type is the same AppCompatTextView.
     */
    public final AppCompatImageView customMealMenuIconView;

    public final FrameLayout customMealMenuLayout;

    public final AppCompatTextView customMealMenuTextView;

    public final AppCompatImageView deleteFavoriteIconView;

    public final FrameLayout deleteFavoriteLayout;

    public final AppCompatTextView deleteFavoriteTitleView;

    public final AppCompatImageView openShoppingListIconView;

    public final FrameLayout openShoppingListLayout;

    public final AppCompatTextView openShoppingListTitleView;

    /**
     * Looked up last in bind, so its absence is reported only after every other view has been
     * found.
     */
    public final BalloonView toolTipCreateMenu;

    /**
     * Private, so instances come only from bind. The argument order must match the field
     * assignments below and the call at the end of bind: most parameters share a type, so a swap
     * would still compile.
     */
    private BottomBarMenuBinding(ConstraintLayout rootView, Barrier barrierBottom, Barrier barrierEnd,
            Barrier barrierStart, Barrier barrierTop, AppCompatImageView addFavoriteIconView,
            FrameLayout addFavoriteLayout, AppCompatTextView addFavoriteTitleView,
            AppCompatImageView addShoppingListIconView, FrameLayout addShoppingListLayout,
            AppCompatTextView addShoppingListTitleView, AppCompatImageView cannotQuavoNixIconView,
            FrameLayout cannotQuavoNixLayout, AppCompatTextView cannotQuavoNixTitleView,
            AppCompatImageView cookedIconView, FrameLayout cookedLayout, AppCompatTextView cookedTitleView,
            AppCompatImageView quavoNixIconView, FrameLayout quavoNixLayout,
            AppCompatTextView quavoNixTitleView, AppCompatImageView customMealMenuIconView,
            FrameLayout customMealMenuLayout, AppCompatTextView customMealMenuTextView,
            AppCompatImageView deleteFavoriteIconView, FrameLayout deleteFavoriteLayout,
            AppCompatTextView deleteFavoriteTitleView, AppCompatImageView openShoppingListIconView,
            FrameLayout openShoppingListLayout, AppCompatTextView openShoppingListTitleView,
            BalloonView toolTipCreateMenu) {
        // Plain copies of the arguments; no view is altered or checked again here.
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.barrierEnd = barrierEnd;
        this.barrierStart = barrierStart;
        this.barrierTop = barrierTop;
        this.addFavoriteIconView = addFavoriteIconView;
        this.addFavoriteLayout = addFavoriteLayout;
        this.addFavoriteTitleView = addFavoriteTitleView;
        this.addShoppingListIconView = addShoppingListIconView;
        this.addShoppingListLayout = addShoppingListLayout;
        this.addShoppingListTitleView = addShoppingListTitleView;
        this.cannotQuavoNixIconView = cannotQuavoNixIconView;
        this.cannotQuavoNixLayout = cannotQuavoNixLayout;
        this.cannotQuavoNixTitleView = cannotQuavoNixTitleView;
        this.cookedIconView = cookedIconView;
        this.cookedLayout = cookedLayout;
        this.cookedTitleView = cookedTitleView;
        this.quavoNixIconView = quavoNixIconView;
        this.quavoNixLayout = quavoNixLayout;
        this.quavoNixTitleView = quavoNixTitleView;
        this.customMealMenuIconView = customMealMenuIconView;
        this.customMealMenuLayout = customMealMenuLayout;
        this.customMealMenuTextView = customMealMenuTextView;
        this.deleteFavoriteIconView = deleteFavoriteIconView;
        this.deleteFavoriteLayout = deleteFavoriteLayout;
        this.deleteFavoriteTitleView = deleteFavoriteTitleView;
        this.openShoppingListIconView = openShoppingListIconView;
        this.openShoppingListLayout = openShoppingListLayout;
        this.openShoppingListTitleView = openShoppingListTitleView;
        this.toolTipCreateMenu = toolTipCreateMenu;
    }

    /**
     * Meets the ViewBinding contract with a ConstraintLayout return type, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a view already inflated from the bottom menu layout. rootView must itself be a
     * ConstraintLayout and must contain all 29 children looked up below; the first absent one ends
     * the lookup with an exception.
     */
    public static BottomBarMenuBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below with a single
        // break, skipping the remaining lookups and the return. Control can leave the block
        // normally only through that return.
        missingId: {
            id = R.id.barrier_bottom;
            Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            // Example: if barrier_bottom is present but barrier_end is not, id is left at
            // R.id.barrier_end when the break runs. The exception then names that id, and no later
            // view is searched.
            id = R.id.barrier_end;
            Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
            if (barrierEnd == null) {
                break missingId;
            }

            id = R.id.barrier_start;
            Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
            if (barrierStart == null) {
                break missingId;
            }

            id = R.id.barrier_top;
            Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
            if (barrierTop == null) {
                break missingId;
            }

            // The variable's type fixes the expected view class. findChildViewById is generic, so
            // a view with this id but of another class fails here with a ClassCastException rather
            // than returning null.
            id = R.id.bottom_bar_add_favorite_icon_image_view;
            AppCompatImageView addFavoriteIconView = ViewBindings.findChildViewById(rootView, id);
            if (addFavoriteIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_add_favorite_layout;
            FrameLayout addFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (addFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_add_favorite_title_text_view;
            AppCompatTextView addFavoriteTitleView = ViewBindings.findChildViewById(rootView, id);
            if (addFavoriteTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_add_shopping_list_icon_image_view;
            AppCompatImageView addShoppingListIconView = ViewBindings.findChildViewById(rootView, id);
            if (addShoppingListIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_add_shopping_list_layout;
            FrameLayout addShoppingListLayout = ViewBindings.findChildViewById(rootView, id);
            if (addShoppingListLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_add_shopping_list_title_text_view;
            AppCompatTextView addShoppingListTitleView = ViewBindings.findChildViewById(rootView, id);
            if (addShoppingListTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_can_not_cooking_report_icon_image_view;
            AppCompatImageView cannotQuavoNixIconView = ViewBindings.findChildViewById(rootView, id);
            if (cannotQuavoNixIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_can_not_cooking_report_layout;
            FrameLayout cannotQuavoNixLayout = ViewBindings.findChildViewById(rootView, id);
            if (cannotQuavoNixLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_can_not_cooking_report_title_text_view;
            AppCompatTextView cannotQuavoNixTitleView = ViewBindings.findChildViewById(rootView, id);
            if (cannotQuavoNixTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooked_icon_image_view;
            AppCompatImageView cookedIconView = ViewBindings.findChildViewById(rootView, id);
            if (cookedIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooked_layout;
            FrameLayout cookedLayout = ViewBindings.findChildViewById(rootView, id);
            if (cookedLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooked_title_text_view;
            AppCompatTextView cookedTitleView = ViewBindings.findChildViewById(rootView, id);
            if (cookedTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooking_report_icon_image_view;
            AppCompatImageView quavoNixIconView = ViewBindings.findChildViewById(rootView, id);
            if (quavoNixIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooking_report_layout;
            FrameLayout quavoNixLayout = ViewBindings.findChildViewById(rootView, id);
            if (quavoNixLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_cooking_report_title_text_view;
            AppCompatTextView quavoNixTitleView = ViewBindings.findChildViewById(rootView, id);
            if (quavoNixTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_custom_meal_menu_icon_image_view;
            AppCompatImageView customMealMenuIconView = ViewBindings.findChildViewById(rootView, id);
            if (customMealMenuIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_custom_meal_menu_layout;
            FrameLayout customMealMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (customMealMenuLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_custom_meal_menu_text_view;
            AppCompatTextView customMealMenuTextView = ViewBindings.findChildViewById(rootView, id);
            if (customMealMenuTextView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_delete_favorite_icon_image_view;
            AppCompatImageView deleteFavoriteIconView = ViewBindings.findChildViewById(rootView, id);
            if (deleteFavoriteIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_delete_favorite_layout;
            FrameLayout deleteFavoriteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteFavoriteLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_delete_favorite_title_text_view;
            AppCompatTextView deleteFavoriteTitleView = ViewBindings.findChildViewById(rootView, id);
            if (deleteFavoriteTitleView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_open_shopping_list_icon_image_view;
            AppCompatImageView openShoppingListIconView = ViewBindings.findChildViewById(rootView, id);
            if (openShoppingListIconView == null) {
                break missingId;
            }

            id = R.id.bottom_bar_open_shopping_list_layout;
            FrameLayout openShoppingListLayout = ViewBindings.findChildViewById(rootView, id);
            if (openShoppingListLayout == null) {
                break missingId;
            }

            id = R.id.bottom_bar_open_shopping_list_title_text_view;
            AppCompatTextView openShoppingListTitleView = ViewBindings.findChildViewById(rootView, id);
            if (openShoppingListTitleView == null) {
                break missingId;
            }

            // BalloonView is required like every other child, so a layout variant without this
            // tooltip cannot be bound.
            id = R.id.tool_tip_create_menu;
            BalloonView toolTipCreateMenu = ViewBindings.findChildViewById(rootView, id);
            if (toolTipCreateMenu == null) {
                break missingId;
            }

            // The root's class is checked only by this cast, after all lookups. A root of another
            // class throws ClassCastException even when every child was found.
            return new BottomBarMenuBinding((ConstraintLayout) rootView, barrierBottom, barrierEnd, barrierStart,
                    barrierTop, addFavoriteIconView, addFavoriteLayout, addFavoriteTitleView, addShoppingListIconView,
                    addShoppingListLayout, addShoppingListTitleView, cannotQuavoNixIconView,
                    cannotQuavoNixLayout, cannotQuavoNixTitleView, cookedIconView, cookedLayout,
                    cookedTitleView, quavoNixIconView, quavoNixLayout, quavoNixTitleView,
                    customMealMenuIconView, customMealMenuLayout, customMealMenuTextView, deleteFavoriteIconView,
                    deleteFavoriteLayout, deleteFavoriteTitleView, openShoppingListIconView, openShoppingListLayout,
                    openShoppingListTitleView, toolTipCreateMenu);
        }
        // Reached only through a break. getResourceName turns the int id into its full resource
        // name, so the message shows the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; it signals that the
        // layout and this class disagree about which views exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
