/*
 * Shows a paged list of hierarchy users for the division and entry passed in its arguments. The
 * Companion's newInstance stores them as serializable arguments, onCreate reads them back, and
 * onViewCreated attaches the presenter, builds the list and sends the first request. loadHierarchy
 * builds a HierarchyRequest from the session's login data plus those arguments and keeps it, and
 * the scroll listener re-sends that same request through reloadHierarchy. Responses arrive in
 * onHierarchyLoaded or onFailure, which hide the progress dialog and update the views. Views are
 * found through a per-fragment cache that onDestroyView empties.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.CADetails;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyRequest;
import com.peldera.myleadsanalytics.data.api.hierarchy.HierarchyResponse;
import com.peldera.myleadsanalytics.data.api.hierarchy.SMUserDetails;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.DivisionDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the users under one hierarchy entry for a division. Each response's users are appended to
 * the adapter, and tapping a row opens DsmFragment (the SM screen) for that row's item.
 */
public final class SmListFragment extends BaseBindingFragment<SmListBinding, HierarchyPresenter> implements HierarchyView {

    public static final Companion Companion = new Companion(null);
    /**
     * Passed to the adapter as the selected position. It is also the upper bound on the adapter's
     * item total when deciding whether to fetch another page.
     */
    public int totalCount;
    /**
     * Created in setupRecyclerView only when an activity is present. Every read goes through a
     * null check that throws the Kotlin uninitialized-property exception, so saving or restoring
     * state before setup fails.
     */
    public LeadListAdapter smListAdapter;
    /**
     * The same instance is returned by getViewModel and attached to this fragment in
     * onViewCreated.
     */
    public HierarchyPresenter presenter = new HierarchyPresenter();
    public DivisionDetail divisionDetail;
    public DetailData detailData;
    /**
     * Built once by loadHierarchy and sent unchanged by every reloadHierarchy call; calling
     * reloadHierarchy before loadHierarchy throws.
     */
    public HierarchyRequest hierarchyRequest;
    /**
     * Set by loadMoreItems and cleared only in onHierarchyLoaded, so after onFailure the scroll
     * listener reports a load in progress until a later response arrives.
     */
    public boolean isLoadingMore;
    public boolean isLastPage;

    public LinearLayoutManager layoutManager;
    /**
     * Maps view ids to views already found in this fragment's view. It is emptied in onDestroyView
     * so no view from a destroyed hierarchy is handed out.
     */
    public Map<Integer, View> viewCache7 = new LinkedHashMap<Integer, View>();

    /**
     * Lets the adapter write its own state into the same bundle that onViewStateRestored later
     * passes back to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        LeadListAdapter smListAdapter = this.smListAdapter;
        if (smListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
            smListAdapter = null;
        }
        smListAdapter.saveState(outState);
    }


    @Override
    public void clearViewCache() {
        viewCache7.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sm_list_by;
    }

    @Override
    public int getBindingVariable() {
        return 81;
    }

    /**
     * Without arguments both fields stay null, and loadHierarchy then sends null division and
     * position ids.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            DivisionDetail param1 = (DivisionDetail) getArguments().getSerializable("param1");
            DetailData param2 =  (DetailData)getArguments().getSerializable("param2");
            this.divisionDetail = param1;
            this.detailData = param2;
        }
    }

    /**
     * Logs and toasts the error text and reveals the message view. Any exception, such as a null
     * view once the fragment's view is gone, is swallowed.
     */
    @Override
    public void onFailure(String throwable, String str) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            AppLogger.INSTANCE.log("lost_response1" + throwable);
            DialogHelper.INSTANCE.hideProgressDialog();

            DialogHelper.INSTANCE.showToast(getActivity(), throwable);
            findCachedViewById(ViewIds2.tvMessage).setVisibility(View.VISIBLE);
        } catch (Exception unused) {
        }
    }

    /**
     * A response with users appends them to the list. One without users instead shows a status
     * message chosen from its CA details.
     */
    @Override
    public void onHierarchyLoaded(HierarchyResponse liveGreenFormResponse) {
        Intrinsics.checkNotNullParameter(liveGreenFormResponse, "liveGreenFormResponse");
        try {
            AppLogger appLogger = AppLogger.INSTANCE;
            String json = new Gson().toJson(liveGreenFormResponse);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(liveGreenFormResponse)");
            appLogger.log(json);
            DialogHelper.INSTANCE.hideProgressDialog();
            // Clearing the flag lets the scroll listener ask for the next page.
            if (isLoadingMore) {
                isLoadingMore = false;
            }

            Collection user_details = null;
            if (liveGreenFormResponse.getSM_user_details() != null) {
                user_details = liveGreenFormResponse.getSM_user_details().getUser_details();
            }



            // A null list and an empty list take the same branch.
            if (!((user_details == null || user_details.isEmpty()) ? true : false)) {
                findCachedViewById(ViewIds2.rvServiceCustomers).setVisibility(View.VISIBLE);
                findCachedViewById(ViewIds2.noDivision).setVisibility(View.VISIBLE);
                LeadListAdapter leadListAdapter = this.smListAdapter;
                if (leadListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                    leadListAdapter = null;
                }
                leadListAdapter.setSelectedPosition(totalCount);
                SMUserDetails smUserDetails = liveGreenFormResponse.getSM_user_details();
                if (smUserDetails != null) {
                    ArrayList<DetailData> user_details1 = smUserDetails.getUser_details();
                    if (user_details1 != null) {
                        LeadListAdapter leadListAdapter1 = this.smListAdapter;
                        if (leadListAdapter1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                            leadListAdapter1 = null;
                        }
                        leadListAdapter1.addItems(user_details1);
                    }
                }
                FragmentActivity activity = getActivity();
                // The coach mark appears only when the stored flag is exactly false. With no
                // activity the value is null, which never equals false.
                if (Intrinsics.areEqual(activity != null ? new PreferenceStore(activity).getBoolean("show_coach_mark_byf_details_sm_list") : null, Boolean.FALSE)) {
                    showCoachMark("show_coach_mark_byf_details_sm_list");
                }
            } else {
                CADetails cA_details = liveGreenFormResponse.getCA_details();
                // The server status must equal the localized nouser_found string exactly, since
                // contentEquals compares character by character.
                if (cA_details != null && cA_details.getUser_status() != null && cA_details.getUser_status().contentEquals(getString(R.string.nouser_found))) {
                    showNoUserFound();
                }
                CADetails cA_details1 = liveGreenFormResponse.getCA_details();
                // Example: null CA details, or CA details with a null status, reveal the plain
                // message view. A status that is neither null nor the no-user text changes
                // nothing.
                if ((cA_details1 != null ? cA_details1.getUser_status() : null) == null) {
                    findCachedViewById(ViewIds2.tvMessage).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Hands the bundle written by onSaveInstanceState back to the adapter. On a first creation the
     * bundle may be null, and it is passed on as is.
     */
    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        LeadListAdapter smListAdapter = this.smListAdapter;
        if (smListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
            smListAdapter = null;
        }
        smListAdapter.restoreState(bundle);
    }

    /**
     * Caches only views that were found. Before the view exists or after it is destroyed it
     * returns null, and callers that call setVisibility on the result then throw.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = viewCache7;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView == null || (view = rootView.findViewById(id)) == null) {
                return null;
            }
            map.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public HierarchyPresenter getViewModel() {
        return this.presenter;
    }

    /**
     * Does nothing without an activity. With no network it hides any open dialog, shows a toast
     * and sends nothing; otherwise it shows a progress dialog that the response callbacks hide.
     */
    public final void loadHierarchy() {
        FragmentActivity activity = getActivity();


        if (activity != null) {
            if (!NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
                DialogHelper.INSTANCE.hideProgressDialog();
                DialogHelper.INSTANCE.showToast(activity, getString(R.string.action_check_network));
                return;
            }
            DialogHelper.INSTANCE.showProgressDialog(activity);
            String apiKey = "YOUR_APP_ID";
            // Missing login data leaves the login and position type fields null in the request
            // rather than stopping it.
            Data loginData = SessionHolder.Companion.getInstance().getLoginData();
            String answererCd = loginData != null ? loginData.getUser_login_s() : null;
            Data loginData1 = SessionHolder.Companion.getInstance().getLoginData();
            String postnTypeCd = loginData1 != null ? loginData1.getPostn_type_cd() : null;
            String div_id = divisionDetail!=null ? divisionDetail.getDiv_id() : null;
            DetailData detailData = this.detailData;
            // Stored so reloadHierarchy can repeat the same request for later pages.
            this.hierarchyRequest = new HierarchyRequest(apiKey, answererCd, postnTypeCd, div_id, detailData != null ? detailData.getPosition_id() : null);
            AppLogger appLogger = AppLogger.INSTANCE;
            String json = new Gson().toJson(this.hierarchyRequest);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(hierarchyRequest)");
            appLogger.log(json);
            HierarchyPresenter presenter = this.presenter;
            HierarchyRequest hierarchyRequest = this.hierarchyRequest;
            if (hierarchyRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hierarchyRequest");
                hierarchyRequest = null;
            }
            presenter.fetchHierarchy(hierarchyRequest);
        }
    }

    /**
     * Drops cached views together with the destroyed view hierarchy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Order matters: the presenter needs this view attached before any request. setupRecyclerView
     * must also create the adapter before loadHierarchy, because onHierarchyLoaded appends to it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.presenter.attachView(this);
        setupRecyclerView();
        loadHierarchy();
    }

    /**
     * Builds the layout manager, the adapter with its click handling, and the paging scroll
     * listener. All three attach to the same RecyclerView, looked up through the view cache.
     */
    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager layoutManager = null;


        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds2.rvServiceCustomers);
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            if (linearLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                linearLayoutManager = null;
            }
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        FragmentActivity activity = getActivity();
        // With no activity the adapter is never created, and the setAdapter step below throws the
        // uninitialized-property exception.
        if (activity != null) {
            final FragmentActivity fragmentActivity = activity;
            this.smListAdapter = new LeadListAdapter(activity, new LeadListAdapter.OnPositionClickListener() {
                @Override
                public void onItemClick(int dealerWisePosition) {
                    AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                    FragmentActivity fragmentActivity2 = fragmentActivity;
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "fragmentActivity");
                    String login_id = null;
                     LeadListAdapter leadListAdapter = smListAdapter;
                     if(leadListAdapter==null) {
                         Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                         leadListAdapter = null;
                     }
                    // The tapped item is read once per field; a null item leaves that field null
                    // in the analytics event.
                    DetailData item = leadListAdapter.getItem(dealerWisePosition);
                    if (item != null) {
                        login_id = item.getLogin_id();
                    }
                    leadListAdapter = smListAdapter;
                    if(leadListAdapter==null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                        leadListAdapter = null;
                    }
                    DetailData item2 = leadListAdapter.getItem(dealerWisePosition);
                    String position_type = item2 != null ? item2.getPosition_type() : null;
                    leadListAdapter = smListAdapter;
                    if(leadListAdapter==null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                        leadListAdapter = null;
                    }
                    DetailData item3 = leadListAdapter.getItem(dealerWisePosition);
                    String div_id = item3 != null ? item3.getDiv_id() : null;
                    leadListAdapter = smListAdapter;
                    if(leadListAdapter==null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                        leadListAdapter = null;
                    }
                    DetailData item4 = leadListAdapter.getItem(dealerWisePosition);
                    // Logs the tapped item's login id, position type, division id and lead id
                    // before navigating.
                    analyticsTracker.trackBookingYfOnSmListClick(fragmentActivity2, login_id, position_type, div_id, item4 != null ? item4.getLead_id() : null);
                    FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        // DsmFragment gets a null division and the tapped item. The fragment
                        // is replaced only when a fragment manager is available.
                        DialogHelper.INSTANCE.replaceFragment(fragmentManager, DsmFragment.Companion.newInstance(null, smListAdapter.getItem(dealerWisePosition)), true);
                    }
                }
            });
        }
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(ViewIds2.rvServiceCustomers);
        if (recyclerView2 != null) {
            LeadListAdapter leadListAdapter = this.smListAdapter;
            if (leadListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                leadListAdapter = null;
            }
            recyclerView2.setAdapter(leadListAdapter);
        }
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(ViewIds2.rvServiceCustomers);
        if (recyclerView3 != null) {
            LinearLayoutManager linearLayoutManager2 = this.layoutManager;
            if (linearLayoutManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            } else {
                layoutManager = linearLayoutManager2;
            }
            recyclerView3.addOnScrollListener(new EndlessScrollListener(layoutManager) {
                @Override
                public boolean isLastPage() {
                    return SmListFragment.this.isLastPage;
                }

                @Override
                public boolean isLoading() {
                    return SmListFragment.this.isLoadingMore;
                }

                @Override
                public void loadMoreItems() {
                    LeadListAdapter leadListAdapter2 = null;
                    SmListFragment.this.isLoadingMore = true;
                    LeadListAdapter leadListAdapter3 = smListAdapter;
                    if(leadListAdapter3==null) {
                        Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
                        leadListAdapter2 = null;
                    }else{
                        leadListAdapter2 = leadListAdapter3;
                    }

                    // Example: with 20 items shown and totalCount 50, another page is requested;
                    // at 50 or more, nothing is sent.
                    if (leadListAdapter2.getItemTotal() < totalCount) {
                        reloadHierarchy();
                    }
                }
            });
        }
    }


    /**
     * Runs the same activity and network checks as loadHierarchy, but reuses the stored request
     * instead of building a new one.
     */
    public final void reloadHierarchy() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!NetworkUtils.INSTANCE.isNetworkAvailable(activity)) {
                DialogHelper.INSTANCE.hideProgressDialog();
                DialogHelper.INSTANCE.showToast(activity, getString(R.string.action_check_network));
                return;
            }
            // The progress dialog stays up until onHierarchyLoaded or onFailure hides it.
            DialogHelper.INSTANCE.showProgressDialog(activity);
            HierarchyPresenter presenter = this.presenter;
            HierarchyRequest hierarchyRequest = this.hierarchyRequest;
            if (hierarchyRequest == null) {
                Intrinsics.throwUninitializedPropertyAccessException("hierarchyRequest");
                hierarchyRequest = null;
            }
            presenter.fetchHierarchy(hierarchyRequest);
        }
    }

    /**
     * Reveals the message view and sets its text to the no_user_found string. requireContext
     * throws if the fragment is detached, and the catch in onHierarchyLoaded absorbs that.
     */
    public final void showNoUserFound() {
        findCachedViewById(ViewIds2.tvMessage).setVisibility(View.VISIBLE);
        ((TextView) findCachedViewById(ViewIds2.tvMessage)).setText(requireContext().getString(R.string.no_user_found));
    }

    /** The form Kotlin callers use (SmListFragment.newInstance). */
    public static SmListFragment newInstance(DivisionDetail divisionDetail, DetailData detailData) {
        return Companion.newInstance(divisionDetail, detailData);
    }

    /**
     * The synthetic constructor taking DefaultConstructorMarker is the one the static Companion
     * field uses.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The keys param1 and param2 must match the ones onCreate reads. Either value may be null,
         * and onCreate stores it as is.
         */
        public final SmListFragment newInstance(DivisionDetail divisionDetail, DetailData detailData) {
            SmListFragment smListFragment = new SmListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("param1", divisionDetail);
            bundle.putSerializable("param2", detailData);
            smListFragment.setArguments(bundle);

            return smListFragment;
        }
    }
}
