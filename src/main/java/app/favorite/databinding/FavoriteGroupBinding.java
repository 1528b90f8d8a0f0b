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

/**
 * Base binding for a favorite group card with nine icons, eight dividers, a title and a card. Its
 * six variables are set through the abstract setters below.
 */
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
    protected FavoriteGroupDto favoriteGroup;
    /**
     * These lists are untyped. FavoriteGroupBindingImpl casts the elements of labels, counts and
     * values to Integer and those of tags to String, so elements of another type fail during
     * binding.
     */
    protected List labels;
    protected List counts;
    protected List tags;
    protected List values;
    protected RecipeMenuListener listener;

    /**
     * The parameter order does not follow the field numbering. For example, the fifth image
     * parameter becomes iconFive only after the four dividers; the assignments below give the
     * mapping.
     */
    protected FavoriteGroupBinding(Object obj, View view, int localFieldCount,
                                   AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                                   AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
                                   View view2, View view3, View view4,
                                   View view5, AppCompatImageView appCompatImageView5, AppCompatTextView appCompatTextView,
                                   AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9,
                                   CardView cardView, View view6, View view7,
                                   View view8, View view9) {
        super(obj, view, localFieldCount);
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.iconFive = appCompatImageView5;
        this.titleText = appCompatTextView;
        this.iconSix = appCompatImageView6;
        this.iconSeven = appCompatImageView7;
        this.iconEight = appCompatImageView8;
        this.iconNine = appCompatImageView9;
        this.cardView = cardView;
        this.dividerFive = view6;
        this.dividerSix = view7;
        this.dividerSeven = view8;
        this.dividerEight = view9;
    }

    public static FavoriteGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FavoriteGroupBinding bind(View view, Object obj) {
        // The result is cast to FavoriteGroupBinding, so the view must come from the favoriteGroup
        // layout.
        return (FavoriteGroupBinding) ViewDataBinding.bind((androidx.databinding.DataBindingComponent) obj, view, LayoutIds.favoriteGroup);
    }

    /**
     * In FavoriteGroupBindingImpl each setter marks one dirty bit that selects which views get
     * refreshed.
     */
    public abstract void setCounts(List list);

    public abstract void setFavoriteGroup(FavoriteGroupDto favoriteGroupDto);

    public abstract void setLabels(List list);

    public abstract void setListener(RecipeMenuListener recipeMenuListener);

    public abstract void setTags(List list);

    public abstract void setValues(List list);
}
