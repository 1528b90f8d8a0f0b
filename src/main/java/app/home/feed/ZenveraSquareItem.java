/*
 * Shows one flyer product as a card with image, name, shop, price and a price-type label, and
 * reports taps through analytics and the app event bus. The column count is chosen once from the
 * device class. Each bind makes a new view holder through the companion factory; on phones the
 * factory first resizes the image and card to half the row. The holder then fills the views from
 * the product. The price type picks a point display, a yen display with a tax-included or
 * tax-excluded label, or a hidden card.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.RecipeListType;
import app.menu.ScreenName;
import app.menu.TapAction;

import app.binding.ItemCardBinding;

import app.event.EventRelay;
import app.event.FlyerProductShopBusEvent;



import java.util.Arrays;

import com.xwray.groupie.viewbinding.BindableItem;

import org.jetbrains.annotations.NotNull;

import model.type.TaxType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.logging.AnalyticsTracker;

import tv.every.delishkitchen.MainApplication;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

import util.ScreenUtils;

import androidx.viewbinding.ViewBinding;

public final class ZenveraSquareItem extends BindableItem {
  public static final ZenveraSquareItemCompanion Companion = new ZenveraSquareItemCompanion(null);
  private final FlyerProductDto product;
  private final int spanCount;

  public ZenveraSquareItem(@NotNull Context context, @NotNull FlyerProductDto data) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(data, "data");
    product = data;
    // Column count by device: 2 on phones, 4 on large tablets and 3 on other tablets. It is handed
    // to the holder factory on every bind.
    spanCount = !ScreenUtils.isTablet(context)
        ? 2
        : ScreenUtils.isLargeTablet(context)
            ? 4
            : 3;
  }

  @NotNull
  @Override
  protected ItemCardBinding initializeViewBinding(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ItemCardBinding binding = ItemCardBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
    return binding;
  }

  public void bindBinding(@NotNull ItemCardBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    // A new holder is built on every bind just to reach the views, so the phone sizing and the
    // tracker lookup repeat each time.
    ZenveraSquareViewHolder viewHolder = ZenveraSquareViewHolder.Companion.create(
        viewBinding, spanCount);
    viewHolder.bindProduct(product);
  }

  @Override
  public void bind(@NotNull ViewBinding viewBinding, int position) {
    bindBinding((ItemCardBinding) viewBinding, position);
  }

  @Override
  public int getLayout() {
    return R.layout.layout_home_zenvera_square_item;
  }

  public static final class ZenveraSquareViewHolder extends RecyclerView.ViewHolder {
    public static final ZenveraSquareViewHolderCompanion Companion =
        new ZenveraSquareViewHolderCompanion(null);
    private final ItemCardBinding binding;
    private final AnalyticsTracker tracker;

    private final Context context;

    public ZenveraSquareViewHolder(@NotNull ItemCardBinding viewBinding) {
      super(viewBinding.getRoot());
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      binding = viewBinding;
      this.context = (Context) viewBinding.getRoot().getContext();
      MainApplication.Companion companion = MainApplication.Companion;
      Intrinsics.checkNotNullExpressionValue(this.context, "context");
      // Analytics tracker fetched from the application companion for this view's context.
      tracker = companion.getLogger(this.context);
    }

    public final void bindProduct(@NotNull final FlyerProductDto data) {
      Intrinsics.checkNotNullParameter(data, "data");
      binding.itemTitle.setText(data.getName());
      AppCompatImageView appCompatImageView = binding.itemImage;
      Intrinsics.checkNotNullExpressionValue(appCompatImageView, "viewBinding.itemImg");
      final String imageUrl = data.getImageUrl();
      coil.ImageLoader imageRequestQueue = coil.Coil.imageLoader(appCompatImageView.getContext());
      final coil.request.ImageRequest.Builder requestBuilder =
          new coil.request.ImageRequest.Builder(appCompatImageView.getContext())
              .data(imageUrl)
              .target(appCompatImageView);
      // Crossfade on, with the placeholder shown while the product image loads.
      requestBuilder.crossfade(true);
      requestBuilder.placeholder(R.drawable.placeholder);
      imageRequestQueue.enqueue(requestBuilder.build());
      final FlyerShopDto flyerShop = data.getFlyerShop();
      TextView itemShop = binding.itemShop;
      // Set visible on every bind because the shop label is always filled below.
      itemShop.setVisibility(View.VISIBLE);
      // Followed shops show chain name and shop name joined by a full-width space; other shops
      // show only the chain name.
      if (flyerShop.isFollowed()) {
        TextView shopText = binding.itemShop;
        StringCompanionObject stringCompanyHelper = StringCompanionObject.INSTANCE;
        final Object[] shopArgs = {flyerShop.getChainName(), flyerShop.getName()};
        String shopLabel = String.format("%s　%s", Arrays.copyOf(shopArgs, shopArgs.length));
        Intrinsics.checkNotNullExpressionValue(shopLabel, "format(format, *args)");
        shopText.setText(shopLabel);
      } else {
        TextView shopText = binding.itemShop;
        final String chainName = flyerShop.getChainName();
        shopText.setText(chainName);
      }

      // Copies captured by the click lambda, so it carries the product and shop of this bind.
      final FlyerProductDto finalData = data;
      final FlyerShopDto finalFlyerShop = flyerShop;

      // Records the home product-list referrer first, then posts the product-click event carrying
      // the product, its shop and a true flag.
      super.itemView.setOnClickListener(view -> {
        tracker.addReferrer(
            new AnalyticsTracker.Referrer(
                ScreenName.HOME,
                RecipeListType.ZENVERA_PRODUCTS.getPath(),
                TapAction.ZENVERA_TAP_PRODUCT,
                ""
            )
        );
        EventRelay.INSTANCE
            .getBus()
            .post(
                new FlyerProductShopBusEvent(
                    "ZENVERA_PRODUCT_CLICK",
                    finalData,
                    finalFlyerShop,
                    true
                )
            );
      });

      TextView priceView = binding.itemPrice;
      // itemPrice and itemPriceTab, like the tax label views, may be absent from a layout variant,
      // so each is null-checked.
      if (priceView != null) {
        StringCompanionObject stringHelper = StringCompanionObject.INSTANCE;
        final Object[] priceArgs = new Object[]{data.getPriceValue()};
        // %,d groups thousands using the default locale, e.g. 12345 becomes 12,345 under a
        // comma-grouping locale.
        final String priceText = String.format("%,d", Arrays.copyOf(priceArgs, priceArgs.length));
        Intrinsics.checkNotNullExpressionValue(priceText, "format(format, *args)");
        priceView.setText(priceText);
      }

      TextView priceTabView = binding.itemPriceTab;
      if (priceTabView != null) {
        StringCompanionObject stringHelper = StringCompanionObject.INSTANCE;
        // Same grouped number for the tab-layout price view.
        final Object[] priceTabArgs = new Object[]{Integer.valueOf(data.getPriceValue())};
        final String priceTabText =
            String.format("%,d", Arrays.copyOf(priceTabArgs, priceTabArgs.length));
        Intrinsics.checkNotNullExpressionValue(priceTabText, "format(format, *args)");
        priceTabView.setText(priceTabText);
      }

      // The price unit, colour and tax label depend on the price type; unknown types hide the item
      final int priceType = data.getPriceType();
      // Made visible first so a card hidden for an unknown type on an earlier bind shows again.
      itemView.setVisibility(View.VISIBLE);
      // Points: the point unit replaces the yen unit and prices use the primary text colour; the
      // tax label views are not set in this branch.
      if (priceType == TaxType.POINT.getCode()) {
        binding.unitYenLayout.setVisibility(View.GONE);
        binding.unitPointLayout.setVisibility(View.VISIBLE);
        TextView itemPrice = binding.itemPrice;
        if (itemPrice != null) {
          itemPrice.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }

        TextView itemPriceTab = binding.itemPriceTab;
        if (itemPriceTab != null) {
          itemPriceTab.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        }

      } else if (priceType == TaxType.TAX_INCLUDED.getCode()) {
        // Tax included: yen unit, red prices and the with-tax label on both tax views.
        binding.unitYenLayout.setVisibility(View.VISIBLE);
        binding.unitPointLayout.setVisibility(View.GONE);
        TextView itemPrice = binding.itemPrice;
        if (itemPrice != null) {
          itemPrice.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
        }

        TextView itemTax = binding.itemTax;
        if (itemTax != null) {
          itemTax.setText(context.getString(R.string.zenvera_with_tax));
        }

        TextView itemTaxTab = binding.itemTaxTab;
        if (itemTaxTab != null) {
          itemTaxTab.setText(context.getString(R.string.zenvera_with_tax));
        }

        TextView itemPriceTab = binding.itemPriceTab;
        if (itemPriceTab != null) {
          itemPriceTab.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
        }

      } else if (priceType == TaxType.TAX_EXCLUSION.getCode()) {
        // Tax excluded: same as tax included except for the without-tax label.
        binding.unitYenLayout.setVisibility(View.VISIBLE);
        binding.unitPointLayout.setVisibility(View.GONE);
        TextView itemTax = binding.itemTax;
        if (itemTax != null) {
          itemTax.setText(context.getString(R.string.zenvera_without_tax));
        }

        TextView itemPrice = binding.itemPrice;
        if (itemPrice != null) {
          itemPrice.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
        }

        TextView itemTaxTab = binding.itemTaxTab;
        if (itemTaxTab != null) {
          itemTaxTab.setText(context.getString(R.string.zenvera_without_tax));
        }

        TextView itemPriceTab = binding.itemPriceTab;
        if (itemPriceTab != null) {
          itemPriceTab.setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_light));
        }

      } else {
        // Any other price type hides the whole card; the views filled above keep their values.
        itemView.setVisibility(View.GONE);
      }
    }

    public static final class ZenveraSquareViewHolderCompanion {
      public ZenveraSquareViewHolderCompanion(DefaultConstructorMarker marker) {
        this();
      }

      private ZenveraSquareViewHolderCompanion() {
      }

      /**
       * Sizes the card on phones before wrapping the binding; on tablets the layout's own sizes
       * stay.
       */
      public final ZenveraSquareViewHolder create(ItemCardBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Context context = viewBinding.getRoot().getContext();
        ViewGroup.LayoutParams linearParams =
            viewBinding.getRoot().getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (!ScreenUtils.isTablet(context)) {
          // On phones two items share the row width; the image keeps a 3:2 ratio
          float x = ((float) ScreenUtils.screenWidth(context)
                  - (
                      context.getResources().getDimension(R.dimen.spacing_home_side_margin)
                          + context.getResources().getDimension(R.dimen.spacing_8dp)
                  )
          );
          float h = x / (float) 2 - (float) 2
              * context.getResources().getDimension(R.dimen.spacing_4dp);
          ViewGroup.LayoutParams param = viewBinding.itemImage.getLayoutParams();
          int imageWidth = (int) h;
          param.width = imageWidth;
          param.height = (int) (h * (float) 2 / (float) 3);
          viewBinding.itemImage.setLayoutParams(param);
          // The card root is given the same width as the image.
          linearParams.width = imageWidth;
        }

        // Layout params are set back on the root on every path; on tablets they are the unchanged
        // originals.
        viewBinding.getRoot().setLayoutParams(linearParams);
        return new ZenveraSquareViewHolder(viewBinding);
      }
    }
  }

  public static final class ZenveraSquareItemCompanion {
    public ZenveraSquareItemCompanion(DefaultConstructorMarker marker) {
      this();
    }

    private ZenveraSquareItemCompanion() {
    }
  }
}
