package unnamed;

import com.peldera.myleadsanalytics.data.api.divisiondetails.DivisionRequest;

/** Presenter of a dealer list: the alert list's organisations, counted for the alert flag. */
public final class DealershipViewModel extends BasePresenter<DealershipView> {
    public final void fetchOrganisations(DivisionRequest request, String flag) {
        AlertRequests.send(AlertRequests.api().dealers(request, flag), response -> {
            if (getView() != null) {
                getView().onOrgDetailsLoaded(response);
            }
        }, message -> {
            if (getView() != null) {
                getView().onError(message);
            }
        });
    }
}
