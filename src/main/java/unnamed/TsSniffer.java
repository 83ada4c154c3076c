/*
 * Peeks up to 1504 bytes, eight 188-byte packets, then finds the packet alignment, reads the
 * program association table to get the program map PID, and inspects that table's descriptors, in
 * that order. The input must be a DefaultExtractorInput, because both the peeks and the peek
 * position reset use that type. Only the first packet carrying the program map PID is examined. A
 * packet that lacks the sync byte or is cut short by the end of the peeked data ends the walk.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

/**
 * Sniffs for a transport stream whose program map table carries an "HDMV" or "HDPR" registration
 * descriptor. It stores the outcome in holder.hdmv, resets the input's peek position to 0 and returns
 * the wrapped extractor's sniff on the same input, whatever it found.
 */
public final class TsSniffer extends DelegatingExtractor {
    public final HdmvStreamFlag holder;

    public TsSniffer(TsExtractor extractor, HdmvStreamFlag holder) {
        super(extractor);
        this.holder = holder;
    }

    @Override // unnamed.DelegatingExtractor
    public final boolean sniff(ExtractorInput input) throws IOException {
        byte[] buffer = new byte[1504];
        int bytesRead = 0;
        // Short reads add up until the buffer is full or peek returns -1, so bytesRead may stay below
        // 1504 at end of input.
        while (bytesRead < buffer.length) {
            int read = ((DefaultExtractorInput) input).peek(bytesRead, 1504 - bytesRead, buffer);
            if (read == -1) {
                break;
            }
            bytesRead += read;
        }

        // First offset at which up to three consecutive 188-byte packets start with the sync byte.
        Integer syncOffset = null;
        // Candidates run from 0 to min(188, bytesRead) - 1. Each is tested at offset, offset + 188
        // and offset + 376, but only at positions below bytesRead, so with 300 bytes offset 0 is
        // tested at 0 and 188 only. With no bytes there is no candidate.
        Iterator offsetIterator = RangesKt.until(0, Math.min(188, bytesRead)).iterator();
        while (true) {
            if (!offsetIterator.hasNext()) {
                break;
            }
            Object offset = offsetIterator.next();
            List positions = CollectionsKt.take(RangesKt.step(RangesKt.until(((Number) offset).intValue(), bytesRead), 188), 3);
            boolean allSynced = true;
            Iterator positionIterator = positions.iterator();
            while (positionIterator.hasNext()) {
                if (buffer[((Number) positionIterator.next()).intValue()] != 71) {
                    allSynced = false;
                    break;
                }
            }
            if (allSynced) {
                syncOffset = (Integer) offset;
                break;
            }
        }
        if (syncOffset != null) {
            int position = syncOffset;
            int pmtPid = -1;
            while (true) {
                int packetEnd = position + 188;
                if (packetEnd > bytesRead || buffer[position] != 71) {
                    break;
                }
                byte flags = buffer[position + 1];
                // Start of the section after the adaptation field and pointer field, or -1.
                int sectionStart = -1;
                // Only packets with bit 0x40 of the second byte set are searched for a section.
                if ((flags & 64) != 0) {
                    // The shift sign-extends the byte, but only the low two bits are used, so the
                    // sign does not matter. The payload is read when bit 0 of that pair is set,
                    // and the value 3 first skips an adaptation field whose size is its first byte
                    // plus one.
                    int adaptationControl = buffer[position + 3] >> 4;
                    int adaptationType = adaptationControl & 3;
                    if ((adaptationControl & 1) != 0) {
                        int payloadStart = position + 4;
                        if (adaptationType == 3) {
                            payloadStart += (buffer[payloadStart] & 255) + 1;
                        }
                        if (payloadStart < packetEnd) {
                            // The pointer byte plus one gives the section start; with payloadStart
                            // 4 and a pointer of 0, the section starts at 5.
                            sectionStart = (buffer[payloadStart] & 255) + 1 + payloadStart;
                            if (sectionStart >= packetEnd) {
                                sectionStart = -1;
                            }
                        }
                    }
                }
                if (sectionStart >= 0) {
                    // The 13-bit PID is the low five bits of the second byte followed by all of
                    // the third. A second byte of 0x41 and a third of 0x00 give 256.
                    int pid = buffer[position + 2] & 255 | (flags & 31) << 8;
                    // PID 0 packets are read only until a program map PID is found. If one lists
                    // no program, pmtPid stays -1 and later PID 0 packets are tried.
                    if (pid == 0 && pmtPid < 0) {
                        // Program association table: take the PID of the first program.
                        int foundPid = -1;
                        int entry = sectionStart + 8;
                        if (entry <= packetEnd && buffer[sectionStart] == 0) {
                            int sectionLength = (buffer[sectionStart + 1] & 15) << 8 | buffer[sectionStart + 2] & 255;
                            // Section length counts from after the three-byte header and includes
                            // a four-byte trailer, which is left out. With sectionLength 13,
                            // entries end at sectionStart + 12, leaving a single entry at
                            // sectionStart + 8.
                            int entriesEnd = Math.min(packetEnd, sectionStart + 3 + sectionLength - 4);
                            while (entry + 4 <= entriesEnd) {
                                // Entries whose first 16 bits are zero are skipped; otherwise the
                                // low 13 bits of the next two bytes give the PID.
                                if (((buffer[entry] & 255) << 8 | buffer[entry + 1] & 255) != 0) {
                                    foundPid = (buffer[entry + 2] & 31) << 8 | buffer[entry + 3] & 255;
                                    break;
                                }
                                entry += 4;
                            }
                        }
                        pmtPid = foundPid;
                    } else if (pid == pmtPid) {
                        // Program map table: look for a registration descriptor.
                        int descriptor = sectionStart + 12;
                        if (descriptor <= packetEnd && buffer[sectionStart] == 2) {
                            // Descriptors start 12 bytes into the section and span
                            // programInfoLength bytes, capped at the packet end. Each is a tag
                            // byte, a length byte and that many data bytes.
                            int programInfoLength = (buffer[sectionStart + 10] & 15) << 8 | buffer[sectionStart + 11] & 255;
                            int descriptorsEnd = Math.min(packetEnd, programInfoLength + descriptor);
                            while (descriptor + 2 <= descriptorsEnd) {
                                int tag = buffer[descriptor] & 255;
                                int descriptorLength = buffer[descriptor + 1] & 255;
                                if (tag == 5 && descriptorLength >= 4 && descriptor + 6 <= descriptorsEnd) {
                                    // ByteBuffer reads big-endian by default, and toUnsignedLong
                                    // keeps the 32-bit identifier non-negative.
                                    long formatIdentifier = Integer.toUnsignedLong(ByteBuffer.wrap(buffer).getInt(descriptor + 2));
                                    // "HDMV" or "HDPR"
                                    if (formatIdentifier == 1212435798L || formatIdentifier == 1212436562L) {
                                        this.holder.hdmv = true;
                                        ((DefaultExtractorInput) input).peekPosition = 0;
                                        return delegate.sniff(input);
                                    }
                                }
                                descriptor += descriptorLength + 2;
                            }
                        }
                        // The scan ends after the first program map packet, whether or not it
                        // matched.
                        break;
                    }
                }
                position = packetEnd;
            }
        }

        // Reached when no match was found. Rewinding the peek position, here and on a match, lets
        // the wrapped extractor sniff from the start no matter how far this method peeked.
        this.holder.hdmv = false;
        ((DefaultExtractorInput) input).peekPosition = 0;
        return delegate.sniff(input);
    }
}
