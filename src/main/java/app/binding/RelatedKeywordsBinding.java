/*
 * Wraps the inflated related_keywords layout and exposes its ChipGroup; bind requires that chip
 * group and throws naming its id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import tv.every.delishkitchen.R;

/**
 * View binding for related_keywords.xml.
 */
public final class RelatedKeywordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private RelatedKeywordsBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelatedKeywordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only shapes the layout params; addView follows when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.related_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedKeywordsBinding bind(@NonNull View rootView) {
    // Holds the id under test so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Reached only when the chip group was found; the root must be a LinearLayout or the cast
      // throws.
      return new RelatedKeywordsBinding((LinearLayout) rootView, chipGroup);
    }
    // Reached only through break, so id is always R.id.chipGroup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
