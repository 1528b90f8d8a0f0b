/*
 * A read-only row that shows one PlanDto's title and price, using Layouts.item_plan through
 * TwoTextBinding. It has no click handling.
 */
package app.premium;

import android.view.View;

import tv.every.delishkitchen.core.model.premium.PlanDto;

import bindings.TwoTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlanItem extends com.xwray.groupie.viewbinding.BindableItem {
   private final PlanDto plan;

   public PlanItem(PlanDto plan) {
      super();
      Intrinsics.checkNotNullParameter(plan, "plan");
      this.plan = plan;
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding binding, int position) {
      // Groupie passes the binding made by initializeViewBinding. The cast fails if that binding
      // is not a TwoTextBinding.
      this.bind((TwoTextBinding)binding, position);
   }

   public void bind(TwoTextBinding viewBinding, int position) {
      Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
      // Both texts are set on every bind from the plan kept at construction, so a recycled view
      // always shows this item's plan.
      viewBinding.descriptionText.setText(this.plan.getTitle());
      viewBinding.titleText.setText(this.plan.getPrice());
   }

   @Override
   protected TwoTextBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      TwoTextBinding binding = TwoTextBinding.bind(view);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
      return binding;
   }

   @Override
   public int getLayout() {
      return Layouts.item_plan;
   }
}
