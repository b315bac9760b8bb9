/*
 * Receives ResourceManagementPresenter's results; onError gets display text from
 * RequestsRepository.message, not an exception.
 */
package unnamed

import com.peldera.myleadsanalytics.data.api.redd.DealerCodeResponse
import com.peldera.myleadsanalytics.data.api.resource_mangement.RMResponse

interface ResourceManagementView {
    fun showLoading()
    fun hideLoading()
    fun onResponse(responseData: RMResponse)
    fun onError(throwable: String)
    fun onDealerCodeResponse(responseData: DealerCodeResponse)
}
