/*
 * Renders one curation as a titled row with a "more" button and a horizontal list of the
 * curation's items. Each bind sets the texts and decides the more button's visibility from the
 * subtitle. The button's click action depends on moreUrl. The inner list then gets a fresh
 * PrCurationSection built from the same DTO and listener, so item clicks and impressions reach the
 * same PrCurationListener as the more button.
 */
package app.home.feed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.CarouselItemBinding;

import app.widget.SpacingItemDecoration;

import com.xwray.groupie.viewbinding.BindableItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.menu.PrCurationDto;

import androidx.viewbinding.ViewBinding;

public final class PrCurationCarouselItem extends BindableItem {
  private final String title;
  private final PrCurationDto prCuration;
  private final String subtitle;
  private final String moreUrl;
  private final PrCurationListener listener;

  public PrCurationCarouselItem(
      @NotNull String title,
      @NotNull PrCurationDto prCuration,
      @Nullable String subtitle,
      @Nullable String moreUrl,
      @NotNull PrCurationListener listener
  ) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(prCuration, "prCuration");
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.title = title;
    this.prCuration = prCuration;
    this.subtitle = subtitle;
    this.moreUrl = moreUrl;
    this.listener = listener;
  }

  @NotNull
  @Override
  protected CarouselItemBinding initializeViewBinding(@NotNull View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    CarouselItemBinding binding = CarouselItemBinding.bind(view);
    Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
    return binding;
  }

  @Override
  public void bind(@NotNull ViewBinding viewBinding, int position) {
    bindContent((CarouselItemBinding) viewBinding, position);
  }

  /**
   * Runs on every bind of a possibly recycled view, so each view property is set on every path and
   * nothing carries over from an earlier item.
   */
  public void bindContent(@NotNull CarouselItemBinding viewBinding, int position) {
    Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
    viewBinding.titleText.setText(title);
    String subtitleText = subtitle;
    if (subtitleText == null) {
      subtitleText = "";
    }

    viewBinding.subtitleText.setText(subtitleText);
    View moreButton = viewBinding.moreButton;
    Intrinsics.checkNotNullExpressionValue(moreButton, "bind$lambda$2");
    CharSequence charSeq = subtitle;
    // hasSubtitle is false for both null and empty subtitles; e.g. subtitle "" gives a gone button
    // even when moreUrl is set.
    boolean hasSubtitle = !(charSeq == null) && charSeq.length() != 0;

    // The more button is visible only when the subtitle is non-empty, whatever moreUrl holds.
    // Without moreUrl, any click listener from a previous bind is cleared.
    moreButton.setVisibility(hasSubtitle ? View.VISIBLE : View.GONE);

    String moreUrl = this.moreUrl;
    if (moreUrl != null) {
      // The click passes the subtitle text, with null already turned into empty, as the
      // curationTitle argument, together with the curation id and moreUrl.
      final String finalTitle = subtitleText;
      moreButton.setOnClickListener(
          view -> listener.onMoreClick(prCuration.getId(), finalTitle, moreUrl)
      );
    } else {
      moreButton.setOnClickListener(null);
    }

    final RecyclerView recyclerView = viewBinding.recyclerView;
    // A new adapter is built on every bind from the same curation
    // data.
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(new PrCurationSection(prCuration, listener));
    // The decoration is added once per RecyclerView; without the count check every rebind of a
    // recycled view would stack another spacing decoration.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new SpacingItemDecoration(R.dimen.spacing_8dp));
    }

    recyclerView.setFocusable(false);
    // With splitting off, a touch is not divided between several inner cards at once.
    recyclerView.setMotionEventSplittingEnabled(false);
  }

  @Override
  public int getLayout() {
    return R.layout.layout_home_carousel_item;
  }
}
