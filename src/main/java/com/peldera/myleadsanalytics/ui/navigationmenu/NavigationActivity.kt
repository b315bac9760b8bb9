/*
 * Hosts the main screen after login: a drawer with an expandable side menu, a bottom navigation
 * bar and a fragment container that shows the dashboard. The user's position type is read once
 * into userRole, and it decides which bottom tabs and side-menu entries appear. Connectivity
 * decides whether the full menu or a Home-only menu is built. Menu and tab clicks funnel into
 * openScreenForTitle, which either swaps in the dashboard fragment or starts another activity.
 * NavigationPresenter fetches notification, resource and retail-invoice counts, and the callbacks
 * store them in AppConfig and push them into the menu adapter and the toolbar badge.
 */
package com.peldera.myleadsanalytics.ui.navigationmenu

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.peldera.myleadsanalytics.R
import com.peldera.myleadsanalytics.customeview.CenteredToolbar
import com.peldera.myleadsanalytics.data.api.notification.NotificationCountResponse
import com.peldera.myleadsanalytics.data.api.registerdevice.UnregisterDeviceRequest
import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce
import com.peldera.myleadsanalytics.ui.aboutus.AboutUsActivity
import com.peldera.myleadsanalytics.ui.base.BaseActivity
import com.peldera.myleadsanalytics.ui.bookings.BookingsActivity
import com.peldera.myleadsanalytics.ui.cng_calculator.activities.CngCalculator
import com.peldera.myleadsanalytics.ui.cx_manual.CXManualActivity
import com.peldera.myleadsanalytics.ui.gfbooking.GFBookingsActivity
import com.peldera.myleadsanalytics.ui.login.LoginActivity
import com.peldera.myleadsanalytics.ui.loyalty.LoyaltyActivity
import com.peldera.myleadsanalytics.ui.man_power.activity.ManPowerApprovalActivity
import com.peldera.myleadsanalytics.ui.man_power_dashboard.activity.ManPowerDashboardActivity
import com.peldera.myleadsanalytics.ui.manpower_access.activity.ManpowerAccessActivity
import com.peldera.myleadsanalytics.ui.manpower_alerts.activity.ManpowerAlertsActivity
import com.peldera.myleadsanalytics.ui.notification.NotificationActivity
import com.peldera.myleadsanalytics.ui.performance.PerformanceActivity
import com.peldera.myleadsanalytics.ui.productwise_pipeline.ProductWiseActivity
import com.peldera.myleadsanalytics.ui.profile.ProfileActivity
import com.peldera.myleadsanalytics.ui.redd.RecEddActivity
import com.peldera.myleadsanalytics.ui.resource_management.activity.ResourceMgtActivity
import com.peldera.myleadsanalytics.ui.retail_cancellation.activity.RetailICancellationActivity
import com.peldera.myleadsanalytics.ui.retail_offtake.RetailNOfftakeActivity
import com.peldera.myleadsanalytics.ui.search_enquiry.SearchEnquiryActivity
import com.peldera.myleadsanalytics.ui.smtl_my_team.MyTeamActivity
import com.peldera.myleadsanalytics.ui.sourcewise_pipeline.SourceWiseActivity
import com.peldera.myleadsanalytics.ui.stock_transfer.activity.StockTransferActivity
import unnamed.ActivityMainBinding
import unnamed.AnalyticsTracker
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.AppLogger
import unnamed.DashboardFragment
import unnamed.HierarchyRole
import unnamed.MenuExpandableAdapter
import unnamed.MenuItemModel
import unnamed.NavigationMvpView
import unnamed.NavigationPresenter
import unnamed.NetworkUtils
import unnamed.PrefKeys
import unnamed.PreferenceStore
import unnamed.SessionHolder
import unnamed.DialogHelper
import unnamed.ViewIds2

/**
 * Implements NavigationMvpView, whose callbacks below receive the count responses and logout
 * results. It also listens for NavigationView item selection and for fragment back-stack changes.
 */
class NavigationActivity : BaseActivity<ActivityMainBinding, NavigationPresenter>(),
    NavigationMvpView,
    NavigationView.OnNavigationItemSelectedListener,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Holds the most recently created dashboard fragment. openScreenForTitle assigns a fresh
     * instance on every dashboard open, including each onResume that finds one of the listed tabs
     * checked.
     */
    private lateinit var dashboardFragment: DashboardFragment

    /**
     * Target of both the bottom myguide tab and the drawer myguide entry. It is opened with
     * ACTION_VIEW, so the system chooses the app that handles it.
     */
    private val PLAY_STORE_URL =
        "https://play.google.com/store/apps/details?id=com.peldera.sakshamapp&hl=en_IN"

    /**
     * Null until onCreate sets it. Every use goes through a safe call, so drawer calls made before
     * then do nothing.
     */
    private var drawerBinding: ActivityMainBinding? = null
    /**
     * Created with the activity and attached in onCreate. getPresenter returns this same object,
     * so BaseActivity and this class share one presenter.
     */
    private var navigationPresenter: NavigationPresenter = NavigationPresenter()
    private lateinit var expandableListAdapter: MenuExpandableAdapter
    /**
     * Group rows of the side menu, in display order. The adapter is built over this list
     * reference, so buildFullMenu and buildGuestMenu refill it before setupDrawerListeners binds a
     * new adapter.
     */
    private val menuItems = mutableListOf<MenuItemModel>()
    /**
     * Child rows keyed by their group item. The child click listener looks groups up here; a group
     * with no entry yields null children, and its child taps do nothing.
     */
    private val menuChildren = HashMap<MenuItemModel, List<MenuItemModel>>()

    /**
     * Both actions are registered on connectivityReceiver in onCreate, so either a connectivity
     * change or a Wi-Fi state change rebuilds the side menu.
     */
    private val connectivityAction = "android.net.conn.CONNECTIVITY_CHANGE"
    private val wifiStateAction = "android.net.wifi.WIFI_STATE_CHANGED"
    /**
     * Position type code from the login data. When loginData is null, the safe call yields null
     * and toString() turns it into the text "null". That matches none of the role checks, so such
     * a user gets only the tabs and entries without a role condition.
     */
    private var userRole: String = ""
    /**
     * Badge view inside the notification action view. It stays null until onCreateOptionsMenu
     * runs, and updateNotificationBadge returns early until then.
     */
    private var notificationBadge: TextView? = null

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * The binding and presenter must exist before setupUi, because setupUi builds the drawer from
     * drawerBinding and binds the menu adapter that the count callbacks later update.
     * fetchRicCount therefore runs only after setupUi has created expandableListAdapter.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        drawerBinding = createBinding()
        navigationPresenter.attachView(this)
        // Lets onBackStackChanged restore the dashboard title and tab when the back stack returns
        // to the dashboard fragment.
        supportFragmentManager.addOnBackStackChangedListener(this)


        // Read only here, so userRole keeps this value for the life of the activity.
        userRole =
            SessionHolder.SESSION.session.loginData?.postn_type_cd.toString()

        val versionText =
            findViewById<TextView>(ViewIds2.versionText)
        // Fills the placeholder in R.string.version through String.format.
        versionText.text = String.format(getString(R.string.version), "3.2.3")

        // API 26 added the registerReceiver overload that takes flags; older devices use the
        // two-argument form. The same receiver object is registered for two filters, and the
        // single unregisterReceiver in onDestroy removes it from both.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(connectivityReceiver,
                IntentFilter(connectivityAction),
                Context.RECEIVER_EXPORTED)
            registerReceiver(connectivityReceiver, IntentFilter(wifiStateAction),
                Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(connectivityReceiver,
                IntentFilter(connectivityAction))
            registerReceiver(connectivityReceiver, IntentFilter(wifiStateAction))
        }

        // navItemListener handles every bottom tab. Its true result is what marks a tab as
        // selected.
        val bv = findViewById<BottomNavigationView>(ViewIds2.bottomNavigation)
        bv.setOnNavigationItemSelectedListener(navItemListener)


        // For the two EMRG MKT position codes the bar shows My Team instead of Performance. Every
        // other role, including the "null" role, shows Performance and hides My Team. The myguide
        // tab is hidden in both branches.
        if (userRole == "EMRG MKT RM" ||
            userRole == "EMRG MKT ZM") {
            bv.menu
                .findItem(R.id.navigation_performance)
                .isVisible = false
            bv.menu.findItem(R.id.navigation_myguide)
                .isVisible = false
            bv.menu.findItem(R.id.navigation_myteam)
                .isVisible = true
        } else {
            bv.menu
                .findItem(R.id.navigation_performance)
                .isVisible = true
            bv.menu.findItem(R.id.navigation_myguide)
                .isVisible = false
            bv.menu.findItem(R.id.navigation_myteam)
                .isVisible = false
        }

        // setupUi must come before openScreenForTitle, because the dashboard branch sets
        // supportActionBar's title. That action bar only exists once setupToolbarDrawer has
        // installed the toolbar.
        setupUi()
        openScreenForTitle(getString(R.string.title_dashboard))

        // A null tint list makes the bar draw each icon in its own drawable colours instead of
        // tinting them with the theme colour.
        bv.itemIconTintList = null
        // Widens the second tab's icon; see shrinkBottomNavIcon.
        shrinkBottomNavIcon()
        // onResume follows onCreate and calls fetchRicCount again, so a fresh launch while online
        // requests this count twice.
        fetchRicCount()


        // Assigned last in onCreate, but still before onResume, which is the first place
        // localBroadcastManager is used. Any use placed before this line would throw for an
        // uninitialised lateinit.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

    /**
     * The notification entry uses a custom action view, which does not route taps to
     * onOptionsItemSelected by itself. The click listener forwards them, so the same handler opens
     * NotificationActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val notificationItem = menu?.findItem(R.id.action_notification)
        notificationBadge = notificationItem?.actionView?.findViewById(R.id.txtNotificationBadge)
        // Applies the stored count as soon as the badge exists, because a count fetched before the
        // menu was inflated had no view to go to.
        updateNotificationBadge()
        notificationItem?.actionView?.setOnClickListener {
            onOptionsItemSelected(notificationItem)
        }
        return true
    }

    /**
     * Starts NotificationActivity for the notification item and always passes the item on to the
     * superclass, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_notification) {
            startActivity(Intent(this, NotificationActivity::class.java))
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Runs after every push or pop. Only when the container's current fragment is the dashboard
     * does it reset the toolbar title and re-check the dashboard tab; any other fragment leaves
     * both unchanged.
     */
    override fun onBackStackChanged() {
        val fragment = DialogHelper.instance.getFragmentById(supportFragmentManager, R.id.container)
        if (fragment is DashboardFragment) {
            supportActionBar?.title = getString(R.string.title_dashboard2)
            findViewById<BottomNavigationView>(ViewIds2.bottomNavigation).menu
                .findItem(R.id.navigation_dashboard).isChecked = true
        }
    }

    /**
     * Mirrors AppConfig.instance.retryCount, which onNotificationCountLoaded fills with the
     * notification count. Zero or a negative value hides the badge; otherwise the text is capped
     * at 99, so a count of 7 shows "7" and 150 shows "99". Visibility is written only when it
     * differs from the current value.
     */
    private fun updateNotificationBadge() {
        val badge = notificationBadge ?: return
        if (AppConfig.instance.retryCount <= 0) {
            if (badge.visibility != View.GONE) badge.visibility = View.GONE
        } else {
            badge.text = minOf(AppConfig.instance.retryCount, 99).toString()
            if (badge.visibility != View.VISIBLE) badge.visibility = View.VISIBLE
        }
    }

    /**
     * Registered here and removed in onPause, so "Notification" broadcasts trigger a count refresh
     * only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(localReceiver, IntentFilter("Notification"))

        val bottomNavigationView = findViewById<BottomNavigationView>(ViewIds2.bottomNavigation)
        // When any of the five tabs is checked, returning to this screen rebuilds the dashboard
        // with a new fragment and re-checks the dashboard tab. For example, tapping My Team checks
        // that tab and starts MyTeamActivity; coming back then lands on the dashboard.
        if (bottomNavigationView.menu.findItem(R.id.navigation_myguide).isChecked ||
            bottomNavigationView.menu.findItem(R.id.navigation_dashboard).isChecked ||
            bottomNavigationView.menu.findItem(R.id.navigation_performance).isChecked ||
            bottomNavigationView.menu.findItem(R.id.navigation_redd).isChecked ||
            bottomNavigationView.menu.findItem(R.id.navigation_myteam).isChecked) {
            openScreenForTitle(getString(R.string.title_dashboard))
        }


        // Shows the stored count right away; the fetches below may then update it through their
        // callbacks.
        updateNotificationBadge()

        fetchNotificationCount()
        fetchRicCount()
        AppLogger.writer.logDebug(" userRole:" + userRole)

        // Only the SHQ, RM, ZM and DAM roles request the pending resource count; for other roles
        // no request is made here.
        if (userRole == HierarchyRole.SHQ.name  || userRole == HierarchyRole.RM.name || userRole == HierarchyRole.ZM.name || userRole == HierarchyRole.DAM.name) {
            fetchResourceCount()
        }
        // Rebuilds the whole side menu and binds a fresh adapter on every resume, so a
        // connectivity change while the screen was in the background is reflected.
        updateMenuByNetwork()
    }

    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(localReceiver)
    }

    /**
     * Pairs with the two registrations in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * The FCM value is read before PreferenceStore.clear() and written back afterwards, so it
     * survives logout. A missing value is stored as the text "null", because toString() on null
     * yields that. The logged-out flag is written after the clear, so the clear cannot erase it.
     * finish() after starting LoginActivity removes this screen from the back stack.
     */
    override fun performLogout() {
        val fcmId = PreferenceStore(this).getString(PrefKeys.fcmKey())
        PreferenceStore(this).putBoolean(PrefKeys.dashboardFlagKey(), false)
        SessionHolder.SESSION.session.clearUser()
        SessionHolder.SESSION.session.clearData()
        PreferenceStore(this).clear()
        PreferenceStore(this).putBoolean(PrefKeys.loggedOutKey(), true)
        PreferenceStore(this).putString(PrefKeys.fcmKey(), fcmId.toString())
        PreferenceStore(this).putBoolean("islogout", false)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Calls refreshMenuOnConnectivity for either action without inspecting the intent. The menu is
     * therefore rebuilt from the current NetworkUtils state, not from the broadcast contents.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshMenuOnConnectivity()
        }
    }

    /**
     * Returning true selects the tapped tab. The trailing false leaves the selection unchanged for
     * any id not handled below.
     */
    private val navItemListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->

            when (item.itemId) {

                R.id.navigation_dashboard -> {
                    val loginDataDash = SessionHolder.SESSION.session.loginData
                    // The home-viewed event is recorded only when the login id is present.
                    loginDataDash?.user_login_s?.let {
                        AnalyticsTracker.trackHomeViewed(
                            this,
                            it
                        )
                    }
                    openScreenForTitle(getString(R.string.title_dashboard))
                    return@OnNavigationItemSelectedListener true
                }

                // Opens PLAY_STORE_URL in whichever app handles ACTION_VIEW for it. It records the
                // same home-viewed event as the dashboard tab.
                R.id.navigation_myguide -> {
                    val loginDataMyGuide = SessionHolder.SESSION.session.loginData
                    loginDataMyGuide?.user_login_s?.let {
                        AnalyticsTracker.trackHomeViewed(
                            this,
                            it
                        )
                    }
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL)))
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navigation_performance -> {
                    /* -------- Analytics: performance graph clicked -------- */
                    val loginDataPerf = SessionHolder.SESSION.session.loginData
                    // Unlike the home event, this event is sent even when the login id is null.
                    AnalyticsTracker.trackPerformanceGraphViewed(
                        this,
                        loginDataPerf?.user_login_s
                    )

                    openScreenForTitle(getString(R.string.title_performance))
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navigation_redd -> {
                    openScreenForTitle(getString(R.string.rec_edd))
                    return@OnNavigationItemSelectedListener true
                }

                // Starts MyTeamActivity directly rather than through openScreenForTitle, whose
                // my_team branch would record the same analytics event a second time.
                R.id.navigation_myteam -> {
                    AppLogger.writer.logDebug("on MyTeam Click")

                    // ---------------- Analytics: My Team block click ----------------
                    val loginData = SessionHolder.SESSION.session.loginData
                    AnalyticsTracker.trackMyTeamBlockClick(
                        this,
                        loginData?.user_login_s,
                        loginData?.postn_type_cd,
                        loginData?.division_id
                    )

                    startActivity(
                        Intent(this, MyTeamActivity::class.java)
                            .putExtra("title", getString(R.string.my_team))
                    )
                    return@OnNavigationItemSelectedListener true
                }
            }

            false
        }

    /**
     * Dispatches on the visible title text. Each title compared here must come from the same
     * string resource the caller uses, and two resources with identical text would always take the
     * first matching branch. The dashboard swaps a fragment into this activity. Most other titles
     * build an Intent carrying "title" that is started after the when. The five pipeline and
     * booking screens start without that extra, set this toolbar's title and return early. An
     * unknown title does nothing.
     */
    fun openScreenForTitle(title: String) {
        DialogHelper.instance.hideKeyboard(this)
        DialogHelper.instance.getFragmentById(supportFragmentManager, R.id.container)
        // Clears the dashboard flag and creates a new fragment every time, so the dashboard never
        // reuses an earlier instance.
        if (title == getString(R.string.title_dashboard)) {
            PreferenceStore(this).putBoolean(PrefKeys.dashboardFlagKey(), false)
            dashboardFragment = DashboardFragment.FACTORY.newInstance("", "")
            DialogHelper.instance.replaceFragment(supportFragmentManager, dashboardFragment, false)
            supportActionBar?.title = getString(R.string.title_dashboard2)
            findViewById<BottomNavigationView>(ViewIds2.bottomNavigation).menu
                .findItem(R.id.navigation_dashboard).isChecked = true
            return
        }
        // For example, the text of R.string.rec_edd yields an Intent for RecEddActivity with that
        // same text under "title", and the let below then starts it.
        val nextScreen: Intent? = when (title) {
            getString(R.string.nav_drawer_item_cng_calculator) -> Intent(this,
                CngCalculator::class.java).putExtra("title",
                getString(R.string.nav_drawer_item_cng_calculator))
            getString(R.string.title_profile) -> Intent(this,
                ProfileActivity::class.java).putExtra("title", getString(R.string.title_profile))
            getString(R.string.nav_drawer_item_cx_manual) -> Intent(this,
                CXManualActivity::class.java).putExtra("title",
                getString(R.string.nav_drawer_item_cx_manual))
            getString(R.string.stock_transfer) -> {
                Intent(this, StockTransferActivity::class.java)
                    .putExtra("title", getString(R.string.stock_transfer))
            }
            getString(R.string.man_power_approval) -> {
                Intent(this, ManPowerApprovalActivity::class.java)
                    .putExtra("title", getString(R.string.man_power_approval))
            }
            getString(R.string.man_power_alerts) -> {
                Intent(this, ManpowerAlertsActivity::class.java)
                    .putExtra("title", getString(R.string.man_power_alerts))
            }
            getString(R.string.man_power_access) -> {
                Intent(this, ManpowerAccessActivity::class.java)
                    .putExtra("title", getString(R.string.man_power_access))
            }
            getString(R.string.man_power_dashboard) -> {
                Intent(this, ManPowerDashboardActivity::class.java)
                    .putExtra("title", getString(R.string.man_power_dashboard))
            }
            getString(R.string.title_resource_mgt) -> {
                Intent(this, ResourceMgtActivity::class.java)
                    .putExtra("title", getString(R.string.title_resource_mgt))
            }
            getString(R.string.retail_invoice_cancellation) -> {
                Intent(this, RetailICancellationActivity::class.java)
                    .putExtra("title", getString(R.string.retail_invoice_cancellation))
            }
            getString(R.string.rec_edd) -> {
                Intent(this, RecEddActivity::class.java)
                    .putExtra("title", getString(R.string.rec_edd))
            }
            getString(R.string.about) -> Intent(this, AboutUsActivity::class.java).putExtra("title",
                getString(R.string.about))
            getString(R.string.title_performance) -> {
                AppLogger.writer.logDebug("in product wise  navigation activity")
                Intent(this, PerformanceActivity::class.java).putExtra("title",
                    getString(R.string.title_performance))
            }
            getString(R.string.title_loyalty) -> {
                Intent(this, LoyaltyActivity::class.java).putExtra("title",
                    getString(R.string.title_loyalty))
            }
            // Records the My Team event here, so the drawer's myteam entry is tracked once,
            // through this branch.
            getString(R.string.my_team) -> {
                // ---------------- Analytics: My Team menu item clicked ----------------
                val loginData = SessionHolder.SESSION.session.loginData
                AnalyticsTracker.trackMyTeamBlockClick(
                    this,
                    loginData?.user_login_s,
                    loginData?.postn_type_cd,
                    loginData?.division_id
                )

                Intent(this, MyTeamActivity::class.java).putExtra("title",
                    getString(R.string.my_team))
            }
            // NotificationActivity is started without a title extra.
            getString(R.string.nav_drawer_item_notification) -> {
                Intent(this, NotificationActivity::class.java)
            }
            // This branch and the four after it start their activity themselves and return, so the
            // nextScreen step below is skipped for them.
            getString(R.string.product_pipeline) -> {
                AppLogger.writer.logDebug("in product wise  navigation activity")
                val intent = Intent(this, ProductWiseActivity::class.java)
                startActivity(intent)
                supportActionBar?.title = getString(R.string.product_pipeline)
                return
            }
            getString(R.string.source_pipeline) -> {
                AppLogger.writer.logDebug("in source wise  navigation activity")
                val intent = Intent(this, SourceWiseActivity::class.java)
                startActivity(intent)
                supportActionBar?.title = getString(R.string.source_pipeline)
                return
            }
            getString(R.string.retail_offtake) -> {
                AppLogger.writer.logDebug("in Retail n Offtake navigation activity")
                val intent = Intent(this, RetailNOfftakeActivity::class.java)
                startActivity(intent)
                supportActionBar?.title = getString(R.string.retail_offtake)
                return
            }
            getString(R.string.bookings) -> {
                AppLogger.writer.logDebug("in Bookings navigation activity")
                val intent = Intent(this, BookingsActivity::class.java)
                startActivity(intent)
                supportActionBar?.title = getString(R.string.bookings)
                return
            }
            getString(R.string.gf_bookings) -> {
                AppLogger.writer.logDebug("in GF Bookings navigation activity")
                val intent = Intent(this, GFBookingsActivity::class.java)
                startActivity(intent)
                supportActionBar?.title = getString(R.string.gf_bookings)
                return
            }
            else -> null
        }

        nextScreen?.let { startActivity(it) }
    }

    /**
     * The navigation view is looked up inside the drawer. If either view is missing, the chain
     * stops and no listener is set.
     */
    private fun setupNavigationView() {
        findViewById<DrawerLayout?>(ViewIds2.drawerLayout)
            ?.findViewById<NavigationView?>(ViewIds2.navigationView)
            ?.setNavigationItemSelectedListener(this)
    }

    /**
     * setSupportActionBar runs before the toggle is built, so the toggle works with the installed
     * toolbar. Adding the toggle as a drawer listener keeps its icon in step while the drawer
     * slides, and syncState sets the icon for the drawer's current state.
     */
    private fun setupToolbarDrawer() {
        val toolbar = findViewById<DrawerLayout?>(ViewIds2.drawerLayout)
            ?.findViewById<CenteredToolbar?>(ViewIds2.toolbar)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(
            this,
            drawerBinding?.drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawerBinding?.drawerLayout?.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * Only Android 13 (TIRAMISU) and later need the runtime notification permission. The request
     * code 102 is the one onRequestPermissionsResult checks before asking again.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)) return
        ActivityCompat.requestPermissions(this,
            arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
            102)
    }

    /**
     * Back closes the start drawer when it is open, and otherwise asks before leaving. Drawer item
     * clicks also call this to close the drawer, so changing it changes their behaviour too.
     */
    override fun onBackPressed() {
        val drawer = drawerBinding?.drawerLayout
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            showExitDialog()
        }
    }

    /**
     * Yes finishes the activity. The negative button has an empty handler, so it only closes the
     * dialog.
     */
    private fun showExitDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.alert_exit_application_popup))
        builder.setPositiveButton(resources.getString(R.string.alert_positive_yes)) { _, _ ->
            finish()
        }
        builder.setNegativeButton(resources.getString(R.string.alert_negative_btn_followup)) { _, _ ->
        }
        builder.show()
    }

    /**
     * Builds a new adapter over the shared menuItems and menuChildren each time, so it must run
     * after the lists are rebuilt. Group clicks act only on enabled items without children, and
     * the key set in buildFullMenu or buildGuestMenu chooses the action. A key with no branch
     * still closes the drawer. Returning false from both listeners keeps the list's default expand
     * and collapse handling.
     */
    private fun setupDrawerListeners() {
        val listView =
            findViewById<DrawerLayout?>(ViewIds2.drawerLayout)
                ?.findViewById<ExpandableListView?>(ViewIds2.expandableListView)

        expandableListAdapter = MenuExpandableAdapter(this, menuItems, menuChildren)
        listView?.setAdapter(expandableListAdapter)

        listView?.setOnGroupClickListener { _, _, groupPosition, _ ->
            if (menuItems[groupPosition].isEnabled) {
                // Groups with children take no action here, so the default handling can expand
                // them.
                if (!menuItems[groupPosition].hasChildren) {
                    when (menuItems[groupPosition].key) {
                        "gf_bookings" -> {
                            val title = getString(R.string.gf_bookings)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackGfRealTimeBookingViewed(
                                this,
                                login?.user_login_s,
                                login?.postn_type_cd,
                                login?.division_id
                            )
                        }

                        "retail_offtake" -> {
                            val title = getString(R.string.retail_offtake)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackRealTimeOfftakeViewed(
                                this,
                                login?.user_login_s,
                                login?.postn_type_cd,
                                login?.division_id
                            )
                        }

                        "cx_manual" -> {
                            openScreenForTitle(getString(R.string.nav_drawer_item_cx_manual))
                        }

                        "cng_calculator" -> {
                            openScreenForTitle(getString(R.string.nav_drawer_item_cng_calculator))
                        }

                        "stocktransfer" -> {
                            openScreenForTitle(getString(R.string.stock_transfer))
                        }

                        "resorucemanagement" -> {
                            openScreenForTitle(getString(R.string.title_resource_mgt))
                        }

                        "sourcewise" -> {
                            val title = getString(R.string.source_pipeline)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackSourceWiseViewed(
                                this,
                                login?.user_login_s,
                                login?.postn_type_cd,
                                login?.division_id
                            )
                        }

                        "productwise" -> {
                            val title = getString(R.string.product_pipeline)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackProductWiseViewed(
                                this,
                                login?.user_login_s,
                                login?.postn_type_cd,
                                login?.division_id
                            )
                        }

                        "bookings" -> {
                            val title = getString(R.string.bookings)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackRealTimeBookingViewed(
                                this,
                                login?.user_login_s,
                                login?.postn_type_cd,
                                login?.division_id
                            )
                        }

                        "performance" -> {
                            val title = getString(R.string.title_performance)
                            openScreenForTitle(title)
                            val login = SessionHolder.SESSION.session.loginData
                            AnalyticsTracker.trackPerformanceGraphViewed(
                                this,
                                login?.user_login_s
                            )
                        }

                        "rec_edd" -> {
                            openRecEdd()
                        }

                        "search_enquiry" -> {
                            openSearchEnquiry()
                        }

                        "retailcancellation" -> {
                            openScreenForTitle(getString(R.string.retail_invoice_cancellation))
                        }

                        "man_power_approval" -> {
                            openScreenForTitle(getString(R.string.man_power_approval))
                        }

                        "man_power_alerts" -> {
                            openScreenForTitle(getString(R.string.man_power_alerts))
                        }

                        "man_power_access" -> {
                            openScreenForTitle(getString(R.string.man_power_access))
                        }

                        "man_power_dashboard" -> {
                            openScreenForTitle(getString(R.string.man_power_dashboard))
                        }

                        "myguide" -> {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(PLAY_STORE_URL)
                                )
                            )
                        }

                        "myteam" -> {
                            openScreenForTitle(getString(R.string.my_team))
                        }

                        "loyalty" -> {
                            showComingSoonDialog()
                        }

                        "my_profile" -> {
                            openScreenForTitle(getString(R.string.title_profile))
                        }

                        "notification" -> {
                            openScreenForTitle(getString(R.string.nav_drawer_item_notification))
                        }

                        "about_us" -> {
                            openScreenForTitle(getString(R.string.about))
                        }

                        "logout" -> showLogoutDialog()

                        "home" -> {
                            openScreenForTitle(getString(R.string.title_dashboard))
                            val login = SessionHolder.SESSION.session.loginData
                            login?.user_login_s?.let {
                                AnalyticsTracker.trackHomeViewed(this, it)
                            }
                        }
                    }

                    // Closes the drawer after the action. A row can only be tapped while the
                    // drawer is open, so this call takes the close branch rather than the exit
                    // dialog.
                    onBackPressed()
                }
            }
            false
        }

        // A child row is found through its group item in menuChildren. Child taps only close the
        // drawer, and only when the child has a key.
        listView?.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val children = menuChildren[menuItems[groupPosition]]
            val subItem = children?.get(childPosition)

            if (subItem?.key != null) {
                onBackPressed()
            }
            false
        }
    }

    /**
     * Online builds the role-filtered menu and shows the fragment container. Offline hides the
     * container, shows the empty text and leaves only Home in the drawer.
     */
    private fun updateMenuByNetwork() {
        if (NetworkUtils.instance.isOnline(this)) {
            // ONLINE → full menu
            buildFullMenu()
            findViewById<FrameLayout>(ViewIds2.fragmentContainer).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds2.emptyText).visibility = View.GONE
        } else {
            // OFFLINE → minimal menu
            findViewById<FrameLayout>(ViewIds2.fragmentContainer).visibility = View.GONE
            findViewById<TextView>(ViewIds2.emptyText).visibility = View.VISIBLE
            buildGuestMenu()
        }

        setupDrawerListeners()

    }
    /**
     * Does the same rebuild as updateMenuByNetwork, then pushes the stored notification count into
     * the newly bound adapter. setupDrawerListeners runs first, which guarantees
     * expandableListAdapter is initialised before it is used here.
     */
    private fun refreshMenuOnConnectivity() {
        if (NetworkUtils.instance.isOnline(this)) {
            buildFullMenu()
            findViewById<FrameLayout>(ViewIds2.fragmentContainer).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds2.emptyText).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(ViewIds2.fragmentContainer).visibility = View.GONE
            findViewById<TextView>(ViewIds2.emptyText).visibility = View.VISIBLE
            buildGuestMenu()
        }

        setupDrawerListeners()

        expandableListAdapter.setNotificationCount(AppConfig.instance.retryCount)
        expandableListAdapter.notifyDataSetChanged()

    }

    /**
     * Items of the NavigationView itself only close the drawer, and true marks the item as
     * selected. Navigation goes through the expandable list listeners instead.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawer = drawerBinding?.drawerLayout
        drawer?.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * Entries are appended in the order written, which is the order shown in the drawer. Each role
     * check compares userRole with a HierarchyRole name or a literal code. For userRole "ZM", for
     * example, the menu gets 14 entries: the ten with no condition, plus stock transfer, GF
     * bookings, bookings and retail offtake. A 15th entry for retail cancellation is added when
     * the retail invoice flag is enabled.
     */
    private fun buildFullMenu() {
        // Only menuItems is cleared here; menuChildren keeps any entries from earlier builds.
        menuItems.clear()

        // HOME
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_home),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_menu_home),
            "home"
        ).also { item ->
            menuItems.add(item)
            if (item.hasChildren) menuChildren[item] = mutableListOf()
        }

        //-------- cx manual -----------------------
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_cx_manual),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.cx_manual_icon_foreground)!!,
            "cx_manual"
        ).also { item ->
            menuItems.add(item)
        }

        // Resource
        MenuItemModel(
            applicationContext.getString(R.string.title_resource_mgt),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.resource_management),
            "resorucemanagement"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name){
                menuItems.add(item)
            }
        }

        //Retail Cancellation
        MenuItemModel(
            applicationContext.getString(R.string.retail_invoice_cancellation),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_retail_invoice_cancellation)!!,
            "retailcancellation"
        ).also { item ->
            val configData =  SessionHolder.SESSION.session.loginData
            // is_retail_invoice_enabled() is compared with the string "true". A null loginData
            // gives null, which never equals it, so the entry stays hidden.
            val isRicAllowed =  configData?.is_retail_invoice_enabled()
            if((userRole==HierarchyRole.ZM.name || userRole==HierarchyRole.RM.name || userRole==HierarchyRole.SHQ.name) && isRicAllowed == "true"){
                menuItems.add(item)
            }
        }

        //Stock Transfer
        MenuItemModel(
            applicationContext.getString(R.string.stock_transfer),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.st_sidemenu),
            "stocktransfer"
        ).also { item ->
            if(userRole==HierarchyRole.ZM.name){
                menuItems.add(item)
            }
        }

        //Manpower AppProval
        MenuItemModel(
            applicationContext.getString(R.string.man_power_approval),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.manpower_approval),
            "man_power_approval"
        ).also { item ->
            if(userRole==HierarchyRole.DGM.name){
                menuItems.add(item)
            }
        }

        //MANPOWER ALERTS
        MenuItemModel(
            applicationContext.getString(R.string.man_power_alerts),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.manpower_alerts),
            "man_power_alerts"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name || userRole==HierarchyRole.RM.name || userRole==HierarchyRole.DGM.name){
                menuItems.add(item)
            }
        }

        //MANPOWER ACCESS
        MenuItemModel(
            applicationContext.getString(R.string.man_power_access),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.manpower_access),
            "man_power_access"
        ).also { item ->
            if(userRole==HierarchyRole.DGM.name){
                menuItems.add(item)
            }
        }

        //MANPOWER DASHBOARD
        MenuItemModel(
            applicationContext.getString(R.string.man_power_dashboard),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.manpower_dashboard),
            "man_power_dashboard"
        ).also { item ->
            if(userRole==HierarchyRole.TL.name ||userRole==HierarchyRole.DSM.name ||
                userRole==HierarchyRole.DGM.name){
                menuItems.add(item)
            }
        }

        //Retail Invoice Cancellation
        MenuItemModel(
            applicationContext.getString(R.string.retail_invoice_cancellation),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_retail_invoice_cancellation)!!,
            "retailcancellation"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name){
                // DAM users get the retail cancellation entry from this block, without the enabled
                // flag. ZM, RM and SHQ get it only from the earlier block.
                menuItems.add(item)
            }
        }

        // GF Booking
        MenuItemModel(
            applicationContext.getString(R.string.gf_bookings),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_real_time_gf),
            "gf_bookings"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name || userRole==HierarchyRole.RM.name
                || userRole==HierarchyRole.ZM.name || userRole==HierarchyRole.DP.name || userRole==HierarchyRole.DGM.name
                || userRole==HierarchyRole.SHQ.name || userRole=="EMRG MKT ZM"|| userRole=="EMRG MKT RM"){
                // Visible to DAM, RM, ZM, DP, DGM, SHQ and both EMRG MKT codes. The bookings and
                // retail offtake entries below use the same set of roles.
                menuItems.add(item)
            }

        }

        // Booking
        MenuItemModel(
            applicationContext.getString(R.string.bookings),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_booking),
            "bookings"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name || userRole==HierarchyRole.RM.name
                || userRole==HierarchyRole.DP.name || userRole==HierarchyRole.DGM.name || userRole==HierarchyRole.ZM.name
                || userRole==HierarchyRole.SHQ.name || userRole=="EMRG MKT ZM"|| userRole=="EMRG MKT RM") {
                menuItems.add(item)
            }

        }

        // Hots
        MenuItemModel(
            applicationContext.getString(R.string.lead_hots_nav),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.hot_plus_icon),
            "hotleads"
        )

        // Retail N Offtake
        MenuItemModel(
            applicationContext.getString(R.string.retail_offtake),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_retail_offtake),
            "retail_offtake"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name || userRole==HierarchyRole.RM.name
                || userRole==HierarchyRole.ZM.name || userRole==HierarchyRole.DP.name || userRole==HierarchyRole.DGM.name
                || userRole==HierarchyRole.SHQ.name || userRole=="EMRG MKT ZM"|| userRole=="EMRG MKT RM"){
                menuItems.add(item)
            }

        }



        // REC-EDD
        MenuItemModel(
            applicationContext.getString(R.string.rec_edd),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_rec_edd_side_menu)!!,
            "rec_edd"
        ).also { item ->
            menuItems.add(item)
        }

        // SEARCH ENQUIRY
        MenuItemModel(
            applicationContext.getString(R.string.enquiry_search),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.searchenquiry)!!,
            "search_enquiry"
        ).also { item ->
            menuItems.add(item)
        }

        //--CNG calculator
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_cng_calculator),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.cng),
            "cng_calculator"
        ).also { item ->
            menuItems.add(item)
        }


        // My Team
        MenuItemModel(
            applicationContext.getString(R.string.my_team),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_my_team),
            "myteam"
        ).also { item ->
            if(userRole==HierarchyRole.DAM.name || userRole==HierarchyRole.TL.name
                || userRole==HierarchyRole.DSM.name || userRole==HierarchyRole.DP.name || userRole==HierarchyRole.DGM.name
                || userRole==HierarchyRole.SHQ.name || userRole==HierarchyRole.DSE.name) {
                // Only DAM, TL, DSM, DP, DGM, SHQ and DSE see My Team in the drawer. The EMRG MKT
                // codes reach it through the bottom tab instead.
                menuItems.add(item)
            }
        }

        // Loyalty
        MenuItemModel(
            applicationContext.getString(R.string.title_loyalty),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.gift),
            "loyalty"
        ).also { item ->
            menuItems.add(item)
        }

        // My Profile
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_profile),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_my_profile),
            "my_profile"
        ).also { item ->
            menuItems.add(item)
        }
        // Notification
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_notification),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_notification_sidemenu),
            "notification"
        ).also { item ->
            menuItems.add(item)
        }
        // about us
        MenuItemModel(
            applicationContext.getString(R.string.about),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_about_us),
            "about_us"
        ).also { item ->
            menuItems.add(item)
        }


        // logout
        MenuItemModel(
            applicationContext.getString(R.string.logout),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_power_button),
            "logout"
        ).also { item ->
            menuItems.add(item)
        }
    }

    // ---------------- GUEST MENU ----------------

    private fun buildGuestMenu() {
        // The offline menu holds Home alone, so the only drawer action is reopening the dashboard.
        menuItems.clear()

        // HOME
        MenuItemModel(
            applicationContext.getString(R.string.nav_drawer_item_home),
            true,
            false,
            ContextCompat.getDrawable(this, R.drawable.ic_menu_home),
            "home"
        ).also { item ->
            menuItems.add(item)
        }

    }

    /**
     * Used by the loyalty entry instead of opening LoyaltyActivity. The dialog cannot be
     * cancelled, so only OK closes it.
     */
    private fun showComingSoonDialog() {
        val builder =
            AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setMessage(R.string.coming_soon)
        builder.setCancelable(false)

        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            dialog.dismiss()
        }

        builder.show()

    }


    /**
     * The stored id is read when the dialog is built, not when OK is tapped, and a missing value
     * becomes the text "null". OK sends the unregister request through the presenter only when
     * isNetworkConnected() is true; otherwise it shows a toast. Because the dialog cannot be
     * cancelled, it closes only through its buttons.
     */
    private fun showLogoutDialog() {
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(this,
                R.style.AlertDialogTheme)
        builder.setView(R.layout.dialog_exit)

        val storedFcmId = PreferenceStore(this).getString("FCMID")
        val fcmId = storedFcmId.toString()
        AppLogger.writer.logDebug("FcmID loaded")
        builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
            if (isNetworkConnected()) {
                val unregisterDeviceRequest =
                    UnregisterDeviceRequest(ApiConfig.instance.deviceId(this),
                        ApiConfig.instance.apiKey(),
                        fcmId,
                        "android")

                navigationPresenter.unregisterDevice(unregisterDeviceRequest)
            } else {
                DialogHelper.instance.showToast(this, getString(R.string.action_check_network))
            }
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, id ->
            dialog.dismiss()
        }

        builder.setCancelable(false)
        builder.show()

    }

    private fun openRecEdd() {
        startActivity(
            Intent(this, RecEddActivity::class.java)
                .putExtra("title", getString(R.string.rec_edd))
        )
    }

    private fun openSearchEnquiry() {
        startActivity(
            Intent(this, SearchEnquiryActivity::class.java)
                .putExtra("title", getString(R.string.enquiry_search))
        )
    }

    /**
     * The three error callbacks only log the message; nothing is shown to the user.
     */
    override fun onError(error: String) {
        AppLogger.writer.logError(error)
    }

    override fun onApiError(error: String) {
        AppLogger.writer.logError(error)
    }

    override fun onNetworkError(error: String) {
        AppLogger.writer.logError(error)
    }

    /**
     * A logout value of exactly "logout" shows res as a toast. Any other value shows the progress
     * view through the presenter.
     */
    override fun onLogoutResult(res: String, logout: String) {
        if (logout == "logout") {
            DialogHelper.instance.showToast(this, res)
        } else {
            val progressView = findViewById<LinearLayout>(ViewIds2.navigationMenuProgressBar)
            navigationPresenter.showProgressBar(this, progressView)
        }
    }

    /**
     * Shows the same progress view as the non-logout branch of onLogoutResult.
     */
    override fun onRequestSuccess(msg: String) {
        val progressView = findViewById<LinearLayout>(ViewIds2.navigationMenuProgressBar)
        navigationPresenter.showProgressBar(this, progressView)
    }

    /**
     * Fixed identifier for this screen, returned to BaseActivity.
     */
    override fun getScreenId(): Int {
        return 101
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 101 && grantResults.isNotEmpty()) {
            grantResults[0]
        }
        // A denied notification permission triggers another request through
        // requestNotificationPermission, unless the system will no longer show the prompt.
        if (requestCode == 102 && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.POST_NOTIFICATIONS)) {
                requestNotificationPermission()
            }
        }
    }

    /**
     * Returns the instance created with the field, which is the one onCreate attached.
     */
    override fun getPresenter(): NavigationPresenter {
        return navigationPresenter
    }

    /**
     * Stores the count in AppConfig.instance.retryCount, the shared value that the toolbar badge
     * and refreshMenuOnConnectivity read. expandableListAdapter exists by now, because setupUi
     * binds it in onCreate before any count request is issued.
     */
    override fun onNotificationCountLoaded(response: NotificationCountResponse) {
        // Push updated notification count into badge and adapter
        AppConfig.instance.retryCount = response.count
        expandableListAdapter.setNotificationCount(AppConfig.instance.retryCount)
        expandableListAdapter.notifyDataSetChanged()
        updateNotificationBadge()
    }

    /**
     * Skipped when offline, so the badge keeps the last stored count until a later resume or
     * broadcast arrives while online.
     */
    private fun fetchNotificationCount() {
        if (NetworkUtils.instance.isOnline(this)) {
            navigationPresenter.fetchNotificationCount()
        }
    }

    private fun fetchResourceCount() {
        if (NetworkUtils.instance.isOnline(this)) {
            navigationPresenter.fetchResourceCount()
        }
    }

    /**
     * Any local broadcast with the action "Notification" refetches the count. The receiver is
     * registered only between onResume and onPause.
     */
    private val localReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchNotificationCount()
        }
    }
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * The pending count is kept in AppConfig.instance.totalPages and passed to the adapter as its
     * pending count. onResume requests it only for SHQ, RM, ZM and DAM users.
     */
    override fun onResourceCountLoaded(response: ResourceManagmentCountResponse) {
        // Save count to AppConfig
        AppConfig.instance.totalPages = response.pending_request_count

        // Debug log
        AppLogger.writer.logDebug("PENDING_REQUEST_COUNT:" + AppConfig.instance.totalPages)

        // Update adapter UI (badge)
        expandableListAdapter.setPendingCount(AppConfig.instance.totalPages)
        expandableListAdapter.notifyDataSetChanged()
    }

    /**
     * Called from both onCreate and onResume, and only when online.
     */
    private fun fetchRicCount() {
        if (NetworkUtils.instance.isOnline(this)) {
            navigationPresenter.fetchRicCount()
        }
    }

    /**
     * Stored in AppConfig.instance.pageIndex and passed to the adapter as its retail invoice count
     * for the side menu.
     */
    override fun onRicCountLoaded(response: RicCountResponce) {
        // Save count to AppConfig
        AppConfig.instance.pageIndex = response.retail_invoice_count
        // Debug log
        AppLogger.writer.logDebug("bv RIC_COUNT:" +  AppConfig.instance.pageIndex)

        // Update adapter UI (badge display in side menu)
        expandableListAdapter.setRicCount(AppConfig.instance.pageIndex)
        expandableListAdapter.notifyDataSetChanged()
    }
    /**
     * setupToolbarDrawer installs the action bar that later title updates use. updateMenuByNetwork
     * builds the menu and binds expandableListAdapter, which the count callbacks and
     * refreshMenuOnConnectivity need. The permission request comes last.
     */
    private fun setupUi() {
        setupToolbarDrawer()
        setupNavigationView()
        updateMenuByNetwork()
        requestNotificationPermission()
    }

    /**
     * Widens the second tab's icon to 50 dp. The first child of BottomNavigationView is cast to
     * its menu view, and with fewer than two items nothing changes. applyDimension converts the dp
     * width to pixels and toInt truncates it: at density 2.0 the width is 100 px, and at 2.75 it
     * is 137.5, which becomes 137.
     */
    private fun shrinkBottomNavIcon() {
        val bottomNavigationView = findViewById<BottomNavigationView>(ViewIds2.bottomNavigation)
        // Accessing the BottomNavigationMenuView to manipulate its items
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        if (menuView.childCount > 1) {
            // Get the view of the second menu item
            val iconView = menuView.getChildAt(1).findViewById<ImageView>(R.id.icon)

            // Widen the icon
            val layoutParams = iconView.layoutParams
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                50f, // width in dp
                resources.displayMetrics
            ).toInt()
            iconView.layoutParams = layoutParams
        }
    }

}
