/*
 * One class serving two unrelated deferred calls. Built with load-error details, it acts as an
 * EventConsumer that reports onLoadError to a MediaSourceEventListener. Built with an fv0 and its
 * arguments, it acts as a ResultHandler that forwards them to fv0.a and returns that result. The
 * five shared fields hold different types depending on the constructor, so only the method that
 * matches the constructor can be called; the other one fails with a ClassCastException on its
 * casts.
 */
package app.core;

import ads_mobile_sdk.fv0;

import app.dispatch.Event;
import app.events.EventConsumer;
import app.media.LoadEventInfo;
import app.media.MediaLoadData;
import app.media.MediaSourceEventListener;
import app.tasks.ResultHandler;
import app.tasks.TaskCompleter;

import java.io.IOException;
import java.io.Serializable;

public final class DeferredAction implements ResultHandler, EventConsumer
{
    public final Object receiver;
    public final Object primary;
    public final boolean flag;
    public final Object secondary;
    public final Serializable payload;

    public DeferredAction(Event event, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean flag)
    {
        this.receiver = event;
        this.primary = loadEventInfo;
        this.secondary = mediaLoadData;
        this.payload = iOException;
        this.flag = flag;
    }

    /**
     * Here primary holds the key, secondary the value and payload the byte data, in the order
     * execute passes them to fv0.a.
     */
    public DeferredAction(fv0 sourceLoader, String key, boolean flag, String value, byte[] data)
    {
        this.receiver = sourceLoader;
        this.primary = key;
        this.flag = flag;
        this.secondary = value;
        this.payload = data;
    }

    @Override
    public  void accept(Object object)
    {
        Event event = (Event) this.receiver;
        LoadEventInfo loadEventInfo = (LoadEventInfo) this.primary;
        MediaLoadData mediaLoadData = (MediaLoadData) this.secondary;
        IOException iOException = (IOException) this.payload;
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) object;

        mediaSourceEventListener.onLoadError(event.windowIndex, event.mediaPeriodId, loadEventInfo, mediaLoadData, iOException, this.flag);
    }

    @Override
    public Object execute(TaskCompleter taskCompleter)
    {
        return ((fv0) this.receiver).a((String) this.primary, this.flag, (String) this.secondary, (byte[]) this.payload, taskCompleter);
    }
}
