/*
 * Runs one of several no-argument actions chosen by an integer kind, casting the shared target to
 * whatever type that branch expects; a wrong target type throws ClassCastException. Kinds 0 to 5
 * are short calls. Any other value, negatives included, decodes an image into a drawable. It makes
 * a bounds-only BitmapFactory pass on a peeked copy of the source and an optional EXIF read for
 * mirroring and rotation. It then makes a full decode whose sample size and density scaling come
 * from the requested size, and redraws a mirrored or rotated result through a Matrix.
 */
package app.player

import E5.x0_2
import L8.d0_2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.view.View

import com.weldetor.tv.ui.theme.applyTheme

import kotlin.math.roundToInt

// Shared no-argument callback; [kind] selects the action that runs on [target].
class ActionThunk(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The shared player view's controller is disabled before the target's o() runs,
                // and the branch yields Unit.
                PlayerScreen.playerView.setUseController(false)
                (target as x0_2).o()
                Unit
            }
            1 -> {
                val serializer = target as H8.f_2
                // The element builder is ConfigLambda kind 1, which adds the "type" and "value"
                // elements, so the kind numbers in both classes must stay paired.
                val descriptor = s5.a_2.i(
                    "kotlinx.serialization.Polymorphic",
                    J8.c_2.s,
                    arrayOf<J8.g_2>(),
                    ConfigLambda(serializer, 1)
                )
                J8.b_2(descriptor, serializer.a)
            }
            // Only the first list element is used; an empty list throws IndexOutOfBoundsException.
            2 -> ((target as ArrayList<*>)[0] as L8.M_2).c()
            3 -> applyTheme(target as View)
            4 -> {
                val descriptor = target as J8.h_2
                d0_2.e(descriptor, descriptor.k)
            }
            5 -> (target as j4.o_2).H.value as t4.i_2
            else -> {
                val options = BitmapFactory.Options()
                val decoder = target as k4.f_2
                val imageSource = decoder.a
                val exceptionSource = k4.c_2(imageSource.n())
                val safeSource = R8.b_2.c(exceptionSource)
                // First pass reads only the bounds, from a peek of the source.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(R8.i_2(R8.b_2.c(R8.E_2(safeSource)), 1), null, options)
                // If the wrapper's throwable field is set after the bounds pass, it is thrown
                // before any options are derived from possibly unread bounds.
                exceptionSource.a?.let { throw it }
                // Must be cleared before the full decode, since with it set decodeStream returns
                // null and the null-bitmap exception below would fire.
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // RESPECT_PERFORMANCE reads EXIF only for a known MIME type found in the set
                // k4.r_2.a, so a null outMimeType skips it; any other policy name throws.
                val readExif = when (decoder.d.name) {
                    "RESPECT_PERFORMANCE" -> outMimeType != null && k4.r_2.a.contains(outMimeType)
                    "IGNORE" -> false
                    "RESPECT_ALL" -> true
                    else -> throw B8.B_2()
                }
                val exifData = if (readExif) {
                    // Another peek is read, leaving safeSource unconsumed for the full decode.
                    val exif = h2.g_2(k4.n_2(R8.i_2(R8.b_2.c(R8.E_2(safeSource)), 1)))
                    val flipAttribute = exif.c("Orientation")
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            // An unparsable value falls back to 1, as a missing tag does; in EXIF,
                            // 1 is the untransformed orientation.
                            flipAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF values 2, 4, 5 and 7 are the mirrored orientations; for example 7 gives
                    // a flip plus the 90 degrees chosen below.
                    val isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Examples: 6 gives 90, 8 gives 270, and 4 gives a flip with 180.
                    val rotationDegrees = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    k4.m_2(isFlipped, rotationDegrees)
                } else {
                    k4.m_2.c
                }
                // Checked again because the EXIF peek can also leave a throwable on the wrapper.
                exceptionSource.a?.let { throw it }

                options.inMutable = false
                val sdk = Build.VERSION.SDK_INT
                val decodeOptions = decoder.b
                // inPreferredColorSpace exists only from API 26, hence the version check.
                if (sdk >= 26) {
                    val colorSpace = decodeOptions.c
                    if (colorSpace != null) {
                        U0.p_2.r(options, colorSpace)
                    }
                }
                options.inPremultiplied = decodeOptions.h
                val rotation = exifData.b
                var config: Bitmap.Config? = decodeOptions.b
                val flipped = exifData.a
                // Flipped or rotated images are redrawn, which needs a software config.
                if ((flipped || rotation > 0) && (config == null || e2.i_2.B(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // This runs after the upgrade above, so a rotated JPEG with g set still ends up
                // RGB_565.
                if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // outConfig was filled by the bounds pass; an RGBA_F16 source keeps F16 unless
                // HARDWARE was requested, overriding the config chosen above.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else config

                val metadata = imageSource.l()
                val context = decodeOptions.a
                val size = decodeOptions.d
                // In this case scaling comes from density alone, from metadata.c to the display's
                // densityDpi, with no subsampling.
                if (metadata is k4.D_2 && size == u4.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Width and height are swapped for 90 or 270 so that targets compare
                            // against the upright image; a 4000x3000 image rotated 90 is treated
                            // as 3000x4000.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val original = u4.g_2.c
                            val scale = decodeOptions.e
                            val dstWidth = if (size == original) srcWidth else x4.h_2.d(size.a, scale)
                            val dstHeight = if (size == original) srcHeight else x4.h_2.d(size.b, scale)
                            // Integer division then highestOneBit gives the largest power of two
                            // not above the ratio: 4000/1000 gives 4, 4000/1300 gives 3 and so 2,
                            // and a target larger than the source gives 0, which is clamped to 1
                            // below.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            val scaleMapping = k4.j_2.`$SwitchMap$u4$f_2`
                            // Mapping 1 takes the smaller sample, so both decoded sides stay at or
                            // above their targets; mapping 2 takes the larger.
                            var sampleSize = when (scaleMapping[scale.ordinal]) {
                                1 -> Math.min(widthSample, heightSample)
                                2 -> Math.max(widthSample, heightSample)
                                else -> throw B8.B_2()
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            val sample = sampleSize.toDouble()
                            // This is the scale still needed after sampling. For 4000x3000 to
                            // 1000x1000 under mapping 1: samples 4 and 2 give 2; scales are
                            // 1000/2000 = 0.5 and 1000/1500 ≈ 0.667, and max picks 0.667, giving
                            // about 1333x1000.
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            var scaleFactor = when (scaleMapping[scale.ordinal]) {
                                1 -> Math.max(widthScale, heightScale)
                                2 -> Math.min(widthScale, heightScale)
                                else -> throw B8.B_2()
                            }
                            // When f is set, upscaling is capped, so a small image is never
                            // enlarged.
                            if (decodeOptions.f && scaleFactor > 1.0) {
                                scaleFactor = 1.0
                            }
                            val unscaled = scaleFactor == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                if (scaleFactor > 1.0) {
                                    // The factor is stored as the ratio inTargetDensity/inDensity
                                    // with Int.MAX_VALUE on one side, which keeps it precise;
                                    // 0.667 becomes MAX_VALUE and about 0.667×MAX_VALUE.
                                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            // Non-positive bounds from the first pass mean the full decode runs
                            // unsampled and unscaled.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                val decoded = try {
                    // This decode consumes safeSource itself, not a peek, so it must be the last
                    // read.
                    BitmapFactory.decodeStream(R8.i_2(safeSource, 1), null, options)
                } catch (e: Throwable) {
                    e1.u_2.h(safeSource, e)
                    throw e
                }
                e1.u_2.h(safeSource, null)
                exceptionSource.a?.let { throw it }
                // A null here with no wrapper throwable means the bytes did not decode as an
                // image.
                if (decoded == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decoded
                // Matching the display density keeps BitmapDrawable from applying a second density
                // scale.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        // postScale then postRotate applies the mirror before the rotation, both
                        // about the centre.
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    // Rotating a non-square bitmap about its centre pushes the bounds off the
                    // origin: 400x200 turned 90 maps to left 100 and top -100, so it is translated
                    // by (-100, 100).
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // For 90 or 270 the output takes swapped dimensions; a null source config
                    // falls back to ARGB_8888.
                    val outBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, k4.p_2.a)
                    // The decoded bitmap is recycled after drawing, so only the redrawn copy
                    // survives.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The second argument is true when the decode was subsampled or density-scaled.
                k4.i_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
        }
    }
}
