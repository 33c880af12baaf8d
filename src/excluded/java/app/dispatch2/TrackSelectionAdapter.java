/*
 * RecyclerView adapter for a track-selection list in the player settings popup. Row 0 is a header
 * and rows 1 to n show tracks[row - 1], so the item count is the track count plus one, or zero
 * when there are no tracks. updateTracks swaps in a new list and updates the player's toggle icon.
 * bindItemView reads the player's current selection parameters to set check marks and attaches
 * click listeners: a ClickDispatcher for the header and a TrackItemClickListener for each track
 * row. type picks the header's text, check rule and click action.
 */
package app.dispatch2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import collect.ImmutableArrayList;

import exoplayer.ExoPlayerImpl;

import java.util.ArrayList;
import java.util.List;

import player.LifecycleOwner;
import player.ReceiverHelper;
import player.TrackGroup;

public final class TrackSelectionAdapter extends RecyclerView.Adapter {

    /**
     * contextView and playerView are the same PlayerControlView. One supplies the inflation
     * context and player, the other holds the icon fields.
     */
    public final PlayerControlView contextView;
    public final int type;
    public final PlayerControlView playerView;
    /**
     * Holds TrackItem entries. Row i maps to index i - 1.
     */
    public List tracks = new ArrayList();

    public TrackSelectionAdapter(PlayerControlView playerControlView, int i) {
        this.type = i;
        this.playerView = playerControlView;
        this.contextView = playerControlView;
    }

    /**
     * Returns true as soon as any listed track's group has an override key in the parameters. An
     * empty list gives false.
     */
    public boolean hasTrackOverride(ReceiverHelper receiverHelper) {
        for (int i = 0; i < tracks.size(); i++) {
            if (receiverHelper.overrides.containsKey(((TrackItem) tracks.get(i)).group.trackGroup)) {
                return true;
            }
        }
        return false;
    }

    public void updateTracks(List list) {
        PlayerControlView playerControlView = this.playerView;
        ImageView imageView = playerControlView.C;
        boolean anySelected = false;
        // The list must be an ImmutableArrayList, or the cast fails. The icon shows h0 and j0 when
        // any listed track is selected, and i0 and k0 otherwise.
        for (int i = 0; i < ((ImmutableArrayList) list).size; i++) {
            TrackItem trackItem = (TrackItem) ((ImmutableArrayList) list).get(i);
            if (trackItem.group.trackSelected[trackItem.trackIndex]) {
                anySelected = true;
                break;
            }
        }
        if (imageView != null) {
            imageView.setImageDrawable(anySelected ? playerControlView.h0 : playerControlView.i0);
            imageView.setContentDescription(anySelected ? playerControlView.j0 : playerControlView.k0);
        }
        // The list is stored after the icon update, so the icon reflects the new list, not the old
        // one.
        this.tracks = list;
    }

    @Override
    public final int getItemCount() {
        List list = this.tracks;
        // An empty list yields no rows, not even the header.
        if (list.isEmpty()) {
            return 0;
        }
        return list.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (type) {
            case 1:
                bindItem((TrackViewHolder) viewHolder, i);
                return;
            default:
                bindItem((TrackViewHolder) viewHolder, i);
                return;
        }
    }

    public void bindItem(TrackViewHolder trackViewHolder, int i) {
        switch (type) {
            case 1:
                bindItemView(trackViewHolder, i);
                // For type 1, a track row's check is reset from selection alone, overriding the
                // override-and-selected rule set in bindItemView. This also happens when no player
                // is attached.
                if (i > 0) {
                    trackViewHolder.checkView.setVisibility(((TrackItem) tracks.get(i - 1)).group.trackSelected[((TrackItem) tracks.get(i - 1)).trackIndex] ? 0 : 4);
                    return;
                }
                return;
            default:
                bindItemView(trackViewHolder, i);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row, header or track, inflates the same layout into a TrackViewHolder.
        return new TrackViewHolder(LayoutInflater.from(contextView.getContext()).inflate(2131558470, viewGroup, false));
    }

    public final void bindItemView(TrackViewHolder trackViewHolder, final int i) {
        final LifecycleOwner lifecycleOwner = contextView.p0;
        // Without a player, the row is left unbound and keeps any earlier text and listener.
        if (lifecycleOwner == null) {
            return;
        }
        if (i == 0) {
            switch (type) {
                case 0:
                    trackViewHolder.textView.setText(2131886368);
                    // The header check is VISIBLE (0) when no listed group has an override and
                    // INVISIBLE (4) otherwise. A click runs ClickDispatcher type 1.
                    trackViewHolder.checkView.setVisibility(hasTrackOverride(((ExoPlayerImpl) playerView.p0).getTrackSelectionParameters()) ? 4 : 0);
                    trackViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 1));
                    return;
                default:
                    trackViewHolder.textView.setText(2131886369);
                    int i_2 = 0;
                    boolean z = false;
                    for (int i2 = 0; i2 < tracks.size(); i2++) {
                        TrackItem trackItem = (TrackItem) tracks.get(i2);
                        if (trackItem.group.trackSelected[trackItem.trackIndex]) {
                            z = true;
                            break;
                        }
                    }
                    // The header check is hidden when any listed track is selected. A click runs
                    // ClickDispatcher type 3.
                    if (z) {
                        i_2 = 4;
                    }
                    trackViewHolder.checkView.setVisibility(i_2);
                    trackViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 3));
                    return;
            }
        } else {
            final TrackItem trackItem2 = (TrackItem) tracks.get(i - 1);
            final TrackGroup mediaTrackGroup = trackItem2.group.trackGroup;
            // A track row is checked only when its group has an override and this track is
            // selected; either alone leaves it INVISIBLE.
            boolean z2 = ((ReceiverHelper) ((ExoPlayerImpl) lifecycleOwner).getTrackSelectionParameters()).overrides.get(mediaTrackGroup) != null && trackItem2.group.trackSelected[trackItem2.trackIndex];
            trackViewHolder.textView.setText(trackItem2.label);
            trackViewHolder.checkView.setVisibility(z2 ? 0 : 4);
            trackViewHolder.itemView.setOnClickListener(new TrackItemClickListener(this, lifecycleOwner, mediaTrackGroup, trackItem2));
        }
    }

    private void placeholder(String str) {
    }
}
