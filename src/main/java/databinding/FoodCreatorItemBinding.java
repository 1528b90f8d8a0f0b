/*
 * Fills a food creator card from a ZenvoDexDto: name, catch copy, profile text, and a combined
 * career and certification line. The constructor finds each child by id once. setZenvoDex stores
 * the object, marks it dirty and requests a rebind; the data binding library later calls
 * executeBindings, which copies the fields into the text views and clears the flag. isExpanded is
 * stored, but executeBindings never reads it. hasPendingBindings reports the dirty flag, so it
 * stays true until a pass has applied a ZenvoDexDto.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.zenvoDex.ZenvoDexDto;

/**
 * Data binding for food_creator_item.xml: the creator's name, catch copy and introduction, and in the
 * expanded view the career and certification.
 */
public class FoodCreatorItemBinding extends ViewDataBinding {
  @NonNull
  public final View collapsedView;

  @NonNull
  public final View expandedView;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView introductionText;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView messageText;

  @NonNull
  public final tv.every.delishkitchen.core.widget.LinkedTextView profileText;

  @NonNull
  public final Button toggleButton;

  /**
   * Private because only executeBindings writes to it; callers change the name through
   * setZenvoDex.
   */
  private final TextView nameText;

  /**
   * Set by setZenvoDex and invalidateAll, and cleared only when executeBindings applies a
   * ZenvoDexDto.
   */
  private boolean creatorDirty;

  @Nullable
  private Object isExpanded;

  /**
   * Typed Object, so any value can be stored; executeBindings acts on it only when it is a
   * ZenvoDexDto.
   */
  @Nullable
  private Object zenvoDex;

  public FoodCreatorItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Each child is found once here, so later rebinds reuse the references instead of searching
    // the tree again.
    this.collapsedView = root.findViewById(R.id.collapsedView);
    this.expandedView = root.findViewById(R.id.expandedView);
    this.introductionText = root.findViewById(R.id.introductionText);
    this.messageText = root.findViewById(R.id.messageText);
    this.profileText = root.findViewById(R.id.profileText);
    this.toggleButton = root.findViewById(R.id.toggleButton);
    this.nameText = root.findViewById(R.id.nameText);
    setRootTag(root);
  }

  @NonNull
  public static FoodCreatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodCreatorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_creator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodCreatorItemBinding bind(@NonNull View view) {
    return new FoodCreatorItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  /**
   * Stores the value without marking anything dirty or requesting a rebind.
   */
  public void setIsExpanded(@Nullable Object isExpanded) {
    this.isExpanded = isExpanded;
  }

  @Nullable
  public Object getIsExpanded() {
    return isExpanded;
  }

  public void setZenvoDex(@Nullable Object zenvoDex) {
    this.zenvoDex = zenvoDex;
    // The flag is set before requestRebind so that the scheduled pass sees there is work to do.
    this.creatorDirty = true;
    requestRebind();
  }

  @Nullable
  public Object getZenvoDex() {
    return zenvoDex;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Both conditions must hold: a null or non-ZenvoDexDto value skips the pass and leaves
    // creatorDirty true.
    if (creatorDirty && zenvoDex instanceof ZenvoDexDto) {
      creatorDirty = false;
      ZenvoDexDto creator = (ZenvoDexDto) zenvoDex;
      nameText.setText(creator.getName());
      messageText.setText(creator.getCatchCopy());
      introductionText.setText(creator.getProfile());
      String career = creator.getCareer();
      // The career comes first and the certification follows on a new line; with no career, only
      // the certification is shown. For example, career "A" and certification "B" give "A\nB".
      profileText.setText(career == null ? creator.getCertification() : career + "\n" + creator.getCertification());
    }
  }

  @Override
  public void invalidateAll() {
    // Forces the next pass to reapply the creator even if zenvoDex has not changed.
    this.creatorDirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return creatorDirty;
  }
}
