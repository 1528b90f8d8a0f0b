/*
 * Declares the view fields of a data binding for the player screen, to be filled by a concrete
 * subclass that maps the layout and passes each child view to the protected constructor. It holds
 * thirty view references typed by widget class, including a media3 PlayerView and
 * LegacyPlayerControlView, a RecyclerView, a Toolbar and several layout containers. It defines no
 * variables and no binding logic of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.LegacyPlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain View, so callers must cast it to reach any layout-specific methods.
   */
  @NonNull
  public final View infoLayout;

  @NonNull
  public final AppCompatImageView bumperAdImageView;

  @NonNull
  public final ConstraintLayout deletedLayout;

  @NonNull
  public final ConstraintLayout maintenanceLayout;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout prLabel;

  @NonNull
  public final ConstraintLayout toRecipeDetailLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout videoEndedLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LegacyPlayerControlView playerControl;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView prMark;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds a ContentLoadingProgressBar, whose show and hide apply that widget's minimum delay and
   * minimum display time.
   */
  @NonNull
  public final ContentLoadingProgressBar loadingLayout;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * An AppCompat Toolbar, so it can be handed to an AppCompatActivity as its support action bar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView toRecipeDetailImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Parameters arrive in a different order from the field declarations; for example, loadingLayout
   * comes fourth, right after bumperAdImageView. A subclass must therefore pass views by parameter
   * position, not field order. Swapping two arguments of the same type, such as two
   * AppCompatImageView views, would still compile but would bind the wrong view.
   */
  protected PlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View infoLayout, AppCompatImageView bumperAdImageView,
      ContentLoadingProgressBar loadingLayout, AppCompatTextView durationText,
      AppCompatTextView errorText, AppCompatImageView closeImage, ConstraintLayout deletedLayout,
      LinearLayout prLabel, AppCompatTextView headerText, AppCompatImageView menuImage,
      AppCompatImageView nextImage, ConstraintLayout maintenanceLayout, AppCompatTextView titleText,
      LegacyPlayerControlView playerControl, PlayerView playerView,
      AppCompatImageView thumbnailImage, AppCompatTextView prMark,
      AppCompatImageView shareImage, FrameLayout overlayLayout, AppCompatTextView timeText,
      LinearLayout videoEndedLayout, RecyclerView recyclerView, AppCompatImageView toRecipeDetailImage,
      ConstraintLayout toRecipeDetailLayout, AppCompatTextView captionText, Toolbar toolbar,
      ConstraintLayout rootLayout, AppCompatImageButton shareButton,
      AppCompatTextView subtitleText) {
    // _localFieldCount tells ViewDataBinding how many observer slots to reserve for fields the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.infoLayout = infoLayout;
    this.bumperAdImageView = bumperAdImageView;
    this.loadingLayout = loadingLayout;
    this.durationText = durationText;
    this.errorText = errorText;
    this.closeImage = closeImage;
    this.deletedLayout = deletedLayout;
    this.prLabel = prLabel;
    this.headerText = headerText;
    this.menuImage = menuImage;
    this.nextImage = nextImage;
    this.maintenanceLayout = maintenanceLayout;
    this.titleText = titleText;
    this.playerControl = playerControl;
    this.playerView = playerView;
    this.thumbnailImage = thumbnailImage;
    this.prMark = prMark;
    this.shareImage = shareImage;
    this.overlayLayout = overlayLayout;
    this.timeText = timeText;
    this.videoEndedLayout = videoEndedLayout;
    this.recyclerView = recyclerView;
    this.toRecipeDetailImage = toRecipeDetailImage;
    this.toRecipeDetailLayout = toRecipeDetailLayout;
    this.captionText = captionText;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.subtitleText = subtitleText;
  }
}
