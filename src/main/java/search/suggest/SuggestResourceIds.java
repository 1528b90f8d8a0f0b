package search.suggest;

/**
 * Fixed resource ids; SuggestItem.getLayout() returns suggestTextId.
 */
public abstract class SuggestResourceIds {
  public static final int suggestItemLayout = 2131558719;
  public static final int suggestTextId = 2131559035;
}
