package prinonex

import app.repository.WaMapRepo

/**
 * bwaMapLoader casts prinoNexRepo to BusinessNameFormatter, so it must implement it.
 */
class PrinoNexRepoHolder(val prinoNexRepo: WaMapRepo)
