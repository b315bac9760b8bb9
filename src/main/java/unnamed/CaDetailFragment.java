/*
 * Shows one CA's header card and a paged list of that CA's missed activities, or only the delayed
 * test drives when tdOnly is set. Companion.newInstance packs the DetailData and the flag into the
 * arguments. onCreate reads them back and attaches the fragment to CaDetailPresenter, and
 * onViewCreated fills the header, sets up the list and asks for the first page. Every page request
 * goes through fetchActivities to the presenter, which answers with onActivitiesLoaded or
 * showError. The isLoading and total values set there tell the scroll listener whether another
 * page may be requested, at an offset equal to the number of items already shown.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.hierarchy.DetailData;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityRequest;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.SearchActivityResponse;

/**
 * A CA's screen in the missed-activity and test-drive-delayed reports: a header card with the
 * CA's contact and counts, and the CA's missed activities (only the test drives delayed beyond
 * three days when tdOnly), ten at a time.
 */
public final class CaDetailFragment extends BaseBindingFragment<FragmentMaCaBinding, CaDetailPresenter> implements CaDetailView {
    public static final Companion companion = new Companion();
    /**
     * This value is sent as the request's page size and is also given to the adapter. With 10, the
     * second page is asked for at offset 10.
     */
    public static final int PAGE_SIZE = 10;
    public final CaDetailPresenter presenter = new CaDetailPresenter();
    public DetailData detailData;
    /**
     * This flag chooses both the header count shown and the filter sent with each request: "1" for
     * test drives only, "0" for all.
     */
    public boolean tdOnly;
    public MissedFollowUpAdapter adapter;
    /**
     * This is true from a page request until its reply or error arrives. The scroll listener
     * checks it, so a second page is not requested while one is in flight.
     */
    public boolean isLoading;
    /**
     * This holds the server's count from the last reply. It is zero before the first reply, so
     * isLastPage holds (0 >= 0) and no page beyond the first is asked for until that reply
     * arrives.
     */
    public int total;

    /** The host's interface; the CA screen asks nothing of it. */
    public interface CaDetailListener {
    }

    public static final class Companion {
        public final CaDetailFragment newInstance(DetailData detailData) {
            return newInstance(detailData, false);
        }

        public final CaDetailFragment newInstance(DetailData detailData, boolean tdOnly) {
            CaDetailFragment fragment = new CaDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable("param1", detailData);
            args.putBoolean("param2", tdOnly);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ma_ca;
    }

    @Override
    public CaDetailPresenter getViewModel() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.attachView(this);
        // Without arguments, detailData stays null, so the header is left empty and
        // fetchActivities returns at once.
        if (getArguments() != null) {
            detailData = (DetailData) getArguments().getSerializable("param1");
            tdOnly = getArguments().getBoolean("param2");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (detailData != null) {
            ((TextView) view.findViewById(R.id.caNameView)).setText(detailData.getUser_name());
            ((TextView) view.findViewById(R.id.mobileNoView)).setText(detailData.getPhone_number());
            ((TextView) view.findViewById(R.id.divisionView)).setText(detailData.getDiv_name());
            ((TextView) view.findViewById(R.id.txtCounter)).setText(tdOnly ? detailData.getTd_beyond3days_Count() : detailData.getMissed_activities_Count());
            ((ImageView) view.findViewById(R.id.callClick)).setOnClickListener(v -> ContactActions.INSTANCE.showContactDialog(requireContext(),
                    detailData.getPhone_number(), detailData.getEmail_id(), String.valueOf(detailData.getUser_name()), String.valueOf(detailData.getPosition_type())));
        }
        // The same layout manager goes to both the list and the scroll listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView list = view.findViewById(R.id.rvMissed);
        list.setLayoutManager(layoutManager);
        adapter = new MissedFollowUpAdapter(requireContext(), PAGE_SIZE);
        // The adapter receives the bundle kept by onSaveInstanceState, which is null on a first
        // creation.
        adapter.restoreState(savedInstanceState);
        list.setAdapter(adapter);
        list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                // For example, with total 25, after pages of 10, 10 and 5 the adapter holds 25
                // items, 25 >= 25 holds, and this reports the last page.
                return adapter.getSize() >= total;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // The next offset is the count already in the adapter, so pages follow on from one
                // another as long as each reply is appended once.
                fetchActivities(adapter.getSize());
            }
        });
        fetchActivities(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            adapter.saveState(outState);
        }
    }

    public final void fetchActivities(int offset) {
        FragmentActivity activity = getActivity();
        // When the fragment is detached or has no data, the method returns before isLoading is
        // set.
        if (activity == null || detailData == null) {
            return;
        }
        // When offline, the user gets a toast and no request is made. isLoading stays false, so a
        // later scroll can try again.
        if (!NetworkUtils.isConnected(activity)) {
            DialogHelper.instance.showToast(activity, getString(R.string.action_check_network));
            return;
        }
        // isLoading is set before the request, so a scroll event during the request does not start
        // a second fetch.
        isLoading = true;
        DialogHelper.instance.showProgressDialog(activity);
        // Arguments in order: the CA's login, the app's package name, the division, the tdOnly
        // filter, the page size and the offset, all as strings.
        presenter.fetchActivities(new SearchActivityRequest(detailData.getLogin_id(), "com.peldera.myleadsanalytics",
                detailData.getDiv_id(), tdOnly ? "1" : "0", String.valueOf(PAGE_SIZE), String.valueOf(offset)));
    }

    @Override
    public void onActivitiesLoaded(SearchActivityResponse response) {
        DialogHelper.instance.hideProgressDialog();
        isLoading = false;
        // total is updated even when the view is gone, but items are appended only while a view
        // exists.
        total = response.getCount();
        if (getView() == null) {
            return;
        }
        adapter.appendItems(response.getData());
        // The no-data text shows only when no page so far has brought any item.
        getView().findViewById(R.id.txtNoData).setVisibility(adapter.getSize() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String message) {
        DialogHelper.instance.hideProgressDialog();
        // isLoading is cleared, so the next scroll near the end asks for the same offset again.
        isLoading = false;
        DialogHelper.instance.showToast(getActivity(), message);
        if (getView() != null) {
            // The no-data text is made visible on any error, even when earlier pages are already
            // listed.
            getView().findViewById(R.id.txtNoData).setVisibility(View.VISIBLE);
        }
    }
}
