// Stand-in for an R8 name of Media3's ExtractorOutput.
package d2

interface p : androidx.media3.extractor.ExtractorOutput
