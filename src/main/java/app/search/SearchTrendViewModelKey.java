package app.search;

public abstract class SearchTrendViewModelKey implements ag.a_2 {
  public static String getViewModelName() {
    // fe.b_2.d must return a String here, or the cast throws.
    return (String) fe.b_2.d(SearchTrendClassName.getClassName());
  }
}
