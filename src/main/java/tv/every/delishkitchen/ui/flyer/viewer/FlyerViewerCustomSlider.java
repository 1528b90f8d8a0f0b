/*
 * Compound view drawn over the flyer pager. It inflates its own layout, shows the current flyer's
 * shop, title and description, lists every flyer as a thumbnail, and slides its top and bottom
 * bars in or out. As a page-change listener, onPageSelected refreshes the text for the new
 * position, marks the matching thumbnail and forces the bars visible. setInformation does the same
 * text refresh without touching the thumbnail or bars. setItems must load the list before any
 * position is looked up. Close and to-shop taps are posted as FlyerViewerEvent on the shared bus.
 */
package tv.every.delishkitchen.ui.flyer.viewer;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import flyer.FlyerThumbnailAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.binding.FlyerBinding;

import java.util.ArrayList;
import java.util.List;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.flyer.FlyerDto;

public final class FlyerViewerCustomSlider extends LinearLayout implements ViewPager.OnPageChangeListener {

  private FlyerBinding binding;
  /**
   * Appended to by setItems and indexed by pager position.
   */
  private final List<FlyerDto> items;
  /**
   * Starts true and records the last requested state, so a repeated request does not restart the
   * animations.
   */
  private boolean sliderVisible;
  /**
   * Read on every refresh. It decides whether the shop icon, shop name and to-shop button can
   * show.
   */
  private boolean imageVisible;

  /**
   * Kotlin default-argument constructor. When mask & 2 is set, attributeSet becomes null, and when
   * mask & 4 is set, defStyleAttr becomes 0. For example, mask 4 keeps the attributes and uses
   * style 0.
   */
  public FlyerViewerCustomSlider(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  private static final void onCloseClicked(View view) {
    // FlyerViewerActivity finishes when it receives this close event.
    EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("FLYER_VIEWER_CLOSE"));
  }

  private static final void onToShopClicked(View view) {
    EventRelay.INSTANCE.getBus().post(new FlyerViewerEvent("FLYER_TO_SHOP_DETAIL"));
  }

  /**
   * Each call loads a fresh Animation, so the top and bottom bars never share one instance.
   */
  private final void startSlideAnimation(View view, int animationRes, boolean hideOnEnd) {
    Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), animationRes);
    loadAnimation.setAnimationListener(new AnimationListener(view, hideOnEnd));
    view.startAnimation(loadAnimation);
  }

  // Toggles the slider when bit 0 of mask is set, otherwise applies visible.
  public static void setSliderVisible$default(FlyerViewerCustomSlider slider, boolean visible, int mask, Object marker) {
    // For example, mask 1 with the slider currently shown calls setSliderVisible(false) and hides
    // it.
    slider.setSliderVisible((mask & 1) != 0 ? !slider.sliderVisible : visible);
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrollStateChanged(int state) {
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
  public void onPageSelected(int position) {
    int visibility;
    // A position outside the loaded items throws from get, so this requires setItems to have run
    // with enough flyers.
    FlyerDto flyerDto = this.items.get(position);
    TextView textView = this.binding.shopNameText;
    Resources resources = getResources();
    Object[] formatArgs = new Object[2];
    formatArgs[0] = flyerDto.getFlyerShop().getChainName();
    formatArgs[1] = flyerDto.getFlyerShop().getName();
    // The shop label is formatted from two arguments, the chain name first and the shop name
    // second.
    textView.setText(resources.getString(R.string.flyer_viewer_shop_name, formatArgs));
    this.binding.flyerTitleText.setText(flyerDto.getTitle());
    this.binding.flyerDescriptionText.setText(flyerDto.getDescription());
    // With images off, the shop name is hidden together with the icon.
    // With images on and a null or empty URL, only the icon is hidden.
    if (!this.imageVisible) {
      this.binding.shopIconImageView.setVisibility(View.GONE);
      this.binding.shopNameText.setVisibility(View.GONE);
    } else if (flyerDto.getFlyerShop().getImageUrl() == null || flyerDto.getFlyerShop().getImageUrl().length() == 0) {
      this.binding.shopIconImageView.setVisibility(View.GONE);
      this.binding.shopNameText.setVisibility(View.VISIBLE);
    } else {
      this.binding.shopIconImageView.setVisibility(View.VISIBLE);
      this.binding.shopNameText.setVisibility(View.VISIBLE);
      // Only a non-empty URL reaches Glide. The image is center-cropped and then circle-cropped
      // into the icon view.
      RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext()).load(flyerDto.getFlyerShop().getImageUrl()).centerCrop();
      RequestBuilder requestBuilder2 = (RequestBuilder) requestBuilder.circleCrop();
      requestBuilder2.into(this.binding.shopIconImageView);
    }
    // The to-shop button follows the same switch as the shop views, so it is hidden when images
    // are off.
    if (this.imageVisible) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    this.binding.toShopButtonLayout.setVisibility(visibility);
    RecyclerView.Adapter adapter = this.binding.flyerListRecyclerView.getAdapter();
    FlyerThumbnailAdapter flyerThumbnailAdapter = null;
    // Before setItems installs an adapter, the adapter is null and the thumbnail highlight is
    // skipped.
    if (adapter instanceof FlyerThumbnailAdapter) {
        flyerThumbnailAdapter = (FlyerThumbnailAdapter) adapter;
    }
    if (flyerThumbnailAdapter != null) {
      flyerThumbnailAdapter.setSelectedPosition(position);
    }
    // Every page change brings the bars back. If they are already shown, no animation runs.
    setSliderVisible(true);
  }

  public final void setImageVisible(boolean visible) {
    this.imageVisible = visible;
  }

  public final void setItems(ArrayList<FlyerDto> list, boolean isTop) {
    // Appends rather than replaces. Loading 3 flyers and then 2 more shows a count of 5 and lists
    // all 5.
    this.items.addAll(list);
    // The count text depends on isTop, with one string for the top list and another for a single
    // shop.
    this.binding.flyerListDescriptionText.setText(getResources().getString(isTop ? R.string.flyer_viewer_list_description_top : R.string.flyer_viewer_list_description_shop, String.valueOf(this.items.size())));
    RecyclerView recyclerView = this.binding.flyerListRecyclerView;
    // horizontal, not reversed
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
    // The adapter gets a copy, so later changes to items do not reach the thumbnails until
    // setItems builds a new adapter.
    recyclerView.setAdapter(new FlyerThumbnailAdapter(new ArrayList<>(this.items)));
    recyclerView.setFocusable(false);
  }

  /**
   * Acts only on a change of state. Showing slides both bars in and leaves them visible, and
   * hiding slides them out and sets them GONE when the animation ends.
   */
  public final void setSliderVisible(boolean visible) {
    if (visible != this.sliderVisible) {
      if (visible) {
        LinearLayout linearLayout = this.binding.sliderTopLayout;
        startSlideAnimation(linearLayout, R.anim.top_in, false);
        LinearLayout linearLayout2 = this.binding.sliderBottomLayout;
        startSlideAnimation(linearLayout2, R.anim.bottom_in, false);
      } else {
        LinearLayout linearLayout3 = this.binding.sliderTopLayout;
        startSlideAnimation(linearLayout3, R.anim.top_out, true);
        LinearLayout linearLayout4 = this.binding.sliderBottomLayout;
        startSlideAnimation(linearLayout4, R.anim.bottom_out, true);
      }
      this.sliderVisible = visible;
    }
  }

  /**
   * Refreshes the same texts and shop views as onPageSelected for a position, without moving the
   * thumbnail highlight or showing the bars.
   */
  public final void setInformation(int position) {
    int visibility;
    FlyerDto flyerDto = this.items.get(position);
    TextView textView = this.binding.shopNameText;
    Resources resources = getResources();
    Object[] formatArgs = new Object[2];
    formatArgs[0] = flyerDto.getFlyerShop().getChainName();
    formatArgs[1] = flyerDto.getFlyerShop().getName();
    textView.setText(resources.getString(R.string.flyer_viewer_shop_name, formatArgs));
    this.binding.flyerTitleText.setText(flyerDto.getTitle());
    this.binding.flyerDescriptionText.setText(flyerDto.getDescription());
    if (!this.imageVisible) {
      this.binding.shopIconImageView.setVisibility(View.GONE);
      this.binding.shopNameText.setVisibility(View.GONE);
    } else if (flyerDto.getFlyerShop().getImageUrl() == null || flyerDto.getFlyerShop().getImageUrl().length() == 0) {
      this.binding.shopIconImageView.setVisibility(View.GONE);
      this.binding.shopNameText.setVisibility(View.VISIBLE);
    } else {
      this.binding.shopIconImageView.setVisibility(View.VISIBLE);
      this.binding.shopNameText.setVisibility(View.VISIBLE);
      RequestBuilder requestBuilder = (RequestBuilder) Glide.with(getContext()).load(flyerDto.getFlyerShop().getImageUrl()).centerCrop();
      RequestBuilder requestBuilder2 = (RequestBuilder) requestBuilder.circleCrop();
      requestBuilder2.into(this.binding.shopIconImageView);
    }
    if (this.imageVisible) {
      visibility = View.VISIBLE;
    } else {
      visibility = View.GONE;
    }
    this.binding.toShopButtonLayout.setVisibility(visibility);
  }

  public FlyerViewerCustomSlider(Context context, AttributeSet attributeSet) {
    // Passes mask 4, so defStyleAttr becomes 0 and the attributes are kept.
    this(context, attributeSet, 0, 4, null);
  }

  public FlyerViewerCustomSlider(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    // Inflating with this view as root attaches the slider layout directly under it, and the
    // binding is then taken from that root.
    FlyerBinding bind = FlyerBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_flyer_viewer_custom_slider, this));
    this.binding = bind;
    this.items = new ArrayList<>();
    this.sliderVisible = true;
    this.imageVisible = true;
    this.items.clear();
    // Both click handlers only post bus events, so the view itself holds no reference to the
    // activity.
    this.binding.closeIconImageView.setOnClickListener(view -> onCloseClicked(view));
    this.binding.toShopButtonLayout.setOnClickListener(view -> onToShopClicked(view));
  }
}
