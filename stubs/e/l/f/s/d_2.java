// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData, under the name the app's code uses.
package e.l.f.s;

import android.net.Uri;

public class d_2 {
    private final Uri link;

    public d_2(Uri link) {
        this.link = link;
    }

    /** getLink */
    public Uri c() {
        return link;
    }
}
