/*
 * Suspend lambda that writes the selected flag into media items of the current JalneRelState and
 * publishes the result on the view model, with kind choosing which list. Kind 0 walks
 * getGroupedImageItems, a list of item lists, keeps each group's first item out of selection, and
 * hands the rebuilt lists to owner.setDuplicates. Kind 1 walks getGroupList and limits the change
 * to groups whose category is in a trimmed type list of the selected category. It hands that
 * result to owner.setGroups. create copies owner, selected and kind, so each invoke runs on a new
 * instance.
 */
package app.jalnerel;

import app.coroutines2.h_2;

import app.ui2.CleanFilter;
import app.ui2.CleanCategory;

import app.selmevio.JalneRelState;
import app.selmevio.model.JalneRelModel;

import app.media.MediaItem;

import app.intent.ComposeHelpers;

import zu.d0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.s_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PhotoSelectionUpdater extends h_2 implements Function2 {

    public final int kind;
    public final JalneRelViewModel owner;
    /**
     * Value written into the boolean argument of each MediaItem copy; in kind 0 a group's first
     * item is written only when this is false.
     */
    public final boolean selected;

    public PhotoSelectionUpdater(JalneRelViewModel jalneRelViewModel, boolean z, Continuation continuation, int flag) {
        super(2, continuation);
        this.kind = flag;
        this.owner = jalneRelViewModel;
        this.selected = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Continuation photoselectionupdater;

        // Kind 0 stays 0 and any other kind becomes 1.
        switch (kind) {
            case 0:
                boolean z = this.selected;
                photoselectionupdater = new PhotoSelectionUpdater(this.owner, z, continuation, 0);
                break;
            default:
                z = this.selected;
                photoselectionupdater = new PhotoSelectionUpdater(this.owner, z, continuation, 1);
                break;
        }
        return photoselectionupdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object result;

        // Both branches match: a fresh copy from create runs invokeSuspend with Unit.
        switch (kind) {
            case 0:
                result = ((PhotoSelectionUpdater) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return result;
            default:
                result = ((PhotoSelectionUpdater) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (kind) {
            case 0:
                {
                    fu.a_2 coroutineSingletons = fu.a_2.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    // Mutable copy of the grouped items; each inner group is rebuilt as a new
                    // list, so the state's own lists are not modified here.
                    Iterable groups = CollectionsKt.toMutableList(((JalneRelState) owner.uiStateHolder.stateFlow.getValue()).getGroupedImageItems());
                    ArrayList arrayList = new ArrayList(CollectionsKt.f(groups));
                    Iterator groupIterator = groups.iterator();
                    while (groupIterator.hasNext()) {
                        Iterable group = (List) groupIterator.next();
                        ArrayList updatedGroup = new ArrayList(CollectionsKt.f(group));
                        int index = 0;
                        for (Object next : group) {
                            int nextIndex = index + 1;
                            // index can only go negative once the int counter wraps past
                            // Integer.MAX_VALUE items.
                            if (index < 0) {
                                s_2.throwIndexOverflow();
                            }
                            MediaItem mediaItem = (MediaItem) next;
                            // The first item of each group is only ever unselected, the rest follow the selection.
                            if (index != 0) {
                                // Example: group [a, b, c] with selected true keeps a as it was
                                // and copies b and c with true; with selected false all three are
                                // copied with false.
                                mediaItem = MediaItem.copy$default(mediaItem, null, null, 0L, null, null, this.selected, 0, 8257535);
                            } else if (!this.selected) {
                                mediaItem = MediaItem.copy$default(mediaItem, null, null, 0L, null, null, false, 0, 8257535);
                            }
                            updatedGroup.add(mediaItem);
                            index = nextIndex;
                        }
                        arrayList.add(updatedGroup);
                    }
                    // Group count, group order and item order all match the state's grouped items.
                    owner.setDuplicates(arrayList);
                    return Unit.INSTANCE;
                }
            default:
                {
                    fu.a_2 coroutineSingletons = fu.a_2.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    JalneRelState jalneRelState = (JalneRelState) owner.uiStateHolder.stateFlow.getValue();
                    Iterable groups = CollectionsKt.toMutableList(jalneRelState.getGroupList());
                    CleanFilter selectedCategory = jalneRelState.selectedCategory;
                    List types;
                    List mutableList;
                    // toMutableList gives a new list, so the removal below leaves the list from
                    // getTypesForCategory intact.
                    if (selectedCategory != null && (types = ComposeHelpers.getTypesForCategory(selectedCategory)) != null) {
                        mutableList = CollectionsKt.toMutableList(types);
                    } else {
                        mutableList = null;
                    }
                    if (mutableList != null && mutableList.size() > 1) {
                        // remove takes an int here, so it drops by position. Types [X, Y, Z]
                        // become [X, Z] when DUPLICATE_PHOTOS is the selected data and [Y, Z]
                        // otherwise; a list with a single type is kept whole.
                        mutableList.remove(jalneRelState.selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS ? 1 : 0);
                    }
                    ArrayList arrayList = new ArrayList(CollectionsKt.f(groups));
                    for (JalneRelModel jalneRelModel : (Iterable<JalneRelModel>) groups) {
                        // A null list, from no category or no types for it, updates every group.
                        if (mutableList == null || mutableList.contains(jalneRelModel.category)) {
                            Iterable mediaItems = jalneRelModel.mediaItems;
                            ArrayList updatedItems = new ArrayList(CollectionsKt.f(mediaItems));
                            for (MediaItem mediaItem : (Iterable<MediaItem>) mediaItems) {
                                // Every item of a matching group gets the selected value, first
                                // item included.
                                updatedItems.add(MediaItem.copy$default(mediaItem, null, null, 0L, null, null, this.selected, 0, 8257535));
                            }
                            jalneRelModel = JalneRelModel.copy$default(jalneRelModel, updatedItems);
                        }
                        arrayList.add(jalneRelModel);
                    }
                    owner.setGroups(arrayList);
                    return Unit.INSTANCE;
                }
        }
    }
}
