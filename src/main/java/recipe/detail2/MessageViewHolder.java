/*
 * Binds a recipe's message and description into the two text views of a Groupie row. The
 * constructor looks up both views once, and bind hides the message view when the recipe has no
 * non-blank message.
 */
package recipe.detail2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;

import com.xwray.groupie.GroupieViewHolder;

import kotlin.text.StringsKt;

public final class MessageViewHolder extends GroupieViewHolder {
  private final AppCompatTextView descriptionView;
  private final AppCompatTextView messageView;

  public MessageViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "itemView");
    // The views are found once here and kept in fields, so each bind only sets text and
    // visibility.
    View messageTextView = view.findViewById(R.id.message_text_view);
    this.messageView = (AppCompatTextView) messageTextView;
    View descriptionTextView = view.findViewById(R.id.description_text_view);
    this.descriptionView = (AppCompatTextView) descriptionTextView;
  }

  public final void bind(RecipeDto recipe) {
    Intrinsics.checkNotNullParameter(recipe, "recipe");
    String message = recipe.getMessage();
    // Visibility is set in both branches
    // because a reused holder may carry the other state.
    if (message == null || StringsKt.isBlank(message)) {
      messageView.setVisibility(View.GONE);
    } else {
      messageView.setText(recipe.getMessage());
      messageView.setVisibility(View.VISIBLE);
    }
    // The description is set on every bind, with no blank check, so a reused holder never shows an
    // earlier recipe's description.
    descriptionView.setText(recipe.getDescription());
  }
}
