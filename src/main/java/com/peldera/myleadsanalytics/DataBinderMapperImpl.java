/*
 * Maps Android layout resource ids and root view tags to the data binding classes that wrap
 * inflated views, for 160 layouts. The first static block gives each layout a local id from 1 to
 * 160. LAYOUT_NAMES lists the same layouts in the same order, so getLayoutId can rebuild each
 * expected tag from an entry of layoutIdMap. getDataBinder turns a resource id into its local id,
 * requires a tag on the root view, and passes blocks of fifty ids to four helpers that compare the
 * tag and construct the binding. BR_NAMES names binding variable ids, and collectDependencies
 * reports one base adapters mapper.
 */
package com.peldera.myleadsanalytics;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAlertactivityDelayedBinding;
import unnamed.ActivityAllOptyListBinding;
import unnamed.ActivityBgFormBinding;
import unnamed.ActivityBookingYellowFormBinding;
import unnamed.ActivityBookingsBinding;
import unnamed.CngCalculatorBinding;
import unnamed.ActivityCxmanualBinding;
import unnamed.ActivityDetailsManPowerApprovalBinding;
import unnamed.ActivityDetailsRetailCancellationBinding;
import unnamed.ActivityStDetailsBinding;
import unnamed.ActivityDetailsVehicleDeallocationBinding;
import unnamed.ActivityForgotpasswordBinding;
import unnamed.ActivityHotLeadBinding;
import unnamed.ActivityLgFormBinding;
import unnamed.BookingGfBinding;
import unnamed.ActivityLoginBinding;
import unnamed.ActivityLoyalityBinding;
import unnamed.ActivityMPinBinding;
import unnamed.ActivityMainBinding2;
import unnamed.ActivityManPowerBinding;
import unnamed.ActivityManPowerDashboardBinding;
import unnamed.ActivityManpowerAlertsBinding;
import unnamed.ActivityMissedActivitiesBinding;
import unnamed.ActivityMpAccessBinding;
import unnamed.ActivityMpAlertDuplicateChekInBinding;
import unnamed.ActivityMpAlertDuplicateRegistrationBinding;
import unnamed.ActivityMpAlertMismatchChekInBinding;
import unnamed.ActivityNotificationBinding;
import unnamed.ActivityNotificationDetailsBinding;
import unnamed.ActivityPdfBinding;
import unnamed.ActivityPdfViewBinding;
import unnamed.ActivityPerformanceBinding;
import unnamed.ActivityProductwiseBinding;
import unnamed.ActivityProfileBinding;
import unnamed.CreateRequestBinding;
import unnamed.ActivityReceddBinding;
import unnamed.ActivityResourceManagementBinding;
import unnamed.ActivityResourceMgtDetailsBinding;
import unnamed.ActivityRetailofftakeBinding;
import unnamed.ActivitySearchEnquiryBinding;
import unnamed.ActivitySourcewiseBinding;
import unnamed.ActivitySplashBinding;
import unnamed.ActivityStckTransferBinding;
import unnamed.ActivityTableauBinding;
import unnamed.ActivityTdfeedbackViewBinding;
import unnamed.ActivityTestdriveDelayedBinding;
import unnamed.ActivityVdBinding;
import unnamed.CaFragmentBinding;
import unnamed.ContentInprogressBinding;
import unnamed.ReminderTabBinding;
import unnamed.ContentManPowerApprovalBinding;
import unnamed.ContentManPowerDashboardBinding;
import unnamed.ContentManPowerRequestsBinding;
import unnamed.LinTabLayoutBinding;
import unnamed.ContentMpAlertDuplicateCheckInBinding;
import unnamed.ContentMpAlertDuplicateRegistrationBinding;
import unnamed.ContentMpAlertMismatchCheckInBinding;
import unnamed.ContentRcDetailsBinding;
import unnamed.ContentRcRequestsBinding;
import unnamed.ContentRmDetailsBinding;
import unnamed.ContentRmRequestsBinding;
import unnamed.ContentStDetailsBinding2;
import unnamed.FollowUpTabBinding;
import unnamed.ContentSubmittedBinding;
import unnamed.ContentVdDetailsBinding;
import unnamed.ContentVdRequestsBinding;
import unnamed.FragmentAboutUsBinding;
import unnamed.FragmentAlertActivityRegionBinding;
import unnamed.FragmentAlertZoneListBinding;
import unnamed.FragmentAllOptyListBinding;
import unnamed.DealershipListBinding;
import unnamed.FragmentBookingGreenDivisionBinding;
import unnamed.FragmentBookingRetailDealershipBinding;
import unnamed.FragmentBookingRetailDivisionBinding;
import unnamed.DealershipListBinding2;
import unnamed.FragmentBookingYfDivisionBinding;
import unnamed.FragmentBookinggfRegionBinding;
import unnamed.FragmentBookinggfZoneBinding;
import unnamed.FragmentBookingretailRegionBinding;
import unnamed.FragmentBookingretailZoneBinding;
import unnamed.FragmentBookingyfRegionBinding;
import unnamed.FragmentBookingyfZoneBinding;
import unnamed.FragmentCaYfFormBinding;
import unnamed.PendingRequestsBinding2;
import unnamed.FragmentDashboardBinding;
import unnamed.FragmentDealershipBinding;
import unnamed.FragmentHotLeadsNewBinding;
import unnamed.PendingRequestsBinding4;
import unnamed.FragmentLgCaBinding;
import unnamed.DealershipListBinding5;
import unnamed.FragmentLgDivisionBinding;
import unnamed.TlDetailsBinding;
import unnamed.FragmentLiveGfZoneBinding;
import unnamed.FragmentLiveYfDealershipBinding;
import unnamed.FragmentLiveYfDivisionBinding;
import unnamed.FragmentLivegfRegionBinding;
import unnamed.FragmentLiveyfRegionBinding;
import unnamed.FragmentLiveyfZoneBinding;
import unnamed.FragmentLyCaBinding;
import unnamed.FragmentMaCaBinding;
import unnamed.DealershipListBinding4;
import unnamed.FragmentMaTlBinding;
import unnamed.PendingRequestsBinding5;
import unnamed.FragmentManPowerDashboardBinding;
import unnamed.CaBreakupBinding;
import unnamed.FragmentMissedRegionBinding;
import unnamed.FragmentMissedZoneBinding;
import unnamed.FragmentMtCaBinding;
import unnamed.FragmentMtDealershipBinding;
import unnamed.FragmentMtDivisionBinding;
import unnamed.FragmentMtFormBinding;
import unnamed.FragmentMtTlBinding;
import unnamed.FragmentMyteamRegionBinding;
import unnamed.FragmentMyteamZoneBinding;
import unnamed.FragmentOpenAlertsBinding;
import unnamed.FragmentOptyDetailBinding;
import unnamed.FragmentPendingAccessBinding;
import unnamed.PendingRequestsBinding;
import unnamed.FragmentPendingRequestsBinding;
import unnamed.FragmentRecEddBinding;
import unnamed.FragmentRetailCaFragmentBinding;
import unnamed.CaDetailBinding;
import unnamed.FragmentRmPendingRqBinding;
import unnamed.LeadFilterBinding;
import unnamed.FragmentSmListByBinding;
import unnamed.FragmentSmListLgBinding;
import unnamed.FragmentSmListLyBinding;
import unnamed.FragmentSmListMissedActivityBinding;
import unnamed.FragmentSmListMyTeamBinding;
import unnamed.FragmentSmListRetailBinding;
import unnamed.SmListBinding;
import unnamed.FragmentStckTransferPendingReqBinding;
import unnamed.FragmentSubmittedAccessBinding;
import unnamed.PendingRequestsBinding3;
import unnamed.FragmentTdCaBinding;
import unnamed.DealershipListBinding3;
import unnamed.FragmentTdFeedbackViewBinding;
import unnamed.FragmentTestDriveRegionBinding;
import unnamed.FragmentTestDriveZoneBinding;
import unnamed.GfActivityBookingsBinding;
import unnamed.InprogressDetailActivityRicBinding;
import unnamed.LayoutBookingRetailActivityBinding;
import unnamed.NoUserMappedViewBinding;
import unnamed.CardDetailsBinding;
import unnamed.RcDetailsActivityBinding;
import unnamed.TeamLeadCaListBinding;
import unnamed.SmBrFragmentBinding;
import unnamed.SmByFragmentBinding;
import unnamed.SmFragmentBinding;
import unnamed.SmLgFragmentBinding;
import unnamed.ListFragmentBinding;
import unnamed.SmLyFragmentBinding;
import unnamed.SmMyteamFragmentBinding;
import unnamed.SmTdFragmentBinding;
import unnamed.SubmittedDetailActivityRicBinding;
import unnamed.TlByFragmentBinding;
import unnamed.TlFragmentBinding;
import unnamed.TlGfLayoutBinding;
import unnamed.BookingItemBinding;
import unnamed.VdDetailsActivityBinding;

/**
 * Holds no instance state. Every table is static and filled once when the class loads, so all
 * instances read the same maps, and every method works only from its arguments and those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are local ids from 1 to 160. The value, not the
     * key, drives every switch below. SparseIntArray.get yields 0 for a key that was never put,
     * and getDataBinder reads that as a layout this mapper does not build. The 160 passed in is
     * only a starting capacity, so adding a layout does not require changing it.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(160);

    static {
        // Each local id is one higher than its layout's index in LAYOUT_NAMES and must equal the
        // case number that builds its binding. For example, activity_alertactivity_delayed is 1
        // here, index 0 in LAYOUT_NAMES and case 1 in createActivityBinding. If one of the three
        // changes without the others, getLayoutId returns the wrong resource or a helper tests the
        // wrong tag.
        layoutIdMap.put(R.layout.activity_alertactivity_delayed, 1);
        layoutIdMap.put(R.layout.activity_all_opty_list, 2);
        layoutIdMap.put(R.layout.activity_bg_form, 3);
        layoutIdMap.put(R.layout.activity_booking_yellow_form, 4);
        layoutIdMap.put(R.layout.activity_bookings, 5);
        layoutIdMap.put(R.layout.activity_cng_calculator, 6);
        layoutIdMap.put(R.layout.activity_cxmanual, 7);
        layoutIdMap.put(R.layout.activity_details_man_power_approval, 8);
        layoutIdMap.put(R.layout.activity_details_retail_cancellation, 9);
        // Local id 10 is built as ActivityStDetailsBinding, a class name that does not follow this
        // layout's name. When tracing this layout, search for the case number or the tag string
        // rather than a class name derived from the layout.
        layoutIdMap.put(R.layout.activity_details_stock_transfer, 10);
        layoutIdMap.put(R.layout.activity_details_vehicle_deallocation, 11);
        layoutIdMap.put(R.layout.activity_forgotpassword, 12);
        layoutIdMap.put(R.layout.activity_hot_lead, 13);
        layoutIdMap.put(R.layout.activity_lg_form, 14);
        // Local id 15 is built as BookingGfBinding in case 15, even though the layout name reads
        // activity_live_yf. The tag checked there is the layout name, so the class name plays no
        // part in matching.
        layoutIdMap.put(R.layout.activity_live_yf, 15);
        layoutIdMap.put(R.layout.activity_login, 16);
        layoutIdMap.put(R.layout.activity_loyality, 17);
        layoutIdMap.put(R.layout.activity_m_pin, 18);
        // Local id 19 is built as ActivityMainBinding2, so a search for a class named after
        // activity_main will not lead to the case that handles it.
        layoutIdMap.put(R.layout.activity_main, 19);
        layoutIdMap.put(R.layout.activity_man_power, 20);
        layoutIdMap.put(R.layout.activity_man_power_dashboard, 21);
        layoutIdMap.put(R.layout.activity_manpower_alerts, 22);
        layoutIdMap.put(R.layout.activity_missed_activities, 23);
        layoutIdMap.put(R.layout.activity_mp_access, 24);
        layoutIdMap.put(R.layout.activity_mp_alert_duplicate_chek_in, 25);
        layoutIdMap.put(R.layout.activity_mp_alert_duplicate_registration, 26);
        layoutIdMap.put(R.layout.activity_mp_alert_mismatch_chek_in, 27);
        layoutIdMap.put(R.layout.activity_notification, 28);
        layoutIdMap.put(R.layout.activity_notification_details, 29);
        layoutIdMap.put(R.layout.activity_pdf, 30);
        layoutIdMap.put(R.layout.activity_pdf_view, 31);
        layoutIdMap.put(R.layout.activity_performance, 32);
        layoutIdMap.put(R.layout.activity_productwise, 33);
        layoutIdMap.put(R.layout.activity_profile, 34);
        // Local id 35 is built as CreateRequestBinding. Its tag check in case 35 still uses the
        // layout name activity_rc.
        layoutIdMap.put(R.layout.activity_rc, 35);
        layoutIdMap.put(R.layout.activity_recedd, 36);
        layoutIdMap.put(R.layout.activity_resource_management, 37);
        layoutIdMap.put(R.layout.activity_resource_mgt_details, 38);
        layoutIdMap.put(R.layout.activity_retailofftake, 39);
        layoutIdMap.put(R.layout.activity_search_enquiry, 40);
        layoutIdMap.put(R.layout.activity_sourcewise, 41);
        layoutIdMap.put(R.layout.activity_splash, 42);
        layoutIdMap.put(R.layout.activity_stck_transfer, 43);
        layoutIdMap.put(R.layout.activity_tableau, 44);
        layoutIdMap.put(R.layout.activity_tdfeedback_view, 45);
        layoutIdMap.put(R.layout.activity_testdrive_delayed, 46);
        layoutIdMap.put(R.layout.activity_vd, 47);
        // Ids 48 to 50 are not activity layouts, but they fall in the first block of fifty, so
        // createActivityBinding builds them. The blocks follow this numbering, not the name
        // prefix.
        layoutIdMap.put(R.layout.ca_fragment, 48);
        layoutIdMap.put(R.layout.content_inprogress, 49);
        // Local id 50 is the last id of the first block, because (50 - 1) / 50 = 0 in
        // getDataBinder. It is built as ReminderTabBinding.
        layoutIdMap.put(R.layout.content_man_power_alerts, 50);
        // Local id 51 opens the second block, because (51 - 1) / 50 = 1, so createContentBinding
        // handles it and every id up to 100.
        layoutIdMap.put(R.layout.content_man_power_approval, 51);
        layoutIdMap.put(R.layout.content_man_power_dashboard, 52);
        layoutIdMap.put(R.layout.content_man_power_requests, 53);
        layoutIdMap.put(R.layout.content_mp_access, 54);
        layoutIdMap.put(R.layout.content_mp_alert_duplicate_check_in, 55);
        layoutIdMap.put(R.layout.content_mp_alert_duplicate_registration, 56);
        layoutIdMap.put(R.layout.content_mp_alert_mismatch_check_in, 57);
        layoutIdMap.put(R.layout.content_rc_details, 58);
        layoutIdMap.put(R.layout.content_rc_requests, 59);
        layoutIdMap.put(R.layout.content_rm_details, 60);
        layoutIdMap.put(R.layout.content_rm_requests, 61);
        layoutIdMap.put(R.layout.content_st_details, 62);
        layoutIdMap.put(R.layout.content_stck_transfer_requests, 63);
        layoutIdMap.put(R.layout.content_submitted, 64);
        layoutIdMap.put(R.layout.content_vd_details, 65);
        layoutIdMap.put(R.layout.content_vd_requests, 66);
        // fragment_about_us (67) through fragment_ma_ca (100) are fragment layouts, but
        // createContentBinding builds them because only the block of the local id decides the
        // helper.
        layoutIdMap.put(R.layout.fragment_about_us, 67);
        layoutIdMap.put(R.layout.fragment_alert_activity_region, 68);
        layoutIdMap.put(R.layout.fragment_alert_zone_list, 69);
        layoutIdMap.put(R.layout.fragment_all_opty_list, 70);
        layoutIdMap.put(R.layout.fragment_booking_green_dealership, 71);
        layoutIdMap.put(R.layout.fragment_booking_green_division, 72);
        layoutIdMap.put(R.layout.fragment_booking_retail_dealership, 73);
        layoutIdMap.put(R.layout.fragment_booking_retail_division, 74);
        layoutIdMap.put(R.layout.fragment_booking_yf_dealership, 75);
        layoutIdMap.put(R.layout.fragment_booking_yf_division, 76);
        layoutIdMap.put(R.layout.fragment_bookinggf_region, 77);
        layoutIdMap.put(R.layout.fragment_bookinggf_zone, 78);
        layoutIdMap.put(R.layout.fragment_bookingretail_region, 79);
        layoutIdMap.put(R.layout.fragment_bookingretail_zone, 80);
        layoutIdMap.put(R.layout.fragment_bookingyf_region, 81);
        layoutIdMap.put(R.layout.fragment_bookingyf_zone, 82);
        layoutIdMap.put(R.layout.fragment_ca_yf_form, 83);
        layoutIdMap.put(R.layout.fragment_closed_alerts, 84);
        layoutIdMap.put(R.layout.fragment_dashboard, 85);
        layoutIdMap.put(R.layout.fragment_dealership, 86);
        layoutIdMap.put(R.layout.fragment_hot_leads_new, 87);
        layoutIdMap.put(R.layout.fragment_inprogress_ric, 88);
        layoutIdMap.put(R.layout.fragment_lg_ca, 89);
        layoutIdMap.put(R.layout.fragment_lg_dealership, 90);
        layoutIdMap.put(R.layout.fragment_lg_division, 91);
        layoutIdMap.put(R.layout.fragment_lg_tl, 92);
        layoutIdMap.put(R.layout.fragment_live_gf_zone, 93);
        layoutIdMap.put(R.layout.fragment_live_yf_dealership, 94);
        layoutIdMap.put(R.layout.fragment_live_yf_division, 95);
        layoutIdMap.put(R.layout.fragment_livegf_region, 96);
        layoutIdMap.put(R.layout.fragment_liveyf_region, 97);
        layoutIdMap.put(R.layout.fragment_liveyf_zone, 98);
        layoutIdMap.put(R.layout.fragment_ly_ca, 99);
        layoutIdMap.put(R.layout.fragment_ma_ca, 100);
        // Local id 101 opens the third block, because (101 - 1) / 50 = 2, so createFragmentBinding
        // handles ids 101 to 150, including non-fragment layouts such as gf_activity_bookings and
        // rc_details_activity.
        layoutIdMap.put(R.layout.fragment_ma_division, 101);
        layoutIdMap.put(R.layout.fragment_ma_tl, 102);
        layoutIdMap.put(R.layout.fragment_man_power_approval_pending_req, 103);
        layoutIdMap.put(R.layout.fragment_man_power_dashboard, 104);
        layoutIdMap.put(R.layout.fragment_man_power_dashboard_home, 105);
        layoutIdMap.put(R.layout.fragment_missed_region, 106);
        layoutIdMap.put(R.layout.fragment_missed_zone, 107);
        layoutIdMap.put(R.layout.fragment_mt_ca, 108);
        layoutIdMap.put(R.layout.fragment_mt_dealership, 109);
        layoutIdMap.put(R.layout.fragment_mt_division, 110);
        layoutIdMap.put(R.layout.fragment_mt_form, 111);
        layoutIdMap.put(R.layout.fragment_mt_tl, 112);
        layoutIdMap.put(R.layout.fragment_myteam_region, 113);
        layoutIdMap.put(R.layout.fragment_myteam_zone, 114);
        layoutIdMap.put(R.layout.fragment_open_alerts, 115);
        layoutIdMap.put(R.layout.fragment_opty_detail, 116);
        layoutIdMap.put(R.layout.fragment_pending_access, 117);
        layoutIdMap.put(R.layout.fragment_pending_rc, 118);
        layoutIdMap.put(R.layout.fragment_pending_requests, 119);
        layoutIdMap.put(R.layout.fragment_rec_edd, 120);
        layoutIdMap.put(R.layout.fragment_retail_ca_fragment, 121);
        layoutIdMap.put(R.layout.fragment_retail_tl, 122);
        layoutIdMap.put(R.layout.fragment_rm_pending_rq, 123);
        layoutIdMap.put(R.layout.fragment_search_enquiry, 124);
        layoutIdMap.put(R.layout.fragment_sm_list_by, 125);
        layoutIdMap.put(R.layout.fragment_sm_list_lg, 126);
        layoutIdMap.put(R.layout.fragment_sm_list_ly, 127);
        layoutIdMap.put(R.layout.fragment_sm_list_missed_activity, 128);
        layoutIdMap.put(R.layout.fragment_sm_list_my_team, 129);
        layoutIdMap.put(R.layout.fragment_sm_list_retail, 130);
        layoutIdMap.put(R.layout.fragment_sm_list_td, 131);
        layoutIdMap.put(R.layout.fragment_stck_transfer_pending_req, 132);
        layoutIdMap.put(R.layout.fragment_submitted_access, 133);
        layoutIdMap.put(R.layout.fragment_submitted_ric, 134);
        layoutIdMap.put(R.layout.fragment_td_ca, 135);
        layoutIdMap.put(R.layout.fragment_td_division, 136);
        layoutIdMap.put(R.layout.fragment_td_feedback_view, 137);
        layoutIdMap.put(R.layout.fragment_test_drive_region, 138);
        layoutIdMap.put(R.layout.fragment_test_drive_zone, 139);
        layoutIdMap.put(R.layout.gf_activity_bookings, 140);
        layoutIdMap.put(R.layout.inprogress_detail_activity_ric, 141);
        layoutIdMap.put(R.layout.layout_booking_retail_activity, 142);
        layoutIdMap.put(R.layout.no_user_mapped_view, 143);
        layoutIdMap.put(R.layout.no_user_mapped_white_card_view, 144);
        layoutIdMap.put(R.layout.rc_details_activity, 145);
        layoutIdMap.put(R.layout.sm_bg_fragment, 146);
        layoutIdMap.put(R.layout.sm_br_fragment, 147);
        layoutIdMap.put(R.layout.sm_by_fragment, 148);
        layoutIdMap.put(R.layout.sm_fragment, 149);
        layoutIdMap.put(R.layout.sm_lg_fragment, 150);
        // Local id 151 opens the fourth block, because (151 - 1) / 50 = 3, so createListBinding
        // handles ids 151 to 160.
        layoutIdMap.put(R.layout.sm_list_bg_fragment, 151);
        layoutIdMap.put(R.layout.sm_ly_fragment, 152);
        layoutIdMap.put(R.layout.sm_myteam_fragment, 153);
        layoutIdMap.put(R.layout.sm_td_fragment, 154);
        layoutIdMap.put(R.layout.submitted_detail_activity_ric, 155);
        layoutIdMap.put(R.layout.tl_by_fragment, 156);
        layoutIdMap.put(R.layout.tl_fragment, 157);
        layoutIdMap.put(R.layout.tl_gf_layout, 158);
        layoutIdMap.put(R.layout.tl_ly_fragment, 159);
        // Local id 160 is the highest, and LAYOUT_NAMES has 160 entries to match. A new id of 161
        // here without a longer array makes getLayoutId throw ArrayIndexOutOfBoundsException when
        // its loop reaches that entry. In getDataBinder, an id from 161 to 200 reaches
        // createListBinding, which returns null unless a case is added, and an id above 200
        // matches no block at all.
        layoutIdMap.put(R.layout.vd_details_activity, 160);
    }

    /** The layout names by local id (index 0 is local id 1), for the root tags "layout/<name>_0". */
    private static final String[] LAYOUT_NAMES = {
            "activity_alertactivity_delayed", "activity_all_opty_list", "activity_bg_form",
            "activity_booking_yellow_form", "activity_bookings", "activity_cng_calculator",
            "activity_cxmanual", "activity_details_man_power_approval",
            "activity_details_retail_cancellation", "activity_details_stock_transfer",
            "activity_details_vehicle_deallocation", "activity_forgotpassword", "activity_hot_lead",
            "activity_lg_form", "activity_live_yf", "activity_login", "activity_loyality",
            "activity_m_pin", "activity_main", "activity_man_power", "activity_man_power_dashboard",
            "activity_manpower_alerts", "activity_missed_activities", "activity_mp_access",
            "activity_mp_alert_duplicate_chek_in", "activity_mp_alert_duplicate_registration",
            "activity_mp_alert_mismatch_chek_in", "activity_notification",
            "activity_notification_details", "activity_pdf", "activity_pdf_view",
            "activity_performance", "activity_productwise", "activity_profile", "activity_rc",
            "activity_recedd", "activity_resource_management", "activity_resource_mgt_details",
            "activity_retailofftake", "activity_search_enquiry", "activity_sourcewise",
            "activity_splash", "activity_stck_transfer", "activity_tableau",
            "activity_tdfeedback_view", "activity_testdrive_delayed", "activity_vd", "ca_fragment",
            "content_inprogress", "content_man_power_alerts", "content_man_power_approval",
            "content_man_power_dashboard", "content_man_power_requests", "content_mp_access",
            "content_mp_alert_duplicate_check_in", "content_mp_alert_duplicate_registration",
            "content_mp_alert_mismatch_check_in", "content_rc_details", "content_rc_requests",
            "content_rm_details", "content_rm_requests", "content_st_details",
            "content_stck_transfer_requests", "content_submitted", "content_vd_details",
            "content_vd_requests", "fragment_about_us", "fragment_alert_activity_region",
            "fragment_alert_zone_list", "fragment_all_opty_list",
            "fragment_booking_green_dealership", "fragment_booking_green_division",
            "fragment_booking_retail_dealership", "fragment_booking_retail_division",
            "fragment_booking_yf_dealership", "fragment_booking_yf_division",
            "fragment_bookinggf_region", "fragment_bookinggf_zone", "fragment_bookingretail_region",
            "fragment_bookingretail_zone", "fragment_bookingyf_region", "fragment_bookingyf_zone",
            "fragment_ca_yf_form", "fragment_closed_alerts", "fragment_dashboard",
            "fragment_dealership", "fragment_hot_leads_new", "fragment_inprogress_ric",
            "fragment_lg_ca", "fragment_lg_dealership", "fragment_lg_division", "fragment_lg_tl",
            "fragment_live_gf_zone", "fragment_live_yf_dealership", "fragment_live_yf_division",
            "fragment_livegf_region", "fragment_liveyf_region", "fragment_liveyf_zone",
            "fragment_ly_ca", "fragment_ma_ca", "fragment_ma_division", "fragment_ma_tl",
            "fragment_man_power_approval_pending_req", "fragment_man_power_dashboard",
            "fragment_man_power_dashboard_home", "fragment_missed_region", "fragment_missed_zone",
            "fragment_mt_ca", "fragment_mt_dealership", "fragment_mt_division", "fragment_mt_form",
            "fragment_mt_tl", "fragment_myteam_region", "fragment_myteam_zone",
            "fragment_open_alerts", "fragment_opty_detail", "fragment_pending_access",
            "fragment_pending_rc", "fragment_pending_requests", "fragment_rec_edd",
            "fragment_retail_ca_fragment", "fragment_retail_tl", "fragment_rm_pending_rq",
            "fragment_search_enquiry", "fragment_sm_list_by", "fragment_sm_list_lg",
            "fragment_sm_list_ly", "fragment_sm_list_missed_activity", "fragment_sm_list_my_team",
            "fragment_sm_list_retail", "fragment_sm_list_td", "fragment_stck_transfer_pending_req",
            "fragment_submitted_access", "fragment_submitted_ric", "fragment_td_ca",
            "fragment_td_division", "fragment_td_feedback_view", "fragment_test_drive_region",
            "fragment_test_drive_zone", "gf_activity_bookings", "inprogress_detail_activity_ric",
            "layout_booking_retail_activity", "no_user_mapped_view",
            "no_user_mapped_white_card_view", "rc_details_activity", "sm_bg_fragment",
            "sm_br_fragment", "sm_by_fragment", "sm_fragment", "sm_lg_fragment",
            "sm_list_bg_fragment", "sm_ly_fragment", "sm_myteam_fragment", "sm_td_fragment",
            "submitted_detail_activity_ric", "tl_by_fragment", "tl_fragment", "tl_gf_layout",
            "tl_ly_fragment", "vd_details_activity"
    };

    /**
     * The names of the binding variable ids that the bindings accept. An id that two bindings
     * accept under different names has no single name, so it is left out.
     */
    private static final SparseArray<String> BR_NAMES = new SparseArray<String>();

    static {
        // Id 0 is named _all. The name viewModel appears under many ids (8, 27, 34, 42 and more),
        // so this table only works from id to name. A reverse lookup from a name would not give a
        // single id.
        BR_NAMES.put(0, "_all");
        BR_NAMES.put(8, "viewModel");
        BR_NAMES.put(15, "regionDetails");
        BR_NAMES.put(27, "viewModel");
        // Entries are sparse, so ids between the listed keys, such as 28 to 30, have no name here.
        BR_NAMES.put(31, "bookingModel");
        BR_NAMES.put(34, "viewModel");
        BR_NAMES.put(42, "viewModel");
        BR_NAMES.put(49, "viewModel");
        BR_NAMES.put(50, "viewModel");
        BR_NAMES.put(51, "pendingModel");
        BR_NAMES.put(71, "contentModel");
        BR_NAMES.put(72, "viewModel");
        BR_NAMES.put(78, "detail");
        BR_NAMES.put(81, "viewModel");
        BR_NAMES.put(86, "details");
        BR_NAMES.put(89, "viewModel");
        BR_NAMES.put(94, "bookingItem");
        BR_NAMES.put(101, "viewModel");
        // Any id not put in this block, for example 1 or 104, makes convertBrIdToString return
        // null rather than throw.
        BR_NAMES.put(103, "viewModel");
    }

    /**
     * Gives the layout resource id for the root tag "layout/<name>_0" of a layout this mapper
     * builds, and 0 for any other tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag cannot match any rebuilt tag and would throw at tag.equals below. It is
        // answered with 0, the same value an unmatched tag gets.
        if (tag == null) {
            return 0;
        }
        // Scans every entry in key order and builds one tag string per entry, so a miss costs 160
        // concatenations and comparisons. The order does not change the result because each name
        // in LAYOUT_NAMES occurs once, so at most one entry can match.
        for (int i = 0; i < layoutIdMap.size(); i++) {
            // valueAt(i) is the local id, and subtracting 1 turns it into the LAYOUT_NAMES index.
            // For example, the entry with local id 16 gives LAYOUT_NAMES[15], activity_login, so
            // the tag layout/activity_login_0 matches. Only the layout folder and the _0 suffix
            // are tried, so a tag with another prefix or suffix returns 0.
            if (tag.equals("layout/" + LAYOUT_NAMES[layoutIdMap.valueAt(i) - 1] + "_0")) {
                // keyAt(i) is the resource id paired with the matched local id, which is what the
                // caller gets back, not the local id.
                return layoutIdMap.keyAt(i);
            }
        }
        // Returned when no entry matches, including a well-formed tag for a layout that is not
        // listed in layoutIdMap.
        return 0;
    }

    /**
     * Looks up the name for a binding variable id in BR_NAMES. SparseArray.get yields null for an
     * id that was never put there, so callers get null for every unlisted id, including ids the
     * BR_NAMES comment says have no single name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BR_NAMES.get(localId);
    }

    /**
     * Reports exactly one dependency, the base adapters mapper of the data binding library. Each
     * call creates a new list and a new mapper instance, and the list is sized for that one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
        // Written with its full package because it has the same simple name as this class, which
        // would otherwise refer to itself here.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * Builds the binding for a single root view. Trace: R.layout.activity_login maps to local id
     * 16, and (16 - 1) / 50 = 0, so createActivityBinding runs case 16, which needs the tag
     * layout/activity_login_0 and returns a new ActivityLoginBinding. A layout that is not in
     * layoutIdMap gives null without reading the tag. A known layout with a tag that does not
     * match makes the helper throw IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and local ids start at 1. So 0 marks a
        // layout this mapper does not own, and the check below treats any positive value as one of
        // the 160 layouts.
        final int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be listed. Untagged views of other
            // layouts therefore get null instead of an exception.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout with no tag cannot be checked against its expected tag, so this
                // throws before any helper runs. Because of this check, the helpers never receive
                // a null tag from this method.
                throw new RuntimeException("view must have a tag");
            }
            // each helper handles a block of 50 local layout ids
            switch((localizedLayoutId - 1) / 50) {
                // Worked cases: local id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives
                // 50 / 50 = 1, id 150 gives 149 / 50 = 2, and id 160 gives 159 / 50 = 3. Integer
                // division truncates, which is why 1 is subtracted first. Without it, id 50 would
                // go to createContentBinding, which has no case for 50 and returns null.
                case 0:
                    return createActivityBinding(bindingComponent, view, localizedLayoutId, tag);
                case 1:
                    return createContentBinding(bindingComponent, view, localizedLayoutId, tag);
                case 2:
                    return createFragmentBinding(bindingComponent, view, localizedLayoutId, tag);
                // Block 3 covers local ids 151 to 200, but only 151 to 160 exist, so
                // createListBinding has ten cases.
                case 3:
                    return createListBinding(bindingComponent, view, localizedLayoutId, tag);
            }
        }
        // Reached for a layout id missing from layoutIdMap, or for a local id above 200 that no
        // block covers, since the switch has no default.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Handles local ids 1 to 50. Each case compares the tag with its layout's expected tag string
     * and constructs the binding over the given bindingComponent and view. Any other tag throws
     * IllegalArgumentException that names the layout and the tag received, including a tag object
     * that is not a String. An id outside 1 to 50 falls out of the switch and yields null. Because
     * the method is public, a caller can skip getDataBinder's null check; a null tag then fails
     * equals and throws the same exception.
     */
    public final ViewDataBinding createActivityBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case 1: {
                // The constant is on the left of equals, so the comparison never calls a method on
                // the tag itself and a null tag simply compares unequal.
                if ("layout/activity_alertactivity_delayed_0".equals(tag)) {
                    return new ActivityAlertactivityDelayedBinding(bindingComponent, view);
                }
                // The message includes the tag that was found. That shows whether the view was
                // inflated from another layout or carries a suffix other than _0, since this case
                // accepts no variant.
                throw new IllegalArgumentException("The tag for activity_alertactivity_delayed is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/activity_all_opty_list_0".equals(tag)) {
                    return new ActivityAllOptyListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_all_opty_list is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/activity_bg_form_0".equals(tag)) {
                    return new ActivityBgFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bg_form is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/activity_booking_yellow_form_0".equals(tag)) {
                    return new ActivityBookingYellowFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_booking_yellow_form is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/activity_bookings_0".equals(tag)) {
                    return new ActivityBookingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_bookings is invalid. Received: " + tag);
            }
            // For activity_cng_calculator, the binding built is CngCalculatorBinding, whose name
            // drops the activity prefix, while the tag string keeps it.
            case 6: {
                if ("layout/activity_cng_calculator_0".equals(tag)) {
                    return new CngCalculatorBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cng_calculator is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/activity_cxmanual_0".equals(tag)) {
                    return new ActivityCxmanualBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_cxmanual is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/activity_details_man_power_approval_0".equals(tag)) {
                    return new ActivityDetailsManPowerApprovalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_man_power_approval is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/activity_details_retail_cancellation_0".equals(tag)) {
                    return new ActivityDetailsRetailCancellationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_retail_cancellation is invalid. Received: " + tag);
            }
            // The tag is checked against activity_details_stock_transfer, but the class
            // constructed is ActivityStDetailsBinding. Renaming the layout means changing this
            // string, the message, LAYOUT_NAMES and the resource key in the static map together.
            case 10: {
                if ("layout/activity_details_stock_transfer_0".equals(tag)) {
                    return new ActivityStDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_stock_transfer is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/activity_details_vehicle_deallocation_0".equals(tag)) {
                    return new ActivityDetailsVehicleDeallocationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_details_vehicle_deallocation is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/activity_forgotpassword_0".equals(tag)) {
                    return new ActivityForgotpasswordBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_forgotpassword is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/activity_hot_lead_0".equals(tag)) {
                    return new ActivityHotLeadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_hot_lead is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/activity_lg_form_0".equals(tag)) {
                    return new ActivityLgFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_lg_form is invalid. Received: " + tag);
            }
            // The tag is checked against activity_live_yf, while the binding constructed is
            // BookingGfBinding. A caller that casts the result must expect that class for this
            // layout.
            case 15: {
                if ("layout/activity_live_yf_0".equals(tag)) {
                    return new BookingGfBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_live_yf is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/activity_login_0".equals(tag)) {
                    return new ActivityLoginBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/activity_loyality_0".equals(tag)) {
                    return new ActivityLoyalityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_loyality is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/activity_m_pin_0".equals(tag)) {
                    return new ActivityMPinBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_m_pin is invalid. Received: " + tag);
            }
            // The binding constructed for activity_main is ActivityMainBinding2. Code that
            // receives it from getDataBinder gets this class, not one named exactly after the
            // layout.
            case 19: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/activity_man_power_0".equals(tag)) {
                    return new ActivityManPowerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_man_power is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/activity_man_power_dashboard_0".equals(tag)) {
                    return new ActivityManPowerDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_man_power_dashboard is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/activity_manpower_alerts_0".equals(tag)) {
                    return new ActivityManpowerAlertsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_manpower_alerts is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/activity_missed_activities_0".equals(tag)) {
                    return new ActivityMissedActivitiesBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_missed_activities is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/activity_mp_access_0".equals(tag)) {
                    return new ActivityMpAccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mp_access is invalid. Received: " + tag);
            }
            case 25: {
                if ("layout/activity_mp_alert_duplicate_chek_in_0".equals(tag)) {
                    return new ActivityMpAlertDuplicateChekInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mp_alert_duplicate_chek_in is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/activity_mp_alert_duplicate_registration_0".equals(tag)) {
                    return new ActivityMpAlertDuplicateRegistrationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mp_alert_duplicate_registration is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/activity_mp_alert_mismatch_chek_in_0".equals(tag)) {
                    return new ActivityMpAlertMismatchChekInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_mp_alert_mismatch_chek_in is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/activity_notification_0".equals(tag)) {
                    return new ActivityNotificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/activity_notification_details_0".equals(tag)) {
                    return new ActivityNotificationDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_notification_details is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/activity_pdf_0".equals(tag)) {
                    return new ActivityPdfBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/activity_pdf_view_0".equals(tag)) {
                    return new ActivityPdfViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/activity_performance_0".equals(tag)) {
                    return new ActivityPerformanceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_performance is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/activity_productwise_0".equals(tag)) {
                    return new ActivityProductwiseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_productwise is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/activity_profile_0".equals(tag)) {
                    return new ActivityProfileBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            // The tag is checked against activity_rc, and the binding constructed is
            // CreateRequestBinding.
            case 35: {
                if ("layout/activity_rc_0".equals(tag)) {
                    return new CreateRequestBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_rc is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/activity_recedd_0".equals(tag)) {
                    return new ActivityReceddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_recedd is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/activity_resource_management_0".equals(tag)) {
                    return new ActivityResourceManagementBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_resource_management is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/activity_resource_mgt_details_0".equals(tag)) {
                    return new ActivityResourceMgtDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_resource_mgt_details is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/activity_retailofftake_0".equals(tag)) {
                    return new ActivityRetailofftakeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_retailofftake is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/activity_search_enquiry_0".equals(tag)) {
                    return new ActivitySearchEnquiryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_search_enquiry is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/activity_sourcewise_0".equals(tag)) {
                    return new ActivitySourcewiseBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_sourcewise is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/activity_splash_0".equals(tag)) {
                    return new ActivitySplashBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/activity_stck_transfer_0".equals(tag)) {
                    return new ActivityStckTransferBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_stck_transfer is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/activity_tableau_0".equals(tag)) {
                    return new ActivityTableauBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tableau is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/activity_tdfeedback_view_0".equals(tag)) {
                    return new ActivityTdfeedbackViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_tdfeedback_view is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/activity_testdrive_delayed_0".equals(tag)) {
                    return new ActivityTestdriveDelayedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_testdrive_delayed is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/activity_vd_0".equals(tag)) {
                    return new ActivityVdBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_vd is invalid. Received: " + tag);
            }
            // Local id 48 is a fragment layout handled by the activity helper because its id lies
            // in the first block of fifty.
            case 48: {
                if ("layout/ca_fragment_0".equals(tag)) {
                    return new CaFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ca_fragment is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/content_inprogress_0".equals(tag)) {
                    return new ContentInprogressBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_inprogress is invalid. Received: " + tag);
            }
            // The last case of this helper. The tag is checked against content_man_power_alerts,
            // while the binding constructed is ReminderTabBinding.
            case 50: {
                if ("layout/content_man_power_alerts_0".equals(tag)) {
                    return new ReminderTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_man_power_alerts is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id outside 1 to 50, because every case above either returns or
        // throws.
        return null;
    }

    /**
     * Handles local ids 51 to 100, the second block of fifty, of which 67 to 100 are fragment
     * layouts. Tags are checked the same way as in createActivityBinding. A mismatched or null tag
     * throws IllegalArgumentException, and an id outside this block yields null.
     */
    public final ViewDataBinding createContentBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case 51: {
                if ("layout/content_man_power_approval_0".equals(tag)) {
                    return new ContentManPowerApprovalBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_man_power_approval is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/content_man_power_dashboard_0".equals(tag)) {
                    return new ContentManPowerDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_man_power_dashboard is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/content_man_power_requests_0".equals(tag)) {
                    return new ContentManPowerRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_man_power_requests is invalid. Received: " + tag);
            }
            // The tag is checked against content_mp_access, and the binding constructed is
            // LinTabLayoutBinding.
            case 54: {
                if ("layout/content_mp_access_0".equals(tag)) {
                    return new LinTabLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_mp_access is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/content_mp_alert_duplicate_check_in_0".equals(tag)) {
                    return new ContentMpAlertDuplicateCheckInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_mp_alert_duplicate_check_in is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/content_mp_alert_duplicate_registration_0".equals(tag)) {
                    return new ContentMpAlertDuplicateRegistrationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_mp_alert_duplicate_registration is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/content_mp_alert_mismatch_check_in_0".equals(tag)) {
                    return new ContentMpAlertMismatchCheckInBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_mp_alert_mismatch_check_in is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/content_rc_details_0".equals(tag)) {
                    return new ContentRcDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_rc_details is invalid. Received: " + tag);
            }
            case 59: {
                if ("layout/content_rc_requests_0".equals(tag)) {
                    return new ContentRcRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_rc_requests is invalid. Received: " + tag);
            }
            case 60: {
                if ("layout/content_rm_details_0".equals(tag)) {
                    return new ContentRmDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_rm_details is invalid. Received: " + tag);
            }
            case 61: {
                if ("layout/content_rm_requests_0".equals(tag)) {
                    return new ContentRmRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_rm_requests is invalid. Received: " + tag);
            }
            // ContentStDetailsBinding2 is built for content_st_details. It is a separate class
            // from ActivityStDetailsBinding, which case 10 builds for
            // activity_details_stock_transfer.
            case 62: {
                if ("layout/content_st_details_0".equals(tag)) {
                    return new ContentStDetailsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_st_details is invalid. Received: " + tag);
            }
            // The tag is checked against content_stck_transfer_requests, and the binding
            // constructed is FollowUpTabBinding.
            case 63: {
                if ("layout/content_stck_transfer_requests_0".equals(tag)) {
                    return new FollowUpTabBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_stck_transfer_requests is invalid. Received: " + tag);
            }
            case 64: {
                if ("layout/content_submitted_0".equals(tag)) {
                    return new ContentSubmittedBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_submitted is invalid. Received: " + tag);
            }
            case 65: {
                if ("layout/content_vd_details_0".equals(tag)) {
                    return new ContentVdDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_vd_details is invalid. Received: " + tag);
            }
            case 66: {
                if ("layout/content_vd_requests_0".equals(tag)) {
                    return new ContentVdRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for content_vd_requests is invalid. Received: " + tag);
            }
            // Local id 67 is the first fragment layout in this helper. From here to 100 the
            // layouts are fragments, even though the method name says content.
            case 67: {
                if ("layout/fragment_about_us_0".equals(tag)) {
                    return new FragmentAboutUsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
            }
            case 68: {
                if ("layout/fragment_alert_activity_region_0".equals(tag)) {
                    return new FragmentAlertActivityRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alert_activity_region is invalid. Received: " + tag);
            }
            case 69: {
                if ("layout/fragment_alert_zone_list_0".equals(tag)) {
                    return new FragmentAlertZoneListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_alert_zone_list is invalid. Received: " + tag);
            }
            case 70: {
                if ("layout/fragment_all_opty_list_0".equals(tag)) {
                    return new FragmentAllOptyListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_all_opty_list is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_booking_green_dealership, and the binding
            // constructed is DealershipListBinding. The classes with digit suffixes are distinct:
            // 2 is id 75, 3 is id 136, 4 is id 101 and 5 is id 90. Choose them by case number, not
            // by the digit.
            case 71: {
                if ("layout/fragment_booking_green_dealership_0".equals(tag)) {
                    return new DealershipListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_green_dealership is invalid. Received: " + tag);
            }
            case 72: {
                if ("layout/fragment_booking_green_division_0".equals(tag)) {
                    return new FragmentBookingGreenDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_green_division is invalid. Received: " + tag);
            }
            case 73: {
                if ("layout/fragment_booking_retail_dealership_0".equals(tag)) {
                    return new FragmentBookingRetailDealershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_retail_dealership is invalid. Received: " + tag);
            }
            case 74: {
                if ("layout/fragment_booking_retail_division_0".equals(tag)) {
                    return new FragmentBookingRetailDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_retail_division is invalid. Received: " + tag);
            }
            // Local id 75 is built as DealershipListBinding2. The green counterpart at id 71 is
            // built as DealershipListBinding, so the two classes are not interchangeable for
            // casting.
            case 75: {
                if ("layout/fragment_booking_yf_dealership_0".equals(tag)) {
                    return new DealershipListBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_yf_dealership is invalid. Received: " + tag);
            }
            case 76: {
                if ("layout/fragment_booking_yf_division_0".equals(tag)) {
                    return new FragmentBookingYfDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_booking_yf_division is invalid. Received: " + tag);
            }
            case 77: {
                if ("layout/fragment_bookinggf_region_0".equals(tag)) {
                    return new FragmentBookinggfRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookinggf_region is invalid. Received: " + tag);
            }
            case 78: {
                if ("layout/fragment_bookinggf_zone_0".equals(tag)) {
                    return new FragmentBookinggfZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookinggf_zone is invalid. Received: " + tag);
            }
            case 79: {
                if ("layout/fragment_bookingretail_region_0".equals(tag)) {
                    return new FragmentBookingretailRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookingretail_region is invalid. Received: " + tag);
            }
            case 80: {
                if ("layout/fragment_bookingretail_zone_0".equals(tag)) {
                    return new FragmentBookingretailZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookingretail_zone is invalid. Received: " + tag);
            }
            case 81: {
                if ("layout/fragment_bookingyf_region_0".equals(tag)) {
                    return new FragmentBookingyfRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookingyf_region is invalid. Received: " + tag);
            }
            case 82: {
                if ("layout/fragment_bookingyf_zone_0".equals(tag)) {
                    return new FragmentBookingyfZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bookingyf_zone is invalid. Received: " + tag);
            }
            case 83: {
                if ("layout/fragment_ca_yf_form_0".equals(tag)) {
                    return new FragmentCaYfFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ca_yf_form is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_closed_alerts, and the binding built is
            // PendingRequestsBinding2. The PendingRequestsBinding classes without and with the
            // suffixes 2 to 5 map to ids 118, 84, 134, 88 and 103 respectively.
            case 84: {
                if ("layout/fragment_closed_alerts_0".equals(tag)) {
                    return new PendingRequestsBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_closed_alerts is invalid. Received: " + tag);
            }
            case 85: {
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            }
            case 86: {
                if ("layout/fragment_dealership_0".equals(tag)) {
                    return new FragmentDealershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dealership is invalid. Received: " + tag);
            }
            case 87: {
                if ("layout/fragment_hot_leads_new_0".equals(tag)) {
                    return new FragmentHotLeadsNewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_leads_new is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_inprogress_ric, and the binding built is
            // PendingRequestsBinding4.
            case 88: {
                if ("layout/fragment_inprogress_ric_0".equals(tag)) {
                    return new PendingRequestsBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_inprogress_ric is invalid. Received: " + tag);
            }
            case 89: {
                if ("layout/fragment_lg_ca_0".equals(tag)) {
                    return new FragmentLgCaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lg_ca is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_lg_dealership, and the binding built is
            // DealershipListBinding5.
            case 90: {
                if ("layout/fragment_lg_dealership_0".equals(tag)) {
                    return new DealershipListBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lg_dealership is invalid. Received: " + tag);
            }
            case 91: {
                if ("layout/fragment_lg_division_0".equals(tag)) {
                    return new FragmentLgDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lg_division is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_lg_tl, and the binding built is
            // TlDetailsBinding.
            case 92: {
                if ("layout/fragment_lg_tl_0".equals(tag)) {
                    return new TlDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_lg_tl is invalid. Received: " + tag);
            }
            case 93: {
                if ("layout/fragment_live_gf_zone_0".equals(tag)) {
                    return new FragmentLiveGfZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_gf_zone is invalid. Received: " + tag);
            }
            case 94: {
                if ("layout/fragment_live_yf_dealership_0".equals(tag)) {
                    return new FragmentLiveYfDealershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_yf_dealership is invalid. Received: " + tag);
            }
            case 95: {
                if ("layout/fragment_live_yf_division_0".equals(tag)) {
                    return new FragmentLiveYfDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_live_yf_division is invalid. Received: " + tag);
            }
            case 96: {
                if ("layout/fragment_livegf_region_0".equals(tag)) {
                    return new FragmentLivegfRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_livegf_region is invalid. Received: " + tag);
            }
            case 97: {
                if ("layout/fragment_liveyf_region_0".equals(tag)) {
                    return new FragmentLiveyfRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_liveyf_region is invalid. Received: " + tag);
            }
            case 98: {
                if ("layout/fragment_liveyf_zone_0".equals(tag)) {
                    return new FragmentLiveyfZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_liveyf_zone is invalid. Received: " + tag);
            }
            case 99: {
                if ("layout/fragment_ly_ca_0".equals(tag)) {
                    return new FragmentLyCaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ly_ca is invalid. Received: " + tag);
            }
            // The last case of the second block, since (100 - 1) / 50 = 1. Id 101 moves to
            // createFragmentBinding.
            case 100: {
                if ("layout/fragment_ma_ca_0".equals(tag)) {
                    return new FragmentMaCaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ma_ca is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id outside 51 to 100, because every case above either returns
        // or throws.
        return null;
    }

    /**
     * Handles local ids 101 to 150, the third block, which mixes fragment layouts with activity
     * and view layouts such as gf_activity_bookings and no_user_mapped_view. Tags are checked the
     * same way as in the other helpers. A mismatched or null tag throws IllegalArgumentException,
     * and any other id returns null.
     */
    public final ViewDataBinding createFragmentBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // The tag is checked against fragment_ma_division, and the binding built is
            // DealershipListBinding4.
            case 101: {
                if ("layout/fragment_ma_division_0".equals(tag)) {
                    return new DealershipListBinding4(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ma_division is invalid. Received: " + tag);
            }
            case 102: {
                if ("layout/fragment_ma_tl_0".equals(tag)) {
                    return new FragmentMaTlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_ma_tl is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_man_power_approval_pending_req, and the binding
            // built is PendingRequestsBinding5.
            case 103: {
                if ("layout/fragment_man_power_approval_pending_req_0".equals(tag)) {
                    return new PendingRequestsBinding5(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_man_power_approval_pending_req is invalid. Received: " + tag);
            }
            case 104: {
                if ("layout/fragment_man_power_dashboard_0".equals(tag)) {
                    return new FragmentManPowerDashboardBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_man_power_dashboard is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_man_power_dashboard_home, and the binding built
            // is CaBreakupBinding. It is not FragmentManPowerDashboardBinding, which belongs to id
            // 104 just above.
            case 105: {
                if ("layout/fragment_man_power_dashboard_home_0".equals(tag)) {
                    return new CaBreakupBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_man_power_dashboard_home is invalid. Received: " + tag);
            }
            case 106: {
                if ("layout/fragment_missed_region_0".equals(tag)) {
                    return new FragmentMissedRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_missed_region is invalid. Received: " + tag);
            }
            case 107: {
                if ("layout/fragment_missed_zone_0".equals(tag)) {
                    return new FragmentMissedZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_missed_zone is invalid. Received: " + tag);
            }
            case 108: {
                if ("layout/fragment_mt_ca_0".equals(tag)) {
                    return new FragmentMtCaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mt_ca is invalid. Received: " + tag);
            }
            case 109: {
                if ("layout/fragment_mt_dealership_0".equals(tag)) {
                    return new FragmentMtDealershipBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mt_dealership is invalid. Received: " + tag);
            }
            case 110: {
                if ("layout/fragment_mt_division_0".equals(tag)) {
                    return new FragmentMtDivisionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mt_division is invalid. Received: " + tag);
            }
            case 111: {
                if ("layout/fragment_mt_form_0".equals(tag)) {
                    return new FragmentMtFormBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mt_form is invalid. Received: " + tag);
            }
            case 112: {
                if ("layout/fragment_mt_tl_0".equals(tag)) {
                    return new FragmentMtTlBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_mt_tl is invalid. Received: " + tag);
            }
            case 113: {
                if ("layout/fragment_myteam_region_0".equals(tag)) {
                    return new FragmentMyteamRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_myteam_region is invalid. Received: " + tag);
            }
            case 114: {
                if ("layout/fragment_myteam_zone_0".equals(tag)) {
                    return new FragmentMyteamZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_myteam_zone is invalid. Received: " + tag);
            }
            case 115: {
                if ("layout/fragment_open_alerts_0".equals(tag)) {
                    return new FragmentOpenAlertsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_open_alerts is invalid. Received: " + tag);
            }
            case 116: {
                if ("layout/fragment_opty_detail_0".equals(tag)) {
                    return new FragmentOptyDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_opty_detail is invalid. Received: " + tag);
            }
            case 117: {
                if ("layout/fragment_pending_access_0".equals(tag)) {
                    return new FragmentPendingAccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_access is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_pending_rc, and the binding built is
            // PendingRequestsBinding, the one member of that family without a digit suffix.
            case 118: {
                if ("layout/fragment_pending_rc_0".equals(tag)) {
                    return new PendingRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_rc is invalid. Received: " + tag);
            }
            case 119: {
                if ("layout/fragment_pending_requests_0".equals(tag)) {
                    return new FragmentPendingRequestsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_pending_requests is invalid. Received: " + tag);
            }
            case 120: {
                if ("layout/fragment_rec_edd_0".equals(tag)) {
                    return new FragmentRecEddBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rec_edd is invalid. Received: " + tag);
            }
            case 121: {
                if ("layout/fragment_retail_ca_fragment_0".equals(tag)) {
                    return new FragmentRetailCaFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_ca_fragment is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_retail_tl, and the binding built is
            // CaDetailBinding.
            case 122: {
                if ("layout/fragment_retail_tl_0".equals(tag)) {
                    return new CaDetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_retail_tl is invalid. Received: " + tag);
            }
            case 123: {
                if ("layout/fragment_rm_pending_rq_0".equals(tag)) {
                    return new FragmentRmPendingRqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rm_pending_rq is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_search_enquiry, and the binding built is
            // LeadFilterBinding. It is separate from ActivitySearchEnquiryBinding, which case 40
            // builds.
            case 124: {
                if ("layout/fragment_search_enquiry_0".equals(tag)) {
                    return new LeadFilterBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_enquiry is invalid. Received: " + tag);
            }
            case 125: {
                if ("layout/fragment_sm_list_by_0".equals(tag)) {
                    return new FragmentSmListByBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_by is invalid. Received: " + tag);
            }
            case 126: {
                if ("layout/fragment_sm_list_lg_0".equals(tag)) {
                    return new FragmentSmListLgBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_lg is invalid. Received: " + tag);
            }
            case 127: {
                if ("layout/fragment_sm_list_ly_0".equals(tag)) {
                    return new FragmentSmListLyBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_ly is invalid. Received: " + tag);
            }
            case 128: {
                if ("layout/fragment_sm_list_missed_activity_0".equals(tag)) {
                    return new FragmentSmListMissedActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_missed_activity is invalid. Received: " + tag);
            }
            case 129: {
                if ("layout/fragment_sm_list_my_team_0".equals(tag)) {
                    return new FragmentSmListMyTeamBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_my_team is invalid. Received: " + tag);
            }
            case 130: {
                if ("layout/fragment_sm_list_retail_0".equals(tag)) {
                    return new FragmentSmListRetailBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_retail is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_sm_list_td, and the binding built is
            // SmListBinding, while ids 125 to 130 build classes named after their layouts.
            case 131: {
                if ("layout/fragment_sm_list_td_0".equals(tag)) {
                    return new SmListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sm_list_td is invalid. Received: " + tag);
            }
            case 132: {
                if ("layout/fragment_stck_transfer_pending_req_0".equals(tag)) {
                    return new FragmentStckTransferPendingReqBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_stck_transfer_pending_req is invalid. Received: " + tag);
            }
            case 133: {
                if ("layout/fragment_submitted_access_0".equals(tag)) {
                    return new FragmentSubmittedAccessBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_submitted_access is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_submitted_ric, and the binding built is
            // PendingRequestsBinding3.
            case 134: {
                if ("layout/fragment_submitted_ric_0".equals(tag)) {
                    return new PendingRequestsBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_submitted_ric is invalid. Received: " + tag);
            }
            case 135: {
                if ("layout/fragment_td_ca_0".equals(tag)) {
                    return new FragmentTdCaBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_td_ca is invalid. Received: " + tag);
            }
            // The tag is checked against fragment_td_division, and the binding built is
            // DealershipListBinding3.
            case 136: {
                if ("layout/fragment_td_division_0".equals(tag)) {
                    return new DealershipListBinding3(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_td_division is invalid. Received: " + tag);
            }
            case 137: {
                if ("layout/fragment_td_feedback_view_0".equals(tag)) {
                    return new FragmentTdFeedbackViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_td_feedback_view is invalid. Received: " + tag);
            }
            case 138: {
                if ("layout/fragment_test_drive_region_0".equals(tag)) {
                    return new FragmentTestDriveRegionBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_test_drive_region is invalid. Received: " + tag);
            }
            case 139: {
                if ("layout/fragment_test_drive_zone_0".equals(tag)) {
                    return new FragmentTestDriveZoneBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_test_drive_zone is invalid. Received: " + tag);
            }
            // Local id 140 names an activity layout, but its id places it in the third block, so
            // this helper builds it.
            case 140: {
                if ("layout/gf_activity_bookings_0".equals(tag)) {
                    return new GfActivityBookingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for gf_activity_bookings is invalid. Received: " + tag);
            }
            case 141: {
                if ("layout/inprogress_detail_activity_ric_0".equals(tag)) {
                    return new InprogressDetailActivityRicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for inprogress_detail_activity_ric is invalid. Received: " + tag);
            }
            case 142: {
                if ("layout/layout_booking_retail_activity_0".equals(tag)) {
                    return new LayoutBookingRetailActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_booking_retail_activity is invalid. Received: " + tag);
            }
            case 143: {
                if ("layout/no_user_mapped_view_0".equals(tag)) {
                    return new NoUserMappedViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_user_mapped_view is invalid. Received: " + tag);
            }
            // The tag is checked against no_user_mapped_white_card_view, and the binding built is
            // CardDetailsBinding. It is not NoUserMappedViewBinding, which is built for id 143.
            case 144: {
                if ("layout/no_user_mapped_white_card_view_0".equals(tag)) {
                    return new CardDetailsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for no_user_mapped_white_card_view is invalid. Received: " + tag);
            }
            case 145: {
                if ("layout/rc_details_activity_0".equals(tag)) {
                    return new RcDetailsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for rc_details_activity is invalid. Received: " + tag);
            }
            // The tag is checked against sm_bg_fragment, and the binding built is
            // TeamLeadCaListBinding.
            case 146: {
                if ("layout/sm_bg_fragment_0".equals(tag)) {
                    return new TeamLeadCaListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_bg_fragment is invalid. Received: " + tag);
            }
            case 147: {
                if ("layout/sm_br_fragment_0".equals(tag)) {
                    return new SmBrFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_br_fragment is invalid. Received: " + tag);
            }
            case 148: {
                if ("layout/sm_by_fragment_0".equals(tag)) {
                    return new SmByFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_by_fragment is invalid. Received: " + tag);
            }
            case 149: {
                if ("layout/sm_fragment_0".equals(tag)) {
                    return new SmFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_fragment is invalid. Received: " + tag);
            }
            // The last case of the third block, since (150 - 1) / 50 = 2. Id 151 moves to
            // createListBinding.
            case 150: {
                if ("layout/sm_lg_fragment_0".equals(tag)) {
                    return new SmLgFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_lg_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only for a local id outside 101 to 150, because every case above either returns
        // or throws.
        return null;
    }

    /**
     * Handles local ids 151 to 160, the only ids in use from the fourth block of fifty. Tags are
     * checked the same way as in the other helpers. A mismatched or null tag throws
     * IllegalArgumentException, and any other id returns null.
     */
    public final ViewDataBinding createListBinding(DataBindingComponent bindingComponent, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // The tag is checked against sm_list_bg_fragment, and the binding built is
            // ListFragmentBinding.
            case 151: {
                if ("layout/sm_list_bg_fragment_0".equals(tag)) {
                    return new ListFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_list_bg_fragment is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/sm_ly_fragment_0".equals(tag)) {
                    return new SmLyFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_ly_fragment is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/sm_myteam_fragment_0".equals(tag)) {
                    return new SmMyteamFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_myteam_fragment is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/sm_td_fragment_0".equals(tag)) {
                    return new SmTdFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for sm_td_fragment is invalid. Received: " + tag);
            }
            // submitted_detail_activity_ric is an activity-style layout, but its local id 155
            // places it in this block.
            case 155: {
                if ("layout/submitted_detail_activity_ric_0".equals(tag)) {
                    return new SubmittedDetailActivityRicBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for submitted_detail_activity_ric is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/tl_by_fragment_0".equals(tag)) {
                    return new TlByFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tl_by_fragment is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/tl_fragment_0".equals(tag)) {
                    return new TlFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tl_fragment is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/tl_gf_layout_0".equals(tag)) {
                    return new TlGfLayoutBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tl_gf_layout is invalid. Received: " + tag);
            }
            // The tag is checked against tl_ly_fragment, and the binding built is
            // BookingItemBinding.
            case 159: {
                if ("layout/tl_ly_fragment_0".equals(tag)) {
                    return new BookingItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for tl_ly_fragment is invalid. Received: " + tag);
            }
            // The highest local id. A layout added as 161 also lands here, because (161 - 1) / 50
            // = 3, so it needs a new case in this method as well as entries in layoutIdMap and
            // LAYOUT_NAMES.
            case 160: {
                if ("layout/vd_details_activity_0".equals(tag)) {
                    return new VdDetailsActivityBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for vd_details_activity is invalid. Received: " + tag);
            }
        }
        // Reached for any local id outside 151 to 160, including 161 to 200, which getDataBinder
        // still routes to this method.
        return null;
    }
}
