/*
 * Holds the suspended state of BatteryMonitor.observe between resumptions: label records where to
 * resume, and the other fields keep its working values (intent, state flow, reading, count) alive
 * across suspensions. invokeSuspend stores the resumed result, then re-enters observe with this
 * continuation.
 */
package battery;

import android.content.Intent;

import app.coroutines2.ContinuationImpl;

import flow.MutableStateFlow;

public final class IntentContinuation extends ContinuationImpl {

	public Object result;

	public int label;

	public Intent intent;

	public MutableStateFlow stateFlow;

	public Object current;

	public BatteryReading reading;

	public int count;

	public final BatteryMonitor monitor;

	public IntentContinuation(BatteryMonitor monitor, ContinuationImpl completion) {
		super(completion);
		this.monitor = monitor;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// Flag the label so the suspend function resumes from its saved state.
		label |= Integer.MIN_VALUE;
		return BatteryMonitor.observe(monitor, null, this);
	}

}
