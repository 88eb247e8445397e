// Stand-in for Play services availability (renamed package z9; c_2 = the availability checker): n() is the
// instance, g(Context) the status code, 0 when the services (these stand-ins) are present.
package z9;

import android.content.Context;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 n() {
        return INSTANCE;
    }

    public int g(Context context) {
        return 0;
    }
}
