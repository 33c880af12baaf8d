package controller

/**
 * The speed-test settings that SpeedTestRunner gathers before it builds the tester.
 */
class MainController {
    var maxBytes: Int = 0

    var sequence: Int = 0

    var payload: Any? = null
}
