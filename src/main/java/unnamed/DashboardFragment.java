/*
 * Shows a dashboard of activity counts and month-to-date progress bars, filled by requests the
 * fragment starts through its DashboardViewModel, with results returning through the overridden
 * show and error callbacks. onCreate attaches the fragment to the view model. onViewCreated then
 * reads the position type from the session and calls loadAllData. For SHQ that makes one
 * consolidated request; for any other role it requests booking YF first, and that result or a
 * non-token failure fans out to loadAllDashboards for the remaining tiles. Each load method shows
 * a tile bar or toasts when offline, and each callback writes its texts, hides its bar and often
 * stops pull-to-refresh. Views come from findCachedView, whose map is emptied in onDestroyView,
 * and a version check after booking YF can raise an update prompt or a message dialog remembered
 * under "ghost_key".
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.alertModel.MtdCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.PendingCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalCreatedActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.alertModel.TotalPendingActivitiesCountResponse;
import com.peldera.myleadsanalytics.data.api.appVersion.ApiVersionResponseApi;
import com.peldera.myleadsanalytics.data.api.appVersion.AppInfoExtraInfo;
import com.peldera.myleadsanalytics.data.api.appVersion.AppVersionRequest;
import com.peldera.myleadsanalytics.data.api.dashboard.BookingYfCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.DashbaordConsolidatedResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveGreenCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.LiveYellowCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.MissedTestDriveCountResponse;
import com.peldera.myleadsanalytics.data.api.dashboard.Result;
import com.peldera.myleadsanalytics.data.api.dashboard.VdCountResponse;
import com.peldera.myleadsanalytics.data.api.gf_count.BookingGFCountResponse;
import com.peldera.myleadsanalytics.data.api.loginmodel.Data;
import com.peldera.myleadsanalytics.data.api.missed_api.MissedActivityCountResponse;
import com.peldera.myleadsanalytics.data.api.retail_response.RetailCountResponse;
import com.peldera.myleadsanalytics.ui.alertinfo.AlertActivity;
import com.peldera.myleadsanalytics.ui.hotleads.HotLeadActivity;
import com.peldera.myleadsanalytics.ui.productwise_pipeline.ProductWiseActivity;
import com.peldera.myleadsanalytics.ui.smtl_booking_green_form.BookingGFActivity;
import com.peldera.myleadsanalytics.ui.smtl_booking_retail.BookingRetailActivity;
import com.peldera.myleadsanalytics.ui.smtl_booking_yellow_form.BookingYFActivity;
import com.peldera.myleadsanalytics.ui.smtl_live_green_form.LiveGFActivity;
import com.peldera.myleadsanalytics.ui.smtl_live_yellow_form.LiveYFActivity;
import com.peldera.myleadsanalytics.ui.smtl_missed_activity.MissedActivity;
import com.peldera.myleadsanalytics.ui.sourcewise_pipeline.SourceWiseActivity;
import com.peldera.myleadsanalytics.ui.testdrive_delayed.TestDriveDelayedActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements SwipeRefreshLayout.OnRefreshListener itself, so onViewCreated registers the fragment
 * as the refresh listener, and onRefresh reloads through the same loadAllData path as the first
 * load.
 */
public final class DashboardFragment extends BaseBindingFragment<DashboardBinding, DashboardViewModel>
        implements DashboardView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Shared static factory. Its newInstance is the shown way to create the fragment with the two
     * string arguments that onCreate reads back.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Assigned from getBinding() in onViewCreated. The views in this class are reached through
     * findCachedView rather than through this field.
     */
    public DashboardBinding binding;
    /**
     * Filled in onCreate from the "param1" argument that Factory.newInstance stores; it stays null
     * when the fragment has no arguments.
     */
    public String paramOne;
    /**
     * Filled in onCreate from the "param2" argument, with the same null rule as paramOne.
     */
    public String paramTwo;
    /**
     * The last update prompt returned by builder.show(). Null means no prompt has been built yet.
     * Its isShowing state decides whether showUpdateDialog builds another unforced prompt, and
     * whether showBookingYfCount asks for the app version again.
     */
    public AlertDialog updateDialog;
    /**
     * The last message dialog built by showMessageDialog. Once it is set and no longer showing,
     * showMessageDialog returns without building another.
     */
    public AlertDialog messageDialog;
    /**
     * Maps a view id to the view found for it in the current root view, so repeated lookups of the
     * same tile skip findViewById. onDestroyView empties it, so a recreated hierarchy is searched
     * afresh instead of handing out views from the destroyed one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Position type code copied from the session login data; it is "" until onViewCreated runs.
     * When login data is null, String.valueOf turns the null into the text "null", which equals
     * none of the HierarchyRole names, so every role check in this class fails for such a user.
     * loadAllDashboards reads it from the session again.
     */
    public String postnType = "";
    /**
     * Created together with the fragment. getViewModel hands out this same instance, and onCreate
     * attaches the fragment to it before onViewCreated starts any load.
     */
    public DashboardViewModel viewModel = new DashboardViewModel();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dashboard;
    }

    @Override
    public int getBindingVariable() {
        return 24;
    }

    @Override
    public DashboardViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that a later view hierarchy does not receive views
        // cached from the old one; findCachedView refills the map on demand.
        this.clearViewCache();
    }

    /**
     * Load methods share one shape. Without an activity nothing happens. When isConnected reports
     * true, the tile's bar is made visible and the view model fetch starts; otherwise the bar is
     * hidden and a check-network toast is shown. Here the bar cast is not null-checked: if
     * findCachedView returns null, setVisibility throws, the empty catch absorbs it, and no fetch
     * is made.
     */
    public final void loadRetailCount() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar)).setVisibility(View.VISIBLE);
                    this.viewModel.fetchRetailCount();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar)).setVisibility(View.GONE);
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the loading strategy from postnType. "SHQ" (the name() of HierarchyRole.SHQ) goes to
     * loadAllWithProgress, where one consolidated request fills every tile. Any other value, for
     * example "TL", requests only booking YF; showBookingYfCount or onBookingYfError then calls
     * loadAllDashboards for the rest.
     */
    public final void loadAllData() {
        if (Intrinsics.areEqual(this.postnType, HierarchyRole.SHQ.name())) {
            this.loadAllWithProgress();
        } else {
            this.loadBookingYf();
        }
    }

    /**
     * Unlike loadRetailCount, the bar is null-checked, so a missing bar does not stop
     * fetchPendingCount from being called. showPendingCount hides this same bar when the count
     * arrives.
     */
    public final void loadPendingActivities() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    // The try block still matters on this path, because getString in the offline
                    // branch needs the fragment to be attached to a context.
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchPendingCount();
                } else {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same null-checked shape as loadPendingActivities, wrapped around
     * fetchTotalCreatedActivitiesCount. loadAllDashboards calls it last among its ten
     * unconditional loaders.
     */
    public final void loadBookingCount() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchTotalCreatedActivitiesCount();
                } else {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same null-checked shape, wrapped around fetchTotalPendingActivitiesCount. loadAllDashboards
     * calls it after loadPendingActivities and before loadMtdCreated.
     */
    public final void loadLiveCount() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchTotalPendingActivitiesCount();
                } else {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Its only caller is loadAllDashboards, and only when the re-read position type is DAM or RM,
     * so other roles never request the VD count on that path. The bar is null-checked before
     * fetchVdCount is called.
     */
    public final void loadTdBeyondCount() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchVdCount();
                } else {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Single-tile error callbacks share this shape. The spinner and tile bar are reset only while
     * an activity is attached, because animateProgressVisibility receives that activity. The
     * message is then compared with the refresh-token-expired string: an equal message is not
     * toasted here, and showSessionExpiredDialog is called only from onError and onBookingYfError.
     * Any other message is toasted, and the count text becomes the zero string.
     */
    @Override
    public void onLiveGfError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        // getResources() throws IllegalStateException on a detached fragment. The empty catch then
        // leaves the count text as it was, while the bar reset above has already been skipped by
        // the activity check.
        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView text = (TextView) this.findCachedView(ViewIds2.liveGfCountText);
            if (text != null) {
                text.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Attaches a click handler to each tile. Most handlers send an analytics event with the user
     * login, position type and division id, then open a detail screen. Each of the three fields
     * comes from its own getLoginData() call and is null when login data is absent. Every found
     * view is dereferenced without a null check, so this must run after the view exists, as it
     * does in onViewCreated after the loads have started.
     */
    public final void bindClickListeners() {
        ((ConstraintLayout) this.findCachedView(ViewIds2.bookingYfLayout)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            // The event needs the activity and is skipped on a detached fragment. The screen
            // launch below is outside this check and runs either way.
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackBookingYfBlockClick(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            // Passes the yf_mtd string as the "title" extra. The retail and booking GF tiles pass
            // their own title strings the same way.
            this.startActivity(new Intent(this.getActivity(), BookingYFActivity.class)
                    .putExtra("title", this.getString(R.string.yf_mtd)));
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.retailLayout)).setOnClickListener(view -> {
            // Retail tile: same flow as booking YF, with trackRetailBlockClick,
            // BookingRetailActivity and the retail_mtd title.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackRetailBlockClick(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            this.startActivity(new Intent(this.getActivity(), BookingRetailActivity.class)
                    .putExtra("title", this.getString(R.string.retail_mtd)));
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.bookingGfLayout)).setOnClickListener(view -> {
            // Unlike the other handlers, this one turns a null login, position type or division id
            // into "" before tracking. With no login data at all, the event gets "", "" and "".
            // With login data present but a null division id, only the third value becomes "".
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String divisionId = "";
                String userLogin;
                if (loginData == null || (userLogin = loginData.getUser_login_s()) == null) {
                    userLogin = "";
                }
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType;
                if (positionData == null || (positionType = positionData.getPostn_type_cd()) == null) {
                    positionType = "";
                }
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                if (divisionData != null) {
                    String division = divisionData.getDivision_id();
                    if (division != null) {
                        divisionId = division;
                    }
                }
                AnalyticsTracker.INSTANCE.trackBookingGfBlockClick(activity, userLogin, positionType, divisionId);
            }
            this.startActivity(new Intent(this.getActivity(), BookingGFActivity.class)
                    .putExtra("title", this.getString(R.string.booking_gf)));
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.hotLeadsLayout)).setOnClickListener(view -> {
            // The hot leads tile reacts only for the TL, DSM and DGM position types. For any other
            // value, SHQ and "null" included, the click sends no event and opens no screen.
            if (Intrinsics.areEqual(this.postnType, HierarchyRole.TL.name())
                    || Intrinsics.areEqual(this.postnType, HierarchyRole.DSM.name())
                    || Intrinsics.areEqual(this.postnType, HierarchyRole.DGM.name())) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    Data loginData = SessionHolder.manager.getSession().getLoginData();
                    String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                    Data positionData = SessionHolder.manager.getSession().getLoginData();
                    String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                    Data divisionData = SessionHolder.manager.getSession().getLoginData();
                    AnalyticsTracker.INSTANCE.trackMyTeamBlockClick(activity, userLogin, positionType,
                            divisionData != null ? divisionData.getDivision_id() : null);
                }
                // Launches through the activity context rather than the fragment, and only when an
                // activity is present, so a detached fragment opens nothing.
                Context context = this.getActivity();
                if (context != null) {
                    context.startActivity(new Intent(this.getActivity(), HotLeadActivity.class));
                }
            }
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.testDriveDelayedLayout)).setOnClickListener(view -> {
            // The testDriveDelayedLayout and the testDriveDelayedText view below share the same
            // event and target screen, so tapping either gives the same result.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackTestDriveBlockClick(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(this.getActivity(), TestDriveDelayedActivity.class));
            }
        });
        ((TextView) this.findCachedView(ViewIds2.testDriveDelayedText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackTestDriveBlockClick(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(this.getActivity(), TestDriveDelayedActivity.class));
            }
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.sourceWiseLayout)).setOnClickListener(view -> {
            // Source-wise tile: sends trackSourceWiseViewed, then opens SourceWiseActivity through
            // the activity context.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackSourceWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(this.getActivity(), SourceWiseActivity.class));
            }
        });
        ((ConstraintLayout) this.findCachedView(ViewIds2.productWiseLayout)).setOnClickListener(view -> {
            // The product-wise layout and its text below both send trackProductWiseViewed and open
            // ProductWiseActivity.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(this.getActivity(), ProductWiseActivity.class));
            }
        });
        ((TextView) this.findCachedView(ViewIds2.productWiseText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Context context = this.getActivity();
            if (context != null) {
                context.startActivity(new Intent(this.getActivity(), ProductWiseActivity.class));
            }
        });
        ((LinearLayout) this.findCachedView(ViewIds2.todaysPendingAlertLayout)).setOnClickListener(view -> {
            // The four alert tiles all open AlertActivity and differ only in the "flag" extra:
            // today's pending sends "1", total created "2", MTD created "3" and total pending "4".
            // The layout and the text of each tile send the same flag.
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            // These alert handlers start the screen through the fragment's startActivity, unlike
            // the tiles above that go through the activity context.
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "1");
            this.startActivity(intent);
        });
        ((TextView) this.findCachedView(ViewIds2.todaysPendingAlertText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "1");
            this.startActivity(intent);
        });
        ((LinearLayout) this.findCachedView(ViewIds2.totalCreatedAlertLayout)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "2");
            this.startActivity(intent);
        });
        ((TextView) this.findCachedView(ViewIds2.totalCreatedAlertText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "2");
            this.startActivity(intent);
        });
        ((LinearLayout) this.findCachedView(ViewIds2.mtdCreatedAlertLayout)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "3");
            this.startActivity(intent);
        });
        ((TextView) this.findCachedView(ViewIds2.mtdCreatedAlertText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "3");
            this.startActivity(intent);
        });
        ((LinearLayout) this.findCachedView(ViewIds2.totalPendingAlertLayout)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "4");
            this.startActivity(intent);
        });
        ((TextView) this.findCachedView(ViewIds2.totalPendingAlertText)).setOnClickListener(view -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                Data loginData = SessionHolder.manager.getSession().getLoginData();
                String userLogin = loginData != null ? loginData.getUser_login_s() : null;
                Data positionData = SessionHolder.manager.getSession().getLoginData();
                String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
                Data divisionData = SessionHolder.manager.getSession().getLoginData();
                AnalyticsTracker.INSTANCE.trackProductWiseViewed(activity, userLogin, positionType,
                        divisionData != null ? divisionData.getDivision_id() : null);
            }
            Intent intent = new Intent(this.getActivity(), AlertActivity.class);
            intent.putExtra("flag", "4");
            this.startActivity(intent);
        });
    }

    /**
     * Same error shape as onLiveGfError, applied to the live YF bar and the live YF count text.
     */
    @Override
    public void onLiveYfError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView text = (TextView) this.findCachedView(ViewIds2.liveYfCountText);
            if (text != null) {
                text.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes the count with String.valueOf and hides this tile's bar. It leaves the
     * pull-to-refresh spinner alone, which is true of all four alert-count callbacks.
     */
    @Override
    public void showTotalCreatedActivities(TotalCreatedActivitiesCountResponse responseData) {
        TextView text = (TextView) this.findCachedView(ViewIds2.totalCreatedText);
        if (text != null) {
            text.setText(String.valueOf(responseData.getActivities_created_total_count()));
        }
        View progress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearViewCache() {
        // After this, the next findCachedView call for any id searches the root view again instead
        // of answering from the map.
        this.viewCache.clear();
    }

    /**
     * Navigation callback for the live YF tile. It sends trackLiveYfBlockClick and opens
     * LiveYFActivity with the live_yellow_form title, and both steps depend on getActivity() being
     * non-null.
     */
    @Override
    public void onLiveYfNavigate() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Data loginData = SessionHolder.manager.getSession().getLoginData();
            String userLogin = loginData != null ? loginData.getUser_login_s() : null;
            Data positionData = SessionHolder.manager.getSession().getLoginData();
            String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
            Data divisionData = SessionHolder.manager.getSession().getLoginData();
            AnalyticsTracker.INSTANCE.trackLiveYfBlockClick(activity, userLogin, positionType,
                    divisionData != null ? divisionData.getDivision_id() : null);
        }

        Context context = this.getActivity();
        if (context != null) {
            context.startActivity(new Intent(this.getActivity(), LiveYFActivity.class)
                    .putExtra("title", this.getString(R.string.live_yellow_form)));
        }
    }

    /**
     * Same error shape as onLiveGfError, resetting the TD beyond bar and the spinner before
     * writing the zero string to a count text.
     */
    @Override
    public void onTdBeyondError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView text = (TextView) this.findCachedView(ViewIds2.missedCountText);
            if (text != null) {
                text.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the spinner, hides pvdaProgressBar while attached, logs the response and writes
     * getTotal_pending_records() as text. onViewCreated sets pvdaCard to GONE for every role.
     */
    @Override
    public void showVdCount(VdCountResponse response) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.pvdaProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }
        AppLogger.writer.log("vd count response " + response);
        TextView text = (TextView) this.findCachedView(ViewIds2.vdCountText);
        if (text != null) {
            text.setText(String.valueOf(response.getTotal_pending_records()));
        }
    }

    /**
     * GF counterpart of onRetailError. The actual count becomes the zero string, and the target
     * text becomes the devide_by_zero string in place of the "/" plus target form that
     * showBookingGfCount writes.
     */
    @Override
    public void onGfError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView actualText = (TextView) this.findCachedView(ViewIds2.bookingGfActualText);
            if (actualText != null) {
                actualText.setText(this.getResources().getString(R.string.zero));
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.bookingGfTargetText);
            if (targetText != null) {
                targetText.setText(this.getResources().getString(R.string.devide_by_zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters. postnType must be read from the session before loadAllData, because it
     * chooses between the consolidated and the booking-YF-first paths. The refresh listener and
     * click handlers are bound after the loads are started, and the cards are hidden last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept in the binding field. Tile views are looked up through findCachedView, which
        // searches the root view directly.
        this.binding = this.getBinding();
        Data loginData = SessionHolder.manager.getSession().getLoginData();
        this.postnType = String.valueOf(loginData != null ? loginData.getPostn_type_cd() : null);
        this.loadAllData();
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setOnRefreshListener(this);
        }

        this.bindClickListeners();
        if (!Intrinsics.areEqual(this.postnType, HierarchyRole.DAM.name())) {
            Intrinsics.areEqual(this.postnType, HierarchyRole.RM.name());
        }

        ((CardView) this.findCachedView(ViewIds2.pvdaCard)).setVisibility(View.GONE);
        // pvdaCard was hidden for every role just above. The codes "EMRG MKT RM" and "EMRG MKT
        // ZM", compared as literal strings, also lose the three role cards.
        if (Intrinsics.areEqual(this.postnType, "EMRG MKT RM") || Intrinsics.areEqual(this.postnType, "EMRG MKT ZM")) {
            ((CardView) this.findCachedView(ViewIds2.roleCardTertiary)).setVisibility(View.GONE);
            ((CardView) this.findCachedView(ViewIds2.roleCardSecondary)).setVisibility(View.GONE);
            ((CardView) this.findCachedView(ViewIds2.roleCardPrimary)).setVisibility(View.GONE);
            ((CardView) this.findCachedView(ViewIds2.pvdaCard)).setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other tile errors, a failure other than token expiry still calls
     * loadAllDashboards, so the remaining tiles load even when booking YF fails. The token-expiry
     * case shows the session-expired dialog instead. In the try block, the unchecked pvdaProgressBar cast comes before
     * the vdCountText reset, so a missing bar leaves that text unchanged.
     */
    @Override
    public void onBookingYfError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
                // Booking YF is the first request for non-SHQ roles, so this call is what still
                // starts the remaining tiles after a failure that is not token expiry.
                this.loadAllDashboards();
            } else {
                // On token expiry, the session-expired dialog is shown and loadAllDashboards is
                // not called, so the other tiles keep their previous values and bars.
                this.showSessionExpiredDialog(throwable);
            }
            TextView actualText = (TextView) this.findCachedView(ViewIds2.bookingYfActualText);
            if (actualText != null) {
                actualText.setText(this.getResources().getString(R.string.zero));
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.bookingYfTargetText);
            if (targetText != null) {
                targetText.setText(this.getResources().getString(R.string.devide_by_zero));
            }
            ((ProgressBar) this.findCachedView(ViewIds2.pvdaProgressBar)).setVisibility(View.INVISIBLE);
            TextView vdText = (TextView) this.findCachedView(ViewIds2.vdCountText);
            if (vdText != null) {
                vdText.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears the four alert tiles together: their bars are hidden and their counts set to the zero
     * string, after the TD beyond bar and the spinner are reset while attached. The token-expiry
     * rule is the same as in the other error callbacks.
     */
    @Override
    public void onTdAllError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            View mtdProgress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
            if (mtdProgress != null) {
                mtdProgress.setVisibility(View.GONE);
            }
            View totalPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
            if (totalPendingProgress != null) {
                totalPendingProgress.setVisibility(View.GONE);
            }
            View todaysPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
            if (todaysPendingProgress != null) {
                todaysPendingProgress.setVisibility(View.GONE);
            }
            View totalCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
            if (totalCreatedProgress != null) {
                totalCreatedProgress.setVisibility(View.GONE);
            }
            TextView todaysPendingText = (TextView) this.findCachedView(ViewIds2.todaysPendingText);
            if (todaysPendingText != null) {
                todaysPendingText.setText(this.getResources().getString(R.string.zero));
            }
            TextView totalPendingText = (TextView) this.findCachedView(ViewIds2.totalPendingText);
            if (totalPendingText != null) {
                totalPendingText.setText(this.getResources().getString(R.string.zero));
            }
            TextView mtdCreatedText = (TextView) this.findCachedView(ViewIds2.mtdCreatedText);
            if (mtdCreatedText != null) {
                mtdCreatedText.setText(this.getResources().getString(R.string.zero));
            }
            TextView totalCreatedText = (TextView) this.findCachedView(ViewIds2.totalCreatedText);
            if (totalCreatedText != null) {
                totalCreatedText.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
            // If reading resources throws, for example on a detached fragment, the counts stay as
            // they were but the four bars are still hidden, because findCachedView needs only the
            // root view and not the resources.
            View mtdProgress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
            if (mtdProgress != null) {
                mtdProgress.setVisibility(View.GONE);
            }
            View totalPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
            if (totalPendingProgress != null) {
                totalPendingProgress.setVisibility(View.GONE);
            }
            View todaysPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
            if (todaysPendingProgress != null) {
                todaysPendingProgress.setVisibility(View.GONE);
            }
            View totalCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
            if (totalCreatedProgress != null) {
                totalCreatedProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the spinner on explicitly and reloads through loadAllData. Callbacks that call
     * setRefreshing(false) turn it off again. showTdBeyondCount and the four alert-count callbacks
     * do not.
     */
    @Override
    public void onRefresh() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(true);
        }
        this.loadAllData();
    }

    /**
     * Live GF counterpart of onLiveYfNavigate, using trackLiveGfBlockClick, LiveGFActivity and the
     * live_green_form title.
     */
    @Override
    public void onLiveGfNavigate() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Data loginData = SessionHolder.manager.getSession().getLoginData();
            String userLogin = loginData != null ? loginData.getUser_login_s() : null;
            Data positionData = SessionHolder.manager.getSession().getLoginData();
            String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
            Data divisionData = SessionHolder.manager.getSession().getLoginData();
            AnalyticsTracker.INSTANCE.trackLiveGfBlockClick(activity, userLogin, positionType,
                    divisionData != null ? divisionData.getDivision_id() : null);
        }

        Context context = this.getActivity();
        if (context != null) {
            context.startActivity(new Intent(this.getActivity(), LiveGFActivity.class)
                    .putExtra("title", this.getString(R.string.live_green_form)));
        }
    }

    /**
     * The missed tile shows the sum of two string counts parsed with Integer.parseInt: follow-ups
     * "3" and test drives "4" give "7". A null or non-numeric count throws NumberFormatException.
     * With no try block here, the method ends after the bar has been hidden but before the text
     * changes.
     */
    @Override
    public void showMissedCount(MissedActivityCountResponse responseData) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }
        AppLogger.writer.log("Missed response " + responseData);
        int followup = Integer.parseInt(responseData.getMissed_followup_count());
        int testDrive = Integer.parseInt(responseData.getMissed_testdrive_count());
        TextView text = (TextView) this.findCachedView(ViewIds2.missedCountText);
        if (text != null) {
            text.setText(String.valueOf(followup + testDrive));
        }
    }

    /**
     * Hides only the TD beyond bar and writes the count string as received, without parsing. It
     * does not stop the refresh spinner.
     */
    @Override
    public void showTdBeyondCount(MissedTestDriveCountResponse responseData) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        TextView text = (TextView) this.findCachedView(ViewIds2.tdBeyond3daysCountText);
        if (text != null) {
            text.setText(responseData.getTest_drive_beyond3days_count());
        }
    }

    /**
     * Stops the spinner, hides the live GF bar while attached, logs the response, then writes the
     * live green form count string unparsed.
     */
    @Override
    public void showLiveGreenCount(LiveGreenCountResponse responseData) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }
        AppLogger.writer.log("Live response " + responseData);
        TextView text = (TextView) this.findCachedView(ViewIds2.liveGfCountText);
        if (text != null) {
            text.setText(responseData.getLive_green_form_count());
        }
    }

    /**
     * Retail counterpart of onGfError: the zero string for the actual count and the devide_by_zero
     * string for the target.
     */
    @Override
    public void onRetailError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView actualText = (TextView) this.findCachedView(ViewIds2.retailActualText);
            if (actualText != null) {
                actualText.setText(this.getResources().getString(R.string.zero));
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.retailTargetText);
            if (targetText != null) {
                targetText.setText(this.getResources().getString(R.string.devide_by_zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * SHQ path: one response fills every tile that the other roles fill with separate calls. Each
     * value is read through getResult() with a null check, and String.valueOf turns a missing
     * result into the text "null". Every step shares one try block, so the first exception ends
     * the update and leaves the later tiles, bars included, as they were.
     */
    @Override
    public void showDashboardConsolidated(DashbaordConsolidatedResponse responseData) {
        try {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            // The four alert counts come first, each followed by hiding its own bar, so they are
            // written even when later parsing fails.
            TextView totalPendingText = (TextView) this.findCachedView(ViewIds2.totalPendingText);
            if (totalPendingText != null) {
                Result result = responseData.getResult();
                totalPendingText.setText(String.valueOf(result != null ? result.getTotalPendingAlertAct() : null));
            }
            View totalPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
            if (totalPendingProgress != null) {
                totalPendingProgress.setVisibility(View.GONE);
            }
            TextView mtdCreatedText = (TextView) this.findCachedView(ViewIds2.mtdCreatedText);
            if (mtdCreatedText != null) {
                Result result = responseData.getResult();
                mtdCreatedText.setText(String.valueOf(result != null ? result.getMtdCreatedAlertAct() : null));
            }
            View mtdCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
            if (mtdCreatedProgress != null) {
                mtdCreatedProgress.setVisibility(View.GONE);
            }
            TextView todaysPendingText = (TextView) this.findCachedView(ViewIds2.todaysPendingText);
            if (todaysPendingText != null) {
                Result result = responseData.getResult();
                todaysPendingText.setText(String.valueOf(result != null ? result.getTodaysPendingAlertAct() : null));
            }
            View todaysPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
            if (todaysPendingProgress != null) {
                todaysPendingProgress.setVisibility(View.GONE);
            }
            TextView totalCreatedText = (TextView) this.findCachedView(ViewIds2.totalCreatedText);
            if (totalCreatedText != null) {
                Result result = responseData.getResult();
                totalCreatedText.setText(String.valueOf(result != null ? result.getTotalCreatedAlertAct() : null));
            }
            View totalCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
            if (totalCreatedProgress != null) {
                totalCreatedProgress.setVisibility(View.GONE);
            }

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar);
                helper.animateProgressVisibility(activity, bar, false);
            }
            // The missed tile is the sum of the follow-up and test drive values: "2" and "5" give
            // 7. With a null result both become the text "null", parseInt throws
            // NumberFormatException, and the TD beyond, live, retail, YF and GF tiles after this
            // point are not updated.
            Result followResult = responseData.getResult();
            int followup = Integer.parseInt(String.valueOf(followResult != null ? followResult.getMissedFollowAct() : null));
            Result testDriveResult = responseData.getResult();
            int testDrive = Integer.parseInt(String.valueOf(testDriveResult != null ? testDriveResult.getMissedTestDriveAct() : null));
            TextView missedText = (TextView) this.findCachedView(ViewIds2.missedCountText);
            if (missedText != null) {
                missedText.setText(String.valueOf(followup + testDrive));
            }

            FragmentActivity tdActivity = this.getActivity();
            if (tdActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
                helper.animateProgressVisibility(tdActivity, bar, false);
            }
            // The TD beyond value is written through String.valueOf without parsing, unlike the
            // missed sum above.
            TextView tdText = (TextView) this.findCachedView(ViewIds2.tdBeyond3daysCountText);
            if (tdText != null) {
                Result result = responseData.getResult();
                tdText.setText(String.valueOf(result != null ? result.getMissedTD3Act() : null));
            }

            FragmentActivity liveGfActivity = this.getActivity();
            if (liveGfActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
                helper.animateProgressVisibility(liveGfActivity, bar, false);
            }
            TextView liveGfText = (TextView) this.findCachedView(ViewIds2.liveGfCountText);
            if (liveGfText != null) {
                Result result = responseData.getResult();
                liveGfText.setText(String.valueOf(result != null ? result.getLiveGf() : null));
            }

            FragmentActivity liveYfActivity = this.getActivity();
            if (liveYfActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
                helper.animateProgressVisibility(liveYfActivity, bar, false);
            }
            TextView liveYfText = (TextView) this.findCachedView(ViewIds2.liveYfCountText);
            if (liveYfText != null) {
                Result result = responseData.getResult();
                liveYfText.setText(String.valueOf(result != null ? result.getLiveYf() : null));
            }

            FragmentActivity retailActivity = this.getActivity();
            if (retailActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar);
                helper.animateProgressVisibility(retailActivity, bar, false);
            }
            TextView retailActualText = (TextView) this.findCachedView(ViewIds2.retailActualText);
            if (retailActualText != null) {
                Result result = responseData.getResult();
                retailActualText.setText(String.valueOf(result != null ? Integer.valueOf(result.getRetailMtdAct()) : null));
            }
            // The target text always starts with a slash, so actual 12 and target 40 read as "12"
            // and "/40" side by side.
            TextView retailTargetText = (TextView) this.findCachedView(ViewIds2.retailTargetText);
            if (retailTargetText != null) {
                Result result = responseData.getResult();
                retailTargetText.setText("/" + (result != null ? Integer.valueOf(result.getRetailMtdTarget()) : null));
            }
            Result retailResult = responseData.getResult();
            // With no target set, the actual count is used as the bar maximum
            if (retailResult != null && retailResult.getRetailMtdTarget() == 0) {
                ProgressBar retailBar = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
                if (retailBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getRetailMtdAct()) : null;
                    Intrinsics.checkNotNull(max);
                    retailBar.setMax(max);
                }
            } else {
                ProgressBar retailBar = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
                if (retailBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getRetailMtdTarget()) : null;
                    Intrinsics.checkNotNull(max);
                    retailBar.setMax(max);
                }
            }
            // Progress is the actual count. Target 40 with actual 12 gives max 40 and progress 12,
            // about 30 percent filled. Target 0 with actual 12 gives max 12 and progress 12, a
            // full bar.
            ProgressBar retailProgress = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
            if (retailProgress != null) {
                Result result = responseData.getResult();
                Integer progress = result != null ? Integer.valueOf(result.getRetailMtdAct()) : null;
                Intrinsics.checkNotNull(progress);
                retailProgress.setProgress(progress.intValue());
            }

            FragmentActivity yfActivity = this.getActivity();
            if (yfActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar);
                helper.animateProgressVisibility(yfActivity, bar, false);
            }
            TextView yfActualText = (TextView) this.findCachedView(ViewIds2.bookingYfActualText);
            if (yfActualText != null) {
                Result result = responseData.getResult();
                yfActualText.setText(String.valueOf(result != null ? Integer.valueOf(result.getYfMtdAct()) : null));
            }
            // Same "/" prefix as the retail target, read from getYfMtdTarget.
            TextView yfTargetText = (TextView) this.findCachedView(ViewIds2.bookingYfTargetText);
            if (yfTargetText != null) {
                Result result = responseData.getResult();
                yfTargetText.setText("/" + (result != null ? Integer.valueOf(result.getYfMtdTarget()) : null));
            }
            Result yfResult = responseData.getResult();
            // Same rule as for retail. A zero YF target makes the actual count the maximum, so any
            // nonzero actual fills the bar; otherwise the target is the maximum.
            if (yfResult != null && yfResult.getYfMtdTarget() == 0) {
                ProgressBar yfBar = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
                if (yfBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getYfMtdAct()) : null;
                    Intrinsics.checkNotNull(max);
                    yfBar.setMax(max);
                }
            } else {
                ProgressBar yfBar = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
                if (yfBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getYfMtdTarget()) : null;
                    Intrinsics.checkNotNull(max);
                    yfBar.setMax(max);
                }
            }
            ProgressBar yfProgress = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
            if (yfProgress != null) {
                Result result = responseData.getResult();
                Integer progress = result != null ? Integer.valueOf(result.getYfMtdAct()) : null;
                Intrinsics.checkNotNull(progress);
                yfProgress.setProgress(progress.intValue());
            }

            FragmentActivity gfActivity = this.getActivity();
            if (gfActivity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar);
                helper.animateProgressVisibility(gfActivity, bar, false);
            }
            TextView gfActualText = (TextView) this.findCachedView(ViewIds2.bookingGfActualText);
            if (gfActualText != null) {
                Result result = responseData.getResult();
                gfActualText.setText(String.valueOf(result != null ? Integer.valueOf(result.getGfMtdAct()) : null));
            }
            TextView gfTargetText = (TextView) this.findCachedView(ViewIds2.bookingGfTargetText);
            if (gfTargetText != null) {
                Result result = responseData.getResult();
                gfTargetText.setText("/" + (result != null ? Integer.valueOf(result.getGfMtdTarget()) : null));
            }
            Result gfResult = responseData.getResult();
            // Same maximum rule for the GF bar, using getGfMtdTarget and getGfMtdAct. This tile is
            // the last step of the consolidated update.
            if (gfResult != null && gfResult.getGfMtdTarget() == 0) {
                ProgressBar gfBar = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
                if (gfBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getGfMtdAct()) : null;
                    Intrinsics.checkNotNull(max);
                    gfBar.setMax(max);
                }
            } else {
                ProgressBar gfBar = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
                if (gfBar != null) {
                    Result result = responseData.getResult();
                    Integer max = result != null ? Integer.valueOf(result.getGfMtdTarget()) : null;
                    Intrinsics.checkNotNull(max);
                    gfBar.setMax(max);
                }
            }
            ProgressBar gfProgress = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
            if (gfProgress != null) {
                Result result = responseData.getResult();
                Integer progress = result != null ? Integer.valueOf(result.getGfMtdAct()) : null;
                Intrinsics.checkNotNull(progress);
                gfProgress.setProgress(progress.intValue());
            }
        } catch (Exception e) {
        }
    }

    /**
     * This builds and shows the update prompt. If an earlier update dialog exists and is no longer
     * showing, it returns without showing anything unless the update is forced. A prompt for an
     * update that is not forced is therefore built only on the first call, or while the previous
     * one is still visible. The dialog is not cancelable, so back and
     * outside touches do not close it; only its buttons do.
     */
    public final void showUpdateDialog(ApiVersionResponseApi responseData) {
        Dialog dialog = this.updateDialog;
        // Only the first element of getData() is consulted, here and in every button handler
        // below. A forced update passes this gate even when an earlier prompt was dismissed.
        if (dialog != null && !dialog.isShowing() && !responseData.getData().get(0).is_force_update()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogTheme);
        builder.setMessage(this.getString(R.string.update_app));
        builder.setCancelable(false);
        // Update now opens getApp_redirect_url() with an ACTION_VIEW intent started from the
        // fragment.
        builder.setPositiveButton(this.getString(R.string.update_now), (DialogInterface dialogInterface, int which) ->
                this.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(responseData.getData().get(0).getApp_redirect_url()))));
        // The Later button exists only for an update that is recommended and not forced. A forced
        // prompt therefore has only Update now as its way out.
        if (!responseData.getData().get(0).is_force_update() && responseData.getData().get(0).is_recommended_update()) {
            builder.setNegativeButton(this.getString(R.string.update_later), (DialogInterface dialogInterface, int which) -> {
                // Choosing Later can lead to a message dialog. That needs getApp_info_attrib_1()
                // to be true, a non-null message key and value, an attached activity, and a stored
                // "ghost_key" different from the message key. With stored "a" and incoming "b" the
                // message appears; with stored "b" nothing appears.
                if (responseData.getData().get(0).getApp_info_attrib_1()) {
                    AppInfoExtraInfo extraInfo = responseData.getData().get(0).getApp_info_extra_info();
                    if ((extraInfo != null ? extraInfo.getMessage_key() : null) != null) {
                        AppInfoExtraInfo valueInfo = responseData.getData().get(0).getApp_info_extra_info();
                        if ((valueInfo != null ? valueInfo.getMessage_value() : null) != null) {
                            FragmentActivity activity = this.getActivity();
                            if (activity != null) {
                                String key = new PreferenceStore(activity).getString("ghost_key");
                                AppInfoExtraInfo keyInfo = responseData.getData().get(0).getApp_info_extra_info();
                                if (!Intrinsics.areEqual(key, keyInfo != null ? keyInfo.getMessage_key() : null)) {
                                    AppInfoExtraInfo messageKeyInfo = responseData.getData().get(0).getApp_info_extra_info();
                                    String messageKey = messageKeyInfo != null ? messageKeyInfo.getMessage_key() : null;
                                    AppInfoExtraInfo messageValueInfo = responseData.getData().get(0).getApp_info_extra_info();
                                    this.showMessageDialog(messageKey,
                                            messageValueInfo != null ? messageValueInfo.getMessage_value() : null);
                                }
                            }
                        }
                    }
                }
            });
        }

        // Stores the shown dialog, so the next call and showBookingYfCount can check whether it is
        // still visible.
        this.updateDialog = builder.show();
    }

    /**
     * This is the generic error path. The refresh-token-expired message shows the session-expired
     * dialog instead of a toast; any other message is only toasted. Pull-to-refresh is stopped in
     * both cases.
     */
    @Override
    public void onError(String throwable) {
        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            } else {
                // The refresh was refused, so a reload would only fail again: the session is over.
                this.showSessionExpiredDialog(throwable);
            }

            // The spinner is stopped after the dialog or toast. If getResources() throws on a
            // detached fragment, the catch skips this step too.
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the retail tile from string fields: the actual text, "/" plus the target, and a bar
     * whose maximum is the target, or the actual count when the target parses to 0. Target "0" and
     * actual "5" give max 5 and progress 5; target "20" and actual "5" give a quarter-filled bar.
     */
    @Override
    public void showRetailCount(RetailCountResponse responseData) {
        try {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar);
                helper.animateProgressVisibility(activity, bar, false);
            }

            AppLogger.writer.log("retail response " + responseData);
            TextView actualText = (TextView) this.findCachedView(ViewIds2.retailActualText);
            if (actualText != null) {
                actualText.setText(responseData.getRetail_count_actual());
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.retailTargetText);
            if (targetText != null) {
                targetText.setText("/" + responseData.getRetail_count_target());
            }

            ProgressBar bar;
            // A non-numeric or null field throws NumberFormatException here, after both texts are
            // written. The empty catch then leaves the bar's maximum and progress unchanged.
            if (Integer.parseInt(responseData.getRetail_count_target()) == 0) {
                bar = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getRetail_count_actual()));
                }
            } else {
                bar = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getRetail_count_target()));
                }
            }

            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds2.retailMtdProgress);
            if (progressBar != null) {
                progressBar.setProgress(Integer.parseInt(responseData.getRetail_count_actual()));
            }
        } catch (Exception e) {
        }
    }

    // The positive button stores the message key so the same message is not shown again
    public final void showMessageDialog(String keymsg, String message) {
        Dialog dialog = this.messageDialog;
        // Once a message dialog exists and has been closed, every later call returns here. A new
        // dialog is built only on the first call or while the previous one is still visible, the
        // same gate showUpdateDialog applies to unforced prompts.
        if (dialog != null && !dialog.isShowing()) {
            return;
        }

        // A null key or message builds nothing. This covers the nulls that onAppVersionResponse
        // and the Later handler pass when the extra info is absent.
        if (keymsg != null && message != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogTheme);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(this.getString(R.string.alert_ok), (DialogInterface dialogInterface, int which) -> {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    // onAppVersionResponse and the Later handler in showUpdateDialog are the
                    // readers of this stored value; both compare it with the incoming message key.
                    new PreferenceStore(activity).putString("ghost_key", keymsg);
                }
            });
            this.messageDialog = builder.show();
        }
    }

    /**
     * Today's pending count: writes the count with String.valueOf and hides its bar without
     * touching the spinner.
     */
    @Override
    public void showPendingCount(PendingCountResponse responseData) {
        TextView text = (TextView) this.findCachedView(ViewIds2.todaysPendingText);
        if (text != null) {
            text.setText(String.valueOf(responseData.getTodays_pending_activities_count()));
        }
        View progress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * isAdded() guards showUpdateDialog, which needs getActivity() for the builder and getString()
     * for its texts. A response that arrives after the fragment is removed is dropped.
     */
    public final void checkAndShowUpdate(ApiVersionResponseApi responseData) {
        if (this.isAdded()) {
            this.showUpdateDialog(responseData);
        }
    }

    /**
     * Fills the booking YF tile with the same text and maximum rules as showRetailCount: target
     * "0" with actual "8" gives max 8 and progress 8. It then continues the non-SHQ sequence by
     * loading the other tiles and checking the app version.
     */
    @Override
    public void showBookingYfCount(BookingYfCountResponse responseData) {
        try {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar);
                helper.animateProgressVisibility(activity, bar, false);
            }

            TextView actualText = (TextView) this.findCachedView(ViewIds2.bookingYfActualText);
            if (actualText != null) {
                actualText.setText(responseData.getBooking_yf_count_actual());
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.bookingYfTargetText);
            if (targetText != null) {
                targetText.setText("/" + responseData.getBooking_yf_count_target());
            }

            ProgressBar bar;
            if (Integer.parseInt(responseData.getBooking_yf_count_target()) == 0) {
                bar = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getBooking_yf_count_actual()));
                }
            } else {
                bar = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getBooking_yf_count_target()));
                }
            }

            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds2.bookingYfMtdProgress);
            if (progressBar != null) {
                progressBar.setProgress(Integer.parseInt(responseData.getBooking_yf_count_actual()));
            }

            // This sits after the parsing. A non-numeric count ends in the empty catch before
            // reaching it, and then neither the other tiles nor the version check are requested.
            this.loadAllDashboards();
            // The version check runs when no update prompt exists yet or the last one was closed.
            // While a prompt is still showing, a refresh does not ask again.
            Dialog dialog = this.updateDialog;
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    this.loadAppVersion();
                }
            } else {
                this.loadAppVersion();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAppVersionResponse(ApiVersionResponseApi response) {
        // The latest version code is compared with 49, the same literal that loadAppVersion sends.
        // "50" with neither force nor recommended set returns at once; "50" with either flag goes
        // to checkAndShowUpdate. "49" or lower skips the update prompt and may show the message
        // dialog instead.
        if (Integer.parseInt(response.getData().get(0).getLatest_ver_code()) > 49) {
            if (!response.getData().get(0).is_force_update() && !response.getData().get(0).is_recommended_update()) {
                return;
            }
            this.checkAndShowUpdate(response);
        } else if (response.getData().get(0).getApp_info_attrib_1()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                String key = new PreferenceStore(activity).getString("ghost_key");
                AppInfoExtraInfo extraInfo = response.getData().get(0).getApp_info_extra_info();
                if (!Intrinsics.areEqual(key, extraInfo != null ? extraInfo.getMessage_key() : null)) {
                    AppInfoExtraInfo keyInfo = response.getData().get(0).getApp_info_extra_info();
                    String messageKey = keyInfo != null ? keyInfo.getMessage_key() : null;
                    AppInfoExtraInfo valueInfo = response.getData().get(0).getApp_info_extra_info();
                    this.showMessageDialog(messageKey, valueInfo != null ? valueInfo.getMessage_value() : null);
                }
            }
        }
    }

    /**
     * Total pending count: writes the count with String.valueOf and hides its bar without touching
     * the spinner.
     */
    @Override
    public void showTotalPending(TotalPendingActivitiesCountResponse responseData) {
        TextView text = (TextView) this.findCachedView(ViewIds2.totalPendingText);
        if (text != null) {
            text.setText(String.valueOf(responseData.getTotal_pending_activities_count()));
        }
        View progress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView runs here, before onViewCreated starts any load, so the view model has its
        // view when results come back.
        this.viewModel.attachView(this);
        Bundle arguments = this.getArguments();
        // Arguments exist whenever the fragment came from Factory.newInstance, which always sets
        // both keys; a value stored as null reads back as null.
        if (arguments != null) {
            this.paramOne = arguments.getString("param1");
            this.paramTwo = arguments.getString("param2");
        }
    }

    /**
     * MTD created count: writes the count with String.valueOf and hides its bar without touching
     * the spinner.
     */
    @Override
    public void showMtdCreated(MtdCreatedActivitiesCountResponse responseData) {
        TextView text = (TextView) this.findCachedView(ViewIds2.mtdCreatedText);
        if (text != null) {
            text.setText(String.valueOf(responseData.getActivities_created_mtd_count()));
        }
        View progress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    // Looks up a view in the fragment's root view and caches it by id
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            // With no root view, before the view is created or after it is destroyed, the result
            // is null. A miss is not cached, so a later call made once the view exists searches
            // again. An id found on the first call is stored, and the second call returns it from
            // the map without findViewById.
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * GF counterpart of showRetailCount, with the same text and maximum rules; target "0" with
     * actual "3" gives max 3 and progress 3. Unlike showBookingYfCount, it starts no further
     * loads.
     */
    @Override
    public void showBookingGfCount(BookingGFCountResponse responseData) {
        try {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }

            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                DialogHelper helper = DialogHelper.instance;
                ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar);
                helper.animateProgressVisibility(activity, bar, false);
            }

            // Logs the response as JSON produced by Gson, where the other callbacks log with
            // string concatenation.
            AppLogger.writer.log("gf response " + new Gson().toJson(responseData));
            TextView actualText = (TextView) this.findCachedView(ViewIds2.bookingGfActualText);
            if (actualText != null) {
                actualText.setText(responseData.getBooking_gf_count_actual());
            }
            TextView targetText = (TextView) this.findCachedView(ViewIds2.bookingGfTargetText);
            if (targetText != null) {
                targetText.setText("/" + responseData.getBooking_gf_count_target());
            }

            ProgressBar bar;
            if (Integer.parseInt(responseData.getBooking_gf_count_target()) == 0) {
                bar = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getBooking_gf_count_actual()));
                }
            } else {
                bar = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
                if (bar != null) {
                    bar.setMax(Integer.parseInt(responseData.getBooking_gf_count_target()));
                }
            }

            ProgressBar progressBar = (ProgressBar) this.findCachedView(ViewIds2.bookingGfMtdProgress);
            if (progressBar != null) {
                progressBar.setProgress(Integer.parseInt(responseData.getBooking_gf_count_actual()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Calls ten load methods unconditionally, and each starts at most one fetch; results come back
     * through the matching callbacks. postnType is read from the session again here, so the DAM or
     * RM check that adds the VD count as an eleventh request uses the current login data.
     */
    public final void loadAllDashboards() {
        this.loadRetailCount();
        this.loadBookingGf();
        this.loadMissedCount();
        this.loadLiveGf();
        this.loadLiveYf();
        this.loadTotalPending();
        this.loadPendingActivities();
        this.loadLiveCount();
        this.loadMtdCreated();
        this.loadBookingCount();
        Data loginData = SessionHolder.manager.getSession().getLoginData();
        if (Intrinsics.areEqual(this.postnType = String.valueOf(loginData != null ? loginData.getPostn_type_cd() : null),
                HierarchyRole.DAM.name())
                || Intrinsics.areEqual(this.postnType, HierarchyRole.RM.name())) {
            this.loadTdBeyondCount();
        }
    }

    /**
     * Called from showBookingYfCount. It sends four literal strings: the package name, "android",
     * "49" and "3.2.3". onAppVersionResponse compares the reply with the same 49.
     */
    public final void loadAppVersion() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    AppVersionRequest appVersionRequest = new AppVersionRequest("com.peldera.myleadsanalytics", "android",
                            "49", "3.2.3");
                    this.viewModel.checkAppVersion(appVersionRequest);
                } else {
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for every role except SHQ. The bar cast is not null-checked, so a missing
     * booking YF bar throws before fetchBookingYfCount. Since the other tiles are chained from the
     * booking YF callbacks, nothing else loads either.
     */
    public final void loadBookingYf() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar)).setVisibility(View.VISIBLE);
                    this.viewModel.fetchBookingYfCount();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar)).setVisibility(View.GONE);
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * SHQ loader: shows the bars of all eleven tiles and then makes the single
     * fetchDashboardConsolidated request whose response showDashboardConsolidated takes. Five bars
     * are cast without a null check, so if any of them is missing the request is never made.
     * Offline, every bar is hidden and one toast is shown.
     */
    public final void loadAllWithProgress() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar)).setVisibility(View.VISIBLE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar)).setVisibility(View.VISIBLE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar)).setVisibility(View.VISIBLE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar)).setVisibility(View.VISIBLE);
                    View liveGfProgress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
                    if (liveGfProgress != null) {
                        liveGfProgress.setVisibility(View.VISIBLE);
                    }
                    View liveYfProgress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
                    if (liveYfProgress != null) {
                        liveYfProgress.setVisibility(View.VISIBLE);
                    }
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar)).setVisibility(View.VISIBLE);
                    View todaysPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
                    if (todaysPendingProgress != null) {
                        todaysPendingProgress.setVisibility(View.VISIBLE);
                    }
                    View totalCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
                    if (totalCreatedProgress != null) {
                        totalCreatedProgress.setVisibility(View.VISIBLE);
                    }
                    View mtdCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
                    if (mtdCreatedProgress != null) {
                        mtdCreatedProgress.setVisibility(View.VISIBLE);
                    }
                    View totalPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
                    if (totalPendingProgress != null) {
                        totalPendingProgress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchDashboardConsolidated();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar)).setVisibility(View.GONE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardBookingYFProgressBar)).setVisibility(View.GONE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardRetailProgressBar)).setVisibility(View.GONE);
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar)).setVisibility(View.GONE);
                    View liveGfProgress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
                    if (liveGfProgress != null) {
                        liveGfProgress.setVisibility(View.GONE);
                    }
                    View liveYfProgress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
                    if (liveYfProgress != null) {
                        liveYfProgress.setVisibility(View.GONE);
                    }
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar)).setVisibility(View.GONE);
                    View todaysPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.todaysPendingProgressBar);
                    if (todaysPendingProgress != null) {
                        todaysPendingProgress.setVisibility(View.GONE);
                    }
                    View totalCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.totalCreatedProgressBar);
                    if (totalCreatedProgress != null) {
                        totalCreatedProgress.setVisibility(View.GONE);
                    }
                    View mtdCreatedProgress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
                    if (mtdCreatedProgress != null) {
                        mtdCreatedProgress.setVisibility(View.GONE);
                    }
                    View totalPendingProgress = (ProgressBar) this.findCachedView(ViewIds2.totalPendingProgressBar);
                    if (totalPendingProgress != null) {
                        totalPendingProgress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same shape as loadRetailCount, with an unchecked bar cast, wrapped around
     * fetchBookingGfCount.
     */
    public final void loadBookingGf() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar)).setVisibility(View.VISIBLE);
                    this.viewModel.fetchBookingGfCount();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardGfProgressBar)).setVisibility(View.GONE);
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Error callback for the TD beyond tile. It resets that bar and the spinner while attached,
     * toasts any message other than token expiry, and zeroes tdBeyond3daysCountText, the text
     * showTdBeyondCount fills.
     */
    @Override
    public void onMissedTestDriveError(String throwable) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
            if (layout != null) {
                layout.setRefreshing(false);
            }
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        try {
            if (!Intrinsics.areEqual(throwable, this.getResources().getString(R.string.refresh_token_expire_msg))) {
                DialogHelper.instance.showToast(this.getActivity(), throwable);
            }
            TextView text = (TextView) this.findCachedView(ViewIds2.tdBeyond3daysCountText);
            if (text != null) {
                text.setText(this.getResources().getString(R.string.zero));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Null-checked shape like loadPendingActivities, wrapped around fetchLiveGreenCount.
     * showLiveGreenCount and onLiveGfError hide the same bar.
     */
    public final void loadLiveGf() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (NetworkUtils.holder.isConnected(activity)) {
                View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
                this.viewModel.fetchLiveGreenCount();
            } else {
                View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveGfProgressBar);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
            }
        }
    }

    /**
     * Missed activity tile navigation: sends trackMissedActivityBlockClick while attached, then
     * opens MissedActivity through the fragment with "Missed_Follow_up" as the "url" extra.
     */
    @Override
    public void onSecondActionRequested() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            Data loginData = SessionHolder.manager.getSession().getLoginData();
            String userLogin = loginData != null ? loginData.getUser_login_s() : null;
            Data positionData = SessionHolder.manager.getSession().getLoginData();
            String positionType = positionData != null ? positionData.getPostn_type_cd() : null;
            Data divisionData = SessionHolder.manager.getSession().getLoginData();
            AnalyticsTracker.INSTANCE.trackMissedActivityBlockClick(activity, userLogin, positionType,
                    divisionData != null ? divisionData.getDivision_id() : null);
        }

        Intent intent = new Intent(this.getActivity(), MissedActivity.class);
        intent.putExtra("url", "Missed_Follow_up");
        this.startActivity(intent);
    }

    /**
     * Live YF counterpart of loadLiveGf, wrapped around fetchLiveYellowCount. showLiveYellowCount
     * and onLiveYfError hide the same bar.
     */
    public final void loadLiveYf() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (NetworkUtils.holder.isConnected(activity)) {
                View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
                this.viewModel.fetchLiveYellowCount();
            } else {
                View progress = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
            }
        }
    }

    /**
     * Same null-checked shape; showMtdCreated hides this bar when the count arrives.
     */
    public final void loadMtdCreated() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.VISIBLE);
                    }
                    this.viewModel.fetchMtdCreatedActivitiesCount();
                } else {
                    View progress = (ProgressBar) this.findCachedView(ViewIds2.mtdCreatedProgressBar);
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unchecked-cast shape like loadRetailCount. showMissedCount hides this bar before it parses
     * the two counts.
     */
    public final void loadMissedCount() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar)).setVisibility(View.VISIBLE);
                    this.viewModel.fetchMissedActivityCount();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardMissedProgressBar)).setVisibility(View.GONE);
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Live YF counterpart of showLiveGreenCount: stops the spinner, hides the live YF bar while
     * attached, logs, and writes the count string unparsed.
     */
    @Override
    public void showLiveYellowCount(LiveYellowCountResponse responseData) {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this.findCachedView(ViewIds2.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }

        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            DialogHelper helper = DialogHelper.instance;
            ProgressBar bar = (ProgressBar) this.findCachedView(ViewIds2.dashboardLiveYfProgressBar);
            helper.animateProgressVisibility(activity, bar, false);
        }

        AppLogger.writer.log("yellow response " + responseData);
        TextView text = (TextView) this.findCachedView(ViewIds2.liveYfCountText);
        if (text != null) {
            text.setText(responseData.getLive_yellow_form_count());
        }
    }

    /**
     * Shows the TD beyond bar and calls fetchMissedTestDriveCount. showTdBeyondCount, which takes
     * a MissedTestDriveCountResponse, and onMissedTestDriveError hide that bar.
     */
    public final void loadTotalPending() {
        try {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                if (NetworkUtils.holder.isConnected(activity)) {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar)).setVisibility(View.VISIBLE);
                    this.viewModel.fetchMissedTestDriveCount();
                } else {
                    ((ProgressBar) this.findCachedView(ViewIds2.dashboardTdBeyond3daysProgressBar)).setVisibility(View.GONE);
                    DialogHelper.instance.showToast(activity, this.getString(R.string.action_check_network));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the fragment with its two strings in an argument Bundle rather than constructor
     * parameters. The framework keeps a fragment's arguments when it recreates the fragment, so
     * onCreate can read them again.
     */
    public static final class Factory {
        public Factory() {
        }

        public final DashboardFragment newInstance(String param1, String param2) {
            DashboardFragment fragment = new DashboardFragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            // setArguments must come before the fragment is added, because onCreate reads
            // getArguments() when it runs.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
