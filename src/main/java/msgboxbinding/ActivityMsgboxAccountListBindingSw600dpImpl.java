package msgboxbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;


/** The message box module's binding for activity_msgbox_account_list (sw600dp), as its mapper creates it. */
public class ActivityMsgboxAccountListBindingSw600dpImpl extends ActivityMsgboxAccountListBinding {
  public ActivityMsgboxAccountListBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
