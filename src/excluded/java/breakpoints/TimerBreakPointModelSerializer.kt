/*
 * Reads and writes TimerBreakPointModel as a structure of a required string timer and an optional
 * boolean isReached. Decoding reads the elements either all at once in order or one by one by
 * index. It tracks which ones appeared in a two-bit mask that goes to the model's constructor
 * alongside the values. Encoding is left to the model's generated write method.
 */
package breakpoints

import com.mobile.monetization.ui.breakpoints.TimerBreakPointModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TimerBreakPointModelSerializer : GeneratedSerializer<TimerBreakPointModel> {

    public override val descriptor: SerialDescriptor

    init {
        val descriptor1 = PluginGeneratedSerialDescriptor("com.mobile.monetization.ui.breakpoints.TimerBreakPointModel", this, 2)
        descriptor1.addElement("timer", false)
        // timer is registered as required and isReached as optional.
        descriptor1.addElement("isReached", true)
        descriptor = descriptor1
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Boolean.serializer()
    )

    public override fun deserialize(decoder: Decoder): TimerBreakPointModel {
        val descriptor1 = descriptor
        val structureDecoder = decoder.beginStructure(descriptor1)

        // var properties for state tracking
        var timer: String? = null
        // isReached starts as false, so an absent value and an explicit false look the same here;
        // only bit 0x2 of flags tells them apart.
        var isReached = false
        var flags = 0
        var deserializationComplete = false

        // On the sequential path both elements are read in declaration order and flags is set to
        // 0x3.
        if (structureDecoder.decodeSequentially()) {
            timer = structureDecoder.decodeStringElement(descriptor1, 0)
            isReached = structureDecoder.decodeBooleanElement(descriptor1, 1)
            flags = 0x3
            deserializationComplete = true
        }

        while (!deserializationComplete) {
            // Index -1 ends the loop, 0 and 1 set their bits, and any other index throws
            // UnknownFieldException.
            val index = structureDecoder.decodeElementIndex(descriptor1)
            when (index) {
                -1 -> deserializationComplete = true
                0 -> {
                    timer = structureDecoder.decodeStringElement(descriptor1, 0)
                    flags = flags or 0x1
                }
                1 -> {
                    isReached = structureDecoder.decodeBooleanElement(descriptor1, 1)
                    flags = flags or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        structureDecoder.endStructure(descriptor1)
        // For example, input carrying only timer yields flags 0x1 with isReached false.
        return TimerBreakPointModel(flags, timer, isReached, null)
    }

    public override fun serialize(encoder: Encoder, value: TimerBreakPointModel) {
        val descriptor1 = descriptor
        val structureEncoder = encoder.beginStructure(descriptor1)
        TimerBreakPointModel.`write$Self$ui_release`(value, structureEncoder, descriptor1)
        structureEncoder.endStructure(descriptor1)
    }
}
