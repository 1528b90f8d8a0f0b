package app.binding;

import z2.ViewBinding;

/**
 * Declares no members, so it only gives subclasses the ViewBinding type.
 */
public abstract class BaseBinding implements ViewBinding {
}
