package action

/** Where the smart scan stands, as the home and scan states hold it; NeedScan until a scan ran. */
enum class SmartScanAction {
    NeedScan
}
