/*
 * Robolectric tests of the home activity: the terms dialog and its links, the six tabs and their
 * pages, and the Bible book lists loaded from the content server. Tests that are not about the
 * terms call TestSupport.agreeTerms before starting the activity. Book lists fill asynchronously,
 * so tests wait until both adapters hold data before checking names or clicking rows. A click is
 * checked through the reader's static fields or the next started activity. The last test points
 * the resource host at a closed port to show that a failed request leaves the lists empty.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.terms.TermsLinkSpan;
import flc.ast.activity.MyReadActivity;
import flc.ast.adapter.MyNewAdapter;
import flc.ast.adapter.MyOldAdapter;
import flc.ast.fragment.BibleFragment;
import flc.ast.fragment.MuYuFragment;
import flc.ast.fragment.ReadFragment;
import flc.ast.tab.ColleFragment;
import flc.ast.tab.NewFragment;
import flc.ast.tab.OldFragment;
import stark.common.api.StkResApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // The terms are not agreed here, so the first two tests see the dialog.
        TestSupport.setUp();
    }

    private static List<String> names(List<StkResBean> beans) {
        List<String> names = new ArrayList<>();
        for (StkResBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    private static HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the first fragment of the given type, and fails the test when the manager holds
     * none.
     */
    private static Fragment page(HomeActivity home, Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static void clickTab(HomeActivity home, int index) {
        ((LinearLayout) home.findViewById(R.id.llTabs)).getChildAt(index).performClick();
    }

    @Test
    public void termsDialogShowsUntilAgreedThenStaysAway() {
        HomeActivity home = startHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog appears on first start, and its positive button agrees and closes it.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> !dialog.isShowing());
        // A second start adds no shown dialog, so the agreement is kept between activity starts.
        int shown = ShadowDialog.getShownDialogs().size();
        startHome();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        home.finish();
    }

    @Test
    public void termsLinksOpenThePrivacyAndTermsPages() {
        HomeActivity home = startHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message view is the first child of the dialog's custom panel, and its text carries
        // exactly two link spans.
        Spanned text = (Spanned) findMessage(dialog).getText();
        TermsLinkSpan[] spans = text.getSpans(0, text.length(), TermsLinkSpan.class);
        assertEquals(2, spans.length);
        spans[0].onClick(null);
        // The first link opens the bundled privacy page in the web view activity, and the second
        // opens the bundled terms page.
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.html", privacy.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        spans[1].onClick(null);
        assertEquals("file:///android_asset/terms.html",
                shadowOf(home).getNextStartedActivity().getStringExtra(BaseWebviewActivity.EXTRA_URL));
    }

    private static TextView findMessage(AlertDialog dialog) {
        return (TextView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
    }

    @Test
    public void tabsShowTheirPagesAndAnnounceTheChange() {
        TestSupport.agreeTerms();
        HomeActivity home = startHome();
        LinearLayout tabs = home.findViewById(R.id.llTabs);
        assertEquals(6, tabs.getChildCount());
        Class<?>[] pages = {MuYuFragment.class, BibleFragment.class, ReadFragment.class, OldFragment.class,
                NewFragment.class, ColleFragment.class};
        // Broadcasts are cleared before each click, so the first one recorded is the one that
        // click sent.
        for (int i = pages.length - 1; i >= 0; i--) {
            shadowOf(home.getApplication()).clearBroadcastIntents();
            clickTab(home, i);
            TestSupport.waitFor(() -> true);
            assertTrue(page(home, pages[i]).isVisible());
            // The clicked tab's label is marked selected, and the click broadcasts the HIDE_HOME
            // action.
            assertTrue(tabs.getChildAt(i).findViewById(R.id.tvTabStr).isSelected());
            assertEquals("HIDE_HOME", shadowOf(home.getApplication()).getBroadcastIntents().get(0).getAction());
        }
        // Once the loop ends on tab 0, its MuYuFragment reports page type 1 and the Bible page is
        // hidden.
        assertEquals(1, ((MuYuFragment) page(home, MuYuFragment.class)).getPageType());
        assertFalse(page(home, BibleFragment.class).isVisible());
    }

    @Test
    public void bibleFragmentListsBothTestamentsAndOpensTheReader() {
        TestSupport.agreeTerms();
        HomeActivity home = startHome();
        clickTab(home, 1);
        BibleFragment bible = (BibleFragment) page(home, BibleFragment.class);
        // This page keeps both testaments in MyOldAdapter instances, and because they load
        // asynchronously the test waits until both hold data.
        MyOldAdapter oldAdapter = BibleFragment.getOldAdapter(bible);
        MyOldAdapter newAdapter = BibleFragment.getNewAdapter(bible);
        TestSupport.waitFor(() -> !oldAdapter.getData().isEmpty() && !newAdapter.getData().isEmpty());
        assertEquals(List.of("创世记", "出埃及记", "诗篇"), names(oldAdapter.getData()));
        assertEquals(List.of("马太福音", "约翰福音", "启示录"), names(newAdapter.getData()));
        // Row 1 of bookList is the second new-testament book, so the reader gets its name and an
        // address ending in that book's rid and hashid.
        TestSupport.clickRow(bible.requireView().findViewById(R.id.bookList), 1, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyReadActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("约翰福音", MyReadActivity.beanName);
        assertTrue(MyReadActivity.webUrl.endsWith("getArticleList?rid=202&hashid=jhn"));
    }

    @Test
    public void oldAndNewPagesListTheirTestamentAndOpenTheReader() {
        TestSupport.agreeTerms();
        HomeActivity home = startHome();
        clickTab(home, 3);
        // Both tabs are clicked before the lookups, so page finds each fragment.
        clickTab(home, 4);
        MyOldAdapter oldAdapter = OldFragment.getOldAdapter((OldFragment) page(home, OldFragment.class));
        MyNewAdapter newAdapter = NewFragment.getNewAdapter((NewFragment) page(home, NewFragment.class));
        TestSupport.waitFor(() -> !oldAdapter.getData().isEmpty() && !newAdapter.getData().isEmpty());
        assertEquals(List.of("创世记", "出埃及记", "诗篇"), names(oldAdapter.getData()));
        assertEquals(List.of("马太福音", "约翰福音", "启示录"), names(newAdapter.getData()));
        RecyclerView newList = page(home, NewFragment.class).requireView().findViewById(R.id.bookList);
        TestSupport.clickRow(newList, 2, 0);
        assertEquals("启示录", MyReadActivity.beanName);
        assertTrue(MyReadActivity.webUrl.endsWith("rid=203&hashid=rev"));
        clickTab(home, 3);
        // The old-testament page lists its books in verseList rather than bookList.
        RecyclerView oldList = page(home, OldFragment.class).requireView().findViewById(R.id.verseList);
        TestSupport.clickRow(oldList, 0, 0);
        assertEquals("创世记", MyReadActivity.beanName);
        // Opening a book from a list leaves CurrentUrl empty, unlike opening a collected entry.
        assertEquals("", MyReadActivity.CurrentUrl);
    }

    @Test
    public void failedRequestLeavesTheGridsEmpty() throws Exception {
        TestSupport.agreeTerms();
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so requests to that host are refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        System.setProperty(StkResApi.HOST_SETTING, "http://127.0.0.1:" + port);
        HomeActivity home = startHome();
        clickTab(home, 1);
        // The sleep gives the failing request time to finish before the lists are checked.
        Thread.sleep(500);
        TestSupport.waitFor(() -> true);
        BibleFragment bible = (BibleFragment) page(home, BibleFragment.class);
        // A failed request leaves both adapters without data.
        assertTrue(BibleFragment.getOldAdapter(bible).getData().isEmpty());
        assertTrue(BibleFragment.getNewAdapter(bible).getData().isEmpty());
    }
}
