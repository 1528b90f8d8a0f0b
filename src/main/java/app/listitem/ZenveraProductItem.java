/*
 * Binds one flyer product row: image, optional label, name, price with its unit and tax or point
 * marks, and an optional comment. The price type, compared with TaxType codes, decides which price
 * layout shows and what colour the price is; an unknown type hides the whole row. The image and
 * label views may be null in the binding, so both are checked before use.
 */
package app.listitem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.xwray.groupie.viewbinding.BindableItem;

import app.binding.ProductRowBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import model.type.TaxType;

import util.ScreenUtils;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;

public final class ZenveraProductItem extends BindableItem {
    /**
     * The product shown; it is read on each bind and never changed by the item.
     */
    private final FlyerProductDto data;

    public ZenveraProductItem(FlyerProductDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override
    public int getLayout() {
        return R.layout.layout_zenvera_product;
    }

    @Override
    protected ProductRowBinding initializeViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ProductRowBinding bind = ProductRowBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        return bind;
    }

    @Override
    public void bind(ViewBinding viewBinding, int position) {
        bindProduct((ProductRowBinding) viewBinding, position);
    }

    public void bindProduct(ProductRowBinding viewBinding, int position) {
        // Holds 1 when the comment has text and 0 otherwise; it decides whether the comment view
        // is shown.
        int hasComment;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        View root = viewBinding.getRoot();
        Context context = root.getContext();
        ImageView productImage = viewBinding.productImage;
        // The binding can hold a null image view, so sizing and loading happen only when the view
        // exists.
        if (productImage != null) {
            ViewGroup.LayoutParams layoutParams = productImage.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // Height is 30% of the screen width, truncated to an int: e.g. a screen 1080 px wide
            // gives 324 px.
            layoutParams.height = (int) (((float) ScreenUtils.screenWidth(context)) * 0.3);
            productImage.setLayoutParams(layoutParams);
            RequestManager requestManager = Glide.with(context);
            String squareImageUrl = this.data.getSquareImageUrl();
            // dontAnimate turns off the transition Glide would otherwise play when the loaded
            // image replaces the placeholder.
            requestManager.load(squareImageUrl == null ? "" : squareImageUrl).placeholder(R.drawable.placeholder).dontAnimate().into(productImage);
        }
        TextView labelView = viewBinding.labelText;
        if (!(labelView == null)) {
            CharSequence label = this.data.getLabel();
            // A null or empty label hides the label view; any other label is shown and set.
            if (label == null || label.length() == 0) {
                labelView.setVisibility(View.GONE);
            } else {
                labelView.setVisibility(View.VISIBLE);
                labelView.setText(this.data.getLabel());
            }
        }
        viewBinding.nameText.setText(this.data.getName());
        TextView priceView = viewBinding.priceText;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        // %,d adds the default locale's grouping separators, e.g. 12345 becomes "12,345" in an
        // English locale.
        String formattedPrice = String.format("%,d", Arrays.copyOf(new Object[]{Integer.valueOf(this.data.getPriceValue())}, 1));
        Intrinsics.checkNotNullExpressionValue(formattedPrice, "format(format, *args)");
        priceView.setText(formattedPrice);
        int priceType = this.data.getPriceType();
        // The row is made visible first because a recycled view may still be hidden from an
        // earlier product with an unknown price type; only the final else hides it again.
        root.setVisibility(View.VISIBLE);
        // Point prices show the point layout in the primary text colour; both tax types show the
        // yen layout in red with their matching tax label.
        if (priceType == TaxType.POINT.getCode()) {
            viewBinding.yenLayout.setVisibility(View.GONE);
            viewBinding.pointLayout.setVisibility(View.VISIBLE);
            viewBinding.priceText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        } else if (priceType == TaxType.TAX_INCLUDED.getCode()) {
            viewBinding.yenLayout.setVisibility(View.VISIBLE);
            viewBinding.pointLayout.setVisibility(View.GONE);
            viewBinding.priceText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            viewBinding.taxText.setText(context.getResources().getString(R.string.zenvera_with_tax));
        } else if (priceType == TaxType.TAX_EXCLUSION.getCode()) {
            viewBinding.yenLayout.setVisibility(View.VISIBLE);
            viewBinding.pointLayout.setVisibility(View.GONE);
            viewBinding.priceText.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
            viewBinding.taxText.setText(context.getResources().getString(R.string.zenvera_without_tax));
        } else {
            // A price type that matches none of the three codes hides the whole row, so no price
            // appears without a unit.
            root.setVisibility(View.GONE);
        }
        viewBinding.priceUnitText.setText(this.data.getDescription());
        TextView commentView = viewBinding.commentText;
        // The comment is hidden on every bind so a recycled row does not keep a comment from an
        // earlier product.
        commentView.setVisibility(View.GONE);
        CharSequence comment = this.data.getComment();
        // Only a comment of at least one character is shown; an empty comment leaves the view
        // hidden.
        if (comment.length() > 0) {
            hasComment = 1;
        } else {
            hasComment = 0;
        }
        if (hasComment != 0) {
            commentView.setVisibility(View.VISIBLE);
            commentView.setText(comment);
        }
    }
}
