package unnamed;

import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse;

/**
 * Progress and result callbacks for a vehicle deallocation request, and the tab switches
 * (onPendingSelected; the Submitted tab is onComplete) the screen's tab buttons report.
 */
public interface VehicleDeallocationCallback {
    void onError(String error);

    default void onLoadStart() {
    }

    default void onPendingSelected() {
    }

    void onComplete();

    void onSuccess(VDResponse vdResponse);
}
