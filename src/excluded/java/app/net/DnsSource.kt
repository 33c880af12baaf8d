/*
 * DNS source type whose companion exposes one shared SystemDns instance.
 */
package app.net

interface DnsSource {

    companion object {
        @JvmField
        val SYSTEM = SystemDns()
    }
}
