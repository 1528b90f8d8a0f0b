/*
 * Maps each survey question kind to the integer input-type code that SurveyAdapter compares
 * against.
 */
package app.bradarix;

public enum QuestionType {
  TEXTBOX(1),
  CHECKBOX(2),
  SELECTBOX(3);

  private final int value;

  private QuestionType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
