// Stand-in for Firebase Dynamic Links' DynamicLink and its builders.
// The link is composed locally from its parts: the domain prefix with the deep link and package as query parameters.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static class Builder {
        private Uri link;
        private String prefix = "";
        private AndroidParameters android;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters android) {
            this.android = android;
            return this;
        }

        /**
         * With no domain prefix set, the prefix stays empty and the link is only its query,
         * whereas Firebase throws when no domain prefix is set.
         */
        public DynamicLink buildDynamicLink() {
            Uri.Builder builder = Uri.parse(prefix).buildUpon();
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            if (android != null) {
                builder.appendQueryParameter("apn", android.packageName);
            }
            return new DynamicLink(builder.build());
        }
    }
}
