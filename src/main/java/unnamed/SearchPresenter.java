/*
 * Sends two kinds of search request and reports each outcome to the attached OptySearchView.
 * Activity searches go through a Retrofit service created once in the constructor and are enqueued
 * asynchronously. Opportunity searches go through a new OptyApiRepository on each call, with an
 * ApiCallback. Both paths fetch the view with getView() only when the answer arrives, so a result
 * that comes back after the view is gone is dropped. Both turn failures into onError with a
 * message and an empty second argument.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.search_activity.SearchActivityResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.MTDOptySearchRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.restapicommunicator.models.ApiError;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class SearchPresenter extends BasePresenter<OptySearchView> {

    /**
     * Null when the service locator returns no Retrofit instance; in that case searchActivity
     * sends nothing and calls no view method.
     */
    public final SearchActivityService searchApi;

    public SearchPresenter() {
        Retrofit serviceScope = ServiceLocator.INSTANCE.getServiceScope(AppConfig.INSTANCE.createConfigData(), AppConfig.INSTANCE.createBaseActivityState());
        this.searchApi = serviceScope != null ? serviceScope.create(SearchActivityService.class) : null;
    }



    /**
     * Logs the request before sending it. No view method is called synchronously; all results
     * arrive through the enqueued callback.
     */
    public final void searchActivity(SearchActivityRequest searchActivityRequest) {

        AppLogger.INSTANCE.log(searchActivityRequest.toString());
        Call<SearchActivityResponse> searchCall = null;

        SearchActivityService api = this.searchApi;
        if (api != null) {
            searchCall = api.search(ApiConfig.Companion.getUrl(), searchActivityRequest);
        }
        if (searchCall != null) {
            searchCall.enqueue(new Callback<SearchActivityResponse>() {
                @Override
                public void onFailure(Call<SearchActivityResponse> call, Throwable t) {
                    // Wraps the Throwable in an ApiError, using its hash code as the error code
                    // and its localized message as the message, so network failures reach the view
                    // in the same form as repository errors.
                    ApiError apiError = new ApiError();
                    apiError.setError_code(t.hashCode());
                    apiError.setMsg(t.getLocalizedMessage());
                    OptySearchView view;
                    // An empty detail falls back to the message, and a null message is sent as an
                    // empty string.
                    if (apiError.getDetail().length() == 0) {
                        view = SearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        String msg = apiError.getMsg();
                        if (msg == null) {
                            msg = "";
                        }

                        view.onError(msg, "");
                    } else {
                        view = SearchPresenter.this.getView();
                        if (view == null) {
                            return;
                        }

                        view.onError(apiError.getDetail(), "");
                    }

                }

                @Override
                public void onResponse(Call<SearchActivityResponse> call, Response<SearchActivityResponse> response) {

                    try {
                        // Only status 200 reaches the view as a success. Any other code is logged
                        // and passed to the view as an error.
                        if (200 == response.code()) {
                            OptySearchView view = SearchPresenter.this.getView();
                            if (view != null) {

                                SearchActivityResponse body = response.body();
                                // Intrinsics.checkNotNull throws when a 200 response has no body.
                                // The catch below then prints the exception, and the view receives
                                // neither success nor error.
                                Intrinsics.checkNotNull(body);
                                view.onActivitySearchSuccess(body);
                            }
                        } else {
                            AppLogger.INSTANCE.log("bv  else no responseData");
                            OptySearchView view = SearchPresenter.this.getView();
                            if (view != null) {
                                view.onError(response.message(), "");
                            }
                        }
                    } catch (Exception ex) {
                        // Exceptions thrown by the view callbacks are also printed here instead of
                        // leaving onResponse.
                        System.out.print(ex);
                    }

                }

            });
        }

    }


    /**
     * Builds a new repository on each call. Exceptions thrown while starting the request are
     * swallowed, so only the callback reports an outcome.
     */
    public final void searchOpportunities(MTDOptySearchRequest searOptyRequest) {

        OptyApiRepository optyrepository = new OptyApiRepository();
            try {
                optyrepository.search(searOptyRequest,  new ApiCallback<OptySearchResponse, ApiError>() {

                                @Override
                                public void onFailure(ApiError failureData) {

                                    OptySearchView view;
                                    // Chooses the message the same way as the activity search
                                    // failure path: detail first, otherwise the message, with null
                                    // becoming an empty string.
                                    if (failureData.getDetail().length() == 0) {
                                        view = SearchPresenter.this.getView();
                                        if (view == null) {
                                            return;
                                        }

                                        String msg = failureData.getMsg();
                                        if (msg == null) {
                                            msg = "";
                                        }

                                        view.onError(msg, "");
                                    } else {
                                        view = SearchPresenter.this.getView();
                                        if (view == null) {
                                            return;
                                        }

                                        view.onError(failureData.getDetail(), "");
                                    }

                                }

                                @Override
                                public void onSuccess(OptySearchResponse responseData) {

                                    // Passes the response to the view unchanged, with no status
                                    // check at this level.
                                    OptySearchView view = SearchPresenter.this.getView();
                            if (view != null) {
                                view.onOptySearchSuccess(responseData);
                            }

                        }

                });
            } catch (Exception ignored) {}

    }

}
