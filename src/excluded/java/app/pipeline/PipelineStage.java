/*
 * Records one suspend block registered with an AppAdsService owner, together with its key, its
 * registration, result-processing and cancellation functions, and a PipelineLock parameter. A
 * mutable handle and index are kept alongside, and cleanUp releases whatever handle is stored.
 */
package app.pipeline;

import app.coroutines2.SuspendLambda;

import app.dispatch2.PipelineLock;

import results.SuspendResult;

import kotlin.jvm.functions.Function3;

import disposal.Disposable;

public final class PipelineStage {
    public final AppAdsService owner;
    public final Object key;
    public final Function3 register;
    public final Function3 processResult;
    public final Object param;
    public final SuspendLambda block;
    public final Function3 onCancellation;
    public Object handle;
    /**
     * Starts at -1, and cleanUp passes it unchanged to onCancelled if nothing has assigned it.
     */
    public int index;

    public PipelineStage(AppAdsService appAdsService, Object obj, Function3 function3, Function3 function32, PipelineLock pipelineLock, SuspendLambda suspendLambda, Function3 function33) {
        this.owner = appAdsService;
        this.key = obj;
        this.register = function3;
        this.processResult = function32;
        this.param = pipelineLock;
        this.block = suspendLambda;
        this.onCancellation = function33;
        this.index = -1;
    }

    // Releases what the stage registered: either a result slot or a disposable handle.
    public final void cleanUp() {
        Object obj = this.handle;
        // A SuspendResult handle is cancelled by slot index and owner context, and the method then
        // returns; any other value that is not a Disposable, including null, is left alone.
        if (obj instanceof SuspendResult) {
            ((SuspendResult) obj).onCancelled(this.index, this.owner.context);
            return;
        }
        Disposable disposable = null;
        if (obj instanceof Disposable) {
            disposable = (Disposable) obj;
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
