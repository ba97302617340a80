package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's XYSeriesRenderer: how one line is drawn. The stand-in draws no
 * chart, so it takes the settings and keeps none.
 */
public class XYSeriesRenderer {
    public void addFillOutsideLine(FillOutsideLine fill) {}

    public void setDisplayChartValues(boolean display) {}

    public void setShowLegendItem(boolean show) {}

    public void setColor(int color) {}

    public void setLineWidth(float width) {}

    /** The area filled between a line and the chart's bounds. */
    public static class FillOutsideLine {
        public enum Type { BOUNDS_ALL }

        public FillOutsideLine(Type type) {}

        public void setColor(int color) {}
    }
}
