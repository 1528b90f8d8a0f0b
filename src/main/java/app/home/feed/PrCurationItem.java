/*
 * Displays one curation entry as a thumbnail card and reports taps and a one-time visibility
 * impression to a PrCurationListener. The thumbnail width is fixed once when the view binding is
 * created. Each bind then loads the image, shows the title overlay only for a non-empty title and
 * installs a click handler. Attaching and detaching the view adds and removes a scroll listener on
 * the view tree. That listener fires the impression the first time the card is seen on screen.
 * impressionSent is item state, so the impression goes out at most once per item instance, across
 * reattachments too.
 */
package app.home.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.binding.ThumbnailCardBinding;

import kotlin.jvm.functions.Function1;



import kotlin.Unit;


import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.menu.PrCurationItemDto;

import util.ScreenUtils;
import ui.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class PrCurationItem extends BindableItem {
  public static final PrCurationItemCompanion Companion = new PrCurationItemCompanion(null);
  private final long curationId;
  private final PrCurationItemDto item;
  private final PrCurationListener listener;
  /**
   * Set once the impression is reported and never cleared, so later scrolls or reattachments send
   * nothing more.
   */
  private boolean impressionSent;
  /**
   * Holds the listener from the latest attach so the detach can remove that same instance from the
   * view tree observer.
   */
  private ViewTreeObserver.OnScrollChangedListener scrollListener;

  public PrCurationItem(
      long curationId,
      @NotNull PrCurationItemDto item,
      @NotNull PrCurationListener listener
  ) {
    Intrinsics.checkNotNullParameter(item, "item");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.curationId = curationId;
    this.item = item;
    this.listener = listener;
  }

  @NotNull
  @Override
  protected ThumbnailCardBinding initializeViewBinding(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ThumbnailCardBinding binding = ThumbnailCardBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
    Context context = (Context) view.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    if (!ScreenUtils.isTablet(context)) {
      // On phones the thumbnail takes 90% of the width left between the side spacings
      float x = (float) ScreenUtils.screenWidth(context)
          - context.getResources().getDimension(R.dimen.spacing_16dp) * (float) 2;

      // Example: a 1080 px screen with 48 px side spacing leaves 984 px; 90% of that is 885.6,
      // truncated to 885 px. Tablets keep the layout width.
      float xx = ((float) 90 * x) / (float) 100;
      binding.thumbnail.getLayoutParams().width = (int) xx;
    }

    return binding;
  }

  @Override
  public void bind(@NotNull ViewBinding viewBinding, int position) {
    bindItem((ThumbnailCardBinding) viewBinding, position);
  }

  public void bindItem(@NotNull final ThumbnailCardBinding viewBinding, final int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    ImageView thumbnailImage = viewBinding.thumbnail;
    Intrinsics.checkNotNullExpressionValue(thumbnailImage, "bind$lambda$2");
    final String imageUrl = item.getImageUrl();
    coil.ImageLoader imageRequestQueue = coil.Coil.imageLoader(thumbnailImage.getContext());
    coil.request.ImageRequest.Builder request =
        new coil.request.ImageRequest.Builder(thumbnailImage.getContext())
            .data(imageUrl)
            .target(thumbnailImage);
    // Crossfade is off, and the placeholder shows until the URL has loaded.
    request.crossfade(false);
    request.placeholder(R.drawable.placeholder);
    imageRequestQueue.enqueue(request.build());
    CharSequence titleText = item.getTitle();
    boolean hasTitle = !(titleText == null) && titleText.length() != 0;

    View bottomContainer = viewBinding.overlay;
    Intrinsics.checkNotNullExpressionValue(bottomContainer, "bind$lambda$3");
    // The overlay is hidden for null or empty titles, and the title text is set only when the
    // overlay shows.
    bottomContainer.setVisibility(hasTitle ? View.VISIBLE : View.GONE);

    TextView titleTextView = viewBinding.title;
    if (hasTitle) {
      titleTextView.setText(item.getTitle());
    }

    MaterialCardView rootView = viewBinding.getRoot();
    Intrinsics.checkNotNullExpressionValue(rootView, "viewBinding.root");
    // Function1 handler handed to ViewUtils; it captures this bind's position, reports the click
    // first and then asks the listener to open the item's link.
    final class ItemClickHandler extends Lambda implements Function1 {
      ItemClickHandler() {
        super(1);
      }

      public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        listener.onItemClick(curationId, item.getId(), position);
        listener.openLink(item.getLink());
      }

      @Override
      public Object invoke(Object it) {
        onClick((View) it);
        return Unit.INSTANCE;
      }
    }
    ViewUtils.setOnClickAction(rootView, new ItemClickHandler());
  }

  public void attachScrollListener(@NotNull GroupieViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // This calls BindableItem's own attach hook, not the override below, so it does not loop back
    // into attachScrollListener.
    super.onViewAttachedToWindow(viewHolder);
    // Reports a single impression once the item becomes visible while scrolling
    scrollListener = () -> {
      if (!impressionSent) {
        View root = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, "viewHolder.root");
        // Visibility is rechecked on each scroll change; the position sent is the holder's adapter
        // position at that moment, not the bind position.
        if (ViewUtils.isVisibleOnScreen(root)) {
          listener.onItemImpression(
              curationId,
              item.getId(),
              viewHolder.getAdapterPosition()
          );
          impressionSent = true;
        }
      }
    };
    viewHolder.itemView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
  }

  public void detachScrollListener(@NotNull GroupieViewHolder viewHolder) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // Removes the listener stored by the last attach; without this the view tree would keep
    // calling it after the card leaves the window.
    viewHolder.itemView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    super.onViewDetachedFromWindow(viewHolder);
  }

  @Override
  public int getLayout() {
    return R.layout.layout_home_pr_curation_item;
  }

  @Override
  public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
    // Groupie calls these hooks as the card enters and leaves the window; they forward to the
    // scroll-listener pair above.
    attachScrollListener((GroupieViewHolder) viewHolder);
  }

  @Override
  public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
    detachScrollListener((GroupieViewHolder) viewHolder);
  }

  public static final class PrCurationItemCompanion {
    public PrCurationItemCompanion(DefaultConstructorMarker marker) {
      this();
    }

    private PrCurationItemCompanion() {
    }
  }
}
