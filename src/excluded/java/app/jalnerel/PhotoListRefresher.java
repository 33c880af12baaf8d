/*
 * Suspend lambda over the JalneRel view model whose kind picks one of two jobs. Kind 0 reads the
 * current JalneRelState and works out which clean categories to clear. It then publishes a rebuilt
 * group list through owner.setGroups, in which every media item of a matching group is copied with
 * its boolean argument set to false. Kind 1 reads the same state and, unless its dcGroupList is a
 * TextElement, creates a SuspendTask with code 22 and passes it to g0_2.v. Each invoke runs on a
 * fresh instance built by create.
 */
package app.jalnerel;

import app.tasks.SuspendTask;

import androidx.lifecycle.s0_2;

import app.ui2.CleanFilter;
import app.ui2.CleanCategory;

import app.coroutines2.h_2;

import java.util.ArrayList;
import java.util.List;

import app.optimized.TextElement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import zu.d0_2;
import zu.g0_2;

import app.selmevio.JalneRelState;
import app.selmevio.model.JalneRelModel;

import app.media.MediaItem;

import app.intent.ComposeHelpers;

public final class PhotoListRefresher extends h_2 implements Function2 {

    /**
     * Selects the job: 0 runs the rebuild branch, and any other value runs the default branch.
     */
    public final int kind;
    public final JalneRelViewModel owner;

    public PhotoListRefresher(JalneRelViewModel dc, Continuation continuation, int flag) {
        super(2, continuation);
        this.kind = flag;
        this.owner = dc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A copy keeps the owner; kind 0 stays 0 and every other kind becomes 1, which runs the
        // same default branch.
        switch(kind) {
            case 0:
                return new PhotoListRefresher(owner, continuation, 0);
            default:
                return new PhotoListRefresher(owner, continuation, 1);
        }
    }


    @Override
     public final Object invoke(Object obj, Object obj2) {
         Object obj3;
         // Both branches are identical: a fresh instance from create runs invokeSuspend with Unit,
         // so nothing carries over between calls.
         switch (kind) {
             case 0:
                 obj3 = ((PhotoListRefresher) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                 return obj3;
             default:
                 obj3 = ((PhotoListRefresher) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return obj3;
        }
    }

       @Override
        public final Object invokeSuspend(Object obj) {
           fu.a_2 coroutineSingletons = fu.a_2.COROUTINE_SUSPENDED;
            switch (kind) {
                case 0:
                    {
                    // Rethrows if the value handed back to this coroutine holds a failure.
                    ResultKt.throwOnFailure(obj);
                    JalneRelState jalneRelState = (JalneRelState) owner.uiStateHolder.stateFlow.getValue();
                    CleanFilter cleanFilter = jalneRelState.selectedCategory;
                    // Works on a mutable copy of the state's group list.
                    Iterable groups = CollectionsKt.toMutableList(jalneRelState.getGroupList());
                    CleanCategory selectedData = jalneRelState.selectedSelmeVioData;
                    List types;
                    // With a selected clean type only that type is cleared, otherwise every type of the category.
                    if (selectedData != null) {
                        Iterable allTypes;
                        // Example: category types [A, B, C] with B selected leave types as [B],
                        // compared by identity with ==. With no category or no types for it, types
                        // is empty.
                        if (cleanFilter != null && (allTypes = ComposeHelpers.getTypesForCategory(cleanFilter)) != null) {
                            ArrayList filtered = new ArrayList();
                            types = filtered;
                            for (Object type : allTypes) {
                                if (((CleanCategory) type) == selectedData) {
                                    filtered.add(type);
                                }
                            }
                        } else {
                            types = new ArrayList();
                        }
                    } else if (cleanFilter == null || (types = ComposeHelpers.getTypesForCategory(cleanFilter)) == null) {
                        types = new ArrayList();
                    }
                    ArrayList arrayList = new ArrayList(CollectionsKt.f(groups));
                    for (JalneRelModel jalneRelModel : (Iterable<JalneRelModel>) groups) {
                        // Group order and count are kept; groups whose category is not in types
                        // are added unchanged.
                        if (types.contains(jalneRelModel.category)) {
                            Iterable mediaItems = jalneRelModel.mediaItems;
                            ArrayList updatedItems = new ArrayList(CollectionsKt.f(mediaItems));
                            for (MediaItem mediaItem : (Iterable<MediaItem>) mediaItems) {
                                updatedItems.add(MediaItem.copy$default(mediaItem, null, null, 0L, null, null, false, 0, 8257535));
                            }
                            jalneRelModel = JalneRelModel.copy$default(jalneRelModel, updatedItems);
                        }
                        arrayList.add(jalneRelModel);
                    }
                    owner.setGroups(arrayList);
                    return Unit.INSTANCE;
                    }
                default:
                    ResultKt.throwOnFailure(obj);
                    if (!(((JalneRelState) owner.uiStateHolder.stateFlow.getValue()).dcGroupList instanceof TextElement)) {
                        g0_2.v(s0_2.g(owner), gv.d_2.c, null, new SuspendTask(owner, null, 22), 2);
                    }
                    return Unit.INSTANCE;
            }
        }
    }
