/*
 * Creates OptySearchService once, from ServiceLocator's Retrofit scope, then sends contact and
 * account searches with the current auth token. Replies arrive asynchronously and reach the view
 * only while one is attached. Both failures pass only the error's detail to showError. onCallClick
 * does no work itself; it forwards the layout's click to the view.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.searchmodel.AccountRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.AccountResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchConatactResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchContactRequest;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * The details screen's contact and account lookups, and its call button (bound in the layout).
 */
public final class OptyDetailViewModel extends BasePresenter<OptyDetailView> {
    private final OptySearchService service;

    public OptyDetailViewModel() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // Built once per view model, so both searches share one service, which is null when there
        // is no scope.
        service = scope != null ? scope.create(OptySearchService.class) : null;
    }

    public void searchContact(SearchContactRequest request) {
        service.searchContact(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<SearchConatactResponse, ApiError>() {
            @Override
            public void onSuccess(SearchConatactResponse responseData) {
                if (getView() != null) getView().onContactsLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                // Only getDetail reaches the view. Unlike NavigationPresenter's message, there is
                // no fallback to msg.
                if (getView() != null) getView().showError(failureData.getDetail());
            }
        }));
    }

    public void searchAccount(AccountRequest request) {
        service.searchAccount(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<AccountResponse, ApiError>() {
            @Override
            public void onSuccess(AccountResponse responseData) {
                if (getView() != null) getView().onAccountLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) getView().showError(failureData.getDetail());
            }
        }));
    }

    /**
     * Bound from the layout. The check drops a click that arrives after the view detaches.
     */
    public void onCallClick() {
        if (getView() != null) getView().onCallClick();
    }
}
