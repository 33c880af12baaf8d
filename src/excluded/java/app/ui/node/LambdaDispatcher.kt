/*
 * Wraps a target and an integer type into a no-argument function whose invoke picks one behaviour
 * by type, casting target to whatever that branch needs. Types 0 to 24 have their own branches;
 * any other value calls target itself as a function. Branch 3 is the largest: it gathers
 * class-loader roots, keeping directories from file URLs and opening each jar behind a manifest
 * URL by locating its end of central directory record and reading its central directory. The other
 * branches run position dispatch, update state flags or return values such as an input method
 * service, an input connection or a boolean readiness check.
 */
package app.ui.node

import app.consent.o0_2
import android.content.Context
import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.window.PopupLayout
import aw.m0_2
import e1.p2_2
import e2.i0_2
import j6.l0_2
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import k2.i_2
import lu.l_2
import app.ui.lambdas.f0_2
import app.ui.lambdas.r1_2
import app.util3.h0_2
import app.lambda2.u1_2
import t9.m_2
import app.animation2.m1_2
import x1.b0_2
import zu.u0_2

class LambdaDispatcher(
    val target: Any?,
    val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            // pendingDispatch is cleared before dispatching so a new dispatch can be scheduled
            // meanwhile; the trace section is closed in finally even if dispatch throws.
            0 -> {
                val callbacks = target as PositionCallbacks
                callbacks.pendingDispatch = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    callbacks.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }
            1 -> {
                // The path is removed under the shared lock o0_2.e so concurrent readers of o0_2.d
                // see a consistent set.
                val lock = o0_2.e
                val file = target as File
                synchronized(lock) {
                    o0_2.d.remove(file.absolutePath)
                }
                Unit
            }
            2 -> {
                (target as u0_2).a()
                Unit
            }
            3 -> {
                val ownerRef = target as bw.g_2
                val classLoader = ownerRef.b
                val fileSystem = ownerRef.c

                // Only resources with protocol file become directory roots; other protocols are
                // dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        fileSystem to zq.a_2.h(File(url.toURI()))
                    }
                }
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    // Only jar:file: URLs are handled; substring(4, bang) strips "jar:", so
                    // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields the URI "file:/a/b.jar".
                    val suffixStart = if (urlString.startsWith("jar:file:")) urlString.lastIndexOf("!") else -1
                    if (suffixStart == -1) {
                        null
                    } else {
                        val zipPath = zq.a_2.h(File(URI.create(urlString.substring(4, suffixStart))))
                        val predicate = bw.f_2.i
                        val fileHandle = fileSystem.k(zipPath)
                        val zipFileSystem: m0_2 = try {
                            // Scanning starts 22 bytes before the end, the smallest possible end
                            // record; a 1000-byte file starts at 978.
                            var scanOffset = fileHandle.size() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.size())
                            }
                            // The scan goes back at most 65536 bytes further, which covers the
                            // longest trailing comment; for the 1000-byte file this clamps to 0.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var entryCount = 0L
                            var found: m0_2? = null
                            // Scans backwards for the end of central directory record.
                            do {
                                val eocdSource = h0_2.i(fileHandle.g(scanOffset))
                                var record: bw.d_2? = null
                                var commentByteCount = 0
                                try {
                                    // On a signature match the record fields are read in order:
                                    // disk number, disk holding the directory, entry count on this
                                    // disk, then the total count.
                                    if (eocdSource.Y() == 101010256) {
                                        val diskNumber = eocdSource.I().toInt() and 0xffff
                                        val diskWithCentralDir = eocdSource.I().toInt() and 0xffff
                                        val entryCountOnDisk = (eocdSource.I().toInt() and 0xffff).toLong()
                                        // A spanned archive is rejected when the per-disk and
                                        // total counts differ or either disk number is nonzero.
                                        if (entryCountOnDisk != (eocdSource.I().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips four bytes to reach the central directory offset,
                                        // then reads the comment length.
                                        eocdSource.skip(4L)
                                        val centralDirectoryOffset = eocdSource.Y().toLong() and 0xffffffffL
                                        commentByteCount = eocdSource.I().toInt() and 0xffff
                                        record = bw.d_2(entryCountOnDisk, centralDirectoryOffset, commentByteCount)
                                        eocdSource.i(commentByteCount)
                                    }
                                } finally {
                                    eocdSource.close()
                                }
                                if (record != null) {
                                    var eocdRecord: bw.d_2 = record
                                    // A zip64 locator, if present, sits 20 bytes before the end
                                    // record; its values replace the 32-bit count and offset.
                                    val zip64LocatorOffset = scanOffset - 20
                                    if (zip64LocatorOffset > 0L) {
                                        h0_2.i(fileHandle.g(zip64LocatorOffset)).use { locatorSource ->
                                            if (locatorSource.Y() == 117853008) {
                                                val locatorDisk = locatorSource.Y()
                                                val zip64EocdOffset = locatorSource.h()
                                                // Only a single-disk archive is accepted: disk zero,
                                                // one disk in total.
                                                if (locatorSource.Y() != 1 || locatorDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                h0_2.i(fileHandle.g(zip64EocdOffset)).use { zip64Source ->
                                                    val signature = zip64Source.Y()
                                                    if (signature != 101075792) {
                                                        throw IOException("bad zip: expected " + bw.b_2.c(101075792) + " but was " + bw.b_2.c(signature))
                                                    }
                                                    // Skips 12 bytes before the disk numbers, and 8 more
                                                    // later before the 64-bit directory offset.
                                                    zip64Source.skip(12L)
                                                    val zip64DiskNumber = zip64Source.Y()
                                                    val zip64DiskWithCentralDir = zip64Source.Y()
                                                    val zip64EntryCount = zip64Source.h()
                                                    if (zip64EntryCount != zip64Source.h() || zip64DiskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Source.skip(8L)
                                                    val zip64CentralDirectoryOffset = zip64Source.h()
                                                    eocdRecord = bw.d_2(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                                                }
                                            }
                                        }
                                    }
                                    val entries = ArrayList<bw.h_2>()
                                    h0_2.i(fileHandle.g(eocdRecord.b)).use { source ->
                                        val total = eocdRecord.a
                                        // Reads exactly the declared number of entries, keeping
                                        // only those the predicate accepts.
                                        while (entryCount < total) {
                                            val entry = bw.b_2.d(source)
                                            // An entry whose local header offset is not below the
                                            // directory start is treated as corrupt.
                                            if (entry.h >= eocdRecord.b) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            if (predicate.invoke(entry) as Boolean) {
                                                entries.add(entry)
                                            }
                                            entryCount += 1L
                                        }
                                    }
                                    found = m0_2(zipPath, fileSystem, bw.b_2.b(entries))
                                    break
                                }
                                // No record at this offset, so the scan steps back one byte.
                                scanOffset += -1L
                            } while (scanOffset >= stopOffset)
                            if (found == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                            found
                        } catch (e: Throwable) {
                            try {
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        // On success a close failure is ignored, since the entries have already
                        // been read.
                        try {
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        zipFileSystem to bw.g_2.e
                    }
                }

                // Directory roots come first, then jar roots, in class-loader order.
                fileRoots + jarRoots
            }
            4 -> {
                val state = target as i0_2
                (state.d as p2_2<Any?>).value = Unit
                Unit
            }
            5 -> {
                val file = (target as d5.a_2).invoke() as File
                // Throws IllegalStateException when the file's extension is not preferences_pb;
                // otherwise the absolute file is passed on.
                check(l_2.h(file) == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                zq.a_2.h(file.absoluteFile)
            }
            6 -> {
                val view = (target as m_2).b_4 as View

                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }
            7 -> {
                val view = (target as e8.c_2).c as View

                BaseInputConnection(view, false)
            }
            8 -> c9.c_2(target as hc.a_2, 1)
            9 -> (target as k2.d_2).d
            10 -> (target as i_2).q0()
            11 -> target as List<*>
            12 -> {
                val ownerRef = target as f0_2

                // ownerRef.c?.l() runs only while g's value is false; a null c skips the call.
                if (!((ownerRef.g as p2_2<*>).value as Boolean)) {
                    ownerRef.c?.l()
                }
                Unit
            }
            13 -> {
                val state = (target as r1_2).a()
                val root = state.a
                val childCount = ((root.o() as g1.b_2).b as g1.e_2).c
                // Work happens only when the stored count n differs from the root's current child
                // count.
                if (state.n != childCount) {
                    val nodes = state.f
                    val values = nodes.c
                    val metadata = nodes.a
                    // metadata packs eight control bytes per Long; the last word is not scanned,
                    // so lastIndex is size minus 2.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        // Marks every occupied slot of the open-addressing map.
                        while (true) {
                            var slot = metadata[i]
                            // A group where the mask test equals the all-high-bits constant is
                            // skipped whole; otherwise each byte below 128 marks an occupied slot
                            // at values[i * 8 + j].
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 for every group before lastIndex and 7 at lastIndex:
                                // i == lastIndex gives inv of 0, which is -1, and ushr 31 yields
                                // 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (values[(i shl 3) + j] as f0_2).d = true
                                    }
                                    slot = slot shr 8
                                }
                                // A group shorter than eight bytes is the final one, so the scan
                                // stops.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // Roots with i set use V unless H.e is already set; others use X unless q() is
                    // true.
                    if (root.i != null) {
                        if (!root.H.e) {
                            r2.f0_2.V(root, false, 7)
                        }
                    } else if (!root.q()) {
                        r2.f0_2.X(root, false, 7)
                    }
                }
                Unit
            }
            14 -> arrayOfNulls<p9.c_2>((target as Array<cv.i_2>).size)
            15 -> {
                // z on p is always set; t on q is set only when q exists.
                val delegate = (target as r2.f0_2).H
                delegate.p.z = true
                delegate.q?.t = true
                Unit
            }
            16 -> target as y1.c_2
            // e!! throws if e is null, and any element that is not an X509Certificate fails the
            // cast.
            17 -> (target as rv.k_2).e!!.a().map { it as X509Certificate }
            18 -> {
                zu.g0_2.i((target as s2.n0_2).c, null)
                Unit
            }
            19 -> Unit
            20 -> {
                val store = (target as u1_2).a.b as he.g0_2

                // Nothing happens once b is set; a second entry with c already true is reported
                // before a is called again.
                if (!store.b) {
                    if (store.c) {
                        o1.a_2.a("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.a()
                    store.c = true
                }
                Unit
            }
            21 -> {
                // True only when the coordinates exist, g() holds and the popup content size is
                // known.
                val popup = target as PopupLayout
                val coordinates = PopupLayout.j(popup)

                (if (coordinates != null && coordinates.g()) coordinates else null) != null && popup.popupContentSize != null
            }
            22 -> {
                val ownerRef = target as l9.o_2
                val component3 = ownerRef.c
                // component3 receives a wrapper built around body, then l9.g_2.b is called with
                // ownerRef.b, component3 and ownerRef.e.
                val body = l0_2(20, component3, ownerRef)

                component3.u(a0.r1_2(body, 23))
                l9.g_2.b(ownerRef.b, component3, ownerRef.e)
                Unit
            }
            23 -> {
                val transition = target as m1_2
                val postExit = v.d0_2.PostExit

                // True only when both the current state and d's value are PostExit.
                transition.a.e() == postExit && (transition.d as p2_2<*>).value == postExit
            }
            24 -> {
                (target as b0_2).s0()
                Unit
            }
            else -> (target as () -> Any?)()
        }
    }
}
