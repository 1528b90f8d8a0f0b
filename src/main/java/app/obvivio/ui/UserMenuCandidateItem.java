/*
 * A checkable Groupie row for one UserObviVioMenu candidate, showing its title and a calorie line
 * and reporting taps and user toggles to a MenuCandidateListener. bindItem fetches the context and
 * delegates to bindContent, which sets the texts, then restores the checkbox from the checked
 * field with its change listener detached. The touched flag, set by the touch listener, lets
 * onCheckedChange report only user toggles. Each reported change also updates checked so later
 * rebinds show it.
 */
package app.obvivio.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import app.resources.IdResources;
import app.resources.TextIds;

import app.binding6.CheckBoxItemBinding;

import tv.every.delishkitchen.core.model.mealrecordmenucandidate.UserObviVioMenu;

import kotlin.jvm.internal.Intrinsics;

import com.xwray.groupie.viewbinding.BindableItem;

import androidx.viewbinding.ViewBinding;

public final class UserMenuCandidateItem extends BindableItem {

   private final UserObviVioMenu menu;
   private boolean checked;
   private boolean touched;
   private final MenuCandidateListener listener;

   public UserMenuCandidateItem(UserObviVioMenu menu, boolean checked, MenuCandidateListener listener) {
      // Long.hashCode folds the 64-bit id into an int as (int)(id ^ (id >>> 32)), then widens it;
      // e.g. id 5 gives 5L and id 4294967296 gives 1L.
      super((long)Long.hashCode(menu.getId()));
      Intrinsics.checkNotNullParameter(menu, "data");
      Intrinsics.checkNotNullParameter(listener, "listener");

      this.menu = menu;
      this.checked = checked;
      this.listener = listener;
   }

   private void bindContent(Context context, CheckBoxItemBinding binding) {
      int calorie = menu.getCalorie();
      String calorieDescription = context.getString(TextIds.calorie_unit);
      String nutrientDescription = context.getString(TextIds.nutrient_unit_prefix);
      String nutrientUnit = menu.getNutrientUnit();

      binding.detailText.setText(menu.getTitle());
      // Joins calorie, the calorie unit, the nutrient prefix and nutrientUnit in that order; e.g.
      // calorie 250 with unit "g" gives "250", the unit text, the prefix text, then "g".
      binding.labelText.setText(calorie + calorieDescription + nutrientDescription + nutrientUnit);

      final UserMenuCandidateItem item = this;

      binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
      // Restored after the previous listener is detached and before the new one is attached, so
      // it is not reported.
      binding.checkBox.setOnCheckedChangeListener(null);
      binding.checkBox.setChecked(checked);
      binding.checkBox.setOnTouchListener((v, event) -> onItemTouch(item, v, event));
      binding.checkBox.setOnCheckedChangeListener((c, isChecked) -> onCheckedChange(item, c, isChecked));
   }

   private static final void onItemClick(UserMenuCandidateItem item, View view) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      // A tap on the whole row reports onMenuRemoved with this menu without reading the checkbox
      // state.
      item.listener.onMenuRemoved(item.menu);
   }

   private static final boolean onItemTouch(UserMenuCandidateItem item, View view, MotionEvent event) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      item.touched = true;
      // Returning false keeps the checkbox's own touch handling, so the toggle still happens after
      // the flag is set.
      return false;
   }

   // Only changes started by a touch are reported to the listener
   private static final void onCheckedChange(UserMenuCandidateItem item, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(item, "this$0");
      if (item.touched) {
         item.touched = false;
         item.checked = isChecked;
         item.listener.onMenuChecked(isChecked, item.menu);
      }
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((CheckBoxItemBinding)binding, position);
   }

   public void bindItem(CheckBoxItemBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      Context context = viewBinding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      this.bindContent(context, viewBinding);
   }

   @Override
   public int getLayout() {
      return IdResources.user_menu_candidate_item;
   }

   @Override
   protected CheckBoxItemBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      CheckBoxItemBinding binding = CheckBoxItemBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }
}
