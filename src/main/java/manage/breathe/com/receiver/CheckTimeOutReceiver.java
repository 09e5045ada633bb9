/*
 * Receives a broadcast and prints the "message" string extra it carries to standard output; it
 * takes no other action.
 */
package manage.breathe.com.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CheckTimeOutReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("message");
        System.out.println("sdgsdgsdgsgdsdgdggsd 3333  "+stringExtra);
    }
}
