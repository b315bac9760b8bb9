/*
 * Sends named events to Firebase Analytics. Each public track method packs its string arguments
 * into a Bundle under fixed keys and passes it, with a fixed event name, to logEvent. On every
 * call logEvent does these steps in order: it fetches the Firebase instance for the given context,
 * stores it in the shared static field, resets analytics data, sets the user id from the current
 * session, logs the event, then enables collection. All members are static, so callers need only a
 * Context and a session whose user data can be read.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Apart from the firebaseAnalytics field, every method is static and keeps no state, so calls from
 * different screens share that one field.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    /**
     * Overwritten with the instance from FirebaseAnalytics.getInstance at the start of each
     * logEvent call and read back for each later step of that call; being public and static, other
     * code can also read or replace it between calls.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    // Logs the event tagged with the current session's user name.
    public static void logEvent(Context context, String eventName, Bundle bundle) {
        // Fetched on every call rather than cached across calls, so whichever Context the caller
        // passes decides the lookup, and the static field only carries the instance through the
        // rest of this call.
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        // Throws if getInstance returned null, so the following steps run on a non-null instance.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        firebaseAnalytics = instance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            instance = null;
        }
        // Clears the analytics data Firebase holds for this app on the device; this runs on every
        // event, ahead of setting the user id and logging the event.
        instance.resetAnalyticsData();
        FirebaseAnalytics analyticsForUser = firebaseAnalytics;
        if (analyticsForUser == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analyticsForUser = null;
        }
        // The user id comes from the session's stored user data, not from the User_id value in the
        // bundle, so the two can differ when a caller passes another id; a null anywhere in this
        // call chain throws NullPointerException before the event is logged.
        analyticsForUser.setUserId(SessionManager.SESSION.getInstance().getUserData().getUSERNAME());
        FirebaseAnalytics analyticsForEvent = firebaseAnalytics;
        if (analyticsForEvent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analyticsForEvent = null;
        }
        // eventName and bundle are passed through unchanged; the callers in this class supply
        // snake_case literals, e.g. "missed_activity_on_sm_list_click" is 32 characters, inside
        // Firebase's 40-character limit for event names.
        analyticsForEvent.logEvent(eventName, bundle);
        FirebaseAnalytics analyticsForCollection = firebaseAnalytics;
        if (analyticsForCollection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analyticsForCollection = null;
        }
        // Collection is switched on after the event is logged, on every call; Firebase keeps this
        // setting across app launches, so once any event is tracked collection stays enabled
        // unless other code turns it off.
        analyticsForCollection.setAnalyticsCollectionEnabled(true);
    }

    /**
     * Uses the same event name and the same three keys as trackProductWiseViewed, so events sent
     * by either method look identical in reports; only context is null-checked.
     */
    public static void logProductWiseViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "product_wise_viewed", bundle);
    }

    /**
     * Builds eight keys, with error carrying the failure text; Bundle keys are case-sensitive, so
     * the capitalised User_id, Opty_id and Contact_id must stay spelled exactly as the other
     * events spell them, or they become separate parameters.
     */
    public static void trackActivityUpdateFailure(Context context, String user_id, String error, String opty_id, String activity_id, String activity_type, String activity_status, String next_planned_date, String contact_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("error", error);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("activity_status", activity_status);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("Contact_id", contact_id);
        logEvent(context, "activity_update_failure", bundle);
    }

    /**
     * Carries the same fields as trackActivityUpdateFailure, with success_msg in place of error,
     * but the argument order differs: success_msg comes last here, while error is second in the
     * failure method, so callers must match each signature.
     */
    public static void trackActivityUpdateSuccessfully(Context context, String user_id, String opty_id, String activity_id, String activity_type, String activity_status, String next_planned_date, String contact_id, String success_msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Opty_id", opty_id);
        bundle.putString("activity_id", activity_id);
        bundle.putString("activity_type", activity_type);
        bundle.putString("activity_status", activity_status);
        bundle.putString("next_planned_date", next_planned_date);
        bundle.putString("Contact_id", contact_id);
        bundle.putString("success_msg", success_msg);
        logEvent(context, "activity_update_successfully", bundle);
    }

    /**
     * Unlike its sibling block-click methods, this one throws on a null user_id, position_type or
     * div_id before any bundle is built.
     */
    public static void trackBookingGfBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(position_type, "position_type");
        Intrinsics.checkNotNullParameter(div_id, "div_id");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "booking_gf_block_click", bundle);
    }

    /**
     * Adds lead_id to the three keys used by the block and division events. The same four-key,
     * five-argument shape repeats in each *OnCaClick, *OnSmCaClick, *OnSmListClick and
     * *OnSmTlClick method below.
     */
    public static void trackBookingGfOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_gf_on_ca_click", bundle);
    }

    /**
     * Division-click events send User_id, position_type and div_id but no lead_id; none of the
     * strings are null-checked, so a null reaches the bundle as given.
     */
    public static void trackBookingGfOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "booking_gf_on_division_click", bundle);
    }

    /**
     * Same keys as trackBookingGfOnCaClick; only the event name booking_gf_on_sm_ca_click tells
     * the two apart.
     */
    public static void trackBookingGfOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_gf_on_sm_ca_click", bundle);
    }

    /**
     * Four keys including lead_id, reported as booking_gf_on_sm_list_click.
     */
    public static void trackBookingGfOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_gf_on_sm_list_click", bundle);
    }

    /**
     * Completes the gf booking family with the sm_tl variant; the keys match the other lead-level
     * booking events.
     */
    public static void trackBookingGfOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_gf_on_sm_tl_click", bundle);
    }

    /**
     * The yf block click mirrors trackBookingGfBlockClick in keys and event shape, but it does not
     * null-check user_id, position_type or div_id.
     */
    public static void trackBookingYfBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "booking_yf_block_click", bundle);
    }

    /**
     * yf counterpart of trackBookingGfOnCaClick, differing only in the event name.
     */
    public static void trackBookingYfOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_yf_on_ca_click", bundle);
    }

    /**
     * Three keys, no lead_id, logged as booking_yf_on_division_click.
     */
    public static void trackBookingYfOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "booking_yf_on_division_click", bundle);
    }

    /**
     * yf sm_ca variant; arguments map one-to-one onto User_id, position_type, div_id and lead_id
     * in that order.
     */
    public static void trackBookingYfOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_yf_on_sm_ca_click", bundle);
    }

    /**
     * Logged as booking_yf_on_sm_list_click with the same four keys.
     */
    public static void trackBookingYfOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_yf_on_sm_list_click", bundle);
    }

    /**
     * Last of the yf booking family; only context is null-checked.
     */
    public static void trackBookingYfOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "booking_yf_on_sm_tl_click", bundle);
    }

    /**
     * Carries lead_id, so a call can be tied to a specific lead; the email and SMS button events
     * use the same four keys.
     */
    public static void trackCallButtonClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "call_button_click", bundle);
    }

    /**
     * user_id is null-checked but opty_id is not, so a null opty_id is stored in the bundle as
     * given.
     */
    public static void trackCallFromEnquiryList(Context context, String user_id, String opty_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "call_from_enquiry_list", bundle);
    }

    /**
     * Same four keys as trackCallButtonClick, logged under email_button_click.
     */
    public static void trackEmailButtonClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "email_button_click", bundle);
    }

    /**
     * View event for the gf real-time booking screen; it sends three keys and has no lead_id,
     * unlike the click events.
     */
    public static void trackGfRealTimeBookingViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "gf_real_time_booking_viewed", bundle);
    }

    /**
     * Unlike trackPerformanceGraphViewed, which also sends only User_id, this method throws on a
     * null user_id.
     */
    public static void trackHomeViewed(Context context, String user_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "home_viewed", bundle);
    }

    /**
     * The live gf family starts here: the block and division clicks send three keys, and the
     * lead-level clicks add lead_id.
     */
    public static void trackLiveGfBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "live_gf_block_click", bundle);
    }

    /**
     * Logged as live_gf_on_ca_click; apart from context, no argument is null-checked.
     */
    public static void trackLiveGfOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_gf_on_ca_click", bundle);
    }

    /**
     * Division click in the live gf family; there is no lead_id because the event is not tied to a
     * single lead.
     */
    public static void trackLiveGfOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "live_gf_on_division_click", bundle);
    }

    /**
     * Same four keys as the other sm_ca events, with the event name live_gf_on_sm_ca_click.
     */
    public static void trackLiveGfOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_gf_on_sm_ca_click", bundle);
    }

    /**
     * Logged as live_gf_on_sm_list_click.
     */
    public static void trackLiveGfOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_gf_on_sm_list_click", bundle);
    }

    /**
     * Closes the live gf family with the sm_tl variant.
     */
    public static void trackLiveGfOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_gf_on_sm_tl_click", bundle);
    }

    /**
     * The live yf family mirrors live gf event for event, differing only in the yf part of each
     * name.
     */
    public static void trackLiveYfBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "live_yf_block_click", bundle);
    }

    /**
     * Four keys, logged as live_yf_on_ca_click.
     */
    public static void trackLiveYfOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_yf_on_ca_click", bundle);
    }

    /**
     * Three keys, logged as live_yf_on_division_click.
     */
    public static void trackLiveYfOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "live_yf_on_division_click", bundle);
    }

    /**
     * Lead-level sm_ca click, logged as live_yf_on_sm_ca_click.
     */
    public static void trackLiveYfOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_yf_on_sm_ca_click", bundle);
    }

    /**
     * Logged as live_yf_on_sm_list_click.
     */
    public static void trackLiveYfOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_yf_on_sm_list_click", bundle);
    }

    /**
     * Last of the live yf family.
     */
    public static void trackLiveYfOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "live_yf_on_sm_tl_click", bundle);
    }

    /**
     * device_id is the second argument, but the order of puts does not matter to a Bundle;
     * Login_error_msg uses the same key as trackLoginSuccess, so failure and success events share
     * that parameter.
     */
    public static void trackLoginFailure(Context context, String user_id, String device_id, String login_error_msg) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Login_error_msg", login_error_msg);
        bundle.putString("device_id", device_id);
        logEvent(context, "login_failure", bundle);
    }

    /**
     * Only success and deviceId are null-checked. The key Position_type is capitalised here,
     * unlike position_type in the navigation events, so reports see two distinct parameters.
     * Login_error_msg is sent even on success.
     */
    public static void trackLoginSuccess(Context context, String user_id, String user_name, String user_state, String organization_name, String position_type, String user_phone_no, String lob_name, String position_name, String login_error_msg, String success, String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("User_name", user_name);
        bundle.putString("User_state", user_state);
        bundle.putString("Organization_name", organization_name);
        bundle.putString("Position_type", position_type);
        bundle.putString("User_phone_no", user_phone_no);
        bundle.putString("Lob_name", lob_name);
        bundle.putString("position_name", position_name);
        bundle.putString("device_id", deviceId);
        bundle.putString("Login_error_msg", login_error_msg);
        bundle.putString("Login_success", success);
        logEvent(context, "login_successfully", bundle);
    }

    /**
     * The missed-activity family follows the same block, division and lead-level pattern as the
     * booking and live families.
     */
    public static void trackMissedActivityBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "missed_activity_block_click", bundle);
    }

    /**
     * Four keys, logged as missed_activity_on_ca_click.
     */
    public static void trackMissedActivityOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "missed_activity_on_ca_click", bundle);
    }

    /**
     * Division click with three keys.
     */
    public static void trackMissedActivityOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "missed_activity_on_division_click", bundle);
    }

    /**
     * Logged as missed_activity_on_sm_ca_click.
     */
    public static void trackMissedActivityOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "missed_activity_on_sm_ca_click", bundle);
    }

    /**
     * At 32 characters, missed_activity_on_sm_list_click is among the longest event names here and
     * still within Firebase's limit.
     */
    public static void trackMissedActivityOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "missed_activity_on_sm_list_click", bundle);
    }

    /**
     * Logged as missed_activity_on_sm_tl_click with the usual four keys.
     */
    public static void trackMissedActivityOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "missed_activity_on_sm_tl_click", bundle);
    }

    /**
     * Team-view family: the block and division clicks send three keys.
     */
    public static void trackMyTeamBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "my_team_block_click", bundle);
    }

    /**
     * Four keys, logged as my_team_on_ca_click.
     */
    public static void trackMyTeamOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "my_team_on_ca_click", bundle);
    }

    /**
     * Three keys, logged as my_team_on_division_click.
     */
    public static void trackMyTeamOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "my_team_on_division_click", bundle);
    }

    /**
     * Logged as my_team_on_sm_ca_click.
     */
    public static void trackMyTeamOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "my_team_on_sm_ca_click", bundle);
    }

    /**
     * Logged as my_team_on_sm_list_click.
     */
    public static void trackMyTeamOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "my_team_on_sm_list_click", bundle);
    }

    /**
     * Last of the my_team family; only context is null-checked.
     */
    public static void trackMyTeamOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "my_team_on_sm_tl_click", bundle);
    }

    /**
     * Sends only User_id, with no position or division, and lets a null user_id through.
     */
    public static void trackPerformanceGraphViewed(Context context, String user_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        logEvent(context, "performance_graph_viewed", bundle);
    }

    /**
     * Emits product_wise_viewed, the same event that logProductWiseViewed sends.
     */
    public static void trackProductWiseViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "product_wise_viewed", bundle);
    }

    /**
     * View event with three keys; the gf variant is trackGfRealTimeBookingViewed.
     */
    public static void trackRealTimeBookingViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "real_time_booking_viewed", bundle);
    }

    /**
     * View event with three keys, logged as real_time_offtake_viewed.
     */
    public static void trackRealTimeOfftakeViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "real_time_offtake_viewed", bundle);
    }

    /**
     * Retail family: the block and division clicks send three keys, and the lead-level clicks add
     * lead_id.
     */
    public static void trackRetailBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "retail_block_click", bundle);
    }

    /**
     * Logged as retail_on_ca_click.
     */
    public static void trackRetailOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "retail_on_ca_click", bundle);
    }

    /**
     * Three keys, logged as retail_on_division_click.
     */
    public static void trackRetailOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "retail_on_division_click", bundle);
    }

    /**
     * Logged as retail_on_sm_ca_click.
     */
    public static void trackRetailOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "retail_on_sm_ca_click", bundle);
    }

    /**
     * Logged as retail_on_sm_list_click.
     */
    public static void trackRetailOnSmListClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "retail_on_sm_list_click", bundle);
    }

    /**
     * Last of the retail family.
     */
    public static void trackRetailOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "retail_on_sm_tl_click", bundle);
    }

    /**
     * Same four keys as the call and email button events, logged under sms_button_click.
     */
    public static void trackSmsButtonClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "sms_button_click", bundle);
    }

    /**
     * View event with three keys, logged as source_wise_viewed.
     */
    public static void trackSourceWiseViewed(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "source_wise_viewed", bundle);
    }

    /**
     * The test-drive family has block, division, ca, sm_ca and sm_tl clicks, but no sm_list
     * variant.
     */
    public static void trackTestDriveBlockClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "test_drive_block_click", bundle);
    }

    /**
     * Both user_id and opty_id are null-checked first. The event name testdrive_creation_click has
     * no underscore between test and drive, unlike the other test-drive events, so queries must
     * use that exact spelling.
     */
    public static void trackTestDriveCreationClick(Context context, String user_id, String opty_id, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(user_id, "user_id");
        Intrinsics.checkNotNullParameter(opty_id, "opty_id");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("Opty_id", opty_id);
        logEvent(context, "testdrive_creation_click", bundle);
    }

    /**
     * Four keys, logged as test_drive_on_ca_click.
     */
    public static void trackTestDriveOnCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "test_drive_on_ca_click", bundle);
    }

    /**
     * Three keys, logged as test_drive_on_division_click.
     */
    public static void trackTestDriveOnDivisionClick(Context context, String user_id, String position_type, String div_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        logEvent(context, "test_drive_on_division_click", bundle);
    }

    /**
     * Logged as test_drive_on_sm_ca_click.
     */
    public static void trackTestDriveOnSmCaClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "test_drive_on_sm_ca_click", bundle);
    }

    /**
     * Logged as test_drive_on_sm_tl_click.
     */
    public static void trackTestDriveOnSmTlClick(Context context, String user_id, String position_type, String div_id, String lead_id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "test_drive_on_sm_tl_click", bundle);
    }

    /**
     * A CA row opened from the hierarchy details list.
     */
    public static void trackCaItemOpen(Context context, String user_id, String position_type, String div_id, String lead_id) {
        // Same four keys as the lead-level click events, logged under ca_item_open.
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "ca_item_open", bundle);
    }

    /**
     * A TL row opened from the hierarchy details list.
     */
    public static void trackTlItemOpen(Context context, String user_id, String position_type, String div_id, String lead_id) {
        // Same four keys as trackCaItemOpen, logged under tl_item_open.
        Intrinsics.checkNotNullParameter(context, "context");
        Bundle bundle = new Bundle();
        bundle.putString("User_id", user_id);
        bundle.putString("position_type", position_type);
        bundle.putString("div_id", div_id);
        bundle.putString("lead_id", lead_id);
        logEvent(context, "tl_item_open", bundle);
    }
}
