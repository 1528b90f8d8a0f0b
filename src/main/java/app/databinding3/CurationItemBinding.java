/*
 * Declares the four views and two bindable variables, a curation and a listener, shared by the
 * curation item bindings. Subclasses supply the views to the constructor and implement the setters
 * that record changes and trigger a rebind. The static bind methods attach a binding to a view
 * that is already inflated; they do not inflate one.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.curation.LayoutResourceIds;

abstract public class CurationItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView thumbnail;
    @NonNull
    public final android.widget.LinearLayout prContainer;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView infoView;
    // variables
    @Bindable
    protected tv.every.delishkitchen.core.model.curation.CurationDto mCuration;
    @Bindable
    protected app.curation2.CurationListener mListener;

    protected CurationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  androidx.appcompat.widget.AppCompatImageView thumbnail, android.widget.LinearLayout prContainer, android.widget.TextView titleView, android.widget.TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.prContainer = prContainer;
        this.titleView = titleView;
        this.infoView = infoView;
    }

    @Nullable
    public static CurationItemBinding bind(@NonNull View view) {
        // the binding is made with the default component
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static CurationItemBinding bind(@NonNull View view,
                                           @Nullable Object bindingComponent) {
        // The inherited bind looks up the binding for the view under
        // LayoutResourceIds.layoutCurationFooter, and the cast throws ClassCastException if that
        // layout maps to another binding type.
        return (CurationItemBinding)bind(bindingComponent, view, LayoutResourceIds.layoutCurationFooter);
    }

    public abstract void setCuration(@Nullable tv.every.delishkitchen.core.model.curation.CurationDto curation);

    public abstract void setListener(@Nullable app.curation2.CurationListener listener);
}
