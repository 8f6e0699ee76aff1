/*
 * Byte-buffer text helpers over segmented buffers. readLine decodes the bytes before a known
 * newline offset as UTF-8, drops a preceding carriage return and consumes the terminator.
 * selectFromTrie matches the buffered bytes against the flattened trie in SelectOptions, following
 * the segments' circular links, and reads bytes without skipping them. HEX_DIGITS is a lookup
 * table of lowercase ASCII hex digits.
 */
package app.util;

import buffer.BufferSegment;
import buffer.SegmentBuffer;
import buffer.SelectOptions;

import runtime.StringUtils;

import text.TextCharsets;

public abstract class Utf8UtilKt {
    public static final byte[] HEX_DIGITS;

    /**
     * newline is the offset of the '\n' byte. Example: with "ab\r\n" and newline=3, the byte at 2
     * is 13, so "ab" is read and 2 more bytes are skipped; with "ab\n" and newline=2, "ab" is read
     * and 1 byte is skipped.
     */
    public static final String readLine(SegmentBuffer buffer, long newline) {
        // With newline at 0 there is no preceding byte to check, so byteAt is never called with
        // -1.
        if (newline > 0L) {
            long step = 1L;
            long beforeNewline = newline - step;
            if (buffer.byteAt(beforeNewline) == (byte)13) {
                String line = buffer.readString(beforeNewline, TextCharsets.UTF_8);
                buffer.skip(2L);
                return line;
            }
        }

        String line = buffer.readString(newline, TextCharsets.UTF_8);
        buffer.skip(1L);
        return line;
    }

    // Walks the options trie over the buffered bytes; returns the matched option index,
    // -1 when nothing matches, or -2 when the data ran out and truncated selection is requested.
    public static final int selectFromTrie(SegmentBuffer buffer, SelectOptions options, boolean selectTruncated) {
        BufferSegment head = buffer.head;
        if (head != null) {
            int pos = head.pos;
            int limit = head.limit;
            byte[] data = head.data;
            BufferSegment segment = head;
            // prefixIndex keeps the last option whose bytes fully matched on the way down; a
            // longer match that fails returns it instead of -1.
            int prefixIndex = -1;
            int triePos = 0;

            navigatePath:
            while (true) {
                int prefixPos = triePos + 1;
                int[] trie = options.trie;
                // Each node starts with two ints: a negative value is a scan of that many literal
                // bytes, a non-negative value is the count of alternative bytes to select from,
                // and the next int is the node's option index or -1.
                int scanOrSelect = trie[triePos];
                triePos += 2;
                int possiblePrefixIndex = trie[prefixPos];
                if (possiblePrefixIndex != -1) {
                    prefixIndex = possiblePrefixIndex;
                }

                // A null segment means the previous step used the last byte before wrapping to
                // head, so the data ran out before a result was found.
                if (segment == null) {
                    break;
                }

                int nextStep;
                int nextPos;
                if (scanOrSelect < 0) {
                    // Example: scanOrSelect=-3 at node 0 makes triePos 2 and trieLimit 5, so the
                    // bytes must equal trie[2], trie[3] and trie[4], and the next step is trie[5].
                    int trieLimit = scanOrSelect * -1 + triePos;

                    while (true) {
                        nextPos = pos + 1;
                        // Masking with 255 turns the signed byte into 0..255 so it compares
                        // correctly with the trie's ints.
                        int currentByte = data[pos] & 255;
                        int nextTriePos = triePos + 1;
                        if (currentByte != trie[triePos]) {
                            return prefixIndex;
                        }

                        boolean scanComplete = false;
                        if (nextTriePos == trieLimit) {
                            scanComplete = true;
                        }

                        // At a segment's end the walk moves to the next segment. Reaching head
                        // again means no data is left, which stops as truncated if the scan is
                        // unfinished, or otherwise sets segment to null so the next node stops.
                        if (nextPos == limit) {
                            if (segment == null) {
                                StringUtils.throwNpe();
                                throw null;
                            }

                            segment = segment.next;
                            if (segment == null) {
                                StringUtils.throwNpe();
                                throw null;
                            }

                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                if (!scanComplete) {
                                    break navigatePath;
                                }

                                segment = null;
                            }
                        }

                        if (scanComplete) {
                            nextStep = trie[nextTriePos];
                            break;
                        }

                        pos = nextPos;
                        triePos = nextTriePos;
                    }
                } else {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 255;
                    // The node lists scanOrSelect candidate bytes and then the same number of next
                    // steps. Example: with 2 candidates at node 0, a byte equal to trie[3] takes
                    // its step from trie[5].
                    int selectLimit = triePos + scanOrSelect;

                    while (true) {
                        if (triePos == selectLimit) {
                            return prefixIndex;
                        }

                        if (currentByte == trie[triePos]) {
                            nextStep = trie[triePos + scanOrSelect];
                            if (nextPos == limit) {
                                segment = segment.next;
                                if (segment == null) {
                                    StringUtils.throwNpe();
                                    throw null;
                                }

                                nextPos = segment.pos;
                                limit = segment.limit;
                                data = segment.data;
                                if (segment == head) {
                                    segment = null;
                                }
                            }
                            break;
                        }

                        triePos++;
                    }
                }

                // A non-negative step is a matched option index; a negative step is the negated
                // trie position of the next node.
                if (nextStep >= 0) {
                    return nextStep;
                }

                triePos = -nextStep;
                pos = nextPos;
            }

            // The data ended mid-match: -2 signals that more bytes could change the result,
            // otherwise the best prefix match is returned.
            if (selectTruncated) {
                return -2;
            }
            return prefixIndex;
        } else {
            // An empty buffer has no head, so only truncation decides between -2 and -1.
            return selectTruncated ? -2 : -1;
        }
    }

    static {
        // Index n holds the ASCII digit for value n, for example 11 gives 'b'.
        byte[] digits = "0123456789abcdef".getBytes(TextCharsets.UTF_8);
        HEX_DIGITS = digits;
    }
}
