/*
 * Gathers unrelated helpers behind several interfaces: a package signature lookup, a debug-only
 * log line, a per-key database cache under a class lock, byte slicing of yd3 values, and protocol
 * name lists with their byte encoding. Instances hold no state, so the variant constructor and a()
 * give equivalent objects.
 */
package app.protocol

import ads_mobile_sdk.yd3
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.a1_2
import aw.h_2
import app.core.e7_2
import kf.m_2
import kf.o_2
import kf.p_2
import app.net.x_2

open class ProtocolCodec() : e7_2, ua.b_2, o_2, rg.a_2 {

    /**
     * The Int is not stored, so each constructor yields the same stateless object.
     */
    constructor(variant: Int) : this()

    override fun a(): e7_2 = ProtocolCodec(0)

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /**
     * params is ignored, and the line is written only when the FirebaseCrashlytics tag allows
     * debug logging.
     */
    override fun p(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun e(parent: p_2, sequence: CharSequence): Iterator<String> = m_2(parent, sequence)

    /**
     * Instances are kept in the shared map db.a_2.a, keyed by config.yt(). Repeated calls with the
     * same key reuse one db.b_2 and only add the listener to it. A null config skips the cache but
     * still reaches the w8.a_2.a step.
     */
    open fun getOrCreateDatabase(context: Context, config: com.bykv.vk.openvk.qdl.qdl.qdl.lnr.a_2?, listener: ua.a_2) {
        synchronized(db.a_2::class.java) {
            if (config != null) {
                val map = db.a_2.a
                var instance = map[config.yt()] as db.b_2?
                if (instance == null) {
                    instance = db.b_2(context, config)
                    map[config.yt()] = instance
                    config.mo()
                    config.yt()
                }
                instance.e(listener)
                config.mo()
                config.yt()
            }
        }
        val target = w8.a_2.a
        if (target != null) {
            (target as a1_2).w()
        }
    }

    override fun a(value: yd3, i: Int): Byte = value.a(i)

    override fun a(value: yd3, start: Int, end: Int): yd3 {
        return when {
            // Example: start 2 and end 5 on an 8-byte value copy bytes 2 to 4 into a new 3-byte
            // yd3, and a start equal to end gives an empty one.
            start >= 0 && start <= end && end <= value.a.size ->
                when {
                    start > end || end > value.a.size -> throw IndexOutOfBoundsException()
                    else -> {
                        val length = end - start
                        val bytes = if (length == 0) {
                            ByteArray(0)
                        } else {
                            ByteArray(length).also { System.arraycopy(value.a, start, it, 0, length) }
                        }
                        yd3(bytes)
                    }
                }
            else -> throw IndexOutOfBoundsException()
        }
    }

    companion object {
        @JvmStatic
        fun toProtocolNames(protocols: List<x_2>): ArrayList<String> =
            (protocols.filter { it !== x_2.HTTP_1_0 })
                .map { protocol -> protocol.a }.toCollection(ArrayList())

        // Each name is written as a length byte followed by its UTF-8 text
        @JvmStatic
        fun encodeProtocols(protocols: List<x_2>): ByteArray =
            with(h_2()) {
                val protocolStrings = toProtocolNames(protocols)
                for (str in protocolStrings) {
                    q0(str.length)
                    v0(str)
                }
                j0(b_4)
            }

        /**
         * Returns false when the java.vm.name property is unset, because equals is called on the
         * literal.
         */
        @JvmStatic
        fun isDalvikVm(): Boolean = "Dalvik" == System.getProperty("java.vm.name")
    }
}
