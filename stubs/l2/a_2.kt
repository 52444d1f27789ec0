// Stand-in for an R8 name of Media3's JpegMotionPhotoExtractor, handing on to the real one through
// JpegExtractor without FLAG_READ_IMAGE (which reads JPEG motion photos with it).
package l2

import androidx.media3.extractor.jpeg.JpegExtractor

class a_2 : d2.B_2(JpegExtractor(0))
