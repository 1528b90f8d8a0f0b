package recipes;

import com.xwray.groupie.Group;
import com.xwray.groupie.Section;

import java.util.List;

/**
 * The creator's recommended recipes, one tile each, under the recommended header.
 */
public final class RecommendedRecipesItem extends Section {
    public RecommendedRecipesItem(List<? extends Group> recipes) {
        addAll(recipes);
    }
}
