package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionResponseMT;

/**
 * Callback for loaded division data. An error carries only a message.
 */
public interface DivisionListener {
    void onDivisionLoaded(DivisionResponseMT divisionData);

    void onError(String msg);
}
