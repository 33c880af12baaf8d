package app.consent

import kotlin.jvm.internal.Ref

/** The DataStore write body R8 merged into ConsentLambda (androidx.datastore internals). */
class ConsentStoreLambda {
    /**
     * Takes a new version from the store, writes the value and, if requested,
     * puts the value with its hash code and that version into the store's cache.
     * 
     * @param storage The DataStore instance
     * @param consent Receives the new version
     * @param initialize The value to write
     * @param updateCache Whether the store's cache gets the written value
     * @param consentInformation The writer the value is written through
     */
    suspend fun storeConsent(
        storage: DataStoreImpl<AppAdsService>,
        consent: Ref.IntRef,
        initialize: Any?,
        updateCache: Boolean,
        consentInformation: ConsentWriter
    ){
        // The version is taken before the write, so consent keeps the new version even if the
        // write throws.
        consent.element = storage.coordinator().nextVersion()

        consentInformation.write(initialize)

        if (updateCache) {
            // A null value is cached with hash code 0, together with the version taken above.
            storage.cache.update(AppAdsService(initialize, initialize?.hashCode() ?: 0, consent.element))
        }
    }
}
