/* Stand-in for the maker's framework (stark.*), which is not served: in-app broadcast receivers. */
package stark.common.basic.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.blankj.utilcode.util.Utils;

public final class BroadcastReceiverUtil {
    private BroadcastReceiverUtil() {
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            Utils.getApp().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            Utils.getApp().registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Utils.getApp().unregisterReceiver(receiver);
    }
}
