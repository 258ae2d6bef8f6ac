/*
 * Base binding for the MuYu page. It stores an event container, the fish image, the settings area,
 * four status texts and eight numbered text views. Each view is passed in by a subclass and kept
 * in a final field named after its view id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Base binding for the MuYu fragment: the fish, the settings button, the counters and the eight
 * floating-text views.
 */
public abstract class FragmentMuYuBinding extends ViewDataBinding {

    public final StkEvent1Container eventContainer;
    public final ImageView ivMuYu;
    public final RelativeLayout ivSet;
    public final TextView tvAuto;
    public final TextView tvCountdown;
    public final TextView tvNum;
    public final TextView tvTip;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tv5;
    public final TextView tv6;
    public final TextView tv7;
    public final TextView tv8;

    /**
     * Eleven of the parameters are TextViews, so the compiler cannot catch a swapped pair; tv1 to
     * tv8 in particular must arrive in that order.
     */
    public FragmentMuYuBinding(DataBindingComponent bindingComponent, View root
            , StkEvent1Container eventContainer, ImageView ivMuYu, RelativeLayout ivSet
            , TextView tvAuto, TextView tvCountdown, TextView tvNum, TextView tvTip
            , TextView tv1, TextView tv2, TextView tv3, TextView tv4
            , TextView tv5, TextView tv6, TextView tv7, TextView tv8
    ) {
        // The 0 is the local field count: this binding observes no values.
        super((Object) bindingComponent, root, 0);
        this.eventContainer = eventContainer;
        this.ivMuYu = ivMuYu;
        this.ivSet = ivSet;
        this.tvAuto = tvAuto;
        this.tvCountdown = tvCountdown;
        this.tvNum = tvNum;
        this.tvTip = tvTip;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
    }
}
