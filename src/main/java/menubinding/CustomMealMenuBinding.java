/*
 * A data-binding base for a list layout with a title text, an empty text, an icon, a content
 * layout and a RecyclerView, plus a title variable whose setter a subclass supplies. Both inflate
 * overloads create the tree with no parent. The shorter overload uses DataBindingUtil's default
 * component, and the longer one takes a caller-given binding component.
 */
package menubinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.every.delishkitchen.R;

public abstract class CustomMealMenuBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final RecyclerView menuList;

    public final TextView titleText;

    public final TextView emptyText;

    public final ConstraintLayout contentLayout;

    /**
     * Written by setTitle and read during executeBindings.
     */
    protected String title;

    /**
     * Subclasses must pass views in this parameter order, which differs from the field declaration
     * order.
     */
    protected CustomMealMenuBinding(Object bindingComponent, View view, int localFieldCount, TextView titleText, RecyclerView menuList, ConstraintLayout contentLayout, TextView emptyText, AppCompatImageView iconImage) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.menuList = menuList;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.iconImage = iconImage;
    }

    public static CustomMealMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTitle(String title);

    public static CustomMealMenuBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflated from R.layout.fragment_survey_item, not attached to any parent.
        return (CustomMealMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_survey_item, null, false, bindingComponent);
    }
}
