package com.veldalix.joyofo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldalix.joyofo.model.UserInfoResult;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.callback.UserInfoCallback;
import app.presenter.UuidLoginPresenter;
import core.UserManager;
import server.StubServer;

/** Shared by the tests: the server stand-in on 127.0.0.1, waiting for the app, and a logged-in user. */
public final class TestSupport {
    public static final String MOBILE = "13800000001";
    public static final String VIP_MOBILE = "13800000002";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** A fresh server on a free port of 127.0.0.1, with the app's base-URL setting pointed at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        System.setProperty("joyofo.baseUrl", server.baseUrl());
        ApiClient.initialized = false;
        return server;
    }

    /**
     * Ends a test: runs the main looper first, so that ButterKnife's click debouncer re-enables
     * before Robolectric resets the looper (else every later click in the run is ignored).
     */
    public static void stopServer(StubServer server) {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, where the app's results arrive, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the app's login presenter and keeps the user as LoginActivity does. */
    public static void login(String mobile) {
        AtomicReference<UserInfoResult> result = new AtomicReference<>();
        new UuidLoginPresenter(new UserInfoCallback() {
            @Override
            public void onUserInfo(Boolean successes, String msg, UserInfoResult userInfoResult) {
                result.set(userInfoResult);
            }

            @Override
            public void onUserInfoError(Boolean successes, String msg) {
            }
        }).loginByUuid(mobile, PASSWORD, "test-device");
        waitFor(() -> result.get() != null);
        UserManager.getInstance().saveUserInfo(result.get().getUser_info());
    }
}
