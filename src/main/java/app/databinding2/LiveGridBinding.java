package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.LiveHorizontalGridView;

/**
 * Abstract. Every factory casts the result of j9.n0_2.inflateInternal or j9.n0_2.bind made with
 * R.layout.live_grid. If that layout yields anything other than a LiveGridBinding, the cast throws
 * ClassCastException.
 */
public abstract class LiveGridBinding extends j9.n0_2 {

    // Views
    @z.o0_2
    public final ConstraintLayout rootLayout;
    @z.o0_2
    public final LiveHorizontalGridView liveGrid;


    public LiveGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, LiveHorizontalGridView liveGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.liveGrid = liveGrid;
    }

    @z.o0_2
    public static LiveGridBinding inflate(@z.o0_2 LayoutInflater inflater) {
        // Uses j9.m_2.i() as the component, with no parent and no attaching.
        return inflate(inflater, j9.m_2.i());
    }

    @z.o0_2
    public static LiveGridBinding inflate(@z.o0_2 LayoutInflater inflater, @z.q0_2 ViewGroup root,
                                          boolean attachToRoot) {
        // Same as the deprecated overload, with j9.m_2.i() supplied as the component.
        return inflate(inflater, root, attachToRoot, j9.m_2.i());
    }

    @Deprecated
    @z.o0_2
    public static LiveGridBinding inflate(@z.o0_2 LayoutInflater inflater, @z.q0_2 ViewGroup root,
                                          boolean attachToRoot, @z.q0_2 Object component) {
        return (LiveGridBinding)j9.n0_2.inflateInternal(inflater, R.layout.live_grid, root, attachToRoot, component);
    }

    @Deprecated
    @z.o0_2
    public static LiveGridBinding inflate(@z.o0_2 LayoutInflater inflater, @z.q0_2 Object component) {
        // A null root with false leaves the view detached and its XML layout params unresolved.
        return (LiveGridBinding)j9.n0_2.inflateInternal(inflater, R.layout.live_grid, null, false, component);
    }

    public static LiveGridBinding bind(@z.o0_2 View view) {
        // Passes j9.m_2.i() as the component for bindWithComponent.
        return bindWithComponent(view, j9.m_2.i());
    }

    @Deprecated
    public static LiveGridBinding bindWithComponent(@z.o0_2 View view, @z.q0_2 Object component) {
        return (LiveGridBinding)j9.n0_2.bind(component, view, R.layout.live_grid);
    }

}
