package msgboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The message box module's binding for activity_msgbox_message, as its mapper creates it. */
public class ActivityMsgboxMessageBindingImpl extends ActivityMsgboxMessageBinding {
  public ActivityMsgboxMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
