/*
 * Callbacks for survey submit, show-answers and close actions.
 */
package app.bradarix;

public interface SurveyListener {
  void onSubmit();

  void onShowAnswers();

  void onClose();
}
