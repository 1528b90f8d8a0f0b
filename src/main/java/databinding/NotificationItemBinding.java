/*
 * Keeps a notification row in step with a NotificationEntity and a switch listener through the
 * data-binding framework. Each setter stores its value, marks the binding dirty and asks for a
 * rebind. The framework later calls executeBindings, which copies the title, description and
 * enabled state into the views and clears the flag. Values can only be set through these typed
 * setters, since setVariable handles no id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import tv.every.delishkitchen.R;
import tv.every.delishkitchen.core.model.notification.NotificationEntity;

/**
 * Data binding for notification_item.xml: the entity's title and description, its switch checked
 * as the entity is enabled, and the listener of that switch.
 */
public class NotificationItemBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton notificationSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @Nullable
  private NotificationEntity entity;

  @Nullable
  private CompoundButton.OnCheckedChangeListener checkedChangeListener;

  /**
   * Starts true so the first rebind pass fills the views; hasPendingBindings reports this flag.
   */
  private boolean dirty = true;

  public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 0 tells the base class this binding observes no local fields, which matches
    // onFieldChange ignoring every change.
    super(bindingComponent, root, 0);
    this.notificationSwitch = root.findViewById(R.id.notificationSwitch);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
    // Tags the root with this binding so the framework can find the binding from the view later.
    setRootTag(root);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View view) {
    return new NotificationItemBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  public void setEntity(@Nullable NotificationEntity entity) {
    this.entity = entity;
    dirty = true;
    // requestRebind schedules the pass instead of running it at once, so setting the entity and
    // then the listener leads to a single executeBindings.
    requestRebind();
  }

  @Nullable
  public NotificationEntity getEntity() {
    return entity;
  }

  public void setCheckedChangeListener(@Nullable CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    this.checkedChangeListener = checkedChangeListener;
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the framework that no variable id is handled here.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    // The listener goes on after the state, so binding a row does not report a change.
    notificationSwitch.setOnCheckedChangeListener(null);
    // With a null entity, the text and checked state keep whatever the row last showed, while the
    // listener is still reattached.
    if (entity != null) {
      title.setText(entity.getTitle());
      description.setText(entity.getDescription());
      notificationSwitch.setChecked(entity.getEnabled());
    }
    notificationSwitch.setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void invalidateAll() {
    // Forces a full pass even when neither setter has been called, for example after the views
    // were changed directly.
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }
}
