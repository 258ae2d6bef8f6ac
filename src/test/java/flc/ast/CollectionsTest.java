/*
 * Robolectric tests of the two collection pages, tabs 2 and 5 of the home activity. Each test
 * starts the home activity with the terms already agreed, collects chapters by building reader
 * activities and pressing their collect button, and then checks how the pages list, open and
 * delete the saved entries. Both pages show the same stored collection, so a deletion made on one
 * page is seen on the other.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.MyReadActivity;
import stark.common.basic.utils.SPUtil;

/** ReadFragment (tab 2) and ColleFragment (tab 5) list the chapters collected in the reader. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private static final int[] PAGES = {2, 5};
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // The terms are agreed before the activity starts, since the home activity shows its terms
        // dialog until they are.
        TestSupport.agreeTerms();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private View showPage(int tab) {
        ((LinearLayout) home.findViewById(R.id.llTabs)).getChildAt(tab).performClick();
        TestSupport.waitFor(() -> true);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                // Returns the view of the first visible fragment, the page just chosen; if no
                // fragment is visible, the test fails.
                return fragment.requireView();
            }
        }
        throw new AssertionError();
    }

    /** Collects the first chapter of Genesis and the second of Exodus in the reader. */
    private void collectTwoChapters() {
        for (String[] book : new String[][]{{"创世记", "101", "gen", "1"}, {"出埃及记", "102", "exo", "2"}}) {
            // The reader's static book name, article-list address and chapter page are set before
            // each build, with the page on the host named by the stk.res.host property.
            MyReadActivity.beanName = book[0];
            MyReadActivity.webUrl = "http://resources.example/api/article/getArticleList?rid=" + book[1]
                    + "&hashid=" + book[2];
            MyReadActivity.CurrentUrl = System.getProperty("stk.res.host") + "/page/" + book[2] + "/" + book[3]
                    + ".html";
            MyReadActivity reader = Robolectric.buildActivity(MyReadActivity.class).setup().get();
            // The collect button is pressed only once the reader's content is non-empty, so a
            // loaded chapter is what gets collected.
            TestSupport.waitFor(() -> !MyReadActivity.getWebCont(reader).isEmpty());
            reader.findViewById(R.id.ivReadColl).performClick();
        }
    }

    private static int rows(View page) {
        return ((RecyclerView) page.findViewById(R.id.readList)).getAdapter().getItemCount();
    }

    @Test
    public void pagesShowTheEmptyTextThenTheCollectedChapters() {
        for (int tab : PAGES) {
            View page = showPage(tab);
            // With nothing collected, the page shows its readTitle view and hides the list.
            assertEquals(View.VISIBLE, page.findViewById(R.id.readTitle).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.readList).getVisibility());
        }
        collectTwoChapters();
        for (int tab : PAGES) {
            View page = showPage(tab);
            assertEquals(View.GONE, page.findViewById(R.id.readTitle).getVisibility());
            // Both pages list both chapters.
            assertEquals(2, rows(page));
        }
    }

    @Test
    public void openingAnEntryOpensTheReaderAtTheSavedChapter() {
        collectTwoChapters();
        for (int tab : PAGES) {
            // Clearing CurrentUrl first means the later check proves that the click restored the
            // saved chapter's page.
            MyReadActivity.CurrentUrl = "";
            // Clicking the readPopup view of row 1 opens the second collected entry.
            TestSupport.clickRow(showPage(tab).findViewById(R.id.readList), 1, R.id.readPopup);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(MyReadActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("出埃及记", MyReadActivity.beanName);
            assertTrue(MyReadActivity.webUrl.endsWith("rid=102&hashid=exo"));
            assertTrue(MyReadActivity.CurrentUrl.endsWith("/page/exo/2.html"));
        }
    }

    @Test
    public void deleteAsksFirstAndRemovesOnlyOnOk() {
        // The two pages use different dialog layouts, so each has its own cancel and OK button
        // ids.
        int[][] buttons = {{R.id.tv_cancel, R.id.tv_sure}, {R.id.btnCancel, R.id.btnOk}};
        collectTwoChapters();
        for (int i = 0; i < PAGES.length; i++) {
            View page = showPage(PAGES[i]);
            TestSupport.clickRow(page.findViewById(R.id.readList), 0, R.id.tvIsColl);
            ShadowDialog.getLatestDialog().findViewById(buttons[i][0]).performClick();
            // Cancel keeps every row: two on the first page, and one on the second because the
            // first pass already deleted one.
            assertEquals(2 - i, rows(page));
            TestSupport.clickRow(page.findViewById(R.id.readList), 0, R.id.tvIsColl);
            ShadowDialog.getLatestDialog().findViewById(buttons[i][1]).performClick();
            String stored = SPUtil.getString(Utils.getApp(), "COLLECTION", "");
            // Stored entries are counted by the occurrences of "collDesc": one remains after the
            // first OK and none after the second.
            assertEquals(1 - i, stored.split("collDesc").length - 1);
        }
        // With the collection empty, the first page hides its list again.
        assertEquals(View.GONE, showPage(PAGES[0]).findViewById(R.id.readList).getVisibility());
    }
}
