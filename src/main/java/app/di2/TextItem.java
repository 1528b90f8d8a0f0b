/*
 * bind casts the binding that initializeViewBinding made from the ViewType.TEXT layout and writes
 * the stored text into it; the item holds nothing else.
 */
package app.di2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

import app.signage.databinding.HeaderItemBinding;

/**
 * Groupie item that shows one string in the textView of a HeaderItemBinding.
 */
public final class TextItem extends BindableItem {

    private final String text;

    public TextItem(String text) {
        super();
        this.text = text;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindText((HeaderItemBinding) viewBinding, position);
    }

    public void bindText(HeaderItemBinding viewBinding, int position) {
        // A null text leaves the TextView empty, since setText treats null as an empty string.
        viewBinding.textView.setText(this.text);
    }

    @Override
    protected HeaderItemBinding initializeViewBinding(View view) {
        return HeaderItemBinding.bind(view);
    }

    @Override
    public int getLayout() {
        return ViewType.TEXT;
    }
}
