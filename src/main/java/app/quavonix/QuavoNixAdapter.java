package app.quavonix;

import app.ui.margin.ReportListController;

import org.jetbrains.annotations.NotNull;

/**
 * All reports go to the one controller added to the section built in the constructor.
 */
public final class QuavoNixAdapter extends ud.e_2 {
  @NotNull
  private final ReportListController reportListController = new ReportListController();

  public QuavoNixAdapter() {
    ud.n_2 section = new ud.n_2();
    section.U(true);
    section.a(this.reportListController);
    this.W(section);
  }

  /**
   * Hands each new list of reports to that controller. Called on every paged list update.
   */
  public final void submitReports(@NotNull l2.h_2 cookingReports) {
    og.n_2.i(cookingReports, "cookingReports");
    this.reportListController.setReports(cookingReports);
  }

}
