/*
 * Resolves CommonPrefs from the Koin scope of the given component when invoked. QuavoNixFragment
 * uses it to get the current user and reads it through a synchronized lazy, so the lookup happens
 * once.
 */
package app.quavonix;

import android.content.ComponentCallbacks;

import app.history2.CommonPrefs;

public final class UserViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  final ComponentCallbacks $this_inject;
  final org.koin.core.qualifier.Qualifier $qualifier;
  final kotlin.jvm.functions.Function0 $parameters;

  public UserViewModelProvider(ComponentCallbacks $receiver, org.koin.core.qualifier.Qualifier $qualifier, kotlin.jvm.functions.Function0 $parameters) {
    super(0);
    this.$this_inject = $receiver;
    this.$qualifier = $qualifier;
    this.$parameters = $parameters;
  }

  public final Object invoke() {
    ComponentCallbacks owner = this.$this_inject;
    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner);
    // Whether this returns a new object or a shared one depends on the Koin definition for
    // CommonPrefs.
    return scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonPrefs.class), this.$qualifier, this.$parameters);
  }
}
