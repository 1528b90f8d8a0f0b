package app.recipe.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The food creator module's binding for activity_food_creator, as its mapper creates it. */
public class ZenvoDexActivityBindingImpl extends ZenvoDexActivityBinding {
  public ZenvoDexActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
