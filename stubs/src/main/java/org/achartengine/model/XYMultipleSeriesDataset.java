package org.achartengine.model;

/** Stand-in for AChartEngine's XYMultipleSeriesDataset: the lines of a chart, which the stand-in doesn't draw. */
public class XYMultipleSeriesDataset {
    public void addSeries(XYSeries series) {}
}
