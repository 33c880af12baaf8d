/*
 * Wraps a MultiValueMap so that equality, hashing and text all follow the wrapped map, and adds
 * static helpers for entries that hold either one value or a MutableValueList. removeLastValue
 * pops from the entry under the null key and shrinks it back to a plain value as it empties.
 * flattenValues walks the map's metadata longs alongside its values array and gathers every stored
 * value into one list.
 */
package app.multivalue

import java.util.NoSuchElementException
import collection.Lists
import collection.MultiValueMap
import collection.MutableValueList

public class MultiValueMapWrapper(
  public val map: MultiValueMap)
{
  override public fun equals(other: Any?): Boolean {
		if (other is MultiValueMapWrapper) {
			return map == other.map
		}
		return false
	}

  override public fun hashCode(): Int {
		return map.hashCode()
	}

  override public fun toString(): String {
		return "MultiValueMap(map=$map)"
	}

  public companion object {
    @JvmStatic
    public fun removeLastValue(map: MultiValueMap): Any? {
      val value = map.get(null)
      if (value == null) {
        return null
      }
      if (value is MutableValueList) {
        if (value.isEmpty()) {
          throw NoSuchElementException("List is empty.")
        }
        val index = value.size - 1
        val o = value.get(index)
        value.removeAt(index)
        if (value.isEmpty()) {
          map.remove(null)
        }
        if (value.size == 1) {
          map.put(null, value.first())
        }
        return o
      }
      map.remove(null)
      return value
    }

    @JvmStatic
    public fun flattenValues(map: MultiValueMap): MutableValueList {
      if (map.isEmpty()) {
        return Lists.emptyList
      }
      val result = MutableValueList()
      val objects = map.values
      val metadata = map.metadata
      // The scan covers chunks 0 through metadata.size - 2 at most.
      val lastChunkIndex = metadata.size - 2
      // Each metadata long covers 8 slots; a byte below 0x80 marks an occupied slot.
      for (chunkIndex in 0..<(lastChunkIndex + 1)) {
        var slots = metadata[chunkIndex]
        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
          // For each chunk before the last one this gives 8, because the negative difference
          // inverts to a non-negative number and shifts to 0. At lastChunkIndex the difference is
          // 0, which inverts to -1 and shifts to 1, so only 7 slots are read.
          val unoccupiedSlots = 8 - ((chunkIndex - lastChunkIndex).inv() ushr 31)
          for (slotIndex in 0..<unoccupiedSlots) {
            // The low byte belongs to the current slot. Its value sits at chunkIndex * 8 +
            // slotIndex, and the shift below brings the next slot's byte down.
            if ((slots and 0xFFL) < 128) {
              val value = objects[(chunkIndex shl 3) + slotIndex]
              // List entries are spread into the result, while single values are added as they
              // are, so the output follows slot order.
              if (value is MutableValueList) {
                result.addAll(value)
              } else {
                result.add(value)
              }
            }
            slots = slots shr 8
          }
          // A count below 8 occurs only on the last chunk, so the loop stops there.
          if (unoccupiedSlots != 8) {
            break
          }
        }
        // This also stops the loop when the chunk test skipped the last chunk.
        if (chunkIndex == lastChunkIndex) {
          break
        }
      }
      return result
    }
  }
}
