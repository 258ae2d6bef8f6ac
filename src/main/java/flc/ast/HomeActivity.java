/*
 * The home screen builds one tab per page in a row and swaps the pages inside a single container.
 * Only one page is visible and resumed at a time, while the page it replaces is hidden and held at
 * STARTED. Each real change of page also highlights the chosen tab and broadcasts HIDE_HOME inside
 * the app.
 */
package flc.ast;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.databinding.LayoutTabStrBinding;
import flc.ast.fragment.BibleFragment;
import flc.ast.fragment.MuYuFragment;
import flc.ast.fragment.ReadFragment;
import flc.ast.tab.ColleFragment;
import flc.ast.tab.NewFragment;
import flc.ast.tab.OldFragment;
import stark.common.core.base.BaseActivityWithTerms;

/**
 * The launcher: a row of tabs over the pages. Only the shown page is resumed, and each change of
 * page sends HIDE_HOME, on which the collection pages reload.
 */
public class HomeActivity extends BaseActivityWithTerms {
    /**
     * The order must match pages: entry i names the fragment at index i of the list built in
     * onCreate.
     */
    private static final int[] TAB_NAMES = {R.string.tab_muyu, R.string.tab_bible, R.string.tab_read,
            R.string.tab_old, R.string.tab_new, R.string.tab_colle};
    private final List<LayoutTabStrBinding> tabs = new ArrayList<>();
    private List<Fragment> pages;
    /**
     * -1 means no page has been shown yet, so the first showPage call has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pages = Arrays.asList(new MuYuFragment(), new BibleFragment(), new ReadFragment(),
                OldFragment.newInstance(), NewFragment.newInstance(), ColleFragment.newInstance());
        LinearLayout tabRow = findViewById(R.id.llTabs);
        for (int i = 0; i < TAB_NAMES.length; i++) {
            // With attachToRoot true, each inflated tab is added to the row right away, in the
            // order of the array.
            LayoutTabStrBinding tab = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_tab_str, tabRow,
                    true);
            tab.tvTabStr.setText(TAB_NAMES[i]);
            // The loop variable is copied into an effectively final local so the click lambda can
            // capture it.
            int index = i;
            tab.getRoot().setOnClickListener(v -> showPage(index));
            tabs.add(tab);
        }
        showPage(0);
    }

    private void showPage(int index) {
        // A click on the tab that is already shown does nothing, so no transaction runs and no
        // broadcast is sent.
        if (index == current) {
            return;
        }
        Fragment page = pages.get(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added only the first time it is shown; later it is just shown again and
        // keeps its state.
        if (!page.isAdded()) {
            transaction.add(R.id.flContainer, page);
        }
        if (current >= 0) {
            // Capping the hidden page at STARTED makes it pause while it is not visible.
            transaction.hide(pages.get(current)).setMaxLifecycle(pages.get(current), Lifecycle.State.STARTED);
        }
        // commitNow runs the transaction at once, so isAdded is already true on the next call and
        // the page is never added twice.
        transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).tvTabStr.setSelected(i == index);
        }
        current = index;
        // setPackage limits delivery to this app's own receivers.
        sendBroadcast(new Intent("HIDE_HOME").setPackage(getPackageName()));
    }
}
