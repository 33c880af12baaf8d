/*
 * Serializes RefreshMode.RefreshOnResume with kotlinx.serialization by implementing
 * GeneratedSerializer directly. The descriptor declares two elements, refreshModel at index 0 and
 * oneTime at index 1. deserialize reads them in order or by index and passes a mask of the fields
 * it saw to the class constructor, while serialize delegates element writing to the class's
 * write$Self.
 */
package com.mobile.monetization.ui.placement

import com.mobile.monetization.ui.placement.models.RefreshModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RefreshOnResumeSerializer :
    GeneratedSerializer<RefreshMode.RefreshOnResume> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.mobile.monetization.ui.placement.RefreshMode.RefreshOnResume",
            this,
            2
        ).apply {
            addElement("refreshModel", false)
            // The true flag marks oneTime as optional; when it is absent from the input, isOneTime
            // stays false.
            addElement("oneTime", true)
        }

    /**
     * The array order must match the descriptor indices: RefreshModel for 0, Boolean for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RefreshModel.serializer(), BooleanSerializer)

    override fun deserialize(decoder: Decoder): RefreshMode.RefreshOnResume =
        decoder.run {
            var decInput = beginStructure(descriptor)
            var refModel: RefreshModel? = null
            var isOneTime = false
            // Bit mask of the elements actually read from the input
            var seen1 = 0
            // Formats that promise ordered input skip the index loop and read both elements
            // directly.
            if (decInput.decodeSequentially()) {
                refModel = decInput.decodeSerializableElement(descriptor, 0, RefreshModel.serializer(), null)
                isOneTime = decInput.decodeBooleanElement(descriptor, 1)
                // 3 is bit 1 plus bit 2, so both elements count as present.
                seen1 = 3
            } else {
                var isContinue = true
                while (isContinue) {
                    when (val i = decInput.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> isContinue = false
                        0 -> {
                            refModel = decInput.decodeSerializableElement(
                                descriptor, 0, RefreshModel.serializer(), refModel
                            )
                            // For example, input with only refreshModel leaves seen1 at 1, and
                            // input with only oneTime leaves it at 2.
                            seen1 = seen1 or 1
                        }

                        1 -> {
                            isOneTime = decInput.decodeBooleanElement(descriptor, 1)
                            seen1 = seen1 or 2
                        }

                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            decInput.endStructure(descriptor)
            // refModel can still be null here, so the mask tells the constructor which values
            // really came from the input.
            RefreshMode.RefreshOnResume(
                seen1,
                refModel,
                isOneTime,
                null
            )
        }

    override fun serialize(encoder: Encoder, value: RefreshMode.RefreshOnResume): Unit =
        encoder.run {
            var compInput = beginStructure(descriptor)
            // write$Self writes the elements between the begin and end calls, using this same
            // descriptor.
            RefreshMode.RefreshOnResume.`write$Self`(value, compInput, descriptor)
            compInput.endStructure(descriptor)
        }
}
