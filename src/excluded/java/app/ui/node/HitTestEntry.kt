/*
 * Holds one hit-test registration (owner, index, key, callback) and does two jobs: turning packed
 * coordinates into a LayerParams for the callback, and unlinking itself from its owner. dispatch
 * passes lo and hi through unchanged when the transform chain already starts at the root node;
 * otherwise it remaps them through the outer coordinator first. remove looks in two places: the
 * owner's entries map, where each index slot heads a chain linked by next, and the owner's head
 * list.
 */
package app.ui.node

import r2.d1_2
import r2.i0_2
import r2.k_2

class HitTestEntry(
    val owner: HitTestOwner,
    val index: Int,
    val key: i0.c_2,
    val callback: fn.e_2
) {
    var next: HitTestEntry? = null
    var lastTime = 0L
    var time = 0L
    var version = Long.MIN_VALUE

    fun dispatch(
        lo: Long,
        hi: Long,
        from: Long,
        to: Long,
        f: FloatArray?
    ) {
        val spacing = owner.spacing
        val root = k_2.p(key, 2)
        val transform = k_2.r(key)
        val attached = transform.H()
        val chain = transform.G
        // params stays null when the transform is not attached, and the callback is then skipped.
        val params = if (!attached) {
            null
        } else if ((chain.e as d1_2) !== root) {
            // Converts the integer offset to a float offset before mapping it from the outer coordinator.
            val x = (lo shr 32).toInt().toFloat().toRawBits().toLong()
            // Each Int half of lo is turned into the bits of its Float value and repacked, high
            // half to high bits, so halves (3, 5) become the bits of 3.0f and 5.0f.
            val r00 = ((lo and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (x shl 32)
            val size = root.c
            val outer = chain.e as d1_2
            val wh = vv.d_2.V(outer.t(root, r00))
            // The new hi is wh plus root's size, added half by half as Ints; wh (10, 20) with size
            // (100, 50) gives (110, 70), and the low mask keeps a negative low sum out of the high
            // half.
            LayerParams(
                wh,
                (0xffffffffL and ((wh and 0xffffffffL).toInt() + (size and 0xffffffffL).toInt()).toLong())
                        or (((wh shr 32).toInt() + (size shr 32).toInt()).toLong() shl 32),
                from,
                to,
                spacing,
                f,
                key
            )
        } else {
            // The chain already starts at root, so lo and hi need no remapping.
            LayerParams(lo, hi, from, to, spacing, f, key)
        }
        if (params != null) {
            callback.invoke(params)
        }
    }

    fun remove() {
        // Entries are kept either in the owner's index map or in its linked list.
        val owner = this.owner
        val parent = owner.entries
        // A null result means no chain is stored for this index, and the search goes straight to
        // the owner's head list.
        val ref = parent.g(index) as HitTestEntry?
        if (ref != null) {
            if (ref == this) {
                val next = this.next
                this.next = null
                // When this entry heads the chain and has a follower, the follower takes over the
                // slot for the same index.
                if (next != null) {
                    val slot = parent.d(index)
                    parent.c[slot] = next
                    parent.b[slot] = index
                    return
                }
                // With no follower nothing is written to the slot; if layoutNode.h is set, the
                // rect manager is called with layoutNode.b and false.
                val layoutNode = k_2.r(key.node)
                if (layoutNode.h) {
                    i0_2.a(layoutNode).rectManager.a.v(layoutNode.b, false)
                    return
                }
                return
            }
            // linked
            var prev: HitTestEntry = ref
            val slot = parent.d(index)
            parent.c[slot] = prev
            parent.b[slot] = index
            // Walks the chain to splice this entry's predecessor to its successor; if this entry
            // is absent, control falls through to the head list.
            while (true) {
                val following = prev.next ?: break
                if (following === this) {
                    prev.next = next
                    next = null
                    return
                }
                prev = following
            }
        }
        // Same unlinking over the owner's singly linked list, starting at head.
        var current = owner.head
        if (current === this) {
            owner.head = next
            next = null
            return
        }
        var following = current?.next
        while (true) {
            val prev = current
            current = following
            if (current == null) {
                break
            }
            if (current === this) {
                prev?.next = current.next
                next = null
                return
            }
            following = current.next
        }
    }
}
