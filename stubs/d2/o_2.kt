// Stand-in for an R8 name of Media3's ExtractorInput.
package d2

interface o_2 : androidx.media3.extractor.ExtractorInput
