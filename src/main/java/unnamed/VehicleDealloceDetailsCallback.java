/*
 * Receives the two outcomes of VehicleDealloceDetailsPresenter.submit: onError for a failed call,
 * and onFailure with the reply's message on success.
 */
package unnamed;

/**
 * The deallocation detail screen as VehicleDealloceDetailsPresenter reports to it: a refused
 * decision (onError, shown as a toast) or the server's message once it is made (onFailure, a
 * dialog that closes the screen).
 */
public interface VehicleDealloceDetailsCallback {
    void onError(String throwable);

    void onFailure(String messageString);
}
