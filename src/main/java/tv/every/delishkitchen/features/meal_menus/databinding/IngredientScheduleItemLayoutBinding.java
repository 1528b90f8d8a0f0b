/*
 * Binds one schedule entry: mapBindings collects three views from the root, and slots 1 and 2 are
 * the title and unit texts. Setting the schedule or the label through the base class marks the
 * binding dirty and requests a rebind. executeBindings then writes the schedule's title, or null
 * when there is no schedule, and the label as the unit.
 */
package tv.every.delishkitchen.features.meal_menus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding3.AbstractIngredientBinding;
import tv.every.delishkitchen.core.model.menu.IngredientScheduleDto;

/**
 * Data binding for ingredient_schedule_item_layout.xml: one day of the ingredient schedule, its title and the
 * amount's unit above the list of its ingredients.
 */
public class IngredientScheduleItemLayoutBinding extends AbstractIngredientBinding {
  private final TextView titleText;
  private final TextView unitText;
  /**
   * True from the start, so the first pass writes both texts even before any setter runs.
   */
  private boolean dirty = true;

  public IngredientScheduleItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of view slots mapBindings fills; the private constructor reads slots 1 and
    // 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private IngredientScheduleItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root);
    // Clears the root's tag, and the two texts' tags below, once the views have been collected.
    root.setTag(null);
    titleText = (TextView) views[1];
    titleText.setTag(null);
    unitText = (TextView) views[2];
    unitText.setTag(null);
    setRootTag(root);
  }

  @Override
  public void setIngredientSchedule(@Nullable Object ingredientSchedule) {
    super.setIngredientSchedule(ingredientSchedule);
    dirty = true;
    requestRebind();
  }

  @Override
  public void setLabel(@Nullable Object label) {
    super.setLabel(label);
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected void executeBindings() {
    // Cleared before the writes, so a setter called during them marks the binding dirty again.
    dirty = false;
    // The schedule is stored untyped, and a value that is not an IngredientScheduleDto fails this
    // cast.
    IngredientScheduleDto schedule = (IngredientScheduleDto) getIngredientSchedule();
    TextViewBindingAdapter.setText(titleText, schedule != null ? schedule.getTitle() : null);
    // The label has to be a CharSequence or null, or this cast throws.
    TextViewBindingAdapter.setText(unitText, (CharSequence) getLabel());
  }
}
