package com.google.zxing.oned.rss.expanded;

import java.util.List;

// Writes the 12-bit values of the segments, most significant bit first, into one bit array:
// the tail of the first segment, then head and (if present) tail of every following segment.
//
public final class MaskBuilder {

    /**
     * Needs a non-empty list whose first segment has a tail; only the last segment may lack one,
     * since the size below allows for no other gap.
     */
    public static com.google.zxing.common.BitArray encode(List<Segment> steps) {
        // One value for the first segment, two per later one, one fewer without a last tail: three
        // segments with a last tail give 5 values, 60 bits.
        final int numBits =
                2*steps.size() + (steps.get(steps.size() - 1).getTail() == null? -2: -1);
        com.google.zxing.common.BitArray mask = new com.google.zxing.common.BitArray(numBits*12);
        int p = 0;
        // The head of the first segment is never written.
        int h = steps.get(0).getTail().getValue();
        for (int i = 11; i >= 0; --i) {
            if ((h & 1<<i) != 0) mask.set(p);
            ++ p;
        }
        for (int i = 1; i < steps.size(); ++ i) {
            Segment step = steps.get(i);
            h = step.getHead().getValue();
            for (int k = 11; k >= 0; -- k) {
                if ((h & 1 << k) != 0) mask.set(p);
                ++p;
            }
            if (step.getTail() != null) {
                h = step.getTail().getValue();
                for (int k = 11; k >= 0; -- k) {
                    if ((h & 1 << k) != 0) mask.set(p);
                    ++ p;
                }
            }
        }
        return mask;
    }

}
