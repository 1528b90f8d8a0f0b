/*
 * Kinds of selector option; SelectorItem gives GENDER its own layout and ACTIVITY_LEVEL the
 * default one.
 */
package app.healthcare.profile;

public enum SelectorType {
   GENDER,
   ACTIVITY_LEVEL
}
