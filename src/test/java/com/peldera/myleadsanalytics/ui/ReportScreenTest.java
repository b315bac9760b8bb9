package com.peldera.myleadsanalytics.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.PendingCalls;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.SessionHolder;

/**
 * What the report screens' tests share: the backend stand-in, a session signed in through
 * AuthPresenter as the login screen stores it, the report opened as the dashboard opens it, and
 * reading and tapping the rows of its lists.
 */
public abstract class ReportScreenTest {

    protected BackendServer server;
    protected final Context context = RuntimeEnvironment.getApplication();
    protected Activity activity;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        SessionHolder.getInstance().init(context);
    }

    @After
    public void stopBackend() throws Exception {
        PendingCalls.await();
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    protected void signIn(String user, String password) throws InterruptedException {
        LoginResponse[] reply = new LoginResponse[1];
        AuthPresenter presenter = new AuthPresenter();
        presenter.attachView((LoginView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{LoginView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onLoginSuccess")) {
                        reply[0] = (LoginResponse) args[1];
                    }
                    return null;
                }));
        presenter.login(new LoginRequest(user, password));
        await(() -> reply[0] != null);
        SessionHolder.getInstance().setLoginData(reply[0].getData());
        SessionHolder.getInstance().setTokenData(reply[0].getToken());
    }

    /** Opens the report with the title extra, as the dashboard tile does. */
    protected void open(Class<? extends Activity> screen, int title) {
        Intent intent = new Intent(context, screen).putExtra("title", context.getString(title));
        activity = Robolectric.buildActivity(screen, intent).setup().get();
        Toolbar bar = toolbar(activity.getWindow().getDecorView());
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                assertEquals("the title on the blue bar is white", Color.WHITE, ((TextView) bar.getChildAt(i)).getCurrentTextColor());
            }
        }
    }

    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }

    /** The list now showing, once it has rows. */
    protected RecyclerView rows(int listId) throws InterruptedException {
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            layOut(list);
            return list.getChildCount() > 0;
        });
        return activity.findViewById(listId);
    }

    /** The list once the window itself has laid out some of its rows (none when it is pushed off the screen). */
    protected RecyclerView laidOut(int listId) throws InterruptedException {
        await(() -> activity.findViewById(listId) instanceof RecyclerView && ((RecyclerView) activity.findViewById(listId)).getChildCount() > 0);
        return activity.findViewById(listId);
    }

    /** Whether a row's part shows, once the list has laid out its changes. */
    protected static boolean shows(RecyclerView list, int row, int id) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder != null && holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Gives a consultant n more report opportunities in a stage (copies of one of theirs). */
    protected void addOpportunities(String ca, String stage, int n) {
        JsonArray all = server.db.getAsJsonObject("reports").getAsJsonArray("opportunities");
        JsonObject mine = null;
        for (int i = 0; mine == null; i++) {
            mine = ca.equals(all.get(i).getAsJsonObject().get("ca").getAsString()) ? all.get(i).getAsJsonObject() : null;
        }
        for (int i = 0; i < n; i++) {
            JsonObject added = mine.deepCopy();
            added.addProperty("id", "RPT-P" + i);
            added.addProperty("stage", stage);
            all.add(added);
        }
    }

    /**
     * The network drops once a CA screen has asked for its first page (its list is there): a scroll
     * to the list's end then says so, and once the network is back a scroll there brings page two.
     */
    protected void pagesAgainAfterAnOfflineScroll(int listId) throws InterruptedException {
        await(() -> activity.findViewById(listId) != null);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        RecyclerView list = rows(listId);
        scrollToEnd(list);
        assertEquals(context.getString(R.string.action_check_network), ShadowToast.getTextOfLatestToast());
        shadowOf(manager).setActiveNetworkInfo(network);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() > 10);
    }

    /** A CA screen given no person, as a consultant's own, lists that consultant's opportunities and ends the wait. */
    protected void ownCaScreenLists(Class<? extends Activity> screen, int title, Fragment caScreen, int listId) throws InterruptedException {
        signIn("ca.capital", "Ca@1234");
        open(screen, title);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().replace(R.id.container, caScreen).commitNow();
        rows(listId);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Scrolls a list, laid out shorter than its rows, to the top and then to its end. */
    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, -100_000);
        list.scrollBy(0, 100_000);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a part of a row, or the row itself when id is 0. */
    protected static void click(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }
}
