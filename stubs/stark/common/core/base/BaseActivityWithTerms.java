/*
 * Stand-in for the maker's framework (stark.*), which is not served: an activity that shows the
 * terms dialog, built from app.terms, on every start until the user agrees, and remembers that.
 */
package stark.common.core.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.terms.TermsDialogListener;
import app.terms.TermsLinkSpan;
import callbacks.MultiCallback;
import flc.ast.R;
import stark.common.basic.utils.SPUtil;

public abstract class BaseActivityWithTerms extends AppCompatActivity {
    private static final String KEY_AGREED = "terms_agreed";
    private AlertDialog termsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SPUtil.getBoolean(this, KEY_AGREED, false)) {
            showTermsDialog();
        }
    }

    private void showTermsDialog() {
        MultiCallback owner = new MultiCallback(this, 0);
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.terms_message));
        appendLink(text, getString(R.string.terms_privacy), new TermsLinkSpan(owner, 0));
        text.append(' ');
        appendLink(text, getString(R.string.terms_terms), new TermsLinkSpan(owner, 1));
        TextView message = new TextView(this);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        message.setPadding(48, 32, 48, 0);
        termsDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.terms_title)
                .setView(message)
                .setCancelable(false)
                .setNegativeButton(R.string.terms_disagree, new TermsDialogListener(owner, 0))
                .setPositiveButton(R.string.terms_agree, new TermsDialogListener(owner, 1))
                .show();
    }

    private static void appendLink(SpannableStringBuilder text, String link, Object span) {
        int start = text.length();
        text.append(link);
        text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The user agreed: remember it and close the dialog. */
    public void onUserTermsAgree() {
        SPUtil.putBoolean(this, KEY_AGREED, true);
        if (termsDialog != null) {
            termsDialog.dismiss();
        }
    }
}
