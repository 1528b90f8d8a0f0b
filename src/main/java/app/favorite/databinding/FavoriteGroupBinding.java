/*
 * Declares the views and bound variables of the favorite-group card layout, and how a binding for
 * it is obtained from an existing view. The constructor stores nineteen view references that a
 * subclass has already located. The six protected fields hold whatever the abstract setters were
 * last given, and the subclass reads them each time it rebinds. Both static bind methods end in
 * ViewDataBinding.bind with the favoriteGroup layout id, so the result is whatever binding the
 * library creates for that layout, cast to this type.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import java.util.List;

import app.curation2.RecipeMenuListener;
import app.favorite3.LayoutIds;

import tv.every.delishkitchen.core.model.favorite.FavoriteGroupDto;

public abstract class FavoriteGroupBinding extends ViewDataBinding {
    public final AppCompatImageView iconEight;
    public final AppCompatImageView iconFive;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconNine;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconSeven;
    public final AppCompatImageView iconSix;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final View dividerEight;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerSeven;
    public final View dividerSix;
    public final View dividerThree;
    public final View dividerTwo;
    public final AppCompatTextView titleText;
    public final CardView cardView;
    /**
     * Holds the last values passed to the setters. The subclass reads them on every rebind pass;
     * this class never reads them.
     */
    protected FavoriteGroupDto favoriteGroup;
    /**
     * These are raw lists with no element type checked here. The subclass casts their elements to
     * Integer or String when it reads them, so an element of another type fails only at rebind
     * time.
     */
    protected List labels;
    protected List counts;
    protected List tags;
    protected List values;
    protected RecipeMenuListener listener;

    /**
     * Parameter order differs from field declaration order, and the subclass passes its mapped
     * views by position. Reordering these parameters would swap views of the same type without a
     * compile error.
     */
    protected FavoriteGroupBinding(Object bindingComponent, View view, int localFieldCount,
                                   AppCompatImageView iconOne, AppCompatImageView iconTwo,
                                   AppCompatImageView iconThree, AppCompatImageView iconFour,
                                   View dividerOne, View dividerTwo, View dividerThree,
                                   View dividerFour, AppCompatImageView iconFive, AppCompatTextView titleText,
                                   AppCompatImageView iconSix, AppCompatImageView iconSeven, AppCompatImageView iconEight, AppCompatImageView iconNine,
                                   CardView cardView, View dividerFive, View dividerSix,
                                   View dividerSeven, View dividerEight) {
        super(bindingComponent, view, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.iconFive = iconFive;
        this.titleText = titleText;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.cardView = cardView;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.dividerEight = dividerEight;
    }

    public static FavoriteGroupBinding bind(View view) {
        // Uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteGroupBinding bind(View view, Object bindingComponent) {
        // A non-null bindingComponent that is not a DataBindingComponent fails this cast with
        // ClassCastException.
        return (FavoriteGroupBinding) ViewDataBinding.bind((androidx.databinding.DataBindingComponent) bindingComponent, view, LayoutIds.favoriteGroup);
    }

    /**
     * Each implementation stores the value in the matching protected field, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setCounts(List counts);

    public abstract void setFavoriteGroup(FavoriteGroupDto favoriteGroupDto);

    public abstract void setLabels(List labels);

    public abstract void setListener(RecipeMenuListener recipeMenuListener);

    public abstract void setTags(List tags);

    public abstract void setValues(List values);
}
