/*
 * Fragment that lists TD feedback for the value passed in as param1, with a spinner choosing
 * whether to load it. onCreate attaches the fragment to its TdFeedbackViewModel and reads param1
 * and param2 from the arguments, and onViewCreated fills the spinner and sets up the RecyclerView.
 * Picking any entry but the placeholder clears the adapter, shows a progress dialog and asks the
 * view model for data. That data returns through onFeedbackLoaded to bindFeedback, or through
 * showMessage on failure. Views are found through a per-fragment cache that onDestroyView empties,
 * and the scroll listener reads paging state through the static accessors.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.tdfeedback.ResponceGetTDFeedback;
import com.peldera.myleadsanalytics.data.api.tdfeedback.TdFeedbackRequest;
import com.peldera.myleadsanalytics.data.api.tdfeedback.results;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class TdFeedbackFragment extends BaseBindingFragment<FragmentTdFeedbackViewBinding, TdFeedbackViewModel> implements TdFeedbackView {

    /**
     * Created with the marker constructor; holds newInstance.
     */
    public static final Companion Companion = new Companion(null);
    public FeedbackAdapter adapter;
    public List<String> feedbackTypes;
    public boolean isLastPage;
    /**
     * Set true by the scroll listener through setLoading and cleared at the start of bindFeedback.
     */
    public boolean isLoading;
    public LinearLayoutManager layoutManager;
    public String param1;
    public String param2;
    /**
     * Copied from total_count of the last non-empty response; the scroll listener compares the
     * adapter's row count against it.
     */
    public int totalCount;
    /**
     * Maps a resource id to its found view; getViewById fills it lazily and onDestroyView empties
     * it.
     */
    public Map<Integer, View> viewCache4 = new LinkedHashMap();
    /**
     * Created with the fragment, so it exists before onCreate attaches this view to it.
     */
    public TdFeedbackViewModel viewModel3 = new TdFeedbackViewModel();
    public ArrayList<results> feedbackResults;


    public TdFeedbackFragment() {
        feedbackResults = new ArrayList<>();
    }

    @Override
    public void clearViewCache() {
        this.viewCache4.clear();
    }

    @Override
    public int getBindingVariable() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_td_feedback_view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fails fast if the view is null.
        Intrinsics.checkNotNullParameter(view, "view");
        final Spinner spinnerTypeFeedback = (Spinner) view.findViewById(R.id.spinnerTypeFeedback);
        String[] types = getResources().getStringArray(R.array.spinner_td_feedback_type);
        Intrinsics.checkNotNullExpressionValue(types, "resources.getStringArray…spinner_td_feedback_type)");

        // The listener looks items up in this list by spinner position, so it must stay in the
        // same order as the adapter built from it.
        feedbackTypes = kotlin.collections.ArraysKt.toList(types);

        ArrayAdapter adapter = new ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, feedbackTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTypeFeedback.setAdapter(adapter);

        spinnerTypeFeedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view2, int position, long id) {

                // feedbackTypes is assigned before this listener exists; a null list throws
                // UninitializedPropertyAccessException instead of a plain NullPointerException.
                List list = TdFeedbackFragment.getFeedbackTypes(TdFeedbackFragment.this);
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                // This is an exact, case-sensitive match on the placeholder text. Choosing it
                // hides the list, viewLine and txtDealerNameDiv and shows the nofeedbackdata
                // message instead of loading anything.
                if (((String) list.get(position)).equals("Select Feedback Type")) {
                    // Each lookup may return null when the fragment has no view or the id is
                    // missing, so every use is null-checked.
                    TextView txtNoDataFound2 = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtNoDataFound);
                    if (txtNoDataFound2 != null)
                        txtNoDataFound2.setVisibility(View.VISIBLE);
                    RecyclerView recyclerFeedback = (RecyclerView) TdFeedbackFragment.this.getViewById(ViewIds2.recyclerFeedback);
                    if (recyclerFeedback != null)
                        recyclerFeedback.setVisibility(View.GONE);
                    TextView viewLine = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.viewLine);
                    if (viewLine != null)
                        viewLine.setVisibility(View.GONE);
                    TextView txtDealerNameDiv = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtDealerNameDiv);
                    if (txtDealerNameDiv != null)
                        txtDealerNameDiv.setVisibility(View.GONE);

                    TextView txtNoDataFound = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtNoDataFound);
                    if (txtNoDataFound != null)
                        txtNoDataFound.setText(TdFeedbackFragment.this.getString(R.string.nofeedbackdata));

                }
                else
                {
                    TextView txtNoDataFound2 = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtNoDataFound);
                    if (txtNoDataFound2 != null)
                        txtNoDataFound2.setVisibility(View.GONE);


                    RecyclerView recyclerFeedback = (RecyclerView) TdFeedbackFragment.this.getViewById(ViewIds2.recyclerFeedback);
                    if (recyclerFeedback != null)
                        recyclerFeedback.setVisibility(View.VISIBLE);
                    TextView viewLine = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.viewLine);
                    if (viewLine != null)
                        viewLine.setVisibility(View.VISIBLE);
                    TextView txtDealerNameDiv = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtDealerNameDiv);
                    if (txtDealerNameDiv != null)
                        txtDealerNameDiv.setVisibility(View.VISIBLE);
                    // This is the same id as above, so the lookup is served from viewCache4.
                    TextView txtDealerNameDiv2 = (TextView) TdFeedbackFragment.this.getViewById(ViewIds2.txtDealerNameDiv);
                    if (txtDealerNameDiv2 != null)
                        txtDealerNameDiv2.setText(TdFeedbackFragment.getParam1(TdFeedbackFragment.this));
                    // Old rows are cleared before the new request so results from an earlier pick
                    // are not mixed with the new ones. The adapter is null if setupRecyclerView
                    // ran without an activity.
                    FeedbackAdapter feedbackAdapter = TdFeedbackFragment.getAdapter(TdFeedbackFragment.this);
                    if (feedbackAdapter != null)
                        feedbackAdapter.clearResults();

                    // The request is built from param1 and two fixed strings only; which
                    // non-placeholder entry was picked does not change it.
                    TdFeedbackRequest tdFeedbackRequest = new TdFeedbackRequest(TdFeedbackFragment.getParam1(TdFeedbackFragment.this), "td_feedback", "com.example.leadsanalytics");
                    Context contextFilter = TdFeedbackFragment.this.getContext();
                    // The dialog is shown only while attached to a context; bindFeedback or
                    // showMessage hides it when the request ends.
                    if (contextFilter != null)
                        DialogHelper.INSTANCE.showProgressDialog(contextFilter);
                    TdFeedbackFragment.this.getFeedbackViewModel().fetchTdFeedback(tdFeedbackRequest);

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // This runs after the spinner is wired, while getView() already returns this view, so the
        // RecyclerView lookups in setupRecyclerView can succeed.
        setupRecyclerView();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onFeedbackLoaded(ResponceGetTDFeedback responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        bindFeedback(responseData);
    }

    /**
     * Checks viewCache4 first, then falls back to findViewById on the fragment's view. Only
     * non-null results are cached, so a missing id is looked up again on every call, and with no
     * view at all it returns null. Cached views belong to one view hierarchy, which is why
     * onDestroyView clears the cache.
     */
    public View getViewById(int resId) {
        Map map = this.viewCache4;
        Integer key = resId;
        Object ret = map.get(key);
        if (ret != null) {
            return (View) ret;
        }
        View v = getView();
        ret = v != null ? v.findViewById(resId) : null;
        if (ret != null) {
            map.put(key, ret);
        }
        return (View) ret;
    }

    @Override
    public void showMessage(String toString, String s) {
        Intrinsics.checkNotNullParameter(toString, "toString");
        Intrinsics.checkNotNullParameter(s, "s");
        // A failed request ends the wait the spinner pick started and says why.
        DialogHelper.INSTANCE.hideProgressDialog();
        DialogHelper.INSTANCE.showToast(getActivity(), toString);
    }

    public final TdFeedbackViewModel getFeedbackViewModel() {
        return this.viewModel3;
    }

    @Override
    public TdFeedbackViewModel getViewModel() {
        return this.viewModel3;
    }

    public final void setupRecyclerView() {
        // Without an activity, layoutManager and adapter keep their earlier values, which are null
        // on the first run, so then no scroll listener is added below.
        final FragmentActivity context = getActivity();
        if (context != null) {
            layoutManager = new LinearLayoutManager(context);
            adapter = new FeedbackAdapter(context, new FeedbackAdapter.CommentListener() {
            });
        }
        RecyclerView feedbackResult = (RecyclerView) getViewById(ViewIds2.recyclerFeedback);
        if (feedbackResult != null)
            feedbackResult.setLayoutManager(layoutManager);
        RecyclerView feedbackResult2 = (RecyclerView) getViewById(ViewIds2.recyclerFeedback);
        if (feedbackResult2 != null)
            feedbackResult2.setAdapter(adapter);

        AppLogger.Companion.log("fjkenre");

        LinearLayoutManager manager = layoutManager;
        if (manager != null) {
            // The listener reads isLoading, isLastPage, totalCount and the adapter from this
            // fragment through the static accessors.
            RecyclerView feedbackResult3 = (RecyclerView) getViewById(ViewIds2.recyclerFeedback);
            if (feedbackResult3 != null)
                feedbackResult3.addOnScrollListener(new TdFeedbackScrollListener(manager, TdFeedbackFragment.this));
        }
    }

    /**
     * Ends the wait started by a spinner pick and clears isLoading. It then either appends the
     * results or switches to the no-data message. Any exception inside the try is caught and
     * ignored, leaving the views in whatever state they had reached.
     */
    public final void bindFeedback(ResponceGetTDFeedback responseData) {
        DialogHelper.INSTANCE.hideProgressDialog();
        if (isLoading) {
            isLoading = false;
        }
        try {
            Collection resultList = responseData.getResults();

            // A null list and an empty list both take the no-data branch.
            if (resultList != null && !resultList.isEmpty()) {
                RecyclerView feedbackResult = (RecyclerView) getViewById(ViewIds2.recyclerFeedback);
                if (feedbackResult != null)
                    feedbackResult.setVisibility(View.VISIBLE);
                TextView txtNoDataFound = (TextView) getViewById(ViewIds2.txtNoDataFound);
                if (txtNoDataFound != null)
                    txtNoDataFound.setVisibility(View.GONE);

                AppLogger.Companion.log("  data size " + responseData.getResults().size());
                // totalCount changes only here, so an empty response leaves the previous value in
                // place.
                totalCount = responseData.getTotal_count();
                // setPosition and addResults both receive the server's total_count, for example
                // 45, while this page may hold only 20 rows.
                if (adapter != null)
                     adapter.setPosition(totalCount);

                if (adapter != null)
                     adapter.addResults(responseData.getResults(), totalCount);
            } else {
                RecyclerView data_view = (RecyclerView) getViewById(ViewIds2.recyclerFeedback);
                if (data_view != null)
                    data_view.setVisibility(View.GONE);
                TextView txtNoDataFound = (TextView) getViewById(ViewIds2.txtNoDataFound);
                if (txtNoDataFound != null)
                    txtNoDataFound.setVisibility(View.VISIBLE);
                // A total_count of 0 means nothing exists and gives nofeedbackdatafound; an empty
                // page with a non-zero total, for example 45, shows nofeedbackdata instead.
                if (responseData.getTotal_count() == 0) {
                    TextView txtNoDataFound2 = (TextView) getViewById(ViewIds2.txtNoDataFound);
                    if (txtNoDataFound2 != null)
                        txtNoDataFound2.setText(getString(R.string.nofeedbackdatafound));
                } else {
                    TextView txtNoDataFound2 = (TextView) getViewById(ViewIds2.txtNoDataFound);
                    if (txtNoDataFound2 != null)
                        txtNoDataFound2.setText(getString(R.string.nofeedbackdata));
                }
            }
        } catch (Exception ex) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Attached before any request can start, so view-model callbacks such as onFeedbackLoaded
        // can reach this fragment.
        this.viewModel3.attachView(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments param1 and param2 stay null, and a null param1 then goes into the
        // request and the label text.
        if (arguments != null) {
            this.param1 = arguments.getString("param1");
            this.param2 = arguments.getString("param2");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views from the destroyed hierarchy so the next view's lookups start fresh.
        this.clearViewCache();
    }

    // Static accessors used by the item-selection listener and the scroll listener.
    public static final List getFeedbackTypes(TdFeedbackFragment fragment) {
        return fragment.feedbackTypes;
    }

    public static final String getParam1(TdFeedbackFragment fragment) {
        return fragment.param1;
    }

    public static final FeedbackAdapter getAdapter(TdFeedbackFragment fragment) {
        return fragment.adapter;
    }

    public static final int getTotalCount(TdFeedbackFragment fragment) {
        return fragment.totalCount;
    }

    public static final boolean isLastPage(TdFeedbackFragment fragment) {
        return fragment.isLastPage;
    }

    public static final boolean isLoading(TdFeedbackFragment fragment) {
        return fragment.isLoading;
    }

    public static final void setLoading(TdFeedbackFragment fragment, boolean loading) {
        fragment.isLoading = loading;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Used by the Companion field initializer with null; it simply delegates to the
         * no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Both values go into the arguments bundle, so they outlive fragment recreation and are
         * read back in onCreate. Intrinsics.checkNotNullParameter rejects null for either.
         */
        public final TdFeedbackFragment newInstance(String param1, String param2) {
            Intrinsics.checkNotNullParameter(param1, "param1");
            Intrinsics.checkNotNullParameter(param2, "param2");
            TdFeedbackFragment fragment = new TdFeedbackFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
