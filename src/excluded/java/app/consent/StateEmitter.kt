/*
 * Dispatches each emitted value to one of several unrelated targets, chosen by kind. Depending on
 * kind, it refreshes a data store, tracks interactions in a snapshot list, forwards selections to
 * view models or a callback, records session data, starts stylus handwriting, or stores a preview
 * value. The target is untyped and cast in each branch, so pairing a kind with the wrong target
 * fails with a ClassCastException on the first emit.
 */
package app.consent

import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import app.listholder.ItemList
import app.listholder.SecondaryItemList
import app.notify.block.AppsScreenType
import app.preview2.PreviewImageViewModel
import app.tasks.SuspendTask
import app.tasks2.CompressPhotoViewModel
import com.google.firebase.sessions.SessionData
import e1.j2_2
import usage.DataUsageType
import notification.blocker.NotificationBlockerViewModel
import premium.PremiumViewModel
import c0.h_2
import c0.k_2
import c0.l_2
import c0.j
import c0.b_2
import c0.c_2
import c0.a_2
import ni.o0_2
import ni.l0_2

internal class StateEmitter<T>(private val target: Any, private val kind: Int) : cv.j<T> {

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: T) {
      when (kind) {
          // Kind 0 ignores the value and forces a refresh unless the cache already holds a
          // FinalState, so no refresh is attempted once reads have ended with an error.
          0 -> {
              (target as DataStoreImpl<*>).run {
                  if (cache.currentResult() !is FinalState) {
                      refresh(evenIfUnchanged = true)
                  }
              }
          }
          1 -> {
              val interaction = value as h_2
              val list = target as SnapshotStateList<Any?>
              // k_2 and b_2 are added as they are; the other four types remove the object held in
              // their a field, and remove does nothing if it is absent. Any other type is ignored.
              when (interaction) {
                  is k_2 -> list.add(interaction)
                  is l_2 -> list.remove(interaction.a)
                  is j -> list.remove(interaction.a)
                  is b_2 -> list.add(interaction)
                  is c_2 -> list.remove(interaction.a)
                  is a_2 -> list.remove(interaction.a)
              }
          }
          // Kinds 2 and 4 map an Int to an enum constant by position in entries, so an
          // out-of-range value throws IndexOutOfBoundsException.
          2 -> {
              (target as NotificationBlockerViewModel).selectState(
                  AppsScreenType.entries[(value as Int)],
              )
          }
          3 -> {
              zu.g0_2.v(
                  (target as CompressPhotoViewModel).viewModelScope,
                  gv.d_2.c,
                  null,
                  SuspendTask(target, value as Int, null, 17),
                  2,
              )
          }
          4 -> {
              (target as (DataUsageType) -> Unit).invoke(DataUsageType.entries[(value as Int)])
          }
          5 -> {
              val data = value as SessionData
              // The local target is the cast o0_2. Its h field is set to the session data before
              // o0_2.a receives the session id.
              val target = target as o0_2
              target.h = data
              o0_2.a(
                  target,
                  data.sessionDetails.sessionId,
                  l0_2.GENERAL,
              )
          }
          6 -> ((target as s2.w1_2).a as j2_2).i(
              (value as Float),
          )
          7 -> {
              val offers = value as ItemList
              val target = target as PremiumViewModel
              target.run {
                  // Loops, rereading _state.value each time, until _state.i accepts the copy
                  // carrying the new offers.
                  while (true) {
                      val current = _state.value
                      if (_state.i(current, current.copy(premiumOffers = offers))) break
                  }
                  Log.d("PremiumScreenViewModelTAG", "loadOffers: latestState $offers")
                  if (offers is SecondaryItemList) {
                      val list = offers.a
                      // selectOffer(0) runs only for a SecondaryItemList whose a list is non-null
                      // and non-empty, so index 0 exists.
                      if (!list.isNullOrEmpty()) {
                          list.toMutableList()
                          selectOffer(0)
                      }
                  }
              }
          }
          8 -> {
              (target as x0.k_2).run {
                  // Handwriting is started only on SDK 34 and above; on earlier versions this kind
                  // does nothing.
                  if (Build.VERSION.SDK_INT >= 34) {
                      q().startStylusHandwriting(b as View)
                  }
              }
          }
          else -> (target as PreviewImageViewModel).run { video = (value as Int) }
      }
  }
}
