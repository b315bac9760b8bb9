package com.peldera.myleadsanalytics.ui.smtl_live_yellow_form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.peldera.myleadsanalytics.R;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginRequest;
import com.peldera.myleadsanalytics.data.api.loginmodel.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.AuthPresenter;
import unnamed.LoginView;
import unnamed.SessionHolder;


/** The live yellow form drill-down, opened as the dashboard tile opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LiveYFActivityTest {

    private BackendServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private LiveYFActivity activity;

    @Before
    public void startBackend() throws Exception {
        server = new BackendServer().start(0);
        System.setProperty("myleads.base_url", server.baseUrl());
        SessionHolder.getInstance().init(context);
    }

    @After
    public void stopBackend() {
        server.stop();
        System.clearProperty("myleads.base_url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    /** Signs in through AuthPresenter and stores the reply in the session, as the login screen does. */
    private void signIn(String user, String password) throws InterruptedException {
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

    private void open() {
        Intent intent = new Intent(context, LiveYFActivity.class).putExtra("title", context.getString(R.string.live_yellow_form));
        ActivityController<LiveYFActivity> controller = Robolectric.buildActivity(LiveYFActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The rows of the list now showing, once the list has some. */
    private RecyclerView rows(int listId) throws InterruptedException {
        await(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) {
                return false;
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return activity.findViewById(listId);
    }

    /** Whether a row's part shows, once the list has laid out its changes. */
    private static boolean shows(RecyclerView list, int row, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder != null && holder.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static void click(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
    }

    @Test
    public void regionManagerSeesDealersWithYellowFormCounts() throws Exception {
        signIn("rm.delhi", "Rm@1234");
        open();
        assertEquals("Live Yellow Forms", ((Toolbar) activity.findViewById(R.id.app_bar_booking_gf)).getTitle().toString());
        RecyclerView dealers = rows(R.id.rvDealership);
        assertEquals("Capital Motors", text(dealers, 0, R.id.orgNameText));
        assertEquals("3", text(dealers, 0, R.id.ledger_count));
        assertEquals("0", text(dealers, 1, R.id.ledger_count));

        click(dealers, 0, R.id.deleteButton);
        await(() -> shows(dealers, 0, R.id.llDealershipBottom));
        assertEquals(3, ((RecyclerView) dealers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_list)).getAdapter().getItemCount());

        click(dealers, 0, R.id.cardVisit);
        RecyclerView divisions = rows(R.id.division_list);
        assertEquals("Capital Motors Karol Bagh", text(divisions, 0, R.id.divisionName));
        assertEquals("3", text(divisions, 0, R.id.divisionCount));
    }

    @Test
    public void teamLeadSeesConsultantsYellowForms() throws Exception {
        signIn("tl.capital", "Tl@1234");
        open();
        click(rows(R.id.division_list), 0, R.id.divisionCard);
        RecyclerView consultants = rows(R.id.rvCa);
        assertEquals("Rahul Mehta", text(consultants, 0, R.id.tvPersonName));
        assertEquals("2", text(consultants, 0, R.id.tvPersonCount));

        click(consultants, 0, R.id.btnPersonExpand);
        await(() -> shows(consultants, 0, R.id.llPersonProducts));
    }
}
