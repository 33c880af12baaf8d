package app.prefs2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Forwards the outcome of a task to [RemoteConfigManager]:
 * a success result to [RemoteConfigManager.b], a failure to [RemoteConfigManager.a].
 */
public final class RemoteConfigCallback implements OnSuccessListener, OnFailureListener {

    public final RemoteConfigManager manager;

    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.a(manager, exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // The task result must be a Boolean. Any other type throws ClassCastException here before
        // the manager is called.
        RemoteConfigManager.b(manager, (Boolean) obj);
    }

    public RemoteConfigCallback(RemoteConfigManager remoteConfigManager) {
        this.manager = remoteConfigManager;
    }
}
