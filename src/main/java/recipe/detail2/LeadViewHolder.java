package recipe.detail2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import og.n_2;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import ud.h_2;

import xg.m_2;

/**
 * Shows the recipe title with an optional lead line.
 */
public final class LeadViewHolder extends h_2 {
  private final AppCompatTextView leadView;
  private final AppCompatTextView titleView;

  public LeadViewHolder(View view) {
    super(view);
    n_2.i(view, "itemView");
    View findViewById = view.findViewById(R.id.lead_text_view);
    this.leadView = (AppCompatTextView) findViewById;
    View findViewById2 = view.findViewById(R.id.title_text_view);
    this.titleView = (AppCompatTextView) findViewById2;
  }

  public final void bind(RecipeDto recipe) {
    n_2.i(recipe, "recipe");
    String lead = recipe.getLead();
    // A null lead, or one m_2.t accepts, hides the view with View.GONE (8). Both branches set
    // visibility because holders are reused.
    if (lead == null || m_2.t(lead)) {
      leadView.setVisibility(8);
    } else {
      leadView.setText(recipe.getLead());
      leadView.setVisibility(0);
    }
    titleView.setText(recipe.getTitle());
  }
}
