package msgboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


/** The message box module's binding for activity_msgbox_account_list, as its mapper creates it. */
public class ActivityMsgboxAccountListBindingImpl extends ActivityMsgboxAccountListBinding {
  public ActivityMsgboxAccountListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
