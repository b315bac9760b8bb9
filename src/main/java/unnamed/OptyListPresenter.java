/*
 * Creates both Retrofit services from one ServiceLocator scope at construction and sends each
 * request with the current auth token. searchOpties and loadMoreOpties send the same request type
 * to the same endpoint. They differ only in the callback, onSearchSuccess versus onSearchFinished,
 * which is how the view tells a fresh search from a single-row refresh. createTestDrive hands the
 * original request back with either outcome. Every reply is dropped when no view is attached.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchOptyRequestNew;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityRequest;
import com.peldera.myleadsanalytics.data.api.updateactivity_model.CreateUpdateActivityResponse;
import com.peldera.restapicommunicator.models.ApiError;

import retrofit2.Retrofit;

/**
 * The results list's calls: the search and its pages, one opportunity by id, the activity log and
 * creating a test drive. A failed search reports onSessionExpired with the error's text.
 */
public final class OptyListPresenter extends BasePresenter<OptyListView> {
    private final OptySearchService optyService;
    private final SearchActivityService activityService;

    public OptyListPresenter() {
        AppConfig config = AppConfig.instance;
        Retrofit scope = ServiceLocator.instance.getScope(config.createConfigData(), config.createBaseActivityState());
        // Both services come from the same scope and are null together when there is none.
        optyService = scope != null ? scope.create(OptySearchService.class) : null;
        activityService = scope != null ? scope.create(SearchActivityService.class) : null;
    }

    public void searchOpties(SearchOptyRequestNew request) {
        // The auth token is read when each call is sent.
        optyService.searchOpties(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<OptySearchResponse, ApiError>() {
            @Override
            public void onSuccess(OptySearchResponse responseData) {
                if (getView() != null) getView().onSearchSuccess(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) getView().onSessionExpired(failureData.getDetail());
            }
        }));
    }

    /** One opportunity by id (a row whose transaction is in progress). */
    public void loadMoreOpties(SearchOptyRequestNew request) {
        optyService.searchOpties(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<OptySearchResponse, ApiError>() {
            @Override
            public void onSuccess(OptySearchResponse responseData) {
                // Same endpoint and request as searchOpties; only this callback differs.
                if (getView() != null) getView().onSearchFinished(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                if (getView() != null) getView().onSessionExpired(failureData.getDetail());
            }
        }));
    }

    public void getActivityLog(SearchActivityRequest request) {
        activityService.searchActivities(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<SearchActivityResponse, ApiError>() {
            @Override
            public void onSuccess(SearchActivityResponse responseData) {
                if (getView() != null) getView().onActivityLogLoaded(responseData);
            }

            @Override
            public void onFailure(ApiError failureData) {
                // Activity log failures also go to onSessionExpired, with the detail text.
                if (getView() != null) getView().onSessionExpired(failureData.getDetail());
            }
        }));
    }

    public void createTestDrive(CreateUpdateActivityRequest request) {
        activityService.createActivity(ApiConfig.instance.getAuthToken(), request).enqueue(new ApiCallbackAdapter<>(new ApiCallback<CreateUpdateActivityResponse, ApiError>() {
            @Override
            public void onSuccess(CreateUpdateActivityResponse responseData) {
                // request is the method argument captured by the callback, so the view gets back
                // exactly what was sent.
                if (getView() != null) getView().onActivityCreated(responseData, request);
            }

            @Override
            public void onFailure(ApiError failureData) {
                // The whole ApiError is passed alongside its detail, so the view also has its code
                // and message.
                if (getView() != null) getView().onActivityCreateError(failureData.getDetail(), request, failureData);
            }
        }));
    }
}
