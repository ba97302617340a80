/*
 * Orders guide entries by ascending start time; equal start times compare as zero, so a stable
 * sort keeps their order.
 */
package com.alletec.player.activities

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

class EpgStartTimeComparator : Comparator<EPGModelDescription> {
    override fun compare(a: EPGModelDescription, b: EPGModelDescription): Int {
        return compareValues(a.startTime, b.startTime)
    }
}
