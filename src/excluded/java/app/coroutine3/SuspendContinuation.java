package app.coroutine3;

/** Continuation that resumes the suspending [IntelligenceGateway#compressImage] call. */
public final class SuspendContinuation extends gu.c_2 {
    public Object result;
    public final IntelligenceGateway owner;
    public int label;

    /**
     * Stores the resumed result, sets the resume flag in [label] and
     * re-enters [IntelligenceGateway#compressImage] with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit tells compressImage it is being resumed. It clears the bit and
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return owner.compressImage(null, 0, 0, 0, null, 0L, this);
    }

    public SuspendContinuation(IntelligenceGateway compressor, gu.c_2 completion) {
        super(completion);
        this.owner = compressor;
    }
}
