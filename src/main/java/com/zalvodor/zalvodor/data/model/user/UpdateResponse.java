/*
 * Mirrors the reply's nesting, so a caller reads the upgrade texts through getData().getUpgrade()
 * and then the getters. Either step returns null when the reply lacks that object.
 */
package com.zalvodor.zalvodor.data.model.user;

/** The backend's /300/ reply: whether a newer version asks to be installed, and the dialog's texts. */
public class UpdateResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UpgradeBean upgrade;

        public UpgradeBean getUpgrade() {
            return upgrade;
        }

        /**
         * status, text, title, update and cancel arrive together in the reply's upgrade object;
         * these getters hand them on unchanged.
         */
        public static class UpgradeBean {
            private int status;
            private String text;
            private String title;
            private String update;
            private String cancel;

            public int getStatus() {
                return status;
            }

            public String getText() {
                return text;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdate() {
                return update;
            }

            public String getCancel() {
                return cancel;
            }
        }
    }
}
