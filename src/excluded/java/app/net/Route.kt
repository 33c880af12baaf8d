/*
 * One connection route made of an address, a proxy and a socket address, compared by value on all
 * three.
 */
package app.net

import java.net.InetSocketAddress
import java.net.Proxy

class Route(
    val address: Address,
    @get:JvmName("proxy") val proxy: Proxy,
    @get:JvmName("socketAddress") val socketAddress: InetSocketAddress
) {
  override fun equals(other: Any?): Boolean {
    return other is Route &&
        other.address == this.address &&
        other.proxy == this.proxy &&
        other.socketAddress == this.socketAddress
  }

  override fun hashCode(): Int {
    // Mixes exactly the fields equals compares, so routes that are equal also hash equally.
    var result = 17
    result = 31 * result + address.hashCode()
    result = 31 * result + proxy.hashCode()
    result = 31 * result + socketAddress.hashCode()
    return result
  }

  override fun toString(): String = "Route{$socketAddress}"
}
