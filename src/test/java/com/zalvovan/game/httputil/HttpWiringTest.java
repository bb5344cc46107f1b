/*
 * Tests of the HTTP layer, driven through MyImpl.getBalance with a view that records callbacks.
 * Each test sets how the TestServer stub replies, or where requests go, calls getBalance, waits
 * until either callback has fired, then checks which one fired, what it carried, and what the
 * server received. A 200 body code reaches success, any other body code reaches error with its
 * message, a signed-out call ends in the login-expired message, and an unreachable address reaches
 * error with nothing sent. The last test serializes HttpUtil.getSearchParams to JSON and checks
 * its fields.
 */
package com.zalvovan.game.httputil;

import android.content.Context;

import com.zalvovan.game.MyApplication;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.fragment.my.MyContract;
import com.zalvovan.game.fragment.my.MyImpl;
import com.zalvovan.game.model.BalanceModel;
import com.zalvovan.game.model.MemberVipInfoModel;
import com.zalvovan.game.model.SummaryDataModel;
import com.zalvovan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The HTTP wiring (RetrofitHelper, HttpConfig, converters, HeadRequestInterceptor, preferences)
 * driven through a real presenter, MyImpl, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HttpWiringTest {

    /** Records the balance callbacks; the other two are not used here. */
    static class BalanceView implements MyContract {
        /**
         * Each is set only by its own callback; null means that callback never ran.
         */
        final AtomicReference<BalanceModel> success = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        /**
         * The wait condition: the call ends when either callback fires.
         */
        boolean answered() {
            return success.get() != null || error.get() != null;
        }

        @Override
        public void getBalanceSuccess(BalanceModel balance) {
            success.set(balance);
        }

        @Override
        public void getBalanceError(String message) {
            // String.valueOf makes a null message still count as answered.
            error.set(String.valueOf(message));
        }

        @Override
        public void memberVipInfoSuccess(MemberVipInfoModel memberVipInfoModel) {
        }

        @Override
        public void memberVipInfoError(String message) {
        }

        @Override
        public void summaryDataSuccess(SummaryDataModel summaryDataModel) {
        }

        @Override
        public void summaryDataError(String message) {
        }
    }

    private StubServer server;
    private Context context;
    private BalanceView view;

    @Before
    public void setUp() {
        server = TestServer.start();
        context = RuntimeEnvironment.getApplication();
        // A fresh recording view per test, so no earlier result leaks in.
        view = new BalanceView();
    }

    private void getBalance() {
        new MyImpl(context, view).getBalance();
        TestServer.await(view::answered);
    }

    @Test
    public void bodyCode200ReachesSuccessWithTheDataAndTheStoredTokenIsSent() {
        // signIn returns the stored token, which must appear unchanged as the request's
        // authorization.
        String token = TestServer.signIn(context);
        server.answer("app/v1/getBalance", "200", "成功", "2500");

        getBalance();

        assertNull(view.error.get());
        assertEquals("200", view.success.get().getCode());
        assertEquals("2500", view.success.get().getData());
        assertEquals(token, server.last("app/v1/getBalance").authorization);
    }

    @Test
    public void otherBodyCodeReachesErrorWithItsMessage() {
        TestServer.signIn(context);
        // A full body with code 500 must reach the error callback with its message.
        server.answer("app/v1/getBalance", "{\"code\":\"500\",\"message\":\"余额查询失败\",\"data\":null}");

        getBalance();

        assertNull(view.success.get());
        assertEquals("余额查询失败", view.error.get());
    }

    @Test
    public void http401GivesTheLoginExpiredMessage() {
        // Signed out, the request goes with an empty authorization and must end in the
        // login-expired message.
        TestServer.signOut(context);

        getBalance();

        assertEquals("登录失效，请重新登录", view.error.get());
        assertEquals("", server.last("app/v1/getBalance").authorization);
    }

    @Test
    public void noServerGivesTheFailurePath() {
        TestServer.signIn(context);
        TestServer.pointAt(TestServer.closedAddress());
        // finally points requests back at the stub, so later calls still reach it even if this
        // test fails.
        try {
            getBalance();
        } finally {
            TestServer.pointAt(server.baseUrl());
        }

        assertNull(view.success.get());
        assertNotNull(view.error.get());
        // The stub recorded nothing, so the failure happened before any request arrived.
        assertNull(server.last("app/v1/getBalance"));
    }

    @Test
    public void searchParamsCarryTheQueryAndThePosition() throws Exception {
        okio.Buffer body = new okio.Buffer();
        // The position array is read as [lat, lon]: 30.5 becomes lat and 114.25 lon; the body is
        // written to a buffer and read back as JSON.
        HttpUtil.getSearchParams("消消乐", "", null, new double[]{30.5, 114.25}).writeTo(body);

        org.json.JSONObject json = new org.json.JSONObject(body.readUtf8());
        assertEquals("消消乐", json.getString("query"));
        // A delta of 0 demands exact doubles, which both values are in binary.
        assertEquals(30.5, json.getJSONObject("position").getDouble("lat"), 0);
        assertEquals(114.25, json.getJSONObject("position").getDouble("lon"), 0);
    }
}
