/*
 * Calls CalleBexService.getKeys against a CallebexKeyServer and reads its GetKeysCallback outcome
 * to check the three shared request paths. Each test opens a session through the server first and
 * then changes one condition: the phone's network, the server's clock or the session itself.
 * getKeys clears slot 0 of outcome, starts the call and polls until a callback fills that slot.
 */
package com.callebex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.callebex.sdk.service.CalleBexService;
import com.callebex.sdk.service.api.callback.GetKeysCallback;
import com.callebex.sdk.service.api.enumerator.ApiCode;
import com.callebex.sdk.service.api.enumerator.HttpStatus;
import com.callebex.sdk.service.object.response.OtaKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ch.zalvofen.host.CallebexKeyServer;

/** The paths every KeycoreApi request shares: no network, a refused time stamp, an expired session. */
@RunWith(RobolectricTestRunner.class)
public class KeycoreApiTest {

    private CallebexKeyServer server;
    private CalleBexService sdk;
    /**
     * Slot 0 gets the key list or the HttpStatus, slot 1 the ApiCode; getKeys never clears slot 1,
     * so it is only meaningful after an error callback.
     */
    private final Object[] outcome = new Object[2];

    @Before
    public void start() throws Exception {
        server = new CallebexKeyServer();
        sdk = server.startSdk();
    }

    @After
    public void stop() {
        server.close();
    }

    private void getKeys() throws InterruptedException {
        outcome[0] = null;
        sdk.getKeys(new GetKeysCallback() {
            @Override
            public void onGetKeys(List<OtaKey> keys) {
                outcome[0] = keys;
            }

            @Override
            public void onApiError(HttpStatus httpStatus, ApiCode apiCode) {
                outcome[0] = httpStatus;
                outcome[1] = apiCode;
            }
        });
        CallebexKeyServer.await(() -> outcome[0] != null);
    }

    @Test
    public void withoutNetworkTheCallFailsAsNoNetwork() throws Exception {
        server.openSession(sdk, server.customer("c"));
        // The network goes away only after the session is open, so only the getKeys request meets
        // it.
        shadowOf((ConnectivityManager) sdk.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        getKeys();
        assertEquals(HttpStatus.HTTP_NO_NETWORK, outcome[0]);
    }

    @Test
    public void aRefusedTimeStampIsRetriedWithTheOffsetMeasuredAgain() throws Exception {
        // The offset starts at 1 ms while the server runs 120000 ms ahead, so the first signed
        // request of openSession is refused once and the offset measured again must land between
        // 110000 and 130000 before getKeys succeeds.
        BaseApi.timeOffset = 1L;
        server.setClockSkew(120_000L);
        server.openSession(sdk, server.customer("c"));
        assertEquals(1, server.timeRefusals());
        assertTrue(String.valueOf(BaseApi.timeOffset), Math.abs(BaseApi.timeOffset - 120_000L) < 10_000L);
        getKeys();
        assertTrue(outcome[0] instanceof List);
    }

    @Test
    public void anExpiredSessionIsReportedAndEndsTheAuthentication() throws Exception {
        server.openSession(sdk, server.customer("c"));
        assertTrue(sdk.isAuthenticated());
        // The session is still open on the phone side when the server expires it, so the failure
        // comes from the getKeys request itself.
        server.expireSessions();
        getKeys();
        assertEquals(HttpStatus.HTTP_UNAUTHORIZED, outcome[0]);
        assertEquals(ApiCode.UNKNOWN_ERROR, outcome[1]);
        assertFalse(sdk.isAuthenticated());
    }
}
