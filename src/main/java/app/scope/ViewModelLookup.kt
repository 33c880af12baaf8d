/*
 * A zero-argument function that returns one ViewModel-related property of the activity, chosen by
 * kind.
 */
package app.scope

import org.koin.androidx.scope.RetainedScopeActivity

class ViewModelLookup(
    private val activity: RetainedScopeActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // For example, kind 0 gives the factory, 1 the store, and 2 or any other value the
        // creation extras.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
