/*
 * Abstract data-binding base holding one TextView and a protected title string; each subclass
 * supplies setTitle and decides how the value reaches the view.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {

    public final TextView titleView;

    protected String title;

    protected TitleTextBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);
}
