/*
 * Builds the premium screen's adapter once, in the constructor, from the view model's current
 * status rows and the given plans. Sections are added in a fixed order. First comes one section
 * per status row. Only if canShowPlans is true, it then adds a spacer, the plan header text, one
 * row per plan and a change-plan button. It ends with a spacer, the manage row and the contact
 * row.
 */
package app.premium;

import app.ui.margin.TopMarginItem;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tv.every.delishkitchen.core.model.premium.PlanDto;

public final class PremiumItemList extends com.xwray.groupie.GroupAdapter {
   public PremiumItemList(PremiumViewModel viewModel, List plans) {
      super();
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      // Reads the LiveData value once, so later changes to it do not reach this adapter. A null
      // value adds no status rows.
      List statusList = (List)viewModel.getPremiumStatusList().getValue();
      if (statusList != null) {
         Iterator statusIterator = statusList.iterator();

         while(statusIterator.hasNext()) {
            kotlin.Pair status = (kotlin.Pair)statusIterator.next();
            this.add(new com.xwray.groupie.Section(new PremiumStatusItem(status)));
         }
      }

      if (viewModel.canShowPlans()) {
         this.add(new com.xwray.groupie.Section(new TopMarginItem(false, false)));
         this.add(new com.xwray.groupie.Section(new PremiumChangePlanTextItem()));
         // A null plans list still adds the header text and the button, just with no plan rows.
         if (plans != null) {
            Iterator planIterator = plans.iterator();

            while(planIterator.hasNext()) {
               PlanDto plan = (PlanDto)planIterator.next();
               this.add(new com.xwray.groupie.Section(new PlanItem(plan)));
            }
         }

         this.add(new com.xwray.groupie.Section(new PremiumChangePlanButtonItem(viewModel)));
      }

      // Example: four status rows with plans shown and two plans gives 4 + 5 + 3 = 12 sections.
      this.add(new com.xwray.groupie.Section(new TopMarginItem(false, false)));
      this.add(new com.xwray.groupie.Section(new ManageItem(viewModel)));
      this.add(new com.xwray.groupie.Section(new ContactItem(viewModel)));
   }
}
