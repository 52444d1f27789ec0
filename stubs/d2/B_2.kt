// Stand-in for an R8 name of Media3's SingleSampleExtractor (file signature, its length in bytes,
// sample MIME type), handing on to the real one; also the base of the extractors below.
package d2

import androidx.media3.extractor.Extractor
import androidx.media3.extractor.PositionHolder
import androidx.media3.extractor.SingleSampleExtractor

open class B_2 internal constructor(private val extractor: Extractor) : n_2 {
    constructor(fileSignature: Int, fileSignatureLength: Int, sampleMimeType: String) :
        this(SingleSampleExtractor(fileSignature, fileSignatureLength, sampleMimeType))

    override fun c(position: Long, timeUs: Long) = extractor.seek(position, timeUs)

    override fun d(output: p) = extractor.init(output)

    override fun g(input: o_2): Boolean = extractor.sniff(input)

    override fun k(input: o_2, positionHolder: E1.u_2): Int {
        val holder = PositionHolder()
        val result = extractor.read(input, holder)
        positionHolder.a = holder.position
        return result
    }

    override fun release() = extractor.release()
}
