/*
 * Handles data-bound android:text on TextView views by passing the value straight to setText,
 * without comparing it to the current text.
 */
package app.bindingadapter;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;

/** The data-bound layouts' text setter. */
public abstract class TextBindingAdapter {
    @BindingAdapter("android:text")
    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
