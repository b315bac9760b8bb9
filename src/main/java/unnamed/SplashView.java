/*
 * Splash screen callbacks. SplashPresenter passes the force flag, the redirect URL and the
 * recommended flag to onUpdateRequired, in that order.
 */
package unnamed;

/**
 * The splash screen as SplashPresenter drives it: version check, update prompt, and the route to
 * login or home.
 */
public interface SplashView {
    void fetchAppVersion();

    void goToLogin();

    void goToHome();

    void onErrorServer(String message);

    void onUpdateRequired(boolean force, String url, boolean isDraft);

    void onUpdateSuccess(String message);
}
