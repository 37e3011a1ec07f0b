/*
 * Reads a subtitle event "Format:" line and records which comma-separated column holds start, end,
 * style and text, plus the total column count. A line lacking start, end or text yields null. The
 * same five ints are reused by matchesFlags as a packed set of comparisons.
 */
package app.subtitle;

import android.text.TextUtils;

import e1.u_2;

import z2.l;

public final class SsaEventFormat {
    public int startIndex;
    public int endIndex;
    public int styleIndex;
    public int textIndex;
    public int fieldCount;

    public static SsaEventFormat parseFormatLine(String formatLine) {
        l.d(formatLine.startsWith("Format:"));
        // Drops the 7-character "Format:" prefix, then splits the rest on commas.
        String[] fields = TextUtils.split(formatLine.substring(7), ",");
        int endIndex = -1;
        int textIndex = -1;
        int startIndex = -1;
        int styleIndex = -1;
        for (int i = 0; i < fields.length; ++i) {
            // Unlisted names are ignored, and a repeated name keeps its last column. If the keys
            // come out as layer, start, end, style and text, the result is start 1, end 2, style
            // 3, text 4 and count 5.
            String key = u_2.q(fields[i].trim());
            switch (key) {
                case "end":
                    endIndex = i;
                    break;
                case "style":
                    styleIndex = i;
                    break;
                case "text":
                    textIndex = i;
                    break;
                case "start":
                    startIndex = i;
                    break;
                default:
                    break;
            }
        }
        SsaEventFormat event = null;
        // Style is optional and stays -1 when absent.
        if (startIndex != -1 && endIndex != -1 && textIndex != -1) {
            event = new SsaEventFormat();
            event.fieldCount = fields.length;
            event.startIndex = startIndex;
            event.endIndex = endIndex;
            event.styleIndex = styleIndex;
            event.textIndex = textIndex;
        }
        return event;
    }

    // startIndex holds a mask here: each 3-bit group allows greater (1), equal (2) or less (4) for one comparison.
    public final boolean matchesFlags() {
        int comparison;
        int flags = this.startIndex;
        // Bits 0-2 compare textIndex with endIndex, bits 4-6 textIndex with styleIndex, bits 8-10
        // fieldCount with endIndex, and bits 12-14 fieldCount with styleIndex. An empty group
        // imposes no test. For example, flags 18 (bits 1 and 4) with text 4, end 4 and style 3
        // passes: equal gives 2 and 18&2 is non-zero, and greater gives 16 and 18&16 is non-zero.
        if ((flags & 7) != 0) {
            int text = this.textIndex;
            int order = (text > this.endIndex ? 1 : (text == this.endIndex ? 2 : 4));
            if ((flags & order) == 0) {
                return false;
            }
        }
        if ((flags & 112) != 0) {
            int text = this.textIndex;
            int order = (text > this.styleIndex ? 1 : (text == this.styleIndex ? 2 : 4));
            if (((order << 4) & flags) == 0) {
                return false;
            }
        }
        if ((flags & 1792) != 0) {
            int count = this.fieldCount;
            int order = (count > this.endIndex ? 1 : (count == this.endIndex ? 2 : 4));
            if (((order << 8) & flags) == 0) {
                return false;
            }
        }
        // With the last group empty, every earlier test has already passed.
        if ((flags & 28672) == 0) {
            return true;
        }
        int count = this.fieldCount;
        if (count > this.styleIndex) {
            comparison = 1;
        } else {
            comparison = count == this.styleIndex ? 2 : 4;
        }
        return (flags & (comparison << 12)) != 0;
    }
}
