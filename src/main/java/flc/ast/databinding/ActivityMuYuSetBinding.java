package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Base binding for the MuYu settings screen; its fields keep the short names the screen uses.
 */
public abstract class ActivityMuYuSetBinding extends ViewDataBinding {

    public final EditText a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final TextView f;
    public final EditText g;
    public final TextView h;
    public final StkRecycleView i;
    public final StkRecycleView j;
    public final StkRecycleView k;
    public final SeekBar l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    public ActivityMuYuSetBinding(DataBindingComponent bindingComponent, View root, EditText a, ImageView b,
            ImageView c, ImageView d, ImageView e, TextView f, EditText g, TextView h, StkRecycleView i,
            StkRecycleView j, StkRecycleView k, SeekBar l, TextView m, TextView n, TextView o, TextView p) {
        super((Object) bindingComponent, root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
