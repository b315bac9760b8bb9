/*
 * Callbacks from FuelViewModel to the CNG calculator screen. There is one callback for each of
 * CngApi's three results, plus onError, which carries a message string.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.cng_calculator.CngCalculatorResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.PPLResponse;
import com.peldera.myleadsanalytics.data.api.cng_calculator.StateResponse;

/**
 * What FuelViewModel reports to the CNG calculator screen.
 */
public interface CngCalculatorNavigator {
    void onStateListFetched(StateResponse responseData);

    void onPplListFetched(PPLResponse responseData);

    void onCngCalculated(CngCalculatorResponse cngCalculatorResponse);

    void onError(String throwable);
}
