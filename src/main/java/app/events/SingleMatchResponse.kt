package app.events

import com.google.android.gms.internal.cast.e0_2
import kotlinx.serialization.UnknownFieldException
import app.typemap.c_2
import app.typemap.h_2
import y10.j0_2
import y10.r1_2

@h_2
data class SingleMatchResponse(@JvmField val match: MatchDetails) {

    /**
     * Built from a field mask: bit 0 stands for match, the only element.
     */
    constructor(seen: Int, match: MatchDetails?) : this(
        run {
            // the match field is required
            if (1 != (seen and 1)) {
                e0_2.a0(seen, 1, Serializer.serialDescriptor)
                // The throw ends this branch, so the cast below runs only when bit 0 is set.
                throw NullPointerException()
            }
            // A null match with bit 0 set still fails this cast.
            match as MatchDetails
        }
    )

    companion object {
        fun serializer(): c_2<SingleMatchResponse> = Serializer
    }

    object Serializer : j0_2<SingleMatchResponse> {
        override fun serialize(encoder: x10.e_2, value: SingleMatchResponse) {
            val desc = serialDescriptor
            val composite = encoder.b(desc)
            composite.d(desc, 0, MatchDetails.Serializer, value.match)
            composite.c(desc)
        }

        @JvmField
        val serialDescriptor: r1_2 = r1_2("com.forzafootball.client.SingleMatchResponse", this, 1)

        init {
            serialDescriptor.k("match", false)
        }

        override val descriptor: w10.e_2
            get() = serialDescriptor

        override fun childSerializers(): Array<c_2<*>> = arrayOf(MatchDetails.Serializer)

        override fun deserialize(decoder: x10.d_2): SingleMatchResponse {
            val desc = serialDescriptor
            val composite = decoder.b(desc)
            var flag = true
            // bit mask of the fields that were read
            var seen = 0
            var match: MatchDetails? = null
            if (composite.n()) {
                match = composite.C(desc, 0, MatchDetails.Serializer, null)
                seen = 1
            } else {
                while (flag) {
                    // Index -1 ends the loop, and any index other than 0 is rejected.
                    when (val index = composite.d(desc)) {
                        -1 -> flag = false
                        0 -> {
                            // If index 0 comes twice, the earlier value is passed back in.
                            match = composite.C(desc, 0, MatchDetails.Serializer, match)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            composite.c(desc)
            return SingleMatchResponse(seen, match)
        }

        override fun typeParametersSerializers(): Array<c_2<*>> = lh.f_2.e
    }
}
