/*
 * Produces one of many fixed results, chosen by a numeric id, each time it is invoked as a
 * Function0. Some ids return constants or Unit, some create fresh objects, ids 2, 22 and 25 start
 * the ads SDK, and id 1 throws. The chosen id never changes after construction, so each instance
 * always runs the same branch.
 */
package app.tasks;

import app.ads.AdsSdk;
import app.notify.block.AppsScreenType;
import app.schedule.RepeatInterval;
import app.store.Store;

import app.ui.l5_2;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultsSupplier implements Function0 {
    /**
     * Chooses the branch that invoke runs; any id not matched, including negatives and values
     * above 28, returns Unit.
     */
    public final int id;

    public DefaultsSupplier(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.id) {
            case 0: {
                // Reading this static field initializes PlacementRegistry if it has not been
                // initialized yet; the value is not used and TRUE is returned.
                float f = PlacementRegistry.baseline;
                return Boolean.TRUE;
            }
            case 1:
                // An instance built with id 1 can only fail, reporting that no navigation
                // controller was found.
                throw new IllegalStateException("No NavController found!");
            case 2: {
                AdsSdk adsSdk = AdsSdk.INSTANCE;
                // Ids 2, 22 and 25 all call AdsSdk.initialize and then return Unit.
                AdsSdk.initialize();
                return Unit.INSTANCE;
            }
            case 3:
                return b1.k_2.e(0L, 0L, 0L, 0L, -1);
            case 4: {
                e1.y2_2 registry = b1.k_2.a;
                return Boolean.valueOf(true);
            }
            case 5: {
                p2.m_2 action = b1.e0_2.a;
                return Boolean.valueOf(true);
            }
            case 6:
                return new o3.f_2(48);
            case 7: {
                e1.y2_2 registry = b1.i0_2.a;
                return Boolean.valueOf(false);
            }
            case 8:
                return b1.n1_2.a;
            case 9:
                // A new random UUID is produced on every call, so repeated invocations of this id
                // return different values.
                obj = UUID.randomUUID();
                return obj;
            case 10:
                return new b1.h2_2();
            case 11:
                return new b1.v2();
            case 12:
                return new o3.f_2(0);
            case 13:
                obj = d1.z_2.a;
                return obj;
            case 14:
                return new l5_2(null, null, 32767);
            case 15:
                return 50.0F;
            case 16:
                return Unit.INSTANCE;
            case 17:
                obj = Unit.INSTANCE;
                return obj;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22: {
                AdsSdk adsSdk = AdsSdk.INSTANCE;
                AdsSdk.initialize();
                return Unit.INSTANCE;
            }
            case 23:
                // Returns the highest valid index into RepeatInterval.entries, e.g. 2 for three
                // entries; an empty list gives -1.
                return Integer.valueOf(RepeatInterval.entries.size() - 1);
            case 24:
                return Integer.valueOf(AppsScreenType.DEFAULT.getValue());
            case 25: {
                AdsSdk adsSdk = AdsSdk.INSTANCE;
                AdsSdk.initialize();
                return Unit.INSTANCE;
            }
            case 26:
                return Unit.INSTANCE;
            case 27:
                return new Store();
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
