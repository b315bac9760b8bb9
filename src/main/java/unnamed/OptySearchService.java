/*
 * Retrofit interface of five JSON POST calls, each taking a header map and a request body.
 * OptyListPresenter and OptyDetailViewModel create it and pass ApiConfig's auth token as the
 * headers. The fixed Content-Type header is added to every call beside the header map.
 */
package unnamed;

import com.peldera.myleadsanalytics.data.api.opportunity.QuoteRequest;
import com.peldera.myleadsanalytics.data.api.opportunity.QuoteResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.AccountRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.AccountResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.OptySearchResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchConatactResponse;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchContactRequest;
import com.peldera.myleadsanalytics.data.api.searchmodel.SearchOptyRequestNew;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Opportunity search (the enquiry search's filters, or one opportunity by id), its quote, and the
 * contact and account lookups of the details screen.
 */
public interface OptySearchService {

    /**
     * Both OptyListPresenter search methods call this one endpoint.
     */
    @POST("/api/myleads-analytics/get/opty/search/")
    @Headers("Content-Type: application/json")
    Call<OptySearchResponse> searchOpties(@HeaderMap HashMap<String, String> headers, @Body SearchOptyRequestNew request);

    /**
     * Returns the same response type as searchOpties, but takes an OptySearchRequest instead of
     * SearchOptyRequestNew and uses its own endpoint.
     */
    @POST("/api/myleads-analytics/get/opty/details/")
    @Headers("Content-Type: application/json")
    Call<OptySearchResponse> searchOpportunities(@HeaderMap HashMap<String, String> headers, @Body OptySearchRequest request);

    @POST("/api/myleads-analytics/get/quote/")
    @Headers("Content-Type: application/json")
    Call<QuoteResponse> fetchQuote(@HeaderMap HashMap<String, String> headers, @Body QuoteRequest request);

    /**
     * Called by OptyDetailViewModel.searchContact.
     */
    @POST("/api/myleads-analytics/get/contact/search/")
    @Headers("Content-Type: application/json")
    Call<SearchConatactResponse> searchContact(@HeaderMap HashMap<String, String> headers, @Body SearchContactRequest request);

    /**
     * Called by OptyDetailViewModel.searchAccount.
     */
    @POST("/api/myleads-analytics/get/account/search/")
    @Headers("Content-Type: application/json")
    Call<AccountResponse> searchAccount(@HeaderMap HashMap<String, String> headers, @Body AccountRequest request);
}
