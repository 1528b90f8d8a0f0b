/*
 * A header row for a meal record list that shows a label and a formatted calorie count under the
 * fixed id 0L. The label comes either from ObviVioHeaderData or from a default string resource,
 * chosen by the data's visible flag and meal type.
 */
package app.obvivio.ui;

import android.view.View;

import app.core.TextLinkHelper;
import app.model.MealType;
import app.binding6.LinearTextsBinding;
import app.resources.IdResources;
import app.resources.TextIds;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.xwray.groupie.viewbinding.BindableItem;

public final class ObviVioHeaderItem extends BindableItem {
   private final ObviVioHeaderItem.ObviVioHeaderData data;

   public ObviVioHeaderItem(ObviVioHeaderItem.ObviVioHeaderData data) {
      super(0L);
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }

   @Override
   public void bind(ViewBinding binding, int position) {
      this.bindItem((LinearTextsBinding)binding, position);
   }

   public void bindItem(LinearTextsBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      String label;
      // The data label is used only when visible is false and the meal type is not SNACK; e.g.
      // visible true, or type SNACK, shows meal_record_header_default instead.
      if(!this.data.getVisible() && this.data.getObviVioType() != MealType.SNACK) {
         label = this.data.getLabel();
      } else {
         label = viewBinding.getRoot().getContext().getString(TextIds.meal_record_header_default);
      }

      viewBinding.fifthText.setText(label);
      // The calorie int is formatted by TextLinkHelper.formatCount before display rather than
      // shown raw.
      viewBinding.thirdText.setText(TextLinkHelper.INSTANCE.formatCount(this.data.getCalorie()));
   }

   @Override
   public int getLayout() {
      return IdResources.meal_record_header_item;
   }

   @Override
   protected LinearTextsBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      LinearTextsBinding binding = LinearTextsBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   /**
    * Only obviVioType goes through Intrinsics.checkNotNullParameter, so label may be null.
    */
   public static final class ObviVioHeaderData {
      /**
       * Immutable inputs for the header; visible and obviVioType together pick the label source in
       * bindItem.
       */
      private final boolean visible;
      private final String label;
      private final int calorie;
      private final MealType obviVioType;

      public ObviVioHeaderData(boolean visible, String label, int calorie, MealType obviVioType) {
         Intrinsics.checkNotNullParameter(obviVioType, "obviVioType");
         this.visible = visible;
         this.label = label;
         this.calorie = calorie;
         this.obviVioType = obviVioType;
      }

      public final int getCalorie() {
         return this.calorie;
      }

      public final MealType getObviVioType() {
         return this.obviVioType;
      }

      public final String getLabel() {
         return this.label;
      }

      public final boolean getVisible() {
         return this.visible;
      }

   }
}
