/*
 * Maps two layout resources to their binding classes. getDataBinder turns a layout id plus a
 * tagged root view into a binding, getLayoutId turns a tag string back into a layout id, and
 * convertBrIdToString turns a variable id into its name. INTERNAL_LAYOUT_ID_LOOKUP converts
 * resource ids into the local constants 1 and 2, which the switch branches on. collectDependencies
 * adds the base adapters mapper for layouts not handled here.
 */
package com.jaldevan.android.vlcplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.jaldevan.android.vlcplayer.databinding.VlcDialogTrackSelectionBindingImpl;
import com.jaldevan.android.vlcplayer.databinding.VlcTrackSelectionFragmentBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as an unknown layout.
     */
    private static final int LAYOUT_VLCDIALOGTRACKSELECTION = 1;

    private static final int LAYOUT_VLCTRACKSELECTIONFRAGMENT = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlc_dialog_track_selection, LAYOUT_VLCDIALOGTRACKSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlc_track_selection_fragment, LAYOUT_VLCTRACKSELECTIONFRAGMENT);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: a layout id that is neither of the two yields 0, skips the block and returns
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag must equal the layout's tag string exactly. A null tag throws
            // RuntimeException and any other tag throws IllegalArgumentException, so a view with a
            // mismatched tag is never bound.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_VLCDIALOGTRACKSELECTION: {
                    if ("layout/vlc_dialog_track_selection_0".equals(tag)) {
                        return new VlcDialogTrackSelectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vlc_dialog_track_selection is invalid. Received: " + tag);
                }
                case LAYOUT_VLCTRACKSELECTIONFRAGMENT: {
                    if ("layout/vlc_track_selection_fragment_0".equals(tag)) {
                        return new VlcTrackSelectionFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vlc_track_selection_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for a null or unknown tag. A known tag gives the resource id from
        // InnerLayoutIdLookup, the reverse of the tag strings checked in getDataBinder.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 maps to "_all"; any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For a known layout this overload only checks that the first view has a tag. It then
        // returns null, as it does for unknown layouts and for null or empty arrays.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/vlc_dialog_track_selection_0", R.layout.vlc_dialog_track_selection);
            sKeys.put("layout/vlc_track_selection_fragment_0", R.layout.vlc_track_selection_fragment);
        }

        private InnerLayoutIdLookup() {}
    }
}
