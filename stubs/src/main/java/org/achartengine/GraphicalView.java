package org.achartengine;

import android.content.Context;
import android.view.View;

/** Stand-in for AChartEngine's GraphicalView: the view of a chart, which the stand-in leaves empty. */
public class GraphicalView extends View {
    public GraphicalView(Context context) {
        super(context);
    }
}
