/*
 * Turns a layout id into its binding. For each known layout it collects the layout's views into an
 * array indexed by binding index, using that Impl's map from view id to index. It then hands them
 * to the Impl's constructor in the order of its parameters. An unknown layout id gives null, and
 * so do the multi-root, tag and BR-name lookups.
 */
package flc.ast;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityMuYuSetBindingImpl;
import flc.ast.databinding.ActivityMyReadBindingImpl;
import flc.ast.databinding.FragmentBibleBindingImpl;
import flc.ast.databinding.FragmentColleBindingImpl;
import flc.ast.databinding.FragmentMuYuBindingImpl;
import flc.ast.databinding.FragmentNewBindingImpl;
import flc.ast.databinding.FragmentOldBindingImpl;
import flc.ast.databinding.FragmentReadBindingImpl;
import flc.ast.databinding.LayoutTabStrBindingImpl;

/**
 * Makes each binding Impl from its layout, the views found by the ids of the Impl's view id map.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** The views of the map, each at its binding index. */
    private static View[] views(View root, SparseIntArray viewIds) {
        // Indices start at 1, so the array is one longer than the map and slot 0 stays null. For
        // example, a one-entry map that gives index 1 yields an array of length 2 with the view in
        // slot 1.
        View[] views = new View[viewIds.size() + 1];
        for (int i = 0; i < viewIds.size(); i++) {
            // findViewById returns null when the root holds no view with that id, so the Impl then
            // receives a null for that slot.
            views[viewIds.valueAt(i)] = root.findViewById(viewIds.keyAt(i));
        }
        return views;
    }

    /**
     * The cast is unchecked here; the generic type is erased, so a wrong view type fails with
     * ClassCastException at the call site when the constructor argument is taken.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T v(View[] views, int index) {
        return (T) views[index];
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View root, int layoutId) {
        View[] v;
        if (layoutId == R.layout.activity_my_read) {
            v = views(root, ActivityMyReadBindingImpl.MY_READ_VIEW_IDS);
            // The indices are not in ascending order because each argument is the view whose index
            // the map assigns to that parameter. Reordering them would hand views to the wrong
            // fields.
            return new ActivityMyReadBindingImpl(component, root, v(v, 11), v(v, 1), v(v, 3), v(v, 10), v(v, 4),
                    v(v, 6), v(v, 8), v(v, 9), v(v, 7), v(v, 5), v(v, 2));
        } else if (layoutId == R.layout.activity_mu_yu_set) {
            v = views(root, ActivityMuYuSetBindingImpl.MU_YU_SET_VIEW_IDS);
            return new ActivityMuYuSetBindingImpl(component, root, v(v, 2), v(v, 3), v(v, 6), v(v, 1), v(v, 5),
                    v(v, 10), v(v, 11), v(v, 12), v(v, 15), v(v, 4), v(v, 16), v(v, 13), v(v, 14), v(v, 8),
                    v(v, 7), v(v, 9));
        } else if (layoutId == R.layout.fragment_mu_yu) {
            v = views(root, FragmentMuYuBindingImpl.MU_YU_VIEW_IDS);
            return new FragmentMuYuBindingImpl(component, root, v(v, 1), v(v, 13), v(v, 2), v(v, 15), v(v, 14),
                    v(v, 4), v(v, 3), v(v, 5), v(v, 6), v(v, 7), v(v, 8), v(v, 9), v(v, 10), v(v, 11), v(v, 12));
        } else if (layoutId == R.layout.fragment_bible) {
            v = views(root, FragmentBibleBindingImpl.BIBLE_VIEW_IDS);
            return new FragmentBibleBindingImpl(component, root, v(v, 1), v(v, 3), v(v, 2));
        } else if (layoutId == R.layout.fragment_colle) {
            v = views(root, FragmentColleBindingImpl.COLLE_VIEW_IDS);
            return new FragmentColleBindingImpl(component, root, v(v, 1), v(v, 2));
        } else if (layoutId == R.layout.fragment_read) {
            v = views(root, FragmentReadBindingImpl.READ_VIEW_IDS);
            return new FragmentReadBindingImpl(component, root, v(v, 1), v(v, 2), v(v, 3));
        } else if (layoutId == R.layout.fragment_new) {
            v = views(root, FragmentNewBindingImpl.NEW_VIEW_IDS);
            return new FragmentNewBindingImpl(component, root, v(v, 1));
        } else if (layoutId == R.layout.fragment_old) {
            v = views(root, FragmentOldBindingImpl.OLD_VIEW_IDS);
            return new FragmentOldBindingImpl(component, root, v(v, 1));
        } else if (layoutId == R.layout.layout_tab_str) {
            // The tab binding looks up its own text view in its constructor, so it needs no view
            // array; the 0 is its local field count.
            return new LayoutTabStrBindingImpl(component, root, 0);
        }
        // Any other layout id gives null rather than throwing.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] roots, int layoutId) {
        // Layouts with several root views are not mapped, so every layout id gives null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Every tag maps to 0, so no layout is found by tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
