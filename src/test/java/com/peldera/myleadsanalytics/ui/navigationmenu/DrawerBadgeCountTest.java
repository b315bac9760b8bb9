/*
 * Checks the drawer's badge counts by driving NavigationPresenter directly. A dynamic Proxy
 * implements NavigationMvpView and records each callback's method name with its first argument in
 * a concurrent map, since replies arrive off the test thread. Both fetches run asynchronously, so
 * the test waits until two callbacks have landed before reading the counts.
 */
package com.peldera.myleadsanalytics.ui.navigationmenu;

import static org.junit.Assert.assertEquals;

import com.peldera.myleadsanalytics.data.api.resource_mangement.ResourceManagmentCountResponse;
import com.peldera.myleadsanalytics.data.api.retailInvoiceCancellation.RicCountResponce;
import com.peldera.myleadsanalytics.ui.RequestsTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.NavigationMvpView;
import unnamed.NavigationPresenter;

/**
 * The drawer's badge counts as NavigationActivity asks NavigationPresenter for them (the activity
 * is not in the build yet): what awaits the signed-in user in the request lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerBadgeCountTest extends RequestsTestBase {

    @Test
    public void badgesCountThePendingResourceRequestsAndTheCancellationsAtTheUsersStage() throws Exception {
        signIn("zm.north", "Zm@1234");
        Map<String, Object> calls = new ConcurrentHashMap<>();
        NavigationPresenter presenter = new NavigationPresenter();
        presenter.attachView((NavigationMvpView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{NavigationMvpView.class}, (proxy, method, args) -> calls.put(method.getName(), args[0])));
        presenter.fetchResourceCount();
        presenter.fetchRicCount();
        // Two distinct method names recorded means both fetches have reported back.
        waitFor(() -> calls.size() == 2);
        // 11 pending resource requests of the zone's dealers; 2 cancellations sent up to the ZM.
        assertEquals(11, ((ResourceManagmentCountResponse) calls.get("onResourceCountLoaded")).getPending_request_count());
        assertEquals(2, ((RicCountResponce) calls.get("onRicCountLoaded")).getRetail_invoice_count());
    }
}
