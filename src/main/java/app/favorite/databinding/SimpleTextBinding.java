/*
 * Declares the title, subtitle and icon of the simple text layout, and obtains a binding for it
 * from an inflated view using the simpleText layout id.
 */
package app.favorite.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.favorite3.LayoutIds;

public abstract class SimpleTextBinding extends ViewDataBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected SimpleTextBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText,
                                AppCompatTextView subtitleText, AppCompatImageView iconImage) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public static SimpleTextBinding bind(View view) {
        // Passes the process-wide default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleTextBinding bind(View view, Object bindingComponent) {
        // A non-null bindingComponent that is not a DataBindingComponent makes this cast throw
        // ClassCastException.
        return (SimpleTextBinding) ViewDataBinding.bind((androidx.databinding.DataBindingComponent) bindingComponent, view, LayoutIds.simpleText);
    }
}
