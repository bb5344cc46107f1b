// Stand-in for the JPush Android SDK (cn.jpush.android), which the package registry does not
// serve; push cannot be had here. Written from this app's callers (jgpush.PushService).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain service base class: it does nothing and cannot be bound.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
