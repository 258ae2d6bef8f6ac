package app.terms;

import android.content.DialogInterface;

import callbacks.MultiCallback;

import com.blankj.utilcode.util.AppUtils;

import stark.common.core.base.BaseActivityWithTerms;

/**
 * Dialog button handler. Type 0 leaves the app; any other type reports agreement, and owner.target
 * must then be a BaseActivityWithTerms.
 */
public final class TermsDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final MultiCallback owner;

    public TermsDialogListener(MultiCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                AppUtils.exitApp();
                return;
            default:
                ((BaseActivityWithTerms) this.owner.target).onUserTermsAgree();
                return;
        }
    }
}
