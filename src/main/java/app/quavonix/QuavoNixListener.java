/*
 * Callbacks for the actions on one cooking report (select, edit, delete and share), each given the
 * report it concerns.
 */
package app.quavonix;

import org.jetbrains.annotations.NotNull;

import tv.every.delishkitchen.core.model.quavonix.QuavoNixDto;

public interface QuavoNixListener {
  void onReportSelected(@NotNull QuavoNixDto quavoNixDto);

  void onReportEdit(@NotNull QuavoNixDto quavoNixDto);

  void onReportDelete(@NotNull QuavoNixDto quavoNixDto);

  void onReportShare(@NotNull QuavoNixDto quavoNixDto);
}
