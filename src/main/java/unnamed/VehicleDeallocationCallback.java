package unnamed;

import com.peldera.myleadsanalytics.data.api.vehicledeallocation.VDResponse;

/**
 * Progress and result callbacks for a vehicle deallocation request.
 */
public interface VehicleDeallocationCallback {
    void onError(String error);

    void onStart();

    void onComplete();

    void onSuccess(VDResponse vdResponse);
}
