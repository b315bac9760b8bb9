/*
 * Presenter that runs two search requests and reports each result to the attached OptySearchView.
 * The constructor gets a Retrofit instance from ServiceLocator and creates the
 * SearchActivityService. searchActivity enqueues an asynchronous call on that service, while
 * searchOpty delegates to an OptyApiRepository with an ApiCallback. Both paths send success data
 * to a view-specific success method and failures to onError. For failures they use the error
 * detail when it is non-empty and otherwise the message. Each callback reads getView again and
 * drops the result when it returns null.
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

public final class OptySearchPresenter extends BasePresenter<OptySearchView> {



    public OptySearchPresenter()  {
        SearchActivityService searchActivityService;
        Retrofit serviceScope = ServiceLocator.INSTANCE.getScope(AppConfig.INSTANCE.createConfigData(), AppConfig.INSTANCE.createBaseActivityState());
        // With no Retrofit scope, api stays null, and searchActivity then returns without making
        // any request.
        if (serviceScope != null) {
            searchActivityService  = serviceScope.create(SearchActivityService.class);
        } else {
            searchActivityService = null;
        }
        api = searchActivityService;
    }


    public final SearchActivityService api;

    public final void searchActivity(final SearchActivityRequest searchActivityRequest) {
        Intrinsics.checkNotNullParameter(searchActivityRequest, "searchActivityRequest");

        AppLogger.INSTANCE.log(searchActivityRequest.toString());

        Call<SearchActivityResponse> createCall = null;
        SearchActivityService loginApi = api;
        if (loginApi != null) {
            createCall = loginApi.search(ApiConfig.INSTANCE.getBaseUrl(), searchActivityRequest);
        }

        if( createCall != null) {
            // enqueue runs the call asynchronously; the callbacks fire later, by which time the
            // view may have detached.
            createCall.enqueue(new Callback<SearchActivityResponse>() {
                @Override
                public void onResponse(Call<SearchActivityResponse> call, Response<SearchActivityResponse> response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    SearchActivityResponse responseData;
                    try {
                        // Only 200 counts as success. Any other code is logged and reported to
                        // the view through onError.
                        if (200 == response.code()) {
                            OptySearchView searchView = getView();

                            if (searchView == null)
                                return;

                            responseData = response.body();
                            // A 200 with a null body fails this check; the exception lands in the
                            // catch below and is only printed, so the view gets no callback.
                            Intrinsics.checkNotNull(responseData);
                            searchView.onActivitySearchSuccess(responseData);

                        }  else {
                            AppLogger bv = AppLogger.INSTANCE;
                            String message = "bv  else no responseData";
                            bv.log(message);
                            // For a non-200 code the view receives the HTTP status message and an
                            // empty second argument.
                            OptySearchView errorView = getView();
                            if (errorView != null)
                                errorView.onError(response.message(), "");
                        }
                    } catch (Exception exception) {
                        // Any exception thrown while handling the response, including from the
                        // view's own callbacks, is printed to standard output and not rethrown.
                        System.out.print(exception);
                    }

                }

                @Override
                public void onFailure(Call<SearchActivityResponse> call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");

                    // Wraps the transport failure in an ApiError, using the throwable's hash code
                    // as the error code and its localized message as msg.
                    ApiError error = new ApiError();
                    error.setError_code(t.hashCode());
                    error.setMsg(t.getLocalizedMessage());

                    OptySearchView searchView;
                    // An empty detail sends msg to onError, with a null msg replaced by ""; a
                    // non-empty detail is sent instead.
                    if (error.getDetail().length() == 0) {
                        searchView = getView();

                        if (searchView == null)
                            return;

                        String message = error.getMsg();
                        searchView.onError(message == null ? "" : message, "");
                    } else {
                        searchView = getView();
                        if (searchView == null)
                            return;
                        searchView.onError(error.getDetail(), "");
                    }
                }
            });
        }
    }

    public final void searchOpty(final MTDOptySearchRequest searOptyRequest) {
        Intrinsics.checkNotNullParameter(searOptyRequest, "searOptyRequest");
        // A new repository is created for each call.
        OptyApiRepository searchOptyRepository = new OptyApiRepository();
		 try {
								   // Exceptions thrown synchronously by the repository call are
								   // caught and ignored; errors reported later arrive through
								   // onFailure.
								   searchOptyRepository.search(searOptyRequest, new ApiCallback<OptySearchResponse, ApiError>() {
									   @Override
									   public void onSuccess(OptySearchResponse responseData) {
										   Intrinsics.checkNotNullParameter(responseData, "responseData");

										   OptySearchView searchView2 = getView();
										   if (searchView2 != null) {
											   searchView2.onOptySearchSuccess(responseData);
										   }
									   }

									   @Override
									   public void onFailure(ApiError failureData) {
										   Intrinsics.checkNotNullParameter(failureData, "failureData");
										   OptySearchView searchView2;
										   // Same choice as the activity search: a non-empty
										   // detail wins, otherwise msg, or "" if msg is null.
										   if (failureData.getDetail().length() == 0) {
											   searchView2 = getView();
											   if (searchView2 == null) {
												   return;
											   }

											   String message = failureData.getMsg();
											   searchView2.onError(message == null ? "" : message, "");
										   } else {
											   searchView2 = getView();
											   if (searchView2 == null) {
												   return;
											   }

											   searchView2.onError(failureData.getDetail(), "");
										   }
									   }
								   });
							   } catch (Exception exception) {
							   }
    }
}
