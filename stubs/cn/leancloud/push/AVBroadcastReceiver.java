// Stands in for cn.leancloud.push.AVBroadcastReceiver of LeanCloud's Android push SDK (realtime-android), which
// no served artifact has. The app's push receiver (module_im BroadcastReceiver) extends it and calls
// super.onReceive first; with no LeanCloud push service on this machine there is nothing for it to start.
package cn.leancloud.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AVBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
