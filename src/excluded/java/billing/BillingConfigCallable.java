/*
 * Runs one of two background jobs, chosen by which constructor built it. One job asks the
 * connected billing service for its billing config and passes the outcome to the use case. The
 * other runs a pooled database query and reads its first column as a boolean. The meaning and type
 * of first and second depend on type, so call() and finalize() both cast them under the same
 * switch.
 */
package billing;

import android.database.Cursor;
import android.os.Bundle;
import android.os.DeadObjectException;

import app.util.AppUtils;
import data.QueryDao;
import query.PooledQuery;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;

public final class BillingConfigCallable implements Callable {

    // 0: fetch the billing config, 1: run a boolean database query
    public final int type;

    /**
     * Holds the billing client when type is 0 and the pooled query when type is 1.
     */
    public final Object first;

    /**
     * Holds the use case when type is 0 and the query DAO when type is 1.
     */
    public final Object second;

    public BillingConfigCallable(com.android.billingclient.api.BillingClientImpl billingClient, com.revenuecat.purchases.google.usecase.b_2 useCase) {
        this.type = 0;
        this.first = billingClient;
        this.second = useCase;
    }

    /**
     * Stores the query in first and the DAO in second, the reverse of the argument order, which is
     * the layout call() and finalize() expect.
     */
    public BillingConfigCallable(QueryDao dao, PooledQuery query) {
        this.type = 1;
        this.second = dao;
        this.first = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0:
                com.android.billingclient.api.BillingClientImpl billingClient = (com.android.billingclient.api.BillingClientImpl) this.first;
                com.revenuecat.purchases.google.usecase.b_2 useCase = (com.revenuecat.purchases.google.usecase.b_2) this.second;
                try {
                    // Each early-failure branch records the failure through M with code 13 and a
                    // reason, then hands the matching result with a null config to the use case,
                    // so the caller gets an answer without any service call.
                    if (!billingClient.H()) {
                        zzc.zzo("BillingClient", "Service disconnected.");
                        billingClient.M(13, zzjd.SERVICE_CONNECTION_NOT_READY, BillingResults.SERVICE_DISCONNECTED);
                        useCase.a(BillingResults.SERVICE_DISCONNECTED, null);
                    } else if (!billingClient.v) {
                        zzc.zzo("BillingClient", "Current client doesn't support get billing config.");
                        billingClient.M(13, zzjd.GET_BILLING_CONFIG_NOT_SUPPORTED, BillingResults.FEATURE_NOT_SUPPORTED);
                        useCase.a(BillingResults.FEATURE_NOT_SUPPORTED, null);
                    } else {
                        zzap service = null;
                        // The service reference is read under the client's lock on a and then used
                        // outside it; if it has been reset to null, the request fails through r as
                        // a disconnection.
                        synchronized (billingClient.a) {
                            service = billingClient.i_3;
                        }
                        if (service == null) {
                            billingClient.r(useCase, BillingResults.SERVICE_DISCONNECTED, zzjd.SERVICE_RESET_TO_NULL, null);
                        } else {
                            String packageName = billingClient.g.getPackageName();
                            String firstString = billingClient.c;
                            String secondString = billingClient.d;
                            long longValue = billingClient.H;
                            int i = zzc.zza_2;
                            Bundle bundle = new Bundle();
                            zzc.zzc(bundle, firstString, secondString, longValue);
                            // The config itself arrives later through BillingConfigCallback, which
                            // holds the use case; call() returns null before that happens.
                            service.zzo(18, packageName, bundle, new BillingConfigCallback(useCase, billingClient.h, billingClient.m));
                        }
                    }
                } catch (DeadObjectException e) {
                    // A dead remote process is reported as a disconnection, while any other
                    // exception becomes a failed service call; both reach the use case via r.
                    billingClient.r(useCase, BillingResults.SERVICE_DISCONNECTED, zzjd.GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION, e);
                } catch (Exception e2) {
                    billingClient.r(useCase, BillingResults.SERVICE_CALL_FAILED, zzjd.GET_BILLING_CONFIG_SERVICE_CALL_EXCEPTION, e2);
                }
                return null;
            default:
                // Returns true only when the query yields a row whose first column is nonzero, so
                // a first column of 0 and an empty result both give false.
                Cursor cursor = AppUtils.rawQuery(((QueryDao) this.second).database, (PooledQuery) this.first);
                try {
                    return Boolean.valueOf(cursor.moveToFirst() ? cursor.getInt(0) != 0 : false);
                } finally {
                    // Closing in finally releases the cursor even when reading the column throws.
                    cursor.close();
                }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        // Only query-type instances own a pooled query to release when collected; type 0 instances
        // defer to the default finalizer.
        switch (this.type) {
            case 1:
                ((PooledQuery) this.first).release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
