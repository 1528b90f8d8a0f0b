package app.quavonix;

import android.content.ComponentCallbacks;

import app.history2.CommonPrefs;

/**
 * Resolves CommonPrefs from the scope of the given component. Qualifier and parameters are passed
 * through as given and may be null.
 */
public final class UserViewModelProvider extends og.o_2 implements ng.a_2 {
  final ComponentCallbacks $this_inject;
  final org.koin.core.qualifier.Qualifier $qualifier;
  final ng.a_2 $parameters;

  public UserViewModelProvider(ComponentCallbacks $receiver, org.koin.core.qualifier.Qualifier $qualifier, ng.a_2 $parameters) {
    super(0);
    this.$this_inject = $receiver;
    this.$qualifier = $qualifier;
    this.$parameters = $parameters;
  }

  public final Object invoke() {
    ComponentCallbacks var10000 = this.$this_inject;
    ki.a_2 var10001 = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(var10000);
    return var10001.f(og.c0_2.b(CommonPrefs.class), this.$qualifier, this.$parameters);
  }
}
