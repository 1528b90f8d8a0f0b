/*
 * Abstract data-binding base for a layout with title, name, catch copy, certification and short
 * profile text views, an image view and two Barriers. Subclasses pass the views they have already
 * found to the protected constructor, which stores them in final public fields. The static bind
 * overloads hand a view to ViewDataBinding.bind together with the
 * item_recipe_description_food_creator layout id and cast the result to this type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.R;

public abstract class ItemRecipeDescriptionZenvoDexBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView catchCopyText;

    @NonNull
    public final AppCompatTextView certificationText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView nameTextView;

    @NonNull
    public final Barrier profileBottomBarrier;

    @NonNull
    public final Barrier profileTopBarrier;

    @NonNull
    public final AppCompatTextView shortProfileText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its observed-field tracking
     * from it; the shown subclass passes 0.
     */
    protected ItemRecipeDescriptionZenvoDexBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView catchCopyText,
            AppCompatTextView certificationText, AppCompatImageView imageView,
            AppCompatTextView nameTextView, Barrier profileBottomBarrier,
            Barrier profileTopBarrier, AppCompatTextView shortProfileText,
            AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catchCopyText = catchCopyText;
        this.certificationText = certificationText;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.profileBottomBarrier = profileBottomBarrier;
        this.profileTopBarrier = profileTopBarrier;
        this.shortProfileText = shortProfileText;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemRecipeDescriptionZenvoDexBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil when the caller has none.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecipeDescriptionZenvoDexBinding bind(@NonNull View view,
            Object bindingComponent) {
        // ViewDataBinding.bind picks the binding for the given layout id, so the cast succeeds
        // only if that layout's binding extends this class.
        return (ItemRecipeDescriptionZenvoDexBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_recipe_description_food_creator);
    }
}
