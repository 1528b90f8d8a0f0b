/*
 * An abstract data binding for a curation layout with an image, a container and a label. It
 * declares three variables: a CurationDto, a title string and a CurationListener. The protected
 * fields hold what the subclass setters store, and this class only keeps the view references
 * passed to its constructor.
 */
package app.layout.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import curation.feed.CurationListener;

import tv.every.delishkitchen.core.model.curation.CurationDto;

public abstract class CurationBinding extends ViewDataBinding {

    /**
     * Typed as CurationListener, so setViewModel accepts any listener implementation.
     */
    protected CurationListener mViewModel;

    protected CurationDto mCuration;

    protected String mTitle;

    public final AppCompatImageView image;

    public final LinearLayout container;

    public final TextView label;

    protected CurationBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatImageView appCompatImageView,
                              LinearLayout linearLayout,
                              TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.image = appCompatImageView;
        this.container = linearLayout;
        this.label = textView;
    }

    public abstract void setCuration(CurationDto curation);

    public abstract void setTitle(String title);

    public abstract void setViewModel(CurationListener viewModel);
}
