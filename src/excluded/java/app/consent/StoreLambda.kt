/*
 * Suspend lambda: kind 0 calls the store's onFlowCompletion and returns Unit. Other kinds return
 * readData from the receiver and ignore the argument.
 */
package app.consent

internal class StoreLambda(
    private val kind: Int,
    private var target: Any?,
) : suspend (Any?, Any?) -> Any? {

  override suspend fun invoke(receiver: Any?, argument: Any?): Any? {
    return when (kind) {
      0 -> {
        (target as DataStoreImpl<*>).onFlowCompletion()
        Unit
      }
      else -> {
        (receiver as ReadScope<*>).readData()
      }
    }
  }
}
