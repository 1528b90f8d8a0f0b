/*
 * Supplies a new UserAgentProvider on every provideUserAgentBuilder call.
 */
package app.di;

import app.config.UserAgentProvider;

public final class UserAgentModule {
  public final UserAgentProvider provideUserAgentBuilder() {
    return new UserAgentProvider();
  }
}
