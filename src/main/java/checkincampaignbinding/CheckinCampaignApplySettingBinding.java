/*
 * Holds the apply setting screen's views: a MaterialCardView field named completeButton, a
 * progress bar, a RecyclerView and a toolbar, all under a LinearLayout root. inflate builds the
 * layout and passes it to bind, which looks up each child by id and wraps the results.
 */
package checkincampaignbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import tv.every.delishkitchen.R;

/**
 * View binding for checkin_campaign_apply_setting.xml.
 */
public final class CheckinCampaignApplySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView completeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only through bind.
   */
  private CheckinCampaignApplySettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView completeButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinCampaignApplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinCampaignApplySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.checkin_campaign_apply_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinCampaignApplySettingBinding bind(@NonNull View rootView) {
    // The four lookups run in field order and their results go straight to the constructor. The
    // root cast throws ClassCastException for a root that is not a LinearLayout.
    return new CheckinCampaignApplySettingBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.completeButton),
        ViewBindings.findChildViewById(rootView, R.id.progressBar),
        ViewBindings.findChildViewById(rootView, R.id.recyclerView),
        ViewBindings.findChildViewById(rootView, R.id.toolbar));
  }
}
