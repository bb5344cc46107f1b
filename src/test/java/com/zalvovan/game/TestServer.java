package com.zalvovan.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvovan.game.httputil.RetrofitHelper;
import com.zalvovan.game.utils.IsNormalClick;
import com.zalvovan.game.utils.SharedPreferencesUtils;
import androidx.core.content.FileProvider;

import com.zalvovan.stub.StubServer;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test set-up for code that talks to the server: one stand-in server (StubServer) per
 * JVM, which the app's RetrofitHelper is pointed at through the "zalvovan.server" property, and
 * a wait that runs the main looper until Retrofit's callbacks have come.
 *
 * <pre>
 *     StubServer server = TestServer.start();   // in @Before: started once, then reset
 *     String token = TestServer.signIn(context); // a valid token, stored as the app stores it
 *     presenter.getBalance();
 *     TestServer.await(() -&gt; view.balance != null);
 * </pre>
 *
 * Also the small helpers the screen tests share: {@link #allowTap()} for the app's tap throttle,
 * {@link #text(View, int)} and {@link #resOf(View)} for what a view shows.
 */
public final class TestServer {
    public static final String PROPERTY = "zalvovan.server";
    /** How long await waits by default before failing. */
    public static final long TIMEOUT_MS = 10000;

    private static StubServer server;

    private TestServer() {
    }

    /**
     * The shared server, started on first use and reset (data, tokens, request log) on every
     * call; also points RetrofitHelper at it. Call it in @Before, before any request is made.
     * Screens of earlier tests are never destroyed, so the default EventBus is replaced too: their
     * subscribers would otherwise still answer this test's events. FileProvider's roots are dropped
     * as well: it keeps the first test's storage folders, and each test has its own.
     */
    public static synchronized StubServer start() {
        if (server == null) {
            server = new StubServer();
            server.start();
        }
        server.reset();
        pointAt(server.baseUrl());
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The shared server (started if needed, not reset). */
    public static synchronized StubServer server() {
        if (server == null) {
            return start();
        }
        return server;
    }

    /**
     * Points the app at baseUrl: sets the property RetrofitHelper reads and drops its singleton so
     * the next request builds a Retrofit for that address.
     */
    public static void pointAt(String baseUrl) {
        System.setProperty(PROPERTY, baseUrl);
        System.setProperty("zalvovan.web", baseUrl);
        try {
            Field instance = RetrofitHelper.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An address where nothing listens (a port just freed). */
    public static String closedAddress() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a token on the server and stores it under "token", as sign-in does. */
    public static String signIn(Context context) {
        String token = server().issueToken();
        SharedPreferencesUtils.put(context, "token", token);
        return token;
    }

    /** Drops the stored token. */
    public static void signOut(Context context) {
        SharedPreferencesUtils.remove(context, "token");
    }

    /** Runs the main looper until done is true; fails after TIMEOUT_MS. */
    public static void await(BooleanSupplier done) {
        await(done, TIMEOUT_MS);
    }

    public static void await(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until ref is set and returns its value. */
    public static <T> T await(AtomicReference<T> ref) {
        await(() -> ref.get() != null);
        return ref.get();
    }

    /**
     * Lets the next guarded tap through: IsNormalClick keeps the last tap's time in a static field,
     * and a user would have waited its 500 ms.
     */
    public static void allowTap() {
        try {
            Field last = IsNormalClick.class.getDeclaredField("lastTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the TextView with that id inside view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Shows a picture in view through Glide, as a finished icon load does, and waits for it. Glide
     * can't decode a downloaded picture here (no exifinterface), so the picture is a drawable.
     */
    public static void showPicture(ImageView view) {
        Glide.with(view).load(new ColorDrawable(Color.RED)).override(8).into(view);
        await(() -> view.getDrawable() != null);
    }

    /** The drawable resource a view's background was made from. */
    public static int resOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
