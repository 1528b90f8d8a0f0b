/*
 * Groupie adapter with one section holding the report list controller. submitReports hands each
 * new paged list to that controller, and the section hides itself while it is empty.
 */
package app.quavonix;

import app.ui.margin.ReportListController;

import org.jetbrains.annotations.NotNull;

public final class QuavoNixAdapter extends com.xwray.groupie.GroupAdapter {
  @NotNull
  private final ReportListController reportListController = new ReportListController();

  public QuavoNixAdapter() {
    com.xwray.groupie.Section section = new com.xwray.groupie.Section();
    section.setHideWhenEmpty(true);
    section.add(this.reportListController);
    this.add(section);
  }

  public final void submitReports(@NotNull androidx.paging.PagedList cookingReports) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cookingReports, "cookingReports");
    this.reportListController.setReports(cookingReports);
  }

}
