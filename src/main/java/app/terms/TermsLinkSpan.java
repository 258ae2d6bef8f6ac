/*
 * Clickable link span for the privacy and terms text. owner.target must be a
 * BaseActivityWithTerms, since both click branches cast it before opening the matching asset page.
 */
package app.terms;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import callbacks.MultiCallback;

import stark.common.basic.base.BaseWebviewActivity;
import stark.common.core.base.BaseActivityWithTerms;

public final class TermsLinkSpan extends ClickableSpan {
    public final int type;
    public final MultiCallback owner;

    public TermsLinkSpan(MultiCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    // Type 0 opens the privacy policy, any other type the user terms.
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseWebviewActivity.openAssetPrivacy((BaseActivityWithTerms) this.owner.target);
                return;
            default:
                BaseWebviewActivity.openAssetTerms((BaseActivityWithTerms) this.owner.target);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both types only remove the underline; because ClickableSpan's default styling is not
        // called, the link color is not applied either and the text keeps the paint's color.
        switch (this.type) {
            case 0:
                textPaint.setUnderlineText(false);
                return;
            default:
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
