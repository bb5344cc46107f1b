/*
 * Checks that the registration id carried by a JPush registration broadcast is sent as the jg_uid
 * parameter of the next WeChat sign-in's certification request. It resets state with
 * LoginFragmentTest.newProcess, starts the stub server, sets the device's ANDROID_ID, sends the
 * broadcast and runs the main looper so the receiver handles it, then signs in and reads the
 * server's last certification call.
 */
package com.zalvovan.game.jgpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.zalvovan.game.LoginActivity;
import com.zalvovan.game.TestServer;
import com.zalvovan.game.fragment.login.LoginFragmentTest;
import com.zalvovan.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JGReceiverTest {

    @Test
    public void theRegistrationIdGoesWithTheNextSignIn() {
        LoginFragmentTest.newProcess();
        StubServer server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, LoginFragmentTest.ANDROID_ID);

        // JPush's broadcast once the device is registered, to the receiver the manifest names.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION")
                .addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8c1f2b3d4"));
        // Under Robolectric the broadcast waits on the main looper; without idling here the
        // receiver would not have seen the id before sign-in starts.
        shadowOf(Looper.getMainLooper()).idle();

        LoginActivity login = LoginFragmentTest.signInWithWeChat("wx-code-3");
        // Waiting until the login activity is finishing makes sure the certification request has
        // reached the stub server before it is read.
        TestServer.await(login::isFinishing);
        assertEquals("1a0018970a8c1f2b3d4", server.last(StubServer.CERTIFICATION).param("jg_uid"));
    }
}
