/*
 * Declares a left and a right premium register button, each with lead, description and single-line
 * text views, for a data-binding subclass such as RegisterButtonsBindingImpl. The subclass
 * resolves the eight views and passes them to the protected constructor. That constructor forwards
 * the component, root and observable-field count to ViewDataBinding and keeps each view in a
 * public final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tv.every.delishkitchen.ui.premium.PremiumClickableButton;

public abstract class RegisterButtonsBinding2 extends ViewDataBinding {
  public final PremiumClickableButton registerButtonLeft;

  public final TextView registerButtonLeftDesc;

  public final TextView registerButtonLeftLead;

  public final TextView registerButtonLeftSingleLine;

  public final PremiumClickableButton registerButtonRight;

  public final TextView registerButtonRightDesc;

  public final TextView registerButtonRightLead;

  public final TextView registerButtonRightSingleLine;

  /**
   * All six text views share one type, so arguments given in the wrong order still compile but
   * bind the wrong views.
   */
  protected RegisterButtonsBinding2(Object bindingComponent, View root, int localFieldCount,
      PremiumClickableButton registerButtonLeft, TextView registerButtonLeftDesc,
      TextView registerButtonLeftLead, TextView registerButtonLeftSingleLine,
      PremiumClickableButton registerButtonRight, TextView registerButtonRightDesc,
      TextView registerButtonRightLead, TextView registerButtonRightSingleLine) {
    super(bindingComponent, root, localFieldCount);
    this.registerButtonLeft = registerButtonLeft;
    this.registerButtonLeftDesc = registerButtonLeftDesc;
    this.registerButtonLeftLead = registerButtonLeftLead;
    this.registerButtonLeftSingleLine = registerButtonLeftSingleLine;
    this.registerButtonRight = registerButtonRight;
    this.registerButtonRightDesc = registerButtonRightDesc;
    this.registerButtonRightLead = registerButtonRightLead;
    this.registerButtonRightSingleLine = registerButtonRightSingleLine;
  }
}
