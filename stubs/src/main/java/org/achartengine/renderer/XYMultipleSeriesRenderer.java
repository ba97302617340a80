package org.achartengine.renderer;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer: how a chart is drawn. The stand-in draws
 * no chart, so it takes the settings and keeps none.
 */
public class XYMultipleSeriesRenderer {
    public void setXLabels(int labels) {}

    public void setYLabels(int labels) {}

    public void setZoomEnabled(boolean enabled) {}

    public void setXAxisColor(int color) {}

    public void setYAxisColor(int color) {}

    public void setPanEnabled(boolean enabledX, boolean enabledY) {}

    public void setZoomButtonsVisible(boolean visible) {}

    public void setMarginsColor(int color) {}

    public void addSeriesRenderer(XYSeriesRenderer renderer) {}
}
