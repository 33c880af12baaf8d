package prinonex

/**
 * bwaMapUseCase is a PrinoNexRepoHolder, not a PrinoNexUseCase.
 */
class PrinoNexBundle(
    val prinoNexUseCase: PrinoNexUseCase,
    val bwaMapUseCase: PrinoNexRepoHolder,
)
