/*
 * Shows how many favorites remain under the limit held in a FavoriteRestrictionDto. The body text
 * gets the remaining count, clamped at zero. Once the limit is reached, an icon and a title with
 * an over-limit figure appear. With a null limit count, bind sets nothing on the views.
 */
package app.favorite.item;

import android.view.View;

import app.favorite.databinding.TextImageTextBinding;

import app.favorite3.LayoutIds;
import app.favorite3.StringIds;

import com.xwray.groupie.viewbinding.BindableItem;

import tv.every.delishkitchen.core.model.favorite.FavoriteRestrictionDto;

public final class FavoriteRestrictionItem extends BindableItem<TextImageTextBinding> {

    private final FavoriteRestrictionDto restriction;

    @Override
    public int getLayout() {
        return LayoutIds.favoriteRestrictionItem;
    }

    @Override
    protected TextImageTextBinding initializeViewBinding(View view) {
        return TextImageTextBinding.bind(view);
    }

    public FavoriteRestrictionItem(FavoriteRestrictionDto favoriteRestriction) {
        this.restriction = favoriteRestriction;
    }

    @Override
    public void bind(TextImageTextBinding viewBinding, int position) {
        View view = viewBinding.getRoot();
        Number limitCount = this.restriction.getLimitCount();
        if (limitCount != null) {
            // Example: limit 10 and used 7 give remaining 3, so the body shows 3 and the icon and
            // title are hidden.
            int remaining = limitCount.intValue() - this.restriction.getUsedCount();
            boolean isLimitReached = remaining <= 0;
            viewBinding.bodyText.setText(view.getResources().getString(StringIds.favoriteRemainingCount, Integer.valueOf(isLimitReached ? 0 : remaining)));
            if (isLimitReached) {
                viewBinding.iconImage.setVisibility(View.VISIBLE);
                viewBinding.titleText.setVisibility(View.VISIBLE);
                // The figure equals used minus limit plus one. Limit 10 and used 12 give remaining
                // -2, and abs(-3) is 3; exactly at the limit it shows 1.
                viewBinding.titleText.setText(view.getResources().getString(StringIds.favoriteOverLimitCount, Integer.valueOf(Math.abs(remaining - 1))));
                return;
            }
            viewBinding.iconImage.setVisibility(View.GONE);
            viewBinding.titleText.setVisibility(View.GONE);
        }
    }
}
