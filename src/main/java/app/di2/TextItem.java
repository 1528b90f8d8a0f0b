package app.di2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import databinding.TextBinding;

/**
 * Groupie item that shows one string in the textView of a TextBinding.
 */
public final class TextItem extends BindableItem {

    private final String text;

    public TextItem(String text) {
        super();
        this.text = text;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        // The cast holds because the binding comes from initializeViewBinding.
        bindText((TextBinding) viewBinding, position);
    }

    public void bindText(TextBinding viewBinding, int position) {
        viewBinding.textView.setText(this.text);
    }

    @Override
    protected TextBinding initializeViewBinding(View view) {
        return TextBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ViewType.TEXT;
    }
}
