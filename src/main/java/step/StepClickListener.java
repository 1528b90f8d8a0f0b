package step;

import java.util.List;

import tv.every.delishkitchen.core.model.recipe.StepDto;

/**
 * Told when a tablet step row is tapped: the recipe's whole step list and the tapped step's index.
 */
public interface StepClickListener {
    void onStepClick(List<StepDto> steps, int position);
}
