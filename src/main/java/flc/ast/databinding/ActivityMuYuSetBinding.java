/*
 * Base binding for the MuYu settings screen. It stores sixteen views handed in by a subclass, one
 * final field per view, each field named after its view id. It declares no observable fields, so
 * nothing here updates the views by itself. Code outside this class reads the views through these
 * fields.
 */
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
 * Base binding for the MuYu settings screen; its fields are named after the view ids.
 */
public abstract class ActivityMuYuSetBinding extends ViewDataBinding {

    public final EditText etText;
    public final ImageView ivTextSend;
    public final ImageView ivHandAuto;
    public final ImageView ivSetBack;
    public final ImageView ivVibrate;
    public final TextView tvModeHand;
    public final EditText etBetaNum;
    public final TextView tvBetaTime;
    public final StkRecycleView rvStyle;
    public final StkRecycleView rvText;
    public final StkRecycleView rvTimbre;
    public final SeekBar sbGap;
    public final TextView tvGap;
    public final TextView ivHandAutoCl;
    public final TextView llModeHand;
    public final TextView llBeta;

    /**
     * The views come in by position. Two views of the same type that are passed in swapped order
     * would still compile, but each would then be bound to the other's field.
     */
    public ActivityMuYuSetBinding(DataBindingComponent bindingComponent, View root, EditText etText,
            ImageView ivTextSend, ImageView ivHandAuto, ImageView ivSetBack, ImageView ivVibrate,
            TextView tvModeHand, EditText etBetaNum, TextView tvBetaTime, StkRecycleView rvStyle,
            StkRecycleView rvText, StkRecycleView rvTimbre, SeekBar sbGap, TextView tvGap,
            TextView ivHandAutoCl, TextView llModeHand, TextView llBeta) {
        // The 0 is the local field count: this binding tracks no observable values.
        super((Object) bindingComponent, root, 0);
        this.etText = etText;
        this.ivTextSend = ivTextSend;
        this.ivHandAuto = ivHandAuto;
        this.ivSetBack = ivSetBack;
        this.ivVibrate = ivVibrate;
        this.tvModeHand = tvModeHand;
        this.etBetaNum = etBetaNum;
        this.tvBetaTime = tvBetaTime;
        this.rvStyle = rvStyle;
        this.rvText = rvText;
        this.rvTimbre = rvTimbre;
        this.sbGap = sbGap;
        this.tvGap = tvGap;
        this.ivHandAutoCl = ivHandAutoCl;
        this.llModeHand = llModeHand;
        this.llBeta = llBeta;
    }
}
