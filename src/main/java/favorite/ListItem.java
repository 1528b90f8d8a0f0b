package favorite;

/** A row of the favorite and history lists: a recipe, or the empty placeholder. */
public interface ListItem {
}
