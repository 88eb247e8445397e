// Stand-in for the obfuscated AndroidX local broadcast manager (k2.a_2; the androidx AAR can't reach the
// compile classpath here): b(Context) gives the manager, d(Intent) sends an intent inside the app only.
package k2;

import android.content.Context;
import android.content.Intent;

public final class a_2 {
    private final Context context;

    private a_2(Context context) {
        this.context = context;
    }

    public static a_2 b(Context context) {
        return new a_2(context.getApplicationContext());
    }

    /** Sends the broadcast to this app's own receivers only. */
    public void d(Intent intent) {
        context.sendBroadcast(new Intent(intent).setPackage(context.getPackageName()));
    }
}
