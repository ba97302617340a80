package org.achartengine.model;

/** Stand-in for AChartEngine's XYSeries (served by no registry): a line of a chart, which the stand-in doesn't draw. */
public class XYSeries {
    public XYSeries(String title) {}

    public void setTitle(String title) {}

    public void add(double x, double y) {}
}
