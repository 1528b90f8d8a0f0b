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

/**
 * Base type for the player screen binding. Subclasses supply every view, and none of these fields
 * may be null.
 */
public abstract class PlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LegacyPlayerControlView playerControl;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView previousImage;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatImageView thumbnailImage;

  @NonNull
  public final AppCompatTextView positionText;

  /**
   * Parameter order differs from field order. Many parameters share a type (AppCompatImageView,
   * AppCompatTextView, ConstraintLayout, LinearLayout). Passing two of them in swapped order still
   * compiles and binds the wrong view, so callers must follow this signature exactly.
   */
  protected PlayerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View dividerView, AppCompatImageView actionImage,
      ContentLoadingProgressBar progressBar, AppCompatTextView durationText,
      AppCompatTextView errorText, AppCompatImageView closeImage, ConstraintLayout bottomLayout,
      LinearLayout footerLayout, AppCompatTextView headerText, AppCompatImageView menuImage,
      AppCompatImageView nextImage, ConstraintLayout controlsLayout, AppCompatTextView titleText,
      LegacyPlayerControlView playerControl, PlayerView playerView,
      AppCompatImageView previousImage, AppCompatTextView subtitleText,
      AppCompatImageView shareImage, FrameLayout overlayLayout, AppCompatTextView timeText,
      LinearLayout infoLayout, RecyclerView commentList, AppCompatImageView thumbnailImage,
      ConstraintLayout headerLayout, AppCompatTextView captionText, Toolbar toolbar,
      ConstraintLayout rootLayout, AppCompatImageButton backButton,
      AppCompatTextView positionText) {
    // _localFieldCount is the number of observable fields a subclass registers. ViewDataBinding
    // sizes its listener slots from it, so a subclass may only use slot indices below this count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned exactly once here and is final.
    this.appBarLayout = appBarLayout;
    this.dividerView = dividerView;
    this.actionImage = actionImage;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.errorText = errorText;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.menuImage = menuImage;
    this.nextImage = nextImage;
    this.controlsLayout = controlsLayout;
    this.titleText = titleText;
    this.playerControl = playerControl;
    this.playerView = playerView;
    this.previousImage = previousImage;
    this.subtitleText = subtitleText;
    this.shareImage = shareImage;
    this.overlayLayout = overlayLayout;
    this.timeText = timeText;
    this.infoLayout = infoLayout;
    this.commentList = commentList;
    this.thumbnailImage = thumbnailImage;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.toolbar = toolbar;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.positionText = positionText;
  }
}
