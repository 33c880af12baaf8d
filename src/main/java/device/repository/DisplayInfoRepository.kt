package device.repository

/**
 * The display rows are read by the device-info use case straight from the window manager.
 */
interface DisplayInfoRepository
