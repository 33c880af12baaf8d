package app.remoteconfig2;

import java.util.regex.Pattern;

import ji.c_2;
import ji.i_2;

import kotlin.jvm.functions.Function0;

/**
 * Produces the value of one remote config key, chosen by kind. Every call reads the service again,
 * so nothing is kept between calls.
 */
public final class RemoteConfigGetter implements Function0 {
    public final int kind;
    public final RemoteConfigHolder owner;

    public RemoteConfigGetter(RemoteConfigHolder remoteConfigHolder, int i) {
        this.kind = i;
        this.owner = remoteConfigHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast to int wraps values outside the int range instead of failing.
                return Integer.valueOf((int) this.owner.getService().e("language_session_count_new"));
            case 1:
                return Integer.valueOf((int) this.owner.getService().e("onboarding_session_count_new"));
            case 2:
                return Integer.valueOf((int) this.owner.getService().e("splash_button_count"));
            case 3:
                return Integer.valueOf((int) this.owner.getService().e("premium_session_count_new"));
            case 4:
                // Scaled by 1000, so a configured 3 is returned as 3000.
                return Long.valueOf(this.owner.getService().e("premium_cross_appear_time") * 1000);
            case 5:
                return Long.valueOf(this.owner.getService().e("scanning_single_file_delay_millis"));
            case 6:
                return Long.valueOf(this.owner.getService().e("scanning_list_delay_millis"));
            // Every kind from 7 upward lands here. The activated value wins only when it matches a
            // pattern.
            default:
                // Boolean flag: activated values are checked first, then the defaults
                i_2 configSource = this.owner.getService().h;
                Pattern falsePattern = i_2.f;
                Pattern truePattern = i_2.e;
                c_2 configCache = configSource.c;
                String activatedValue = i_2.c(configCache, "show_language_ab");
                boolean enabled = true;
                if (activatedValue != null) {
                    if (truePattern.matcher(activatedValue).matches()) {
                        // configSource.a runs only when the activated value matches one of the two
                        // patterns.
                        configSource.a("show_language_ab", configCache.c());
                        return Boolean.TRUE;
                    } else if (falsePattern.matcher(activatedValue).matches()) {
                        configSource.a("show_language_ab", configCache.c());
                        enabled = false;
                        return Boolean.valueOf(enabled);
                    }
                }
                // Reached when there is no activated value, or when it matches neither pattern.
                String defaultValue = i_2.c(configSource.d, "show_language_ab");
                if (defaultValue != null) {
                    // Only a default matching truePattern gives true. A non-matching or missing
                    // default is reported through i_2.d and yields false.
                    if (!truePattern.matcher(defaultValue).matches()) {
                        if (!falsePattern.matcher(defaultValue).matches()) {
                            i_2.d("show_language_ab", "Boolean");
                        }
                        enabled = false;
                    }
                } else {
                    i_2.d("show_language_ab", "Boolean");
                    enabled = false;
                }
                return Boolean.valueOf(enabled);
        }
    }
}
