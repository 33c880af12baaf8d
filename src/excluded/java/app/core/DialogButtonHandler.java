/*
 * Dialog button listener that forwards a click, together with the dialog and the pressed button,
 * to one of two static handlers. The constructor used sets kind and decides how the shared
 * primary, secondary and extra fields are typed; label, source and key keep the same meaning in
 * both.
 */
package app.core;

import ads_mobile_sdk.bs0;
import ads_mobile_sdk.tj1;
import ads_mobile_sdk.wj1;
import ads_mobile_sdk.yh1;
import ads_mobile_sdk.zh1;

import android.app.Activity;
import android.content.DialogInterface;

public final class DialogButtonHandler implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final Object primary;
    public final String label;
    public final String source;
    public final String key;
    public final Object secondary;
    public final Object extra;

    /**
     * Kind 0: primary holds the wj1 context, secondary the Activity and extra the bs0 state, and
     * onClick casts them back in that order.
     */
    public DialogButtonHandler(wj1 dialogContext, String label, String source, String key, Activity activity, bs0 adState) {
        kind = 0;
        this.primary = dialogContext;
        this.label = label;
        this.source = source;
        this.key = key;
        this.secondary = activity;
        this.extra = adState;
    }

    /**
     * Kind 1: primary and secondary hold the two Long values and extra the zh1 details, and
     * onClick casts them back in that order.
     */
    public DialogButtonHandler(String label, String source, String key, Long firstValue, Long secondValue, zh1 actionDetails) {
        kind = 1;
        this.label = label;
        this.source = source;
        this.key = key;
        this.primary = firstValue;
        this.secondary = secondValue;
        this.extra = actionDetails;
    }

    @Override
    public final  void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                tj1.a((wj1) primary, label, source, key, (Activity) secondary, (bs0) extra, dialogInterface, which);
                return;
            // Reached for kind 1, the only value other than 0 that a constructor sets.
            default:
                yh1.a(label, source, key, (Long) primary, (Long) secondary, (zh1) extra, dialogInterface, which);
                return;
        }
    }
}
