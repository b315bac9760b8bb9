/*
 * Checks that tapping a search-result card opens OptyDetailsActivity and that its fields, campaign
 * tags and call button show the enquiry the card names. Each test signs in, searches by surname,
 * takes the intent the first card started, and builds the details screen from that intent. It then
 * waits until the fields that arrive from later lookups are filled before asserting. The second
 * test uses an enquiry with no campaign, no exchange vehicle and no activities to check the "None"
 * placeholders.
 */
package com.peldera.myleadsanalytics.ui.opty_details;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.LeadsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** A results card opens the enquiry details, filled from the card and the stand-in's lookups. */
@RunWith(RobolectricTestRunner.class)
public class OptyDetailsTest extends LeadsTestBase {

    @Test
    public void cardTapShowsTheEnquiryAndItsCallButtonDials() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        RecyclerView list = searchByName("Sharma");
        list.getChildAt(0).performClick();
        // Robolectric records the started activity instead of launching it, so the details screen
        // is built by hand from this captured intent.
        Intent intent = Shadows.shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(OptyDetailsActivity.class.getName(), intent.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(OptyDetailsActivity.class, intent).setup().get();
        // The root view of any field gives the whole window, so every later lookup by id or by
        // text searches the full screen.
        View root = details.findViewById(R.id.customerName).getRootView();
        // City and pending activity are the last fields to come back from their lookups, so
        // waiting on both keeps the synchronous asserts below from reading an empty field.
        await(() -> "New Delhi".equals(text(root, R.id.contactCity)) && "Follow-Up".equals(text(root, R.id.pendingActivityCode)));
        assertEquals("Name : Aarav Sharma", text(root, R.id.customerName));
        assertEquals(Color.WHITE, ((TextView) withText(root, "Enquiry Details")).getCurrentTextColor());
        assertEquals("OPTY-001", text(root, R.id.optyId));
        // The expected stage date is three days before now (3 × 86,400,000 ms), formatted as
        // day/month/year, so it is computed at run time rather than fixed.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(System.currentTimeMillis() - 3 * 86_400_000L)), text(root, R.id.stageDate));
        assertEquals("Capital Finance", text(root, R.id.financierName));
        assertEquals("Hot", text(root, R.id.leadClassification));
        LinearLayout campaigns = root.findViewById(R.id.campaignContainer);
        // Exactly one campaign tag view is added for this enquiry.
        assertEquals(1, campaigns.getChildCount());
        assertEquals("Winter Exchange Fest", text(campaigns.getChildAt(0), R.id.campaignTagTxt));
        assertEquals("DL3CAB1234", text(root, R.id.registrationNumber));
        assertEquals("Aarav", text(root, R.id.contactName));
        assertEquals("9811000001", text(root, R.id.contactMobile));
        assertEquals("Test Drive", text(root, R.id.lastActivityCode));
        assertEquals("05/01/2025", text(root, R.id.lastActivityDate));
        assertEquals("Call about finance", text(root, R.id.pendingActivityComments));

        // The call button dials the same mobile number shown in contactMobile, as a tel: URI under
        // ACTION_DIAL, which opens the dialer without placing the call.
        root.findViewById(R.id.callButton).performClick();
        Intent dial = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811000001", dial.getDataString());
    }

    @Test
    public void noCampaignNoExchangeVehicleAndNoOpenOrDoneActivity() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        RecyclerView list = searchByName("Khanna");
        list.getChildAt(0).performClick();
        Intent intent = Shadows.shadowOf((Activity) list.getContext()).getNextStartedActivity();
        Activity details = Robolectric.buildActivity(OptyDetailsActivity.class, intent).setup().get();
        View root = details.findViewById(R.id.customerName).getRootView();
        // Pending activity is again the field filled last, so the placeholders are only checked
        // once it reads "None".
        await(() -> "None".equals(text(root, R.id.pendingActivityCode)));
        assertEquals("None", text(root, R.id.lastActivityCode));
        // With no campaign, the container still holds one tag view, and that view shows "None".
        assertEquals("None", text(((LinearLayout) root.findViewById(R.id.campaignContainer)).getChildAt(0), R.id.campaignTagTxt));
        assertEquals("None", text(root, R.id.financierName));
        // Unlike the other absent fields, the registration number shows no placeholder text.
        assertEquals("", text(root, R.id.registrationNumber));
    }
}
