/*
 * Holds a pair of data characters and a finder pattern as one value, any of which may be null. It
 * defines equality, hashing and printing over all three parts.
 */
package com.google.zxing.oned.rss.expanded;

import java.util.Objects;

// Segment's are triples [head, tail, label]
//
public final class Segment {

    public final com.google.zxing.oned.rss.DataCharacter head;
    public final com.google.zxing.oned.rss.DataCharacter tail;
    public final com.google.zxing.oned.rss.FinderPattern label;

    public Segment(com.google.zxing.oned.rss.DataCharacter head, com.google.zxing.oned.rss.DataCharacter tail, com.google.zxing.oned.rss.FinderPattern label) {
        this.head = head;
        this.tail = tail;
        this.label = label;
    }

    public final com.google.zxing.oned.rss.FinderPattern getLabel() {
        return this.label;
    }

    public final com.google.zxing.oned.rss.DataCharacter getHead() {
        return this.head;
    }

    public final com.google.zxing.oned.rss.DataCharacter getTail() {
        return this.tail;
    }

    /**
     * True for a segment with no tail, which MaskBuilder encodes as the head's 12 bits alone.
     */
    public final boolean isTailNull() { return (this.tail == null); }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Segment)) return false;
        final Segment other = (Segment) obj;
        return Objects.equals(head, other.head) && Objects.equals(tail, other.tail) &&
                    Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        // Null parts hash as 0. XOR ignores order, so swapping head and tail gives the same hash:
        // hashes 5 and 3 give 6 either way, while equals still tells the two apart.
        return Objects.hashCode(head) ^ Objects.hashCode(tail) ^ Objects.hashCode(label);
    }

    @Override
    public String toString() {
        // The null check is needed because getValue() is called on the label.
        return "[ " + head + " , " + tail + " : " + (label == null? "null": label.getValue()) + " ]";
    }
}
