/*
 * Two checks that data-bound layouts work in the test build. One inflates the recommend item
 * layout and binds a recipe parsed from JSON into it. The other builds the shared nutrient item
 * view, which inflates its own layout, and feeds it a nutrient.
 */
package app.binding.recipe;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.core.model.recipe.NutrientItemDto;
import tv.every.delishkitchen.core.widget.RecipeDescNutrientItemView;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecipeVideoBindingTest {

    /** DataBindingUtil finds the layout's binding through the app's mappers and binds the recipe into it. */
    @Test
    public void dataBoundLayoutShowsTheRecipeTitle() {
        Context context = RuntimeEnvironment.getApplication();
        RecipeVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recipe_recommend_item, null, false);
        // Only the title is asserted; the squareVideo object is given with an empty url and a
        // poster value.
        RecipeDto recipe = new Gson().fromJson("{\"title\":\"Omelette rice\",\"squareVideo\":{\"url\":\"\",\"posterUrl\":\"poster\"}}", RecipeDto.class);

        binding.setRecipe(recipe);
        binding.executePendingBindings();

        assertEquals("Omelette rice", binding.titleText.getText().toString());
    }

    /** The shared nutrient view inflates its data-bound layout and shows the nutrient's name and amount. */
    @Test
    public void sharedNutrientViewShowsItsTexts() {
        // Built in code with no attribute set.
        RecipeDescNutrientItemView view = new RecipeDescNutrientItemView(RuntimeEnvironment.getApplication(), null);
        view.setData(new Gson().fromJson("{\"displayName\":\"Protein\",\"amount\":\"12g\",\"iconType\":\"protein\"}", NutrientItemDto.class));

        // The name ends up in guideSubtitleText and the amount in guideTitleText, so the ids read
        // the other way round from the texts they hold.
        assertEquals("Protein", ((android.widget.TextView) view.findViewById(R.id.guideSubtitleText)).getText().toString());
        assertEquals("12g", ((android.widget.TextView) view.findViewById(R.id.guideTitleText)).getText().toString());
    }
}
