/*
 * Reads AC-3 and E-AC-3 sync-frame headers and sizes AC-3 frames from fixed tables. It also sorts
 * lists of frame durations into cadence patterns: `classifyIntervals` tries each entry of
 * `frameRates` in turn and scores each candidate with `fitDeviation`, `getMatchingFrameRate` and
 * `computeDeviation`. Several helpers share one Long layout: the first 32-bit value sits in the
 * high half and the second in the low half. `packRange`, `clampRange`, `multiplyPackedFloats` and
 * `packDragPoint` all use it, so their values can be mixed. Two icon builders fill the shared
 * `pauseIcon` and `skipPreviousIcon` fields on first use and return that cached value afterwards.
 * The other members are small, separate helpers for coroutines, parcels, bundles, content types,
 * scroll constraints and lists.
 */
package unnamed

import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.DragEvent
import java.io.Serializable
import java.security.Provider
import java.security.Security
import java.util.AbstractList
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.RandomAccess
import java.util.regex.Matcher

/**
 * Every member lives in the companion object, so callers use these functions and fields without
 * making an instance.
 */
abstract class AudioMediaUtils : SharedUtility {
    companion object {
        /**
         * Indexed by the E-AC-3 2-bit block-count code, this gives the audio blocks per frame;
         * each block holds 256 samples, so code 3 gives 6 blocks and 1536 samples.
         */
        @JvmField
        val eac3BlockCounts = intArrayOf(1, 2, 3, 6)

        /**
         * Indexed by the 2-bit sample-rate code `fscod` for codes 0 to 2; code 3 is handled apart
         * by both parsers.
         */
        @JvmField
        val sampleRates = intArrayOf(48000, 44100, 32000)

        /**
         * Used only by E-AC-3 when `fscod` is 3: a second 2-bit code picks one of these reduced
         * rates.
         */
        @JvmField
        val halfSampleRates = intArrayOf(24000, 22050, 16000)

        /**
         * Indexed by the 3-bit `acmod` audio coding mode, this counts full-bandwidth channels
         * only; the parser adds one when the LFE flag is set.
         */
        @JvmField
        val channelCounts = intArrayOf(2, 1, 2, 3, 3, 4, 4, 5)

        /**
         * These are bitrates in kbit/s. AC-3 indexes the table by `frmsizecod / 2`, so codes 28
         * and 29 both map to 384.
         */
        @JvmField
        val ac3Bitrates = intArrayOf(32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640)

        /**
         * These are 44.1 kHz frame sizes in 16-bit words for the even `frmsizecod` of each pair;
         * `getAc3FrameSize` adds one word for the odd code and doubles the result to bytes.
         */
        @JvmField
        val ac3FrameSizes = intArrayOf(69, 87, 104, 121, 139, 174, 208, 243, 278, 348, 417, 487, 557, 696, 835, 975, 1114, 1253, 1393)

        /** Reads the header of an AC-3 or E-AC-3 sync frame. */
        @JvmStatic
        fun parseAc3Format(bitReader: BitReader): Ac3FrameInfo {
            // Saves the start so the stream-type probe below can rewind, after which either branch
            // reads the header again from the sync word.
            val originalBitPosition = bitReader.getPosition()
            // In both layouts the 5-bit stream identifier sits 40 bits in, so one probe tells them
            // apart: a value above 10 (for example 16) means E-AC-3, and 10 or below (for example
            // 8) means AC-3.
            bitReader.skipBits(40)

            val isEac3Format = bitReader.readBits(5) > 10

            bitReader.setPosition(originalBitPosition)

            val frameSize: Int
            val sampleRate: Int
            val sampleCount: Int
            val channelCount: Int
            val bitrate: Int
            val mimeType: String?

            if (isEac3Format) {
                // Skips the 16-bit sync word.
                bitReader.skipBits(16)

                // Keeps stream types 0 to 2 and maps 3 to -1, so none of the type-specific
                // branches further down match it.
                val subFormat = when (bitReader.readBits(2)) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> -1
                }

                // Skips the 3-bit substream id. The 11-bit frame size counts 16-bit words minus
                // one: a raw 767 gives (767 + 1) * 2 = 1536 bytes.
                bitReader.skipBits(3)
                frameSize = (bitReader.readBits(11) + 1) * 2

                val fscod = bitReader.readBits(2)
                val numBlocksCode: Int
                val numBlocks: Int
                // A sample-rate code of 3 switches to `halfSampleRates`, and the frame then always
                // holds 6 blocks; `numBlocksCode` is set to 3 so later checks treat it as a
                // 6-block frame.
                if (fscod == 3) {
                    sampleRate = halfSampleRates[bitReader.readBits(2)]
                    numBlocksCode = 3
                    numBlocks = 6
                } else {
                    numBlocksCode = bitReader.readBits(2)
                    numBlocks = eac3BlockCounts[numBlocksCode]
                    sampleRate = sampleRates[fscod]
                }

                sampleCount = numBlocks * 256
                // This gives bits per second: 1536 bytes * 48000 / (6 blocks * 32) = 384000. The
                // divisor folds 8 bits per byte together with 256 samples per block.
                bitrate = frameSize * sampleRate / (numBlocks * 32)

                val acmod = bitReader.readBits(3)
                val lfe = bitReader.readBit()
                // For example, acmod 7 with the LFE flag set gives 5 + 1 = 6 channels.
                channelCount = channelCounts[acmod] + (if (lfe) 1 else 0)

                // Skips the 5-bit stream identifier that was already probed and the next 5-bit
                // field; each following flag bit guards an optional field that must be skipped for
                // the reader to stay aligned.
                bitReader.skipBits(10)

                if (bitReader.readBit()) {
                    bitReader.skipBits(8)
                }
                // Mode 0 carries a second copy of the per-programme fields, so they are skipped
                // once more.
                if (acmod == 0) {
                    bitReader.skipBits(5)
                    if (bitReader.readBit()) {
                        bitReader.skipBits(8)
                    }
                }
                // Only stream type 1 has this optional 16-bit field.
                if (subFormat == 1) {
                    if (bitReader.readBit()) {
                        bitReader.skipBits(16)
                    }
                }

                // This metadata block's layout depends on `acmod`, the LFE flag and the stream
                // type. Every field must be consumed in order, or the extension flag read at the
                // end lands on the wrong bit.
                val addBsiFlag = bitReader.readBit()
                if (addBsiFlag) {
                    if (acmod > 2) bitReader.skipBits(2)
                    if (acmod and 0x01 != 0 && acmod > 2) bitReader.skipBits(6)
                    if (acmod and 0x04 != 0) bitReader.skipBits(6)
                    if (lfe) {
                        if (bitReader.readBit()) bitReader.skipBits(5)
                    }
                    if (subFormat == 0) {
                        if (bitReader.readBit()) bitReader.skipBits(6)
                        if (acmod == 0) {
                            if (bitReader.readBit()) bitReader.skipBits(6)
                        }
                        if (bitReader.readBit()) bitReader.skipBits(6)
                        // A 2-bit selector picks the skip length: 1 skips 5 bits, 2 skips 12, 3
                        // reads a variable-length block, and 0 skips nothing.
                        val skipLen = bitReader.readBits(2)
                        if (skipLen == 1) {
                            bitReader.skipBits(5)
                        } else if (skipLen == 2) {
                            bitReader.skipBits(12)
                        } else if (skipLen == 3) {
                            val dataLength = bitReader.readBits(5)
                            if (bitReader.readBit()) {
                                bitReader.skipBits(5)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) bitReader.skipBits(4)
                                if (bitReader.readBit()) {
                                    if (bitReader.readBit()) bitReader.skipBits(4)
                                    if (bitReader.readBit()) bitReader.skipBits(4)
                                }
                            }
                            if (bitReader.readBit()) {
                                bitReader.skipBits(5)
                                if (bitReader.readBit()) {
                                    bitReader.skipBits(7)
                                    if (bitReader.readBit()) {
                                        bitReader.skipBits(8)
                                    }
                                }
                            }
                            // The declared length covers `dataLength + 2` bytes, so a value of 0
                            // skips 16 bits; the reader is then moved to the next byte boundary.
                            bitReader.skipBits((dataLength + 2) * 8)
                            bitReader.byteAlign()
                        }

                        if (acmod < 2) {
                            if (bitReader.readBit()) bitReader.skipBits(14)
                            if (acmod == 0) {
                                if (bitReader.readBit()) bitReader.skipBits(14)
                            }
                        }
                        // With a block-count code of 0 a single 5-bit field is present; otherwise
                        // each block may carry its own flagged 5-bit field.
                        if (bitReader.readBit()) {
                            if (numBlocksCode == 0) {
                                bitReader.skipBits(5)
                            } else {
                                for (i in 0 until numBlocks) {
                                    if (bitReader.readBit()) bitReader.skipBits(5)
                                }
                            }
                        }
                    }
                }

                // This optional block's extra fields depend on `acmod`; the final bit is present
                // only for sample-rate codes below 3.
                if (bitReader.readBit()) {
                    bitReader.skipBits(5)
                    if (acmod == 2) bitReader.skipBits(4)
                    if (acmod >= 6) bitReader.skipBits(2)
                    if (bitReader.readBit()) bitReader.skipBits(8)
                    if (acmod == 0) {
                        if (bitReader.readBit()) bitReader.skipBits(8)
                    }
                    if (fscod < 3) bitReader.skipBit()
                }
                // This single bit is present only for type-0 streams whose frame is not the fixed
                // 6-block kind.
                if (subFormat == 0 && numBlocksCode != 3) bitReader.skipBit()
                if (subFormat == 2) {
                    // The `||` short-circuits: with code 3 the 6 bits are always skipped and no
                    // flag bit is read.
                    if (numBlocksCode == 3 || bitReader.readBit()) {
                        bitReader.skipBits(6)
                    }
                }

                val hasExtensionData = bitReader.readBit()
                val extType = if (hasExtensionData) bitReader.readBits(6) else 0
                // The MIME type becomes "audio/eac3-joc" only when the extension flag is set, its
                // 6-bit value is 1 and the next 8 bits equal 1. Any other case gives plain
                // "audio/eac3", and the 8 bits are read only when the first two checks pass.
                mimeType = if (hasExtensionData && extType == 1 && bitReader.readBits(8) == 1) {
                    "audio/eac3-joc"
                } else {
                    "audio/eac3"
                }

            } else {
                // Skips the 16-bit sync word and the 16-bit field after it, which puts the reader
                // on `fscod`.
                bitReader.skipBits(32)

                val fscod = bitReader.readBits(2)
                // Code 3 gets no MIME type. It also leaves `sampleRate` at -1 and makes
                // `getAc3FrameSize` return -1.
                mimeType = if (fscod == 3) null else "audio/ac3"

                val frmsizecod = bitReader.readBits(6)
                bitrate = ac3Bitrates[frmsizecod / 2] * 1000
                frameSize = getAc3FrameSize(fscod, frmsizecod)

                // Skips the stream identifier that was already probed and the 3-bit field after
                // it.
                bitReader.skipBits(8)

                val acmod = bitReader.readBits(3)
                // Up to three 2-bit fields exist only for certain `acmod` values, and they must be
                // skipped before the LFE bit can be read. For example, acmod 2 skips one field and
                // acmod 7 skips two.
                if (acmod and 0x01 != 0 && acmod != 1) bitReader.skipBits(2)
                if (acmod and 0x04 != 0) bitReader.skipBits(2)
                if (acmod == 2) bitReader.skipBits(2)

                sampleRate = if (fscod < 3) sampleRates[fscod] else -1
                val lfe = bitReader.readBit()
                channelCount = channelCounts[acmod] + (if (lfe) 1 else 0)
                // AC-3 frames always hold 6 blocks of 256 samples.
                sampleCount = 1536
            }

            val f = Ac3FrameInfo()
            f.mimeType = mimeType
            f.channelCount = channelCount
            f.sampleRate = sampleRate
            f.frameSize = frameSize
            f.sampleCount = sampleCount
            f.bitrate = bitrate
            return f
        }

        /**
         * These names are tried in array order by `getOpenSslProvider`, so an earlier registered
         * name wins over a later one.
         */
        @JvmField
        val openSslProviderNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")

        /**
         * The values are in ascending order, and each 1000/1001 rate sits right before its
         * whole-number partner. `getMatchingFrameRate` depends on that adjacency, and
         * `classifyIntervals` on the order.
         */
        @JvmField
        val frameRates = doubleArrayOf(
            23.976023976023978, 24.0, 25.0, 29.97002997002997, 30.0, 47.952047952047955, 48.0,
            50.0, 59.94005994005994, 60.0, 119.88011988011988, 120.0
        )

        @JvmStatic
        fun getOpenSslProvider(): Provider? {
            // The bound of 3 matches the length of `openSslProviderNames`; the result is null only
            // if no name is registered with `Security`.
            for (i in 0 until 3) {
                val provider = Security.getProvider(openSslProviderNames[i])
                if (provider != null) {
                    return provider
                }
            }
            return null
        }

        /** Binary search for [timeUs] + 1; returns its index, or the insertion point when absent. */
        @JvmStatic
        fun findSeekIndex(seekTable: SeekTable, timeUs: Int): Int {
            // The search covers `entries.size` items of `positions`, so both must stay the same
            // length and `positions` must be sorted in ascending order.
            val positions = seekTable.positions
            var low = 0
            var high = seekTable.entries.size - 1
            val value = timeUs + 1

            // For example, with positions [0, 10, 20]: timeUs 9 looks for 10 and returns 1. timeUs
            // 14 looks for 15, and low moves from 0 to 2 while high falls to 1, so it returns 2.
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = positions[mid]
                if (midValue < value) {
                    low = mid + 1
                } else if (midValue > value) {
                    high = mid - 1
                } else {
                    return mid
                }
            }
            return low
        }

        /** Expands a 3x3 [Matrix] into a column-major 4x4 array. */
        @JvmStatic
        fun transposeMatrixValues(matrixValues: FloatArray, matrix: Matrix) {
            // Needs an array of at least 16 floats. `getValues` first writes the 3x3 matrix in
            // row-major order into slots 0 to 8, so those are copied out before being overwritten.
            matrix.getValues(matrixValues)
            val v0 = matrixValues[0]
            val v1 = matrixValues[1]
            val v2 = matrixValues[2]
            val v3 = matrixValues[3]
            val v4 = matrixValues[4]
            val v5 = matrixValues[5]
            val v6 = matrixValues[6]
            val v7 = matrixValues[7]
            val v8 = matrixValues[8]

            // Each group of four is one column: the affine parts fill the x and y columns, z is
            // the identity, and the translations v2 and v5 go to slots 12 and 13.
            matrixValues[0] = v0
            matrixValues[1] = v3
            matrixValues[2] = 0.0f
            matrixValues[3] = v6

            matrixValues[4] = v1
            matrixValues[5] = v4
            matrixValues[6] = 0.0f
            matrixValues[7] = v7

            matrixValues[8] = 0.0f
            matrixValues[9] = 0.0f
            matrixValues[10] = 1.0f
            matrixValues[11] = 0.0f

            matrixValues[12] = v2
            matrixValues[13] = v5
            matrixValues[14] = 0.0f
            matrixValues[15] = v8
        }

        /** Returns the next frame rate if it is 1.001 times the one at [i]. */
        @JvmStatic
        fun getMatchingFrameRate(i: Int): Double? {
            // For example, i = 0 compares 24.0 / 23.976 = 1.001 and returns 24.0, while i = 1
            // compares 25 / 24 = 1.0417 and returns null. The last index has no next rate and also
            // returns null.
            val plusOneOrNull = frameRates.getOrNull(i + 1)

            if (plusOneOrNull != null && Math.abs(plusOneOrNull / frameRates[i] - 1.001) < 0.0001) {
                return plusOneOrNull
            }
            return null
        }

        /**
         * A null prefix, or data shorter than the prefix, gives false; an empty prefix gives true.
         */
        @JvmStatic
        fun startsWith(data: ByteArray, prefix: ByteArray?): Boolean {
            if (prefix == null || data.size < prefix.size) {
                return false
            }
            for (i in prefix.indices) {
                if (data[i] != prefix[i]) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun multiplyPackedFloats(packed1: Long, packed2: Long): Long {
            // The high 32 bits of each Long hold x as float bits and the low 32 bits hold y. Each
            // component is multiplied on its own, so (2.0, 3.0) times (4.0, 0.5) gives (8.0, 1.5).
            val f1_x = java.lang.Float.intBitsToFloat((packed1 shr 32).toInt())
            val f2_x = java.lang.Float.intBitsToFloat((packed2 shr 32).toInt())
            val resultX = f1_x * f2_x

            val f1_y = java.lang.Float.intBitsToFloat(packed1.toInt())
            val f2_y = java.lang.Float.intBitsToFloat(packed2.toInt())
            val resultY = f1_y * f2_y

            val intX = java.lang.Float.floatToRawIntBits(resultX).toLong()
            // The mask stops a y with its sign bit set, such as a negative float, from
            // sign-extending over the x half.
            return (intX shl 32) or (java.lang.Float.floatToRawIntBits(resultY).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun getResourceIdFromAttr(context: Context, attr: Int): Int {
            // The attribute is resolved through the `android.R.style.Animation_Activity` style,
            // and -1 is returned when it has no resource id. The typed array is recycled only
            // after the id has been read.
            val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return resourceId
        }

        @JvmStatic
        fun wrapList(mapper: ElementMapper, list: List<*>): AbstractList<*> {
            // The `RandomAccess` check decides which wrapper class is used, so the marker
            // interface the caller's list carries decides the wrapper.
            return if (list is RandomAccess) {
                RandomAccessMappedList(mapper, list)
            } else {
                SequentialMappedList(mapper, list)
            }
        }

        /** Attaches the current trace to [exception] unless one is already attached; returns whether a trace existed. */
        @JvmStatic
        fun addSuppressedExceptions(exception: Throwable, traceProvider: TraceProvider): Boolean {
            val apiLevel = PlatformInfo.apiLevel
            // Below API 19, or when `PlatformInfo.apiLevel` is known to be under 19, the
            // suppressed list is read through the reflective method. A missing method or a null
            // result counts as no suppressed exceptions. A null API level takes the direct
            // `suppressed` path.
            val existingSuppressed: List<*> = if (apiLevel != null && apiLevel < 19) {
                val getSuppressedMethod = SuppressedAccess.getSuppressedMethod
                val suppressedArray = getSuppressedMethod?.invoke(exception)
                if (suppressedArray != null) {
                    Arrays.asList(*(suppressedArray as Array<Throwable>))
                } else {
                    EmptyValues.list
                }
            } else {
                Arrays.asList(*exception.suppressed)
            }

            // An attached `DiagnosticTraceException` means a trace was already added, so the
            // method returns false and leaves the exception unchanged.
            if (existingSuppressed.any { it is DiagnosticTraceException }) {
                return false
            }

            var hasTrace = false
            var newSuppressedException: Throwable? = null

            // Anything thrown while providing or wrapping the trace is attached as a suppressed
            // exception instead of propagating, so the original exception still reaches its
            // handler.
            try {
                val errorContext = traceProvider.provide() as GroupTrace?
                if (errorContext != null && errorContext.entries.isNotEmpty()) {
                    hasTrace = true
                }
                if (hasTrace) {
                    newSuppressedException = DiagnosticTraceException(Objects.requireNonNull(errorContext))
                }
            } catch (throwable: Throwable) {
                newSuppressedException = throwable
            }

            if (newSuppressedException != null) {
                ExceptionUtils.addSuppressed(exception, newSuppressedException)
            }

            return hasTrace
        }

        @JvmStatic
        fun invokeInContext(block: BinaryFunction, value: Any?, completion: CoroutineContinuation): Any? {
            val context = completion.context
            // The identity check against the shared empty context picks the lighter wrapper; any
            // other context is carried along in `ContextWrapper`.
            val wrapper = if (context === EmptyExecutionContext.instance) {
                EmptyContextWrapper(completion)
            } else {
                ContextWrapper(completion, context)
            }
            return block.invoke(value, wrapper)
        }

        @JvmStatic
        fun packRange(
            i1: Int,
            i2: Int,
        ): Long {
            // Negative values are reported through `Checks.illegalArgument`.
            if (i1 < 0 || i2 < 0) {
                Checks.illegalArgument("start and end cannot be negative. [start: $i1, end: $i2]")
            }
            val longI1 = i1.toLong()
            val longI2 = i2.toLong()
            // The start takes the high half and the end the low half, so packRange(3, 7) is
            // 0x0000000300000007; the mask keeps the end from sign-extending.
            return (longI1 shl 32) or (longI2 and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // A non-zero int flag must come right before the object, and a zero flag alone stands
            // for null; the writer has to use the same layout.
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun findMatchResult(matcher: Matcher, matchPointIndex: Int, searchQuery: CharSequence): RegexMatch? =
            if (matcher.find(matchPointIndex)) {
                RegexMatch(matcher, searchQuery)
            } else {
                null
            }

        /** Collects tasks through [scope], runs each, and rethrows the first failure with the rest suppressed. */
        @JvmStatic
        suspend fun mapSuspendingAll(list: List<*>, scope: TaskScope) {
            // All tasks are gathered through `launchAll` before any of them runs, and the loop
            // runs whatever was added to `tasks`.
            val tasks = ArrayList<SuspendTask>()
            scope.launchAll(CollectTasksBlock(list, tasks, null, 1))
            var failure: Throwable? = null
            // Every task runs even after one fails. The first throwable is the one rethrown, and
            // each later one is added as suppressed on it, in run order.
            for (task in tasks) {
                try {
                    task.execute()
                } catch (e: Throwable) {
                    val first = failure
                    if (first == null) {
                        failure = e
                    } else {
                        ExceptionUtils.addSuppressed(first, e)
                    }
                }
            }
            failure?.let { throw it }
        }

        @JvmStatic
        fun appendPlaceholders(numQuestionMarks: Int, builder: StringBuilder) {
            // Writes n question marks separated by commas, with no trailing comma: 3 gives "?,?,?"
            // and 0 writes nothing.
            for (i in 0 until numQuestionMarks) {
                builder.append("?")
                if (i < numQuestionMarks - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: ScrollOrientation) {
            // Only the axis that scrolls is checked: vertical checks the maximum height, and every
            // other orientation checks the maximum width. An unbounded value shows up as
            // `Int.MAX_VALUE`.
            if (orientation == ScrollOrientation.Vertical) {
                if (ConstraintsHelper.getMaxHeight(constraints) == Int.MAX_VALUE) {
                    Checks.illegalState(
                        "Vertically scrollable component was measured with an infinity maximum height " +
                            "constraints, which is disallowed. One of the common reasons is " +
                            "nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). " +
                            "If you want to add a header before the list of items please add a header as a " +
                            "separate item() before the main items() inside the LazyColumn scope. " +
                            "There could be other reasons for this to happen: your ComposeView was " +
                            "added into a LinearLayout with some weight, you applied " +
                            "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                            "Please try to remove the source of infinite constraints in the hierarchy above " +
                            "the scrolling container."
                    )
                }
            } else if (ConstraintsHelper.getMaxWidth(constraints) == Int.MAX_VALUE) {
                Checks.illegalState(
                    "Horizontally scrollable component was measured with an infinity maximum width " +
                        "constraints, which is disallowed. One of the common reasons is " +
                        "nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). " +
                        "If you want to add a header before the list of items please add a header as a " +
                        "separate item() before the main items() inside the LazyRow scope. " +
                        "There could be other reasons for this to happen: your ComposeView was " +
                        "added into a LinearLayout with some weight, you applied " +
                        "Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. " +
                        "Please try to remove the source of infinite constraints in the hierarchy above " +
                        "the scrolling container."
                )
            }
        }

        /** Classifies frame durations (in microseconds) by their cadence against the known frame rates. */
        @JvmStatic
        fun classifyIntervals(durationsUs: LongArray): IntervalClassification? {
            // An empty array is reported through `Checks.illegalArgument`, and null is returned.
            if (durationsUs.isEmpty()) {
                Checks.illegalArgument("No intervals to classify")
                return null
            }

            val count = durationsUs.size
            // This is the count divided by the total seconds, so it is a rate: three durations
            // summing to 125125 us give 1e6 * 3 / 125125 = 23.976.
            val avgIntervalUs = 1_000_000.0 * count / durationsUs.sum()

            // Rounds each duration to the nearest 500 us bucket: 41708 gives (41708 + 250) / 500 =
            // 83. Only the group sizes and members are used.
            val freqBuckets = durationsUs.groupBy { (it + 250) / 500 }.values

            val maxFreqBucket = freqBuckets.maxBy { it.size }
            // This is the rounded mean of the durations in the largest bucket, and
            // `uniformityRatio` is that bucket's share of all durations.
            val freqDominancePercent = ProcessingUtils.roundToLong(maxFreqBucket.average())
            val uniformityRatio = maxFreqBucket.size.toDouble() / count

            var bestFrameRate: Double? = null
            // Rates are tried in table order, and the first one that `fitDeviation` accepts ends
            // the search. Its 1.001-times neighbour replaces it only if the neighbour also fits
            // and has a strictly smaller `computeDeviation`.
            for (i in frameRates.indices) {
                val fitError = fitDeviation(durationsUs, frameRates[i])
                if (fitError != null) {
                    var match = getMatchingFrameRate(i)
                    // For three durations of 41708, 23.976 fits first. Its total deviation is
                    // about 0.0, against 125.0 for 24.0, so 23.976 is kept.
                    if (match == null || fitDeviation(durationsUs, match) == null ||
                        !(computeDeviation(durationsUs, match) < computeDeviation(durationsUs, frameRates[i]))
                    ) {
                        match = frameRates[i]
                    }
                    bestFrameRate = match
                    break
                }
            }

            // When no rate fits, the result is `IRREGULAR` with a null rate and an empty residue
            // list.
            if (bestFrameRate == null) {
                return IntervalClassification(
                    IntervalPattern.IRREGULAR, avgIntervalUs, null, EmptyValues.list,
                    freqDominancePercent, uniformityRatio, count
                )
            }

            val periodUs = 1_000_000.0 / bestFrameRate

            // Number of frame periods spanned by each duration, counted per value.
            val residueCounts = mutableMapOf<Int, Int>()
            for (duration in durationsUs) {
                // For example, at 59.94 fps the period is 16683.3 us, so a 33367 us duration
                // rounds to 2 periods and a 50050 us duration to 3.
                val residue = Math.round(duration / periodUs).toInt()
                residueCounts[residue] = residueCounts.getOrDefault(residue, 0) + 1
            }

            // This holds (periods, occurrences) pairs sorted by occurrences, highest first; it is
            // never empty because the input has at least one duration.
            val sortedResidues = residueCounts.entries.sortedByDescending { it.value }.map { it.key to it.value }
            val topResidueCount = sortedResidues[0].second.toDouble()
            val uniformThreshold = 0.95 * count
            var patternType = IntervalPattern.GRID

            // `UNIFORM` needs one period count to cover at least 95% of the durations.
            // `PULLDOWN_23` needs the top two counts to be exactly 2 and 3, with the second
            // covering at least 20% and both together at least 95%. Everything else stays `GRID`.
            if (topResidueCount >= uniformThreshold) {
                patternType = IntervalPattern.UNIFORM
            } else if (sortedResidues.size >= 2) {
                val (resA, countA) = sortedResidues[0]
                val (resB, countB) = sortedResidues[1]

                if (setOf(resA, resB) == setOf(2, 3) &&
                    countB >= count * 0.2 &&
                    countB + countA >= uniformThreshold
                ) {
                    patternType = IntervalPattern.PULLDOWN_23
                }
            }

            return IntervalClassification(
                patternType, avgIntervalUs, bestFrameRate, sortedResidues,
                freqDominancePercent, uniformityRatio, count
            )
        }

        @JvmStatic
        fun mimeTypeToCodecName(mimeType: String?): String? {
            // Several MIME types share one name. Both E-AC-3 variants map to "eac3", the DTS-HD
            // and profile p2 variants to "dtshd", and the lbr profile to "dts". Unknown or null
            // types give null.
            return when (mimeType) {
                "audio/vnd.dts.hd" -> "dtshd"
                "audio/eac3-joc" -> "eac3"
                "audio/eac3" -> "eac3"
                "audio/ac3" -> "ac3"
                "audio/true-hd" -> "truehd"
                "audio/vnd.dts.uhd;profile=p2" -> "dtshd"
                "audio/vnd.dts" -> "dts"
                "audio/ac4" -> "ac4"
                "audio/vnd.dts.hd;profile=lbr" -> "dts"
                else -> null
            }
        }

        /** Clamps both ends of a packed range to [0, maxValue]. */
        @JvmStatic
        fun clampRange(maxValue: Int, packed: Long): Long {
            // This unpacks the `packRange` layout: the start from the high half and the end from
            // the low half.
            val start = (packed shr 32).toInt()
            val end = (packed and 0xFFFFFFFFL).toInt()

            val i1 = start.coerceAtLeast(0).coerceAtMost(maxValue)
            val i2 = end.coerceAtLeast(0).coerceAtMost(maxValue)

            // An in-range pair returns the input unchanged, so no repacking happens. For example,
            // maxValue 5 with (3, 9) becomes packRange(3, 5).
            return if (i1 == start && i2 == end) {
                packed
            } else {
                packRange(i1, i2)
            }
        }

        @JvmStatic
        fun toLongArray(serializable: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, a LongArray is returned as the same
            // instance, and anything else, including null, gives null.
            return when (serializable) {
                is IntArray -> LongArray(serializable.size) { i -> serializable[i].toLong() }
                is LongArray -> serializable
                else -> null
            }
        }

        @JvmStatic
        fun createCoroutine(
            receiver: CoroutineContinuation,
            completion: CoroutineContinuation,
            block: BinaryFunction,
        ): CoroutineContinuation = when (block) {
            is SuspendLambdaBase -> block.create(receiver, completion)
            else -> {
                val context = completion.context
                if (context === EmptyExecutionContext.instance)
                    EmptyContextStarter(completion, receiver, block)
                else
                    ContextStarter(completion, context, block, receiver)
            }
        }

        @JvmStatic
        fun computeDeviation(durationsUs: LongArray, fps: Double): Double {
            // Rounds each duration to whole periods, then measures how far the total is from the
            // sum of those counts; errors in opposite directions cancel, unlike `fitDeviation`.
            val periodUs = 1_000_000.0 / fps
            val roundedTotal = durationsUs.sumOf { Math.round(it / periodUs) }
            val total = durationsUs.sum()
            return Math.abs(total - roundedTotal * periodUs)
        }

        @JvmStatic
        suspend fun invokeBlock(runner: BlockRunner, block: BinaryFunction): Any? {
            // The block is wrapped in a `BlockWrapper`, and the runner's result is returned
            // unchanged.
            return runner.execute(BlockWrapper(block, null, 1))
        }

        @JvmField
        var cachedHolder: Holder2? = null

        /**
         * This single instance has all three slots null.
         */
        @JvmField
        val emptyHolder = Holder2(null, null, null)

        @JvmField
        val sharedPoolLock = PoolLock(2)

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean =
            if (first !== second) {
                first != null && first == second
            } else {
                true
            }

        @JvmField
        val lock = Any()

        /**
         * Copies the trace entries, skipping the listed marker keys. A key of 100 ends the scan when the entry
         * two places later has key 1000.
         */
        @JvmStatic
        fun filterUnwantedElements(trace: GroupTrace): ArrayList<GroupTraceEntry> {
            // Any entry whose key is in this set is dropped without further checks.
            val group1Data: IntArray = intArrayOf(201, 202, 204, 206, 207, 125, -127, 126665345, 200)
            var i1 = 0
            val list = trace.entries
            val size = list.size
            val filteredList = ArrayList<GroupTraceEntry>()
            while (i1 < size) {
                // `startIndex` is the entry being examined, and `i1` already points at the next
                // one.
                val startIndex = i1++
                val trackFormat = list[startIndex] as GroupTraceEntry
                if (trackFormat.key !in group1Data) {
                    // A key-100 entry is never copied itself. When the entry two places on has key
                    // 1000, the entries gathered so far are returned. Otherwise
                    // `ListHelpers.removeLastEntry` is applied to the gathered list.
                    if (trackFormat.key == 100) {
                        val lookAheadIndex = startIndex + 2
                        if (lookAheadIndex < size && (list[lookAheadIndex] as GroupTraceEntry).key == 1000) {
                            return filteredList
                        }
                        ListHelpers.removeLastEntry(filteredList)
                    } else {
                        filteredList.add(trackFormat)
                    }
                }
            }
            return filteredList
        }

        @JvmStatic
        fun constrainMeasuredSize(contentConstraints: Long, matchesParent: Boolean, aspectRatioIndex: Int, coerceTo: Float): Long {
            // The upper bound comes from the maximum width only when `matchesParent` is set, or
            // `aspectRatioIndex` is 2, 4 or 5, and the width is bounded; in all other cases it is
            // `Int.MAX_VALUE`.
            val constrainedHeight = if ((matchesParent || aspectRatioIndex == 2 || aspectRatioIndex == 4 || aspectRatioIndex == 5) && ConstraintsHelper.hasBoundedWidth(contentConstraints)) {
                ConstraintsHelper.getMaxWidth(contentConstraints)
            } else {
                Int.MAX_VALUE
            }

            // When the minimum width already equals the bound there is nothing to choose.
            // Otherwise `coerceTo` is rounded to pixels and clamped into [minimum width, bound].
            val alteredHeight = if (ConstraintsHelper.getMinWidth(contentConstraints) != constrainedHeight) {
                Ranges.clampInt(SizeRounding.roundToPixels(coerceTo), ConstraintsHelper.getMinWidth(contentConstraints), constrainedHeight)
            } else {
                constrainedHeight
            }

            // The chosen value and the content's maximum height fill the second and fourth
            // arguments, and both other arguments are 0.
            return SharedHelpers.makeConstraints(0, alteredHeight, 0, ConstraintsHelper.getMaxHeight(contentConstraints))
        }

        @JvmStatic
        fun almostEqualRelative(a: Double, b: Double): Boolean =
            Math.abs(a) <= Double.MAX_VALUE && Math.abs(a - b) / b <= 3.0E-4

        @JvmStatic
        fun parseContentType(contentTypeHeader: String): MediaType? {
            val matcher = MediaType.typeSubtypePattern.matcher(contentTypeHeader)

            // A header with no leading type/subtype is reported through
            // `ParseErrors.failWithInput`, and null is returned.
            if (!matcher.lookingAt()) {
                ParseErrors.failWithInput(contentTypeHeader, "No subtype found for: \"")
                return null
            }

            // `Locale.US` keeps the lowercasing the same whatever the device locale.
            val type: String = matcher.group(1).lowercase(Locale.US)
            val subtype: String = matcher.group(2).lowercase(Locale.US)

            val parameters = mutableListOf<String?>()
            val paramMatcher = MediaType.parameterPattern.matcher(contentTypeHeader)

            var i = matcher.end()

            while (i < contentTypeHeader.length) {
                // Each match must start exactly at `i`, because `lookingAt` is anchored to the
                // region. Any gap between parameters throws, and the message includes the unparsed
                // rest of the header.
                paramMatcher.region(i, contentTypeHeader.length)
                if (!paramMatcher.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"" +
                            contentTypeHeader.substring(i) +
                            "\" for: \"" +
                            contentTypeHeader +
                            "\""
                    )
                }

                val parameterName = paramMatcher.group(1)
                // A match without a name only moves the cursor forward and records nothing.
                if (parameterName == null) {
                    i = paramMatcher.end()
                    continue
                }

                // The value comes from group 2, or from group 3 when group 2 is empty. A group-2
                // value wrapped in single quotes and longer than 2 characters loses the quotes:
                // 'abc' becomes abc, while '' is kept as it is.
                var parameterValue = paramMatcher.group(2)
                if (parameterValue == null) {
                    parameterValue = paramMatcher.group(3)
                } else if (parameterValue.startsWith("'") &&
                    parameterValue.endsWith("'") &&
                    parameterValue.length > 2
                ) {
                    parameterValue = parameterValue.substring(1, parameterValue.length - 1)
                }

                // Names and values alternate in one flat list, so index 2k is a name and 2k + 1 is
                // its value.
                parameters.add(parameterName)
                parameters.add(parameterValue)

                i = paramMatcher.end()
            }
            val parameterArray = parameters.toTypedArray()
            return MediaType(contentTypeHeader, type, subtype, parameterArray)
        }

        /** Returns the AC-3 frame size in bytes, or -1 for invalid codes. */
        @JvmStatic
        fun getAc3FrameSize(fscod: Int, frmsizecod: Int): Int {
            val frmsizecode = frmsizecod / 2
            // Rejects `fscod` outside 0 to 2 and codes past the 19 table rows, which means
            // `frmsizecod` above 37.
            if (fscod < 0 || fscod >= 3 || frmsizecod < 0 || frmsizecode >= 19)
                return -1
            val sampleRate = sampleRates[fscod]
            if (sampleRate == 44100) {
                // At 44.1 kHz an odd code adds one word, so code 29 gives (1 + 835) * 2 = 1672
                // bytes.
                return (frmsizecod % 2 + ac3FrameSizes[frmsizecode]) * 2
            }
            val bitrateKilobitsPerSecond = ac3Bitrates[frmsizecode]
            // At 48 kHz, code 28 gives 384 * 4 = 1536 bytes; at 32 kHz the same code gives 384 * 6
            // = 2304 bytes.
            return bitrateKilobitsPerSecond * if (sampleRate == 32000) 6 else 4
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<*>): Any? =
            if (Build.VERSION.SDK_INT >= 34) {
                BundleApi34.getParcelable(
                    bundle, key, clazz
                )
            } else {
                val parcelable: Any? = bundle.getParcelable<Parcelable>(key)
                if (clazz.isInstance(parcelable)) parcelable else null
            }

        @JvmField
        var pauseIcon: VectorIcon? = null

        @JvmStatic
        fun roundedPause(): VectorIcon {
            // The icon is built once and then reused from `pauseIcon`.
            pauseIcon?.let { return it }

            val c = VectorIconBuilder("Rounded.Pause")
            val fill = SolidFill(IconColors.defaultTint)
            val j = PathCommands()
            // These are two closed rounded bars: the first spans x 6 to 10 and y 5 to 19, and the
            // second spans x 14 to 18 over the same heights.
            j.moveTo(8.0f, 19.0f)
            j.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            j.lineTo(10.0f, 7.0f)
            j.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            j.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            j.verticalLineToRelative(10.0f)
            j.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            j.close()
            j.moveTo(14.0f, 7.0f)
            j.verticalLineToRelative(10.0f)
            j.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            j.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            j.lineTo(18.0f, 7.0f)
            j.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            j.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            j.close()
            VectorIconBuilder.addPath(c, j.nodes, fill)
            pauseIcon = c.build()
            return pauseIcon!!
        }

        @JvmStatic
        fun packDragPoint(holder: DragEventHolder): Long {
            // The cast requires the held platform event to be a `DragEvent`. The result puts x in
            // the high half and y in the low half, the same layout `multiplyPackedFloats` uses.
            val raw = holder.platformEvent as DragEvent
            val x = raw.x
            val y = raw.y
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
        }

        @JvmField
        var skipPreviousIcon: VectorIcon? = null

        @JvmStatic
        fun roundedSkipPrevious(): VectorIcon {
            // Like `roundedPause`, the icon is built once and then served from `skipPreviousIcon`.
            skipPreviousIcon?.let { return it }

            val builder = VectorIconBuilder("Rounded.SkipPrevious")
            val fill = SolidFill(IconColors.defaultTint)
            val j = PathCommands()
            // The first closed path is a rounded bar spanning x 6 to 8 and y 6 to 18. The second
            // is a rounded triangle whose point lies to the left, near x 10.2, and whose base is
            // at x 18.01.
            j.moveTo(7.0f, 6.0f)
            j.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            j.verticalLineToRelative(10.0f)
            j.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            j.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
            j.lineTo(6.0f, 7.0f)
            j.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            j.close()
            j.moveTo(10.66f, 12.82f)
            j.lineToRelative(5.77f, 4.07f)
            j.curveToRelative(0.66f, 0.47f, 1.58f, -0.01f, 1.58f, -0.82f)
            j.lineTo(18.01f, 7.93f)
            j.curveToRelative(0.0f, -0.81f, -0.91f, -1.28f, -1.58f, -0.82f)
            j.lineToRelative(-5.77f, 4.07f)
            j.curveToRelative(-0.57f, 0.4f, -0.57f, 1.24f, 0.0f, 1.64f)
            j.close()
            VectorIconBuilder.addPath(builder, j.nodes, fill)
            skipPreviousIcon = builder.build()
            return skipPreviousIcon!!
        }

        /** Returns the intercepted handle when one is available, otherwise the handle itself. */
        @JvmStatic
        fun getIntercepted(continuation: CoroutineContinuation): CoroutineContinuation =
            (continuation as? InterceptableHandle)?.intercepted() ?: continuation

        /** Average distance of each duration from a whole number of frame periods, or null when the fit is poor. */
        @JvmStatic
        fun fitDeviation(durationsUs: LongArray, fps: Double): Double? {
            // For example, 41708 us at 24 fps: the period is 41666.67, the duration rounds to 1
            // period, and the error is 41.3 us.
            val periodUs = 1_000_000.0 / fps
            var totalError = 0.0
            for (t in durationsUs) {
                val mod = Math.round(t.toDouble() / periodUs)
                // A duration shorter than half a period rounds to 0, and this fails the fit.
                if (mod < 1) return null
                val error = Math.abs(t - mod * periodUs)
                // A single duration more than 1500 us off a whole number of periods rejects the
                // rate, even if the average would pass.
                if (error > 1500) return null
                totalError += error
            }
            val avgError = totalError / durationsUs.size
            // The mean error must be 600 us or less; an empty array gives NaN here, which fails
            // this check and returns null.
            return if (avgError <= 600) avgError else null
        }

        @JvmStatic
        fun newArrayListOf(vararg elements: Any?): ArrayList<Any?> {
            val size = elements.size
            SharedHelpers.checkNonNegative(size, "arraySize")
            // The extra room is 5 plus a tenth of the size, so 20 elements give a capacity of 27;
            // `saturatedToInt` keeps a very large sum from overflowing the int range.
            val capacity = NumberCasts.saturatedToInt(size + 5L + size / 10)
            val list = ArrayList<Any?>(capacity)
            Collections.addAll(list, *elements)
            return list
        }
    }
}
