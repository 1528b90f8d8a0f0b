/*
 * Static Dagger helper exposing the UserAgentProvider from
 * UserAgentModule.provideUserAgentBuilder; a null result throws NullPointerException.
 */
package app.di;

import app.config.UserAgentProvider;

public abstract class UserAgentBuilderProvider implements dagger.internal.Factory {
  public static UserAgentProvider provideUserAgentBuilderInstance(UserAgentModule instance) {
    return (UserAgentProvider) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserAgentBuilder());
  }
}
