package app.di;

import app.config.UserAgentProvider;

public abstract class UserAgentBuilderProvider implements ag.a_2 {
  /**
   * Each call yields a new UserAgentProvider through UserAgentModule.
   */
  public static UserAgentProvider provideUserAgentBuilderInstance(UserAgentModule instance) {
    return (UserAgentProvider) fe.b_2.d(instance.provideUserAgentBuilder());
  }
}
