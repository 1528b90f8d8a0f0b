/*
 * Host-activity contract supplying the LoginManager that LoginFragment requires.
 */
package login;

public interface LoginManagerProvider {

    LoginManager getLoginManager();
}
