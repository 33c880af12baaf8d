package app.sync

import app.wiring.DaoHolder

/**
 * Holds the DaoHolder as a private property and exposes no members.
 */
class RepoHolder(private val repo: DaoHolder){

}
