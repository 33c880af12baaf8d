/*
 * Holds device memory display strings that default to "--", plus a numeric total that defaults to
 * zero.
 */
package app.memory

data class DeviceMemoryInfoModel(

    val totalMemory: String = "--",
    val totalMemoryLong: Long = 0,
    val usedMemory: String = "--",

    val usedMemoryProgress: String = "--",
    val percentage: String = "--",
    val freeSpaceSt: String = "--",


    )
