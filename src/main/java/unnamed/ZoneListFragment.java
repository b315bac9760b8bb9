/*
 * Lists zones fetched from the server in one of two modes, chosen by the host at attach time.
 * onViewCreated calls requestZones, which builds a ZoneRequest from the session's login, the
 * position type and the live or booking report key, and hands it to ZoneViewModel. The view model
 * reports back through onZonesLoaded or showError. onZonesLoaded stores the result and calls
 * setupRecycler. With a Listener host, setupRecycler uses ZoneListAdapter with expand and open
 * callbacks; otherwise it uses RegionAdapter, whose taps go to OnZoneSelectedListener. Views are
 * looked up through a per-id cache that onDestroyView empties.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.smtl_missed_activity.OrgDetail;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneData;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneRequest;
import com.peldera.myleadsanalytics.data.api.zoneDetails.ZoneResponse;

import com.peldera.myleadsanalytics.data.api.product.ProductData;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * The zone list. A live green form host (Listener) gets expandable rows whose products it loads;
 * a booking host (OnZoneSelectedListener) gets plain rows.
 */
public class ZoneListFragment extends BaseBindingFragment<FragmentBookingretailZoneBinding, ZoneViewModel> implements ZoneView {
    /**
     * Holds the factory method; the marker constructor only forwards to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onAttach only when the host is not a Listener; read when a RegionAdapter row is
     * tapped.
     */
    public OnZoneSelectedListener listener;
    public RegionAdapter regionAdapter;
    public String postnType;
    /**
     * Null until onZonesLoaded runs; setupRecycler shows the no-data text for both a null and an
     * empty list.
     */
    public List<ZoneData> zones;
    /**
     * Keyed by view id, and its entries point into the current view hierarchy, which is why
     * onDestroyView clears it.
     */
    public Map<Integer, View> viewCache;
    public ZoneViewModel presenter;
    /**
     * When non-null, it selects live mode for the request key, the adapter and the tap handling.
     */
    public Listener liveListener;
    /** The report whose counts the live rows show. */
    public String reportKey = "live_gf";
    /** The report whose counts the booking rows show (gf_mtd, yf_mtd, retail_mtd). */
    public String bookingKey = "gf_mtd";
    public ZoneListAdapter zoneListAdapter;

    public interface Listener {
        void loadZoneProducts(int position, ZoneData zone);

        void openRegionsForZone(int position, ZoneData zone);
    }

    public interface OnZoneSelectedListener {
        void onZoneSelected(ZoneData zone);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ZoneListFragment newInstance(List<OrgDetail> list) {
            ZoneListFragment fragment = new ZoneListFragment();
            Bundle bundle = new Bundle();
            // The list is stored under "param1", and the cast throws ClassCastException if the
            // list's implementation is not Serializable.
            bundle.putSerializable("param1", (Serializable) list);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public ZoneListFragment() {
        // The view model is created with the fragment and attached to it in onCreate, before
        // onViewCreated sends the first request.
        this.presenter = new ZoneViewModel();
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public int getBindingVariable() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookingretail_zone;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The request goes out each time the view is created, so a recreated view loads the zones
        // again.
        requestZones();
    }

    /**
     * Returns the cached view for the id; otherwise it searches the fragment's current view and
     * caches only a view it finds. It returns null when there is no view yet or no match, so
     * callers that dereference the result need the view to exist.
     */
    public View getCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View cachedView = map.get(id);
        if (cachedView != null) {
            return cachedView;
        }

        View rootView = getView();
        if (rootView != null) {
            View findView = rootView.findViewById(id);
            if (findView != null) {
                map.put(id, findView);
                return findView;
            }
        }
        return null;
    }

    public final void requestZones() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // When offline, only a toast appears: no progress dialog and no request, so the list
            // stays as it was.
            if (NetworkUtils.INSTANCE.isConnected(activity)) {
                DialogHelper.INSTANCE.showProgressDialog(activity);
                Data loginData = SessionHolder.SESSION.getSession().getLoginData();
                String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
                Data positionData = SessionHolder.SESSION.getSession().getLoginData();
                // The report key depends on the mode: live hosts send reportKey (live_gf by
                // default) and booking hosts send bookingKey (gf_mtd by default). A missing login
                // turns the user and position values into the string "null".
                ZoneRequest request = new ZoneRequest("com.example.leadsapp",
                        userLogin,
                        String.valueOf(positionData != null ? positionData.getPostn_type_cd() : null), liveListener != null ? reportKey : bookingKey);
                AppLogger.INSTANCE.log("ZoneRequest : " + new Gson().toJson(request));
                // The result comes back through onZonesLoaded or showError, and each of them hides
                // the progress dialog shown above.
                presenter.fetchZones(request);
            } else {
                DialogHelper.INSTANCE.showToast(activity, getString(R.string.action_check_network));
            }
        }
    }

    @Override
    public ZoneViewModel getViewModel() {
        return presenter;
    }

    @Override
    public void showError(String throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        try {
            // The dialog is hidden and the toast shown before the no-data view is touched, so both
            // still happen if that lookup then fails inside the try.
            DialogHelper.INSTANCE.hideProgressDialog();
            DialogHelper.INSTANCE.showToast(getActivity(), throwable);
            View findViewById = getCachedView(R.id.noDataTextView);
            TextView textView = (TextView) findViewById;
            textView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public final void setupRecycler() {
        // A new layout manager and a new adapter are built on every call, so each successful load
        // replaces the previous rows rather than adding to them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.zoneRecyclerView);
        recyclerView.setLayoutManager(layoutManager);
        FragmentActivity activity = getActivity();
        // Live mode returns here; everything below serves booking mode.
        if (activity != null && liveListener != null) {
            setupLiveRecycler(activity, recyclerView);
            return;
        }
        // Without an activity no RegionAdapter is built here, and unless an earlier call built
        // one, the check below throws UninitializedPropertyAccessException.
        if (activity != null) {
            this.regionAdapter = new RegionAdapter(activity, new RegionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The adapter is read again through the static accessor when the row is
                    // tapped, not when the callback is created.
                    RegionAdapter adapter = ZoneListFragment.accessRegionAdapter(ZoneListFragment.this);
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("regionListAdapter");
                    }
                    ZoneData result = adapter.getItem(position);
                    // A null item sends nothing, and nothing happens either when no booking
                    // listener was attached.
                    if (result != null) {
                        OnZoneSelectedListener zoneListener = ZoneListFragment.accessListener(ZoneListFragment.this);
                        if (zoneListener != null) {
                            zoneListener.onZoneSelected(result);
                        }
                    }
                }
            });
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.zoneRecyclerView);
        RegionAdapter regionAdapter = this.regionAdapter;
        if (regionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("regionListAdapter");
        }
        recyclerView2.setAdapter(regionAdapter);
        // A null list and an empty list both show the no-data text.
        List<ZoneData> list = this.zones;
        if (list != null) {
            if (!list.isEmpty()) {
                RegionAdapter adapter = this.regionAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("regionListAdapter");
                }
                adapter.setItems(list);
            } else {
                TextView textView = (TextView) getCachedView(R.id.noDataTextView);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        if (list == null) {
            TextView textView2 = (TextView) getCachedView(R.id.noDataTextView);
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Expanding a row without products asks the host for them; a tap opens the zone's regions. */
    private void setupLiveRecycler(FragmentActivity activity, RecyclerView recyclerView) {
        zoneListAdapter = new ZoneListAdapter(activity, new ZoneListAdapter.ZoneListener() {
            @Override
            public void onExpand(int position) {
                ZoneData zone = zoneListAdapter.getZone(position);
                ArrayList<ProductData> products = zone.getPpl_details();
                // Only a zone that already has products is toggled here; otherwise the row stays
                // as it is and the host is asked to load that zone's products.
                if (products == null || products.isEmpty()) {
                    liveListener.loadZoneProducts(position, zone);
                } else {
                    updateItem(position, zone);
                }
            }

            @Override
            public void onItemClick(ZoneData data, int position) {
                liveListener.openRegionsForZone(position, data);
            }
        });
        recyclerView.setAdapter(zoneListAdapter);
        // A null list and an empty list both show the no-data text, and this lookup is
        // dereferenced directly, so the layout must contain that view.
        if (zones != null && !zones.isEmpty()) {
            zoneListAdapter.addZones(zones);
        } else {
            getCachedView(R.id.noDataTextView).setVisibility(View.VISIBLE);
        }
    }

    /** Flips the row open or closed and redraws it. */
    public final void updateItem(int position, ZoneData zone) {
        // A closed row becomes open and an open one closed, and the changed zone is then handed to
        // the adapter for the same position.
        zone.setExpand(!zone.isExpand());
        zoneListAdapter.updateZone(position, zone);
    }

    @Override
    public void onZonesLoaded(ZoneResponse responseData) {
        Intrinsics.checkNotNullParameter(responseData, "responseData");
        try {
            // Stored before the recycler is built, since setupRecycler reads the zones from this
            // field.
            this.zones = responseData.getResult();
            AppLogger.INSTANCE.log("onZoneListAPISuccess : " + new Gson().toJson(responseData));
            DialogHelper.INSTANCE.hideProgressDialog();
            View findViewById = getCachedView(R.id.noDataTextView);
            TextView textView = (TextView) findViewById;
            // The no-data text is hidden first; setupRecycler shows it again when the list is null
            // or empty.
            textView.setVisibility(View.GONE);
            setupRecycler();
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context must implement Listener or OnZoneSelectedListener, unless a subclass
        // has set liveListener before attaching; any other context throws.
        if (context instanceof Listener) {
            // A host that implements both interfaces gets live mode only, because Listener is
            // checked first and listener then stays null.
            this.liveListener = (Listener) context;
        } else if (context instanceof OnZoneSelectedListener) {
            this.listener = (OnZoneSelectedListener) context;
        } else if (this.liveListener == null) {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching here links the view model's callbacks to this fragment before requestZones
        // runs in onViewCreated.
        this.presenter.attachView(this);
        Data data = SessionHolder.SESSION.getSession().getLoginData();
        if (data != null) {
            String str2 = data.getPostn_type_cd();
            // When the session has no position type, postnType keeps its previous value, which is
            // null on a new fragment.
            if (str2 != null) {
                this.postnType = str2;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing them lets getCachedView
        // find the new views once the view is recreated.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * These static accessors let the anonymous RegionAdapter callback read the fields, and either
     * may return null.
     */
    public static final OnZoneSelectedListener accessListener(ZoneListFragment $this) {
        OnZoneSelectedListener onZoneSelectedListener = $this.listener;
        return onZoneSelectedListener;
    }

    public static final RegionAdapter accessRegionAdapter(ZoneListFragment $this) {
        RegionAdapter regionAdapter = $this.regionAdapter;
        return regionAdapter;
    }
}
