/*
 * Shows a search button and an announcement text containing links, and sends both kinds of action
 * to the shared EventRelay bus instead of handling them here. A button tap posts a
 * FlyerViewerEvent tagged "SHOPPING_LIST_AMAZON_BUTTON". A link tap reaches onLinkClicked, because
 * the item registers itself as the text's link listener, and posts a StringBusEvent that carries
 * the link info.
 */
package app.shoppinglist;

import android.view.View;

import app.binding.SearchAnnounceBinding;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.event.StringBusEvent;

import app.recipe2.LinkClickListener;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ShoppingListAmazonSearchItem extends BindableItem implements LinkClickListener {

    @Override
    public int getLayout() {
        return R.layout.layout_shopping_list_search_amazon;
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding, int position) {
        bindView((SearchAnnounceBinding) binding, position);
    }

    public void bindView(SearchAnnounceBinding searchAnnounceBinding, int position) {
        Intrinsics.checkNotNullParameter(searchAnnounceBinding, "viewBinding");
        searchAnnounceBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ShoppingListAmazonSearchItem.onAmazonButtonClick(view);
            }
        });
        // The announce text reports link taps to onLinkClicked on this item, which turns them into
        // bus events.
        searchAnnounceBinding.announceText.setLinkClickListener(this);
    }

    private static final void onAmazonButtonClick(View view) {
        EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("SHOPPING_LIST_AMAZON_BUTTON"));
    }

    @Override
    protected SearchAnnounceBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        SearchAnnounceBinding bind = SearchAnnounceBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void onLinkClicked(String clickLinkInfo) {
        Intrinsics.checkNotNullParameter(clickLinkInfo, "clickLinkInfo");
        EventRelay.INSTANCE.getBus().post(new StringBusEvent("SHOPPING_LIST_FRESH_HELP", clickLinkInfo));
    }
}
