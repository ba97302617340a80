/*
 * Pairs an ordered segment list with an integer weight. Because equals and hashCode ignore the
 * weight, two routes with the same segments in the same order collapse into one entry in a HashSet
 * or HashMap.
 */
package com.google.zxing.oned.rss.expanded;

import java.util.ArrayList;
import java.util.List;

// A route is a copied list of segments with a weight; equality only compares the segments.
//
public final class Route {

    public final List<Segment> steps;
    public final int weight;

    public Route(List<Segment> steps, int weight) {
        // getSteps returns this internal copy itself, so edits made through it change the route
        // and its hash code.
        this.steps = new ArrayList<Segment>(steps);
        this.weight = weight;
    }

    public final List<Segment> getSteps() {
        return this.steps;
    }

    public final int getWeight() {
        return weight;
    }

    public final boolean sameSteps(List<Segment> steps) {
        return this.steps.equals(steps);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Route)) return false;
        Route other = (Route) obj;
        return this.steps.equals(other.steps);
    }

    @Override
    public int hashCode() {
        return steps.hashCode();
    }

    @Override
    public String toString() {
        return "{ " + steps + " }";
    }
}
