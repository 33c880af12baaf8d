/*
 * Runs one of four zero-argument actions chosen by kind, each using the captured target and
 * boolean flag. The four actions are: picking a NavHolder's positive or negative callback, raising
 * a connection-timeout error that describes both pools, completing a session's current completer,
 * or invoking a plain callback. The general constructor accepts any kind, while the
 * ConnectionPools constructor always selects the timeout case.
 */
package app.navigation;

import android.database.SQLException;

import concurrent.Completer;
import concurrent.CompleterImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.devinfo.ui.NavHolder;

import database.ConnectionPools;

import app.di6.ReadWriteSession;

import support.IconResolver;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object target;

    /**
     * Kinds other than 0, 1 and 2 fall to the default branch, so the target must then be a
     * Function0.
     */
    public CallbackRunner(int i, Object obj, boolean z) {
        this.kind = i;
        this.flag = z;
        this.target = obj;
    }

    public CallbackRunner(ConnectionPools connectionPools, boolean z) {
        this.kind = 1;
        this.target = connectionPools;
        this.flag = z;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavHolder navHolder = (NavHolder) this.target;
                // A true flag runs onPositive and a false flag runs onNegative, so exactly one of
                // the two runs.
                if (!this.flag) {
                    navHolder.onNegative.invoke();
                } else {
                    navHolder.onPositive.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Describes both pools in the timeout message before raising it as an error.
                ConnectionPools connectionPools = (ConnectionPools) this.target;
                // A true flag names the reader, giving "Timed out attempting to acquire a reader
                // connection.", and a false flag names the writer; the states of both pools are
                // appended either way.
                String str = this.flag ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                sb.append("Timed out attempting to acquire a ".concat(str) + " connection.");
                sb.append("\n\nWriter pool:\n");
                connectionPools.writerPool.appendState(sb);
                sb.append("Reader pool:".concat("\n"));
                connectionPools.readerPool.appendState(sb);
                String sb2 = sb.toString();
                // Only SQLException is caught and printed, after which it is rethrown. Any
                // other throwable propagates to the caller.
                try {
                    IconResolver.throwError(5, sb2);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }
            case 2:
                ReadWriteSession readWriteSession = (ReadWriteSession) this.target;
                // Completion happens only when flag is true and the session currently has a
                // completer; otherwise nothing is done.
                if (this.flag) {
                    Completer completer = readWriteSession.currentCompleter();
                    if (completer != null) {
                        Unit unit = Unit.INSTANCE;
                        ((CompleterImpl) completer).complete(unit);
                    }
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                if (this.flag) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
