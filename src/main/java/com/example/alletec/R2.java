package com.example.alletec;

/**
 * Resource class the login screens read (R2.Strings, R2.Drawables): each field is the R value of the resource
 * of that name.
 */
public final class R2 {
    private R2() {}

    public static final class Drawables {
        private Drawables() {}
        public static final int qr_center_logo = com.example.purpleiptv.R.drawable.qr_center_logo;
    }

    public static final class Strings {
        private Strings() {}
        public static final int mac_login_value = com.example.purpleiptv.R.string.mac_login_value;
        public static final int retry_limit_message = com.example.purpleiptv.R.string.retry_limit_message;
        public static final int retry_started_message = com.example.purpleiptv.R.string.retry_started_message;
    }
}
