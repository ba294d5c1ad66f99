package com.zentezo.bancaonline;

public final class R {

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_notification = 2131623937;

        private mipmap() {
        }
    }

    public static final class array {
        public static int com_google_firebase_crashlytics_build_ids_arch = 2130903040;
        public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903041;
        public static int com_google_firebase_crashlytics_build_ids_lib = 2130903042;

        private array() {
        }
    }

    public static final class style {
        public static int AppCompatNoTitleBarFullScreen = 2131886092;

        private style() {
        }
    }

    public static final class string {
        public static int app_name = 2131820573;
        public static int appsflyer_dev_key = 2131820575;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131820593;
        public static int default_web_client_id = 2131820635;
        public static int facebook_client_token = 2131820650;
        public static int facebook_id = 2131820651;
        public static int fb_login_protocol_scheme = 2131820658;
        public static int gcm_defaultSenderId = 2131820665;
        public static int google_api_key = 2131820666;
        public static int google_app_id = 2131820667;
        public static int google_crash_reporting_api_key = 2131820668;
        public static int google_iap_key = 2131820669;
        public static int google_storage_bucket = 2131820670;
        public static int line_app_id = 2131820675;
        public static int mytracker_sdk_key = 2131820776;
        public static int okru_app_id = 2131820777;
        public static int okru_app_key = 2131820778;
        public static int project_id = 2131820784;
        public static int uxcam_app_key = 2131820794;

        private string() {
        }
    }

    public static final class integer {
        public static int com_vk_sdk_AppId = 2131361797;

        private integer() {
        }
    }

    private R() {
    } // prevent access
}
