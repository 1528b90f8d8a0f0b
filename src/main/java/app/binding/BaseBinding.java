/*
 * Empty abstract base that adds no members to the ViewBinding contract.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBinding implements ViewBinding {
}
