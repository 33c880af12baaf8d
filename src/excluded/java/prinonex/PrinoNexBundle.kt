package prinonex

import extension.ExtensionHelper

/**
 * bwaMapUseCase is a PrinoNexRepoHolder, not a PrinoNexUseCase; extensionHelper is not stored.
 */
class PrinoNexBundle(
    val prinoNexUseCase: PrinoNexUseCase,
    val bwaMapUseCase: PrinoNexRepoHolder,
    extensionHelper: ExtensionHelper,
)
