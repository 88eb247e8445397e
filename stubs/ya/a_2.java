// Stand-in for Play services activity recognition (renamed package ya; a_2 = the ActivityRecognition entry point):
// a(Context) hands out the client.
package ya;

import android.content.Context;

public class a_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
