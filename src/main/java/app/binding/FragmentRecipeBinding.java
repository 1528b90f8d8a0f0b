package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_recipe.xml.
 */
public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fragmentRecipeLoading;

  @NonNull
  public final View fragmentRecipeRecipe;

  @NonNull
  public final PlayerControlView playerControlView;

  @NonNull
  public final PlayerView playerView;

  private FragmentRecipeBinding(@NonNull LinearLayout rootView, @NonNull View fragmentRecipeLoading, @NonNull View fragmentRecipeRecipe, @NonNull PlayerControlView playerControlView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.fragmentRecipeLoading = fragmentRecipeLoading;
    this.fragmentRecipeRecipe = fragmentRecipeRecipe;
    this.playerControlView = playerControlView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentRecipeLoading;
      View fragmentRecipeLoading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeLoading == null) {
        break missingId;
      }

      id = R.id.fragmentRecipeRecipe;
      View fragmentRecipeRecipe = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRecipeRecipe == null) {
        break missingId;
      }

      id = R.id.playerControlView;
      PlayerControlView playerControlView = ViewBindings.findChildViewById(rootView, id);
      if (playerControlView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new FragmentRecipeBinding((LinearLayout) rootView, fragmentRecipeLoading, fragmentRecipeRecipe, playerControlView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
