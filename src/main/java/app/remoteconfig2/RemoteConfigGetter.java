/*
 * No-argument callback that reads one value from the holder's FirebaseRemoteConfig each time it is
 * invoked, with kind choosing both the key and the result type.
 */
package app.remoteconfig2;

import kotlin.jvm.functions.Function0;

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
                // Kinds 0 to 3 narrow the config long to int with a cast, which keeps only the low
                // 32 bits. A value above Integer.MAX_VALUE therefore wraps around.
                return Integer.valueOf((int) this.owner.getService().getLong("language_session_count_new"));
            case 1:
                return Integer.valueOf((int) this.owner.getService().getLong("onboarding_session_count_new"));
            case 2:
                return Integer.valueOf((int) this.owner.getService().getLong("splash_button_count"));
            case 3:
                return Integer.valueOf((int) this.owner.getService().getLong("premium_session_count_new"));
            case 4:
                // Kind 4 multiplies by 1000, so a configured 3 becomes 3000. Kinds 5 and 6 return
                // the long unchanged.
                return Long.valueOf(this.owner.getService().getLong("premium_cross_appear_time") * 1000);
            case 5:
                return Long.valueOf(this.owner.getService().getLong("scanning_single_file_delay_millis"));
            case 6:
                return Long.valueOf(this.owner.getService().getLong("scanning_list_delay_millis"));
            // Every kind from 7 upward lands here: the "show_language_ab" flag, activated value
            // first, then the default.
            default:
                return Boolean.valueOf(this.owner.getService().getBoolean("show_language_ab"));
        }
    }
}
