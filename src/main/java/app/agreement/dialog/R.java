package app.agreement.dialog;

/**
 * The resources AgreementDialog reads, under the generated R's names and values.
 */
public final class R {

    public static final class layout {
        public static final int dialog_rules = com.garvavio.mobile.NEW007.R.layout.dialog_rules;
    }

    public static final class id {
        public static final int tv_app_name = com.garvavio.mobile.NEW007.R.id.tv_app_name;
        public static final int tv_config = com.garvavio.mobile.NEW007.R.id.tv_config;
        public static final int tv_wait = com.garvavio.mobile.NEW007.R.id.tv_wait;
        public static final int tv_content = com.garvavio.mobile.NEW007.R.id.tv_content;
    }

    private R() {
    }
}
