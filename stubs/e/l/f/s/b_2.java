// Stand-in for Firebase Dynamic Links' DynamicLink and its builders, under the names the app's code uses.
// The link is composed locally from its parts: the domain prefix with the deep link and package as query parameters.
package e.l.f.s;

import android.net.Uri;

public class b_2 {
    private final Uri uri;

    b_2(Uri uri) {
        this.uri = uri;
    }

    /** getUri */
    public Uri a() {
        return uri;
    }

    /** DynamicLink.AndroidParameters */
    public static class b_3 {
        final String packageName;

        b_3(String packageName) {
            this.packageName = packageName;
        }

        /** AndroidParameters.Builder */
        public static class a {
            private final String packageName;

            public a(String packageName) {
                this.packageName = packageName;
            }

            public b_3 a() {
                return new b_3(packageName);
            }
        }
    }

    /** DynamicLink.Builder */
    public static class c_3 {
        private Uri link;
        private String prefix = "";
        private b_3 android;

        /** setLink */
        public c_3 m(Uri link) {
            this.link = link;
            return this;
        }

        /** setDomainUriPrefix */
        public c_3 h(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /** setAndroidParameters */
        public c_3 g(b_3 android) {
            this.android = android;
            return this;
        }

        /** buildDynamicLink */
        public b_2 a() {
            Uri.Builder builder = Uri.parse(prefix).buildUpon();
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            if (android != null) {
                builder.appendQueryParameter("apn", android.packageName);
            }
            return new b_2(builder.build());
        }
    }
}
