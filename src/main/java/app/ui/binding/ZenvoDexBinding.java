/*
 * Abstract binding base for a layout that shows a ZenvoDexDto. It exposes three text views and an
 * image view as public final fields and declares setters for the DTO and a listener. The subclass
 * stores both variables in the protected fields and maps them onto these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.curation2.ZenvoDexListener;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

public abstract class ZenvoDexBinding extends ViewDataBinding {
    public final TextView catchCopyView;
    public final AppCompatImageView imageView;
    protected ZenvoDexDto zenvoDex;
    protected ZenvoDexListener listener;
    public final TextView nameView;
    public final TextView profileView;

    protected ZenvoDexBinding(Object bindingComponent, View root, int localFieldCount, TextView catchCopyView, AppCompatImageView imageView, TextView nameView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.catchCopyView = catchCopyView;
        this.imageView = imageView;
        this.nameView = nameView;
        this.profileView = textView;
    }

    public abstract void setZenvoDex(ZenvoDexDto zenvoDex);

    public abstract void setListener(ZenvoDexListener listener);
}
