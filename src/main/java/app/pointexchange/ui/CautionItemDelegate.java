/*
 * A Groupie list item that inflates the exchange caution layout. On bind it fills the first
 * announce text with a string resource whose links are wired up by TextLinkHelper, each tagged
 * with the caution-link event name.
 */
package app.pointexchange.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.AnnounceTextBinding;
import app.core.TextLinkHelper;

import tv.every.delishkitchen.R;

public final class CautionItemDelegate extends com.xwray.groupie.viewbinding.BindableItem {
    @Override
    public int getLayout() {
        return R.layout.layout_exchange_detail_curation;
    }

    @Override
    protected AnnounceTextBinding initializeViewBinding(View view) {
        AnnounceTextBinding bind = AnnounceTextBinding.bind(view);
        return bind;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        onBindViewHolder((AnnounceTextBinding) binding, position);
    }

    public void onBindViewHolder(AnnounceTextBinding viewBinding, int position) {
        // The context comes from the bound root, so the string and the text_link color resolve
        // against that view's resources and theme.
        Context context = viewBinding.getRoot().getContext();
        TextLinkHelper textLinkHelper = TextLinkHelper.INSTANCE;
        TextView textView = viewBinding.announceText1;
        CharSequence text = context.getText(R.string.point_exchange_detail_caution_desc1);
        textLinkHelper.setEventLinks(textView, text, "POINT_TOUCH_CAUTION_LINK", ContextCompat.getColor(context, R.color.text_link), null);
    }
}
