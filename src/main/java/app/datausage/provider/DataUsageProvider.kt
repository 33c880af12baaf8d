package app.datausage.provider

import app.datausage.DataUsageType

/**
 * Gives the per-app data usage of one network type.
 */
interface DataUsageProvider {
    suspend fun getDataUsage(type: DataUsageType): Any?
}
