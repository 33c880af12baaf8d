/*
 * Holds the state of a paused DailyReportAppsWorker.refresh call (label, result, callState,
 * savedInt); invokeSuspend resumes by calling refresh again with this object.
 */
package app.report;

import app.usage2.AppReportDTO;

import app.coroutines2.c_2;

public final class DailyReportContinuation extends c_2 {
    public AppReportDTO callState;
    public int savedInt;
    public Object result;
    public int label;
    public final DailyReportAppsWorker owner;

    public DailyReportContinuation(DailyReportAppsWorker dailyReportAppsWorker, c_2 continuation) {
        super(continuation);
        this.owner = dailyReportAppsWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // the sign bit marks a resumption of the suspended call
        label |= Integer.MIN_VALUE;
        // Stored before refresh is re-entered, so the resumed value is already in place.
        result = obj;
        return owner.refresh(this);
    }
}
