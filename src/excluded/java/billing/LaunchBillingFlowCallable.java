/*
 * Sends a launch-purchase-flow request to the billing service on a worker thread, passing the
 * extra params and a callback that holds the activity weakly together with the result receiver.
 * Failures here do not reach the receiver; they are reported to the client through z with a
 * response code.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzjd;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class LaunchBillingFlowCallable implements Callable {

    public final com.android.billingclient.api.BillingClientImpl billingClient;
    public final Bundle extraParams;
    public final Activity activity;
    public final ResultReceiver resultReceiver;

    public LaunchBillingFlowCallable(com.android.billingclient.api.BillingClientImpl billingClient, Bundle extraParams, Activity activity, ResultReceiver resultReceiver) {
        this.billingClient = billingClient;
        this.extraParams = extraParams;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.android.billingclient.api.BillingClientImpl client = this.billingClient;
        Bundle bundle = this.extraParams;
        Activity activity = this.activity;
        ResultReceiver resultReceiver = this.resultReceiver;
        try {
            zzap service = null;
            // The service is read under the client's lock on a and used after the lock is
            // released; a null service is reported as reset with code -1, and no call is made.
            synchronized (client.a) {
                service = client.i_3;
            }
            if (service == null) {
                client.z(-1, zzjd.SERVICE_RESET_TO_NULL, null);
                return null;
            }
            // The WeakReference keeps the pending callback from holding the activity alive if the
            // activity is destroyed before the response arrives.
            service.zzs(12, client.g.getPackageName(), bundle, new LaunchFlowCallback(new WeakReference(activity), resultReceiver));
            return null;
        } catch (DeadObjectException e) {
            // A dead service process maps to code -1 and any other exception to code 6; every path
            // returns null because results come through the callback.
            client.z(-1, zzjd.SERVICE_CALL_EXCEPTION, e);
            return null;
        } catch (Exception e2) {
            client.z(6, zzjd.SERVICE_CALL_EXCEPTION, e2);
            return null;
        }
    }
}
