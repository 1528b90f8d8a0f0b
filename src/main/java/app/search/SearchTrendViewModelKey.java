package app.search;

public abstract class SearchTrendViewModelKey implements dagger.internal.Factory {
  public static String getViewModelName() {
    // dagger.internal.Preconditions.checkNotNullFromProvides must return a String here, or the cast throws.
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(SearchTrendClassName.getClassName());
  }
}
