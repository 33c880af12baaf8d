package prinonex

import app.repository.WaMapRepo

/**
 * prinoNexLoader casts prinoNexRepo to BusinessNameFormatter; any other type throws ClassCastException.
 */
class PrinoNexUseCase(val prinoNexRepo: WaMapRepo)
