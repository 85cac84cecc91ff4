// Stand-in for Firebase Dynamic Links (FirebaseDynamicLinks), under the names the app's code uses.
// The service can't be had here: a launch intent never carries a pending link.
package e.l.f.s;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    private static final c_2 instance = new c_2();

    /** getInstance */
    public static c_2 d() {
        return instance;
    }

    /** getDynamicLink: completes with no pending link data. */
    public Task<d_2> b(Intent intent) {
        return Tasks.forResult(null);
    }

    /** createDynamicLink */
    public b_2.c_3 a() {
        return new b_2.c_3();
    }
}
