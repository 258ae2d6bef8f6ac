/*
 * Base binding for the reader screen. It holds the back, search and collect controls, the content
 * list, the progress bar, the catalog and copy actions, the chapter-step buttons and the title.
 * Each view is stored in a final field named after its view id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the reader screen.
 */
public abstract class ActivityMyReadBinding extends ViewDataBinding {

    public final ImageView ivCollState;
    public final ImageView ivReadBack;
    public final ImageView ivReadSearch;
    public final LinearLayout ivReadColl;
    public final StkRecycleView rvReadContent;
    public final SeekBar sbReadProgress;
    public final TextView ivReadCate;
    public final TextView ivReadCopy;
    public final TextView tvNextChapter;
    public final TextView tvPreChapter;
    public final TextView tvReadTitle;

    /**
     * The views come in by position. Several parameters share the type TextView, so a swapped
     * argument would compile but bind the wrong view.
     */
    public ActivityMyReadBinding(DataBindingComponent bindingComponent, View root
            , ImageView ivCollState, ImageView ivReadBack, ImageView ivReadSearch
            , LinearLayout ivReadColl, StkRecycleView rvReadContent, SeekBar sbReadProgress
            , TextView ivReadCate, TextView ivReadCopy, TextView tvNextChapter
            , TextView tvPreChapter, TextView tvReadTitle
    ) {
        // The 0 is the local field count: no observable values are tracked.
        super((Object) bindingComponent, root, 0);
        this.ivCollState = ivCollState;
        this.ivReadBack = ivReadBack;
        this.ivReadSearch = ivReadSearch;
        this.ivReadColl = ivReadColl;
        this.rvReadContent = rvReadContent;
        this.sbReadProgress = sbReadProgress;
        this.ivReadCate = ivReadCate;
        this.ivReadCopy = ivReadCopy;
        this.tvNextChapter = tvNextChapter;
        this.tvPreChapter = tvPreChapter;
        this.tvReadTitle = tvReadTitle;
    }
}
