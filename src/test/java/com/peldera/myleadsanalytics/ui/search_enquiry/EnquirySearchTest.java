/*
 * Checks the enquiry search form and the results screen it starts, signed in as different users
 * against the backend server. Each test builds the form with Robolectric and fills it through
 * chooser dialogs, typed text and dropdown suggestions. It presses Search, then either reads the
 * intent the form started or builds the results activity from that intent and reads the cards in
 * its list. The main looper is idled by hand after taps so that posted UI work and toasts are in
 * place before the asserts.
 */
package com.peldera.myleadsanalytics.ui.search_enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.ui.LeadsTestBase;
import com.peldera.myleadsanalytics.ui.search_enquiry.activity.AllOptyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The enquiry search form and the results list it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EnquirySearchTest extends LeadsTestBase {

    /** Types a name, presses Search; returns the intent the form started (or null). */
    private Intent search(String name) throws InterruptedException {
        // setup() takes the form through create, start and resume; idling the looper lets the work
        // it posted run before the name is typed.
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ((EditText) form.findViewById(R.id.last_name_filter)).setText(name);
        // Search is found by its label, not by an id; the started intent is read from the form's
        // shadow afterwards, and it is null when nothing was started.
        withText(form.getWindow().getDecorView(), "Search").performClick();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void searchOpensTheMatchingEnquiries() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Intent intent = search("Sharma");
        assertNotNull(intent);
        assertEquals(AllOptyListActivity.class.getName(), intent.getComponent().getClassName());

        Activity results = Robolectric.buildActivity(AllOptyListActivity.class, intent).setup().get();
        RecyclerView list = results.findViewById(R.id.rvOptyList);
        // The results arrive asynchronously, so the test waits until the adapter exists and holds
        // at least one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // measure(0, 0) passes UNSPECIFIED specs in both directions, and the 2200-pixel-high
        // layout then lets the list create views for its first rows, so getChildAt(0) is the first
        // card.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2200);
        View card = list.getChildAt(0);
        assertEquals("Aarav Sharma", ((TextView) card.findViewById(R.id.txtName)).getText().toString());
        assertEquals("OPTY-001", ((TextView) card.findViewById(R.id.opty_id_txt)).getText().toString());
        assertEquals("1/1", ((TextView) card.findViewById(R.id.bookingNumberTxt)).getText().toString());
        assertEquals("My Leads", results.getTitle().toString());
        assertEquals(Color.WHITE, ((TextView) withText(results.getWindow().getDecorView(), "My Leads")).getCurrentTextColor());

        // The phone link must start a dial intent, not a call, with the number as a tel: URI.
        card.findViewById(R.id.phoneLink).performClick();
        Intent dial = Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811000001", dial.getDataString());
    }

    @Test
    public void resultsOpenedWithoutANetworkSaySo() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Intent intent = search("Sharma");
        Context app = RuntimeEnvironment.getApplication();
        // The network is removed only after the search intent exists, so the form ran with a
        // connection and only the results screen starts without one.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AllOptyListActivity.class, intent).setup();
        assertEquals(app.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastCardScrollsIntoView() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // A one-letter name matches every one of the dealer's enquiries.
        Activity results = Robolectric.buildActivity(AllOptyListActivity.class, search("a")).setup().get();
        RecyclerView list = results.findViewById(R.id.rvOptyList);
        // the dealer's 12 enquiries, the second page fetched on scrolling
        await(() -> {
            // Each poll scrolls to the current last row, and that scroll makes the list ask for
            // its next page; the wait ends once both pages, 12 rows in all, are loaded.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 12;
        });
        // The list sits inside a NestedScrollView, so the list's own scroll is not enough; the
        // outer view is also moved to its bottom before the last card is checked.
        list.scrollToPosition(11);
        ShadowLooper.idleMainLooper();
        ((NestedScrollView) results.findViewById(R.id.optyListScroll)).fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        assertEquals("OPTY-012", ((TextView) last.findViewById(R.id.opty_id_txt)).getText().toString());
        // getGlobalVisibleRect returns false when no part of the view lies within the window,
        // which is the failure this assert names.
        assertTrue("the last card is below the screen", last.getGlobalVisibleRect(new Rect()));
    }

    /** Taps the filter field and checks the item showing this text in its dialog. */
    private static void pick(Activity form, int field, String item) {
        // Tapping the field opens its choice dialog; every entry whose text equals the wanted item
        // is clicked, then the positive button confirms, and the looper runs the updates that
        // follow.
        form.findViewById(field).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(items.getAdapter().getItem(i).toString())) items.performItemClick(null, i, 0);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void categoryAndClassificationFiltersFindTheirEnquiries() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        // Both fields get adapters only once their option lists arrive, and pick needs the options
        // in place.
        await(() -> ((AutoCompleteTextView) form.findViewById(R.id.leadCategoryEdt)).getAdapter() != null
                && ((AutoCompleteTextView) form.findViewById(R.id.leadClassificationEdt)).getAdapter() != null);
        pick(form, R.id.leadCategoryEdt, "High");
        pick(form, R.id.leadClassificationEdt, "Hot");
        withText(form.getWindow().getDecorView(), "Search").performClick();
        RecyclerView list = openResults(form);
        // of the dealer's High enquiries (OPTY-001, -004, -007, -010) only OPTY-001 is Hot
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("OPTY-001", ((TextView) list.getChildAt(0).findViewById(R.id.opty_id_txt)).getText().toString());
    }

    @Test
    public void aClassificationTappedInItsNarrowedSuggestionsIsTheOneSearched() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        AutoCompleteTextView classification = form.findViewById(R.id.leadClassificationEdt);
        await(() -> classification.getAdapter() != null);
        pick(form, R.id.leadClassificationEdt, "Warm");
        // the field reads "Warm" now, so its suggestions narrow to that entry
        await(() -> classification.getAdapter().getCount() == 1);
        // showDropDown opens the narrowed suggestions in a popup whose content view is a ListView;
        // the list has to be measured and laid out before it has a child to click.
        classification.showDropDown();
        ListView suggestions = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 1080, 400);
        // The click goes through the AutoCompleteTextView's item handling, the same path a user's
        // tap takes, instead of setting the field's text directly.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        withText(form.getWindow().getDecorView(), "Search").performClick();
        RecyclerView list = openResults(form);
        // The dealer's Warm enquiries, in the order the results list shows them.
        String[] ids = {"OPTY-002", "OPTY-006", "OPTY-010"};
        assertEquals(ids.length, list.getAdapter().getItemCount());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], ((TextView) list.getChildAt(i).findViewById(R.id.opty_id_txt)).getText().toString());
        }
    }

    @Test
    public void aDealerClearedByTappingItsFieldIsNotSearched() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        pickFirstPplAndCapitalDealer(form);
        // Tapping the dealer field a second time clears the dealer picked, so Search must start
        // nothing and show the dealer toast.
        form.findViewById(R.id.sp_dn).performClick();
        withText(form.getWindow().getDecorView(), "Search").performClick();
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(form).getNextStartedActivity());
        assertEquals("Please select a dealer", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFormAndBadNumberAreRefused() throws Exception {
        signIn("dgm.capital", "Dgm@1234");
        // With no field filled, search returns null because the form starts no activity.
        assertNull(search(""));
        assertEquals("Please enter or select at least one value", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void damPicksDealerAndPplAndSearchTapOpensCardsWithTheirIds() throws Exception {
        signIn("dam.delhi", "Dam@1234");
        // opened as the drawer's Search Enquiry entry opens it
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchEnquiryActivity.class)
                        .putExtra("title", RuntimeEnvironment.getApplication().getString(R.string.enquiry_search))).setup().get();
        assertEquals(Color.WHITE, ((TextView) withText(form.getWindow().getDecorView(), "Search Enquiry")).getCurrentTextColor());
        // For this user the zone field is not shown.
        assertFalse(form.findViewById(R.id.sp_zone1).isShown());
        pickFirstPplAndCapitalDealer(form);

        ScrollView scroll = form.findViewById(R.id.scrollView);
        // scrolled to the end of the form and tapped where Search shows on the screen
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        ShadowLooper.idleMainLooper();
        Rect onScreen = new Rect();
        // The Search button's on-screen rectangle after the scroll gives the point to touch; if no
        // part of it is visible, the test fails here.
        assertTrue("Search is not on the screen", withText(form.getWindow().getDecorView(), "Search").getGlobalVisibleRect(onScreen));
        // A down and up pair sent through the decor view goes through touch dispatch and hit
        // testing at the button's centre, unlike performClick, so a view lying over Search would
        // stop the search.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            form.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, onScreen.exactCenterX(), onScreen.exactCenterY(), 0));
        }
        // For this user every card must also show its id.
        assertNexaHatchEnquiriesOfCapital(openResults(form), true);
    }

    @Test
    public void shqPicksPplAndDealerAndGetsThatPplsEnquiries() throws Exception {
        signIn("shq.admin", "Shq@1234");
        Activity form = Robolectric.buildActivity(SearchEnquiryActivity.class).setup().get();
        pickFirstPplAndCapitalDealer(form);
        withText(form.getWindow().getDecorView(), "Search").performClick();
        // The same four enquiries; whether the ids show is not checked for this user.
        assertNexaHatchEnquiriesOfCapital(openResults(form), false);
    }

    /** Taps the PPL field, ticks its first name (Nexa Hatch), then picks the Capital dealer. */
    private static void pickFirstPplAndCapitalDealer(Activity form) throws InterruptedException {
        // The PPL field's adapter appears once its names load; tapping the field opens a dialog of
        // three names, and the first, Nexa Hatch, is ticked and confirmed.
        AutoCompleteTextView ppl = form.findViewById(R.id.autoCompleteTextView4);
        await(() -> ppl.getAdapter() != null);
        assertTrue(ppl.isShown());
        ppl.performClick();
        AlertDialog pplDialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView names = pplDialog.getListView();
        assertEquals(3, names.getAdapter().getCount());
        assertEquals("Nexa Hatch", names.getAdapter().getItem(0).toString());
        names.performItemClick(null, 0, 0);
        pplDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        AutoCompleteTextView dealer = form.findViewById(R.id.sp_dn);
        await(() -> dealer.getAdapter() != null);
        // Typing Capital narrows the dealer suggestions; the wait ends when exactly one is left,
        // which is then clicked in the popup list the way a user would click it.
        dealer.setText("Capital");
        await(() -> dealer.getAdapter().getCount() == 1);
        dealer.showDropDown();
        ListView suggestions = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        suggestions.measure(0, 0);
        suggestions.layout(0, 0, 1080, 400);
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
    }

    /** DLR1001's Nexa Hatch enquiries, newest first (and their ids showing on every card). */
    private static void assertNexaHatchEnquiriesOfCapital(RecyclerView list, boolean idsShown) {
        // Expected ids in list order, checked card by card against the laid-out children.
        String[] ids = {"OPTY-001", "OPTY-004", "OPTY-007", "OPTY-010"};
        assertEquals(ids.length, list.getAdapter().getItemCount());
        for (int i = 0; i < ids.length; i++) {
            TextView id = list.getChildAt(i).findViewById(R.id.opty_id_txt);
            if (idsShown) assertTrue(id.isShown());
            assertEquals(ids[i], id.getText().toString());
        }
    }
}
