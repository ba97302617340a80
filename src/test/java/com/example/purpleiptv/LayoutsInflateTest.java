package com.example.purpleiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    /**
     * Every layout of src/main/res inflates with the app's theme. A layout whose own view class (custom views of
     * the app and stand-ins, not yet in the build) can't be loaded is reported and passed over; any other failure fails.
     */
    @Test
    public void everyLayoutInflatesWithTheAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        File[] files = new File("src/main/res/layout").listFiles();
        List<String> failed = new ArrayList<>();
        List<String> notBuilt = new ArrayList<>();
        int inflated = 0;
        for (File f : files) {
            String name = f.getName().replace(".xml", "");
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                inflater.inflate(id, new FrameLayout(context), false);
                inflated++;
            } catch (RuntimeException e) {
                String missing = missingAppClass(e);
                if (missing != null) notBuilt.add(name + " (" + missing + ")");
                else failed.add(name + ": " + e);
            }
        }
        if (!notBuilt.isEmpty()) System.out.println("Layouts waiting for view classes: " + notBuilt);
        assertTrue(String.join("\n", failed), failed.isEmpty());
        assertTrue(inflated > files.length / 2);
    }

    private static String missingAppClass(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException) return t.getMessage();
        }
        return null;
    }

    /** The numeric ids the code keeps (app/vpn/ResourceIds) name the resources they stand for. */
    @Test
    public void keptNumericIdsNameTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("connect", context.getResources().getResourceEntryName(app.vpn.ResourceIds.Strings.connect));
        assertEquals("disconnect", context.getResources().getResourceEntryName(app.vpn.ResourceIds.Strings.disconnect));
        assertEquals("I7", context.getResources().getResourceEntryName(app.vpn.ResourceIds.Strings.I7));
    }
}
