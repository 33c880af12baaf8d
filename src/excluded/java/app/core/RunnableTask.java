/*
 * Runnable that replays one of two deferred calls by kind. Kind 0 calls fv0.a with a source, a
 * completer, a flag, a value and data. Kind 1 reports a load error to the listener held by a
 * ChunkSourceHolder. The shared fields hold different types per constructor, so run relies on kind
 * matching how they were filled.
 */
package app.core;

import ads_mobile_sdk.fv0;

import android.util.Pair;

import app.listeners.LoadListener;
import app.media.LoadEventInfo;
import app.media.MediaLoadData;
import app.media.MediaPeriodId;
import app.player.ChunkSourceHolder;
import app.tasks.TaskCompleter;

import java.io.IOException;
import java.io.Serializable;

public final class RunnableTask implements Runnable
{
    public final int kind;
    public final Object target;
    public final Object primary;
    public final Object key;
    public final Object secondary;
    public final boolean flag;
    public final Serializable name;

    public RunnableTask(ChunkSourceHolder chunkSourceHolder, Pair pair, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean flag)
    {
        kind = 1;
        this.target = chunkSourceHolder;
        this.primary = pair;
        this.key = loadEventInfo;
        this.secondary = mediaLoadData;
        this.name = iOException;
        this.flag = flag;
    }

    /**
     * Kind 0: secondary holds the completer and key holds the value string, while kind 1 keeps
     * LoadEventInfo in key.
     */
    public RunnableTask(fv0 sourceLoader, String source, TaskCompleter callback, boolean flag, String value, byte[] data)
    {
        kind = 0;
        this.target = sourceLoader;
        this.primary = source;
        this.secondary = callback;
        this.flag = flag;
        this.key = value;
        this.name = data;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                ((fv0) this.target).a((String) this.primary, (TaskCompleter) this.secondary, this.flag, (String) this.key, (byte[]) this.name);
                return;

            default:
                ChunkSourceHolder holder = (ChunkSourceHolder) this.target;
                LoadEventInfo loadEventInfo = (LoadEventInfo) this.key;
                MediaLoadData mediaLoadData = (MediaLoadData) this.secondary;
                IOException error = (IOException) this.name;
                ((LoadListener) holder.source.listener).onLoadError((Integer) ((Pair) this.primary).first, (MediaPeriodId) ((Pair) this.primary).second, loadEventInfo, mediaLoadData, error, this.flag);
                return;
        }

    }
}
