/*
 * Binds a recipe's lead text and title into the two text views of a Groupie row. The constructor
 * looks up both views once by id, and bind fills them for each recipe.
 */
package recipe.detail2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;

import kotlin.text.StringsKt;

public final class LeadViewHolder extends GroupieViewHolder {
  private final AppCompatTextView leadView;
  private final AppCompatTextView titleView;

  public LeadViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    // The views are found once here and kept in fields, so bind does no view lookups.
    View leadTextView = view.findViewById(R.id.lead_text_view);
    this.leadView = (AppCompatTextView) leadTextView;
    View titleTextView = view.findViewById(R.id.title_text_view);
    this.titleView = (AppCompatTextView) titleTextView;
  }

  public final void bind(RecipeDto recipe) {
    Intrinsics.checkNotNullParameter(recipe, "recipe");
    String lead = recipe.getLead();
    // A null lead, or one StringsKt.isBlank accepts, hides the view with View.GONE (8). Both branches set
    // visibility because holders are reused.
    if (lead == null || StringsKt.isBlank(lead)) {
      leadView.setVisibility(View.GONE);
    } else {
      leadView.setText(recipe.getLead());
      leadView.setVisibility(View.VISIBLE);
    }
    // The title is set on every bind whatever the lead is, so a reused holder never shows an
    // earlier recipe's title.
    titleView.setText(recipe.getTitle());
  }
}
