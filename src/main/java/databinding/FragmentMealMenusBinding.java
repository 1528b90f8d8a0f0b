/*
 * Wraps the fragment_meal_menus layout: a ConstraintLayout root with a subtitle text, a
 * RecyclerView, a card, a MaterialButton and a ProgressBar, exposed as typed fields. inflate
 * creates the tree detached, adds it to the parent when asked, and passes it to bind. bind checks
 * the root for null, then looks up the five children in declaration order and throws for the first
 * one absent. Each throw builds its own message rather than sharing a labelled block.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import tv.every.delishkitchen.R;

/**
 * View binding for fragment_meal_menus.xml.
 */
public final class FragmentMealMenusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind creates every instance, and only after all five lookups succeed.
   */
  private FragmentMealMenusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull CardView cardView, @NonNull MaterialButton actionButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMealMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMealMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_meal_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMealMenusBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView before any
    // lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Each child is checked right after its lookup, so no later view is searched once one is
    // missing. For example, with no cardView, subtitleText and recyclerView are found, and
    // actionButton and progressBar are never looked up.
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      // The message is the fixed prefix plus the resource name of R.id.subtitleText, the same form
      // the labelled-block bindings produce.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleText)));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
    }
    CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
    if (cardView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cardView)));
    }
    // The lookup is generic, so the view with this id must be a MaterialButton or a subclass;
    // otherwise the assignment throws ClassCastException.
    MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionButton)));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
    }
    // The cast assumes a ConstraintLayout root, and the arguments must follow the constructor's
    // parameter order.
    return new FragmentMealMenusBinding((ConstraintLayout) rootView, subtitleText, recyclerView, cardView, actionButton, progressBar);
  }
}
