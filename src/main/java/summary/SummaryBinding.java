/*
 * A base class for the binding of a three-view row. It keeps the image, separator and title views
 * it was built with, and two nullable string variables that subclasses set. setVariable sends a
 * binding variable id to the matching abstract setter, and bind builds a concrete binding on a
 * given view.
 */
package summary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding of a signage recipe row (item_signage_recipe.xml): its title and its image URL. */
public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView titleText;

    @Nullable
    protected String title;

    @Nullable
    protected String description;

    /**
     * The concrete subclass passes in the views. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected SummaryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, View separator, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.separator = separator;
        this.titleText = titleText;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setDescription(@Nullable String description);

    /**
     * Returns true only for the title or description id. For those it casts the value to String,
     * so a non-String value throws ClassCastException. Any other id returns false and leaves the
     * binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (app.di2.BR.title == variableId) {
            setTitle((String) variable);
        } else if (app.di2.BR.description == variableId) {
            setDescription((String) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Uses DataBindingUtil's default component, so the row does not need to be bound through an
     * explicit component.
     */
    @NonNull
    public static SummaryBinding bind(@NonNull View view) {
        return new SummaryItemBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
