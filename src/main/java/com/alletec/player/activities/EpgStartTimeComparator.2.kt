package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import java.util.Comparator

class EpgStartTimeComparator : Comparator<EPGModelDescription> {
    /**
     * Sorts by ascending startTime; equal starts compare as 0, so a stable sort keeps their input
     * order.
     */
    override fun compare(
        first: EPGModelDescription,
        second: EPGModelDescription
    ): Int =
        compareValues(first.startTime, second.startTime)
}
