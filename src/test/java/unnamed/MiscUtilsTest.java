/*
 * Covers MiscUtils helpers one test at a time, with no shared state. The frame-rate tests show the
 * order in which sources are tried: header, then measured cadence, then the server's real, average
 * and hint rates. They also show that a change counts only past one percent. Other tests drive a
 * scale panel through a fake composer, parse SEI captions to several outputs, move focus between
 * nodes, and account for rotation. The rest cover stick encoding, integer math, deflate and
 * little-endian IO, HTTP/2 padding and orientation helpers.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import org.junit.Test;

public class MiscUtilsTest {
    /**
     * Passes the same rate in both rate slots, an empty pair list and the given sample count.
     */
    private static IntervalClassification cadence(IntervalPattern pattern, double frameRate, int count) {
        return new IntervalClassification(pattern, frameRate, frameRate, Collections.emptyList(), 0L, 1.0, count);
    }

    /**
     * FrameRateHints takes its arguments in a different order from this helper: the hint comes
     * first, the header fifth, and the third slot is always null.
     */
    private static FrameRateInfo resolve(HeaderRate header, IntervalClassification measurement, Float real, Float average, Float hint) {
        return MiscUtils.resolveFrameRate(new FrameRateHints(hint, real, null, header, measurement, average));
    }

    @Test
    public void frameRateIsTakenFromHeaderThenCadenceThenServerRates() {
        IntervalClassification uniform = cadence(IntervalPattern.UNIFORM, 24.0, 12);
        // A progressive header wins over the cadence and all three server rates.
        FrameRateInfo header = resolve(new HeaderRate(ScanType.PROGRESSIVE, 23.976), uniform, 25F, 30F, 60F);
        assertEquals(FrameRateSource.HEADER, header.source);
        assertEquals(23.976F, header.value, 0.0001F);
        // An interlaced 25 is doubled to 50, and the doubled flag is set.
        FrameRateInfo interlaced = resolve(new HeaderRate(ScanType.INTERLACED, 25.0), null, null, null, null);
        assertEquals(50F, interlaced.value, 0F);
        assertTrue(interlaced.doubled);

        // A header with an UNKNOWN scan type is passed over, so the uniform cadence from 12
        // samples gives 24.
        FrameRateInfo measured = resolve(new HeaderRate(ScanType.UNKNOWN, 50.0), uniform, 25F, 30F, 60F);
        assertEquals(FrameRateSource.MEASURED, measured.source);
        assertEquals(24F, measured.value, 0F);
        // Frames spanning two periods at 60, the usual one lasting within 1 % of 1/30 s, give 30.
        IntervalClassification uniformAt60 = new IntervalClassification(IntervalPattern.UNIFORM, 29.9, 60.0,
                Collections.singletonList(new Pair(2, 119)), 33366L, 1.0, 120);
        // 33366 differs from 1,000,000 / 30 ≈ 33333 by 33, about 0.1 percent.
        assertEquals(30F, resolve(null, uniformAt60, null, null, null).value, 0.0001F);

        // A GRID cadence from 119 samples is not accepted, so the server's real rate is used.
        IntervalClassification tooFew = cadence(IntervalPattern.GRID, 24.0, 119);
        assertEquals(FrameRateSource.SERVER_REAL, resolve(null, tooFew, 25F, 30F, 60F).source);
        // A real rate of 0 is skipped, leaving the average of 30.
        assertEquals(FrameRateSource.SERVER_AVERAGE, resolve(null, null, 0F, 30F, 60F).source);
        // An average of 121 is not used, so the hint wins.
        assertEquals(FrameRateSource.SERVER_HINT, resolve(null, null, null, 121F, 60F).source);
        // An irregular cadence with no other source gives NONE and a null value.
        FrameRateInfo none = resolve(null, cadence(IntervalPattern.IRREGULAR, 24.0, 500), null, null, null);
        assertEquals(FrameRateSource.NONE, none.source);
        assertNull(none.value);
    }

    @Test
    public void frameRateChangesOnlyBeyondOnePercent() {
        FrameRateInfo thirty = new FrameRateInfo(30F, FrameRateSource.MEASURED, false);
        // 30.2 is 0.67 percent above 30, so no change; 30.5 is 1.67 percent above, so changed. A
        // null new rate, or a move from 0.5 to 30, reports no change.
        assertFalse(MiscUtils.hasFrameRateChanged(thirty, new FrameRateInfo(30.2F, FrameRateSource.MEASURED, false)));
        assertTrue(MiscUtils.hasFrameRateChanged(thirty, new FrameRateInfo(30.5F, FrameRateSource.MEASURED, false)));
        assertFalse(MiscUtils.hasFrameRateChanged(thirty, new FrameRateInfo(null, FrameRateSource.NONE, false)));
        assertFalse(MiscUtils.hasFrameRateChanged(new FrameRateInfo(0.5F, FrameRateSource.HEADER, false), thirty));
    }

    @Test
    public void scaleDialogReportsTheChosenValue() {
        List<Object> changes = new ArrayList<>();
        Object[] applied = new Object[1];
        boolean[] dismissed = new boolean[1];
        ComposerState composer = new ComposerState();
        // The panel starts at 1.5; the callbacks are for dismiss, value change and apply, in that
        // order.
        MiscUtils.RenderPanelDefault(new PanelState(1.5F), () -> dismissed[0] = true, changes::add, value -> applied[0] = value, composer);
        composer.click("+");
        composer.click("Apply");
        // "+" steps 1.5 to 1.6 and reports that once; Apply passes 1.6 to the apply callback and
        // then dismisses the panel.
        assertEquals(Arrays.asList(1.6F), changes);
        assertEquals(1.6F, applied[0]);
        assertTrue(dismissed[0]);
    }

    @Test
    public void seiCaptionsReachEveryOutputWithTheirTime() {
        byte[] nal = {4, 16, (byte) 181, 0, 49, 0x47, 0x41, 0x39, 0x34, 3, 0x42, (byte) 0xFF,
                (byte) 0xFC, (byte) 0x94, 0x20, (byte) 0xFC, (byte) 0x94, (byte) 0xAE, (byte) 0x80};
        List<byte[]> cues = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        SampleOutput output = new SampleOutput() {
            @Override
            public void format(Format format) {
            }

            @Override
            public void sampleData(int length, ParsableBytes data) {
                // Copies the sample from the current read position, then skips past it so the
                // buffer advances.
                byte[] cue = Arrays.copyOfRange(data.data, data.position, data.position + length);
                data.skipBytes(length);
                cues.add(cue);
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                times.add(timeUs);
            }
        };
        // The same output is listed twice, so each copy of the cue and of its metadata gets
        // recorded.
        MiscUtils.parseSeiMessages(5000L, new ParsableBytes(nal), new SampleOutput[] {output, output});
        byte[] expected = {(byte) 0xFC, (byte) 0x94, 0x20, (byte) 0xFC, (byte) 0x94, (byte) 0xAE};
        assertEquals(2, cues.size());
        assertArrayEquals(expected, cues.get(0));
        assertArrayEquals(expected, cues.get(1));
        assertEquals(Arrays.asList(5000L, 5000L), times);
    }

    /**
     * Builds an attached focus node that shares the given owner and layout.
     */
    private static FocusNode focusNode(AndroidOwner owner, LayoutTreeNode layout, UiNode parent) {
        FocusNode node = new FocusNode();
        node.owner = owner;
        node.layoutNode = layout;
        node.attached = true;
        node.parent = parent;
        return node;
    }

    @Test
    public void focusRequestMovesFocusAndClearsTheOldNode() {
        AndroidOwner owner = new AndroidOwner();
        LayoutTreeNode layout = new LayoutTreeNode();
        FocusNode parent = focusNode(owner, layout, null);
        FocusNode first = focusNode(owner, layout, parent);
        FocusNode second = focusNode(owner, layout, parent);
        layout.nodes.head = parent;
        parent.aggregateChildKindSet = 0x400;
        parent.focusState = FocusState.ActiveParent;
        first.focusState = FocusState.Active;
        owner.getFocusOwner().activeNode = first;
        // The parent starts as the active parent with first focused; second is marked committed
        // before it asks for focus.
        second.committed = true;

        assertTrue(MiscUtils.requestFocus(second));
        assertSame(second, owner.getFocusOwner().activeFocusNode());
        assertEquals(FocusState.Active, second.getFocusState());
        assertEquals(FocusState.Inactive, first.getFocusState());
        // The shared parent keeps its focused child.
        assertEquals(FocusState.ActiveParent, parent.getFocusState());
    }

    @Test
    public void focusEnteringAnAncestorRunsItsEnterCallback() {
        AndroidOwner owner = new AndroidOwner();
        LayoutTreeNode layout = new LayoutTreeNode();
        FocusNode parent = focusNode(owner, layout, null);
        FocusNode child = focusNode(owner, layout, parent);
        layout.nodes.head = parent;
        parent.aggregateChildKindSet = 0x400;
        parent.focusState = FocusState.Active;
        parent.properties.onEnter = scope -> {
            scope.cancelled = true;
            return Unit.INSTANCE;
        };
        // Entering the active ancestor runs its enter callback, which sets cancelled, so the
        // dispatch returns Cancelled.
        assertEquals(FocusResult.Cancelled, MiscUtils.dispatchChildren(child, 1));
    }

    @Test
    public void rotationCountsTheFormatsOwnTurnWhenCheckingTransformsAfterARotation() {
        FormatBuilder builder = new FormatBuilder();
        builder.width = 1920;
        builder.height = 1080;
        builder.rotationDegrees = 90;
        // Turned a quarter by the format and a half by the effect, the frame is portrait.
        FrameTransform portraitNoOp = (width, height) -> width < height;
        // The portrait check passes only if the format's 90 degrees is added to the effect's 180,
        // giving 270 and a 1080x1920 frame; the rotation returned is the effect's 180.
        assertEquals(180F, MiscUtils.getRotation(new Format(builder), new ReadOnlyList(Arrays.asList(new RotationEffect(180F), portraitNoOp))), 0F);
    }

    @Test
    public void stickEncodingHasDeadZoneSnappingAndHysteresis() {
        // A tiny stick input falls in the dead zone and encodes as 0.
        assertEquals(0L, MiscUtils.encodeVector(0.01F, 0.01F, SnapMode.NEAR));
        // Full x is scaled to 32767 in the upper 32 bits; NEAR snaps the small y of 0.1 to 0.
        assertEquals(32767L << 32, MiscUtils.encodeVector(1F, 0.1F, SnapMode.NEAR));
        // Without snapping, y keeps 0.1 * 32767 = 3276.7, rounded to 3277, in the low bits.
        assertEquals(32767L << 32 | 3277, MiscUtils.encodeVector(1F, 0.1F, SnapMode.NONE));
        // 0.02 falls in the dead zone; 2 is clamped to 32767.
        assertEquals(0, MiscUtils.encodeScalar(0.02F));
        assertEquals(32767, MiscUtils.encodeScalar(2F));
        // A sign of 1 is held at 0.3 but not started from 0 at that level. -0.4 starts a negative
        // sign, and 0.1 drops back to 0.
        assertEquals(1, MiscUtils.signWithHysteresis(0.3F, 1));
        assertEquals(0, MiscUtils.signWithHysteresis(0.3F, 0));
        assertEquals(-1, MiscUtils.signWithHysteresis(-0.4F, 0));
        assertEquals(0, MiscUtils.signWithHysteresis(0.1F, 1));
    }

    @Test
    public void intMathRoundsUpAndWantsExactPowersOfTwo() {
        // 3.5 gives 4 and -3.5 gives -3, so halves round up.
        assertEquals(4, MiscUtils.divideRounded(7, 2));
        assertEquals(-3, MiscUtils.divideRounded(-7, 2));
        // Only exact powers of two are accepted: 8 gives 3, while 6 and 0 throw.
        assertEquals(3, MiscUtils.ceilLog2(8));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.ceilLog2(6));
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.ceilLog2(0));
        // Overflow throws instead of wrapping.
        assertThrows(ArithmeticException.class, () -> MiscUtils.checkedAdd2(Integer.MAX_VALUE, 1));
    }

    @Test
    public void profileDataDeflatesAndReadsBackLittleEndian() throws IOException {
        byte[] data = "profile profile profile profile".getBytes();
        byte[] compressed = MiscUtils.deflate(data);
        File file = File.createTempFile("profile", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), compressed);
        try (FileInputStream stream = new FileInputStream(file)) {
            // inflateStream is given both the compressed length and the expected output length.
            assertArrayEquals(data, MiscUtils.inflateStream(stream, compressed.length, data.length));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MiscUtils.writeShort(out, 0x1234);
        // 0x89ABCDEF is passed as a long because it is above Integer.MAX_VALUE.
        MiscUtils.writeLittleEndian(out, 0x89ABCDEFL, 4);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(0x1234L, MiscUtils.readLittleEndianLong(in, 2));
        assertEquals(0x89ABCDEFL, MiscUtils.readLittleEndianLong(in, 4));
        // The stream is used up, so asking for one more byte throws.
        assertThrows(IllegalStateException.class, () -> MiscUtils.readFully(in, 1));
    }

    @Test
    public void http2PaddingIsRemovedOrIsAProtocolError() {
        // With flag 8 set, one byte holds the pad length: 10 - 1 - 3 = 6. With no flags, only the
        // 3 is taken away, giving 7.
        assertEquals(6, MiscUtils.computePadding(10, 8, 3));
        assertEquals(7, MiscUtils.computePadding(10, 0, 3));
        // Padding of 10 is more than the 9 bytes left after the pad length byte, so this is a
        // protocol error raised as an IOException.
        Exception error = assertThrows(Exception.class, () -> MiscUtils.computePadding(10, 8, 10));
        assertTrue(error instanceof IOException);
        assertEquals("PROTOCOL_ERROR padding 10 > remaining length 9", error.getMessage());
    }

    @Test
    public void orientationHelperFollowsTheOrientation() {
        ViewHelper layoutManager = new ViewHelper();
        // Orientations 0 and 1 each give a StandardHelper bound to that orientation and layout
        // manager; 2 is rejected.
        assertEquals(0, ((StandardHelper) MiscUtils.createOrientation(layoutManager, 0)).orientation);
        StandardHelper vertical = (StandardHelper) MiscUtils.createOrientation(layoutManager, 1);
        assertEquals(1, vertical.orientation);
        assertSame(layoutManager, vertical.layoutManager);
        assertThrows(IllegalArgumentException.class, () -> MiscUtils.createOrientation(layoutManager, 2));
    }
}
