/*
 * Abstract data-binding base exposing a progress bar and its text view. Both are set once from the
 * views the subclass maps, while the component, root and field count pass through to
 * ViewDataBinding.
 */
package app.binding.recipe;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final AppCompatTextView textView;

    protected ProgressBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ProgressBar progressBar,
            AppCompatTextView textView
    ) {
        super(
                bindingComponent,
                root,
                localFieldCount
        );

        this.progressBar = progressBar;
        this.textView = textView;
    }
}
