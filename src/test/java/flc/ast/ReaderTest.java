/*
 * Exercises the chapter reader, MyReadActivity, along with its catalog dialog and SearchActivity,
 * against the local content server that TestSupport starts. The reader takes its book from three
 * static fields: the display name, the chapter-list URL and the chapter URL to open. Each test
 * sets these before building the reader. Because they are static, their values carry over between
 * tests and between readers, and the reader writes the chapter it opens back into CurrentUrl.
 * Loading answers from background threads, so the tests poll the main looper through
 * waitForChapter or TestSupport.waitFor before checking titles, sentence rows or stored
 * collections.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.MyReadActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.adapter.MySearchAdapter;
import flc.ast.bean.MyCataBean;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Opens the reader on a book as the book grids do, and waits for the chapter's sentences. */
    private static MyReadActivity open(String name, String rid, String hashid, String currentUrl) {
        // All three fields must be set before the build. An empty CurrentUrl makes the reader open
        // the first chapter, and a chapter URL makes it open that one.
        MyReadActivity.beanName = name;
        MyReadActivity.webUrl = "http://resources.example/api/article/getArticleList?rid=" + rid + "&hashid=" + hashid;
        MyReadActivity.CurrentUrl = currentUrl;
        MyReadActivity reader = Robolectric.buildActivity(MyReadActivity.class).setup().get();
        waitForChapter(reader);
        return reader;
    }

    private static void waitForChapter(MyReadActivity reader) {
        // A title such as 创世记 第1章 must first contain its space, and then the loaded text must
        // contain the part after it, 第1章. This way a title set before its chapter text arrives
        // does not end the wait, and && keeps split from running on a title with no space.
        TestSupport.waitFor(() -> title(reader).contains(" ")
                && MyReadActivity.getWebCont(reader).contains(title(reader).split(" ")[1]));
    }

    private static String title(MyReadActivity reader) {
        // Reads the title from the activity's content root.
        return TestSupport.text(reader.findViewById(android.R.id.content), R.id.tvReadTitle);
    }

    private static RecyclerView content(MyReadActivity reader) {
        return reader.findViewById(R.id.rvReadContent);
    }

    @Test
    public void openingABookShowsItsFirstOrSavedChapterAsSentences() {
        // With no saved chapter the first one opens, with three sentence rows, and its URL is
        // written back. Reopening with the second chapter's URL starts there and keeps that URL.
        MyReadActivity reader = open("创世记", "101", "gen", "");
        assertEquals("创世记 第1章", title(reader));
        assertEquals(3, MyReadActivity.getResList(reader).size());
        assertEquals(3, content(reader).getAdapter().getItemCount());
        assertTrue(MyReadActivity.CurrentUrl.endsWith("/page/gen/1.html"));
        String second = MyReadActivity.CurrentUrl.replace("1.html", "2.html");
        MyReadActivity again = open("创世记", "101", "gen", second);
        assertEquals("创世记 第2章", title(again));
        assertEquals(second, MyReadActivity.CurrentUrl);
    }

    @Test
    public void chaptersStepAndSeekWithinTheBook() {
        MyReadActivity reader = open("创世记", "101", "gen", "");
        SeekBar progress = reader.findViewById(R.id.sbReadProgress);
        assertFalse(reader.findViewById(R.id.tvPreChapter).isEnabled());
        // performClick calls the listener even on a disabled view, so the toast shows that the
        // reader itself refuses to step before the first chapter.
        reader.findViewById(R.id.tvPreChapter).performClick();
        assertEquals(reader.getString(R.string.first_chapter_tip), TestSupport.latestToast());
        reader.findViewById(R.id.tvNextChapter).performClick();
        waitForChapter(reader);
        assertEquals("创世记 第2章", title(reader));
        // The bar spans the chapters: of three, the second sits at 50, halfway between 0 for the
        // first and 100 for the last.
        assertEquals(50, progress.getProgress());
        assertTrue(reader.findViewById(R.id.tvPreChapter).isEnabled());
        progress.setProgress(100);
        // setProgress does not deliver the stop-tracking callback, so the test calls the listener
        // by hand to make the reader act on the new position.
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        waitForChapter(reader);
        assertEquals("创世记 第3章", title(reader));
        assertFalse(reader.findViewById(R.id.tvNextChapter).isEnabled());
        reader.findViewById(R.id.tvNextChapter).performClick();
        assertEquals(reader.getString(R.string.last_chapter_tip), TestSupport.latestToast());
    }

    /**
     * Swaps in chapters named 1, 11 and 12 that point at the served URLs. Since 1 is contained in
     * both other names, landing on 12 and stepping back to 11 checks that the open chapter is
     * found by its whole name.
     */
    @Test
    public void aChapterNameInsideALongerOneStillFindsTheOpenChapter() {
        MyReadActivity reader = open("创世记", "101", "gen", "");
        List<StkResBean> served = MyReadActivity.getResList(reader);
        List<StkResBean> chapters = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            chapters.add(new Gson().fromJson("{\"name\":\"" + (i == 0 ? "1" : "1" + i) + "\",\"url\":\""
                    + served.get(i).getUrl() + "\"}", StkResBean.class));
        }
        MyReadActivity.setResList(reader, chapters);
        SeekBar progress = reader.findViewById(R.id.sbReadProgress);
        progress.setProgress(100);
        shadowOf(progress).getOnSeekBarChangeListener().onStopTrackingTouch(progress);
        // Checked right after the seek with no waiting, the title is built from the chosen entry's
        // name: the book name and chapter name joined by a space.
        assertEquals("创世记 12", title(reader));
        assertEquals(100, progress.getProgress());
        reader.findViewById(R.id.tvPreChapter).performClick();
        assertEquals("创世记 11", title(reader));
    }

    @Test
    public void copyPutsTheChapterOrASentenceOnTheClipboard() {
        MyReadActivity.beanName = "诗篇";
        MyReadActivity.webUrl = "http://resources.example/api/article/getArticleList?rid=103&hashid=psa";
        MyReadActivity.CurrentUrl = "";
        // Built without open so the copy button can be pressed before the chapter arrives, which
        // only gives the nothing-to-copy tip.
        MyReadActivity reader = Robolectric.buildActivity(MyReadActivity.class).setup().get();
        reader.findViewById(R.id.ivReadCopy).performClick();
        assertEquals(reader.getString(R.string.copy_null_tip), TestSupport.latestToast());
        waitForChapter(reader);
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // Once loaded, the whole chapter is copied as its sentences joined by single spaces;
        // tapping a sentence row then copies that sentence alone.
        reader.findViewById(R.id.ivReadCopy).performClick();
        assertEquals("诗篇第1章第一句。 诗篇第1章第二句。 诗篇第1章第三句。",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(reader.getString(R.string.copy_suc_tip), TestSupport.latestToast());
        TestSupport.clickRow(content(reader), 1, 0);
        assertEquals("诗篇第1章第二句。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theHeartCollectsAndUncollectsTheOpenChapter() {
        // The heart stores the book name and chapter URL under COLLECTION and shows the filled
        // drawable. A new reader on the same chapter starts filled, and a second press removes the
        // entry, leaving an empty JSON list.
        MyReadActivity reader = open("出埃及记", "102", "exo", "");
        ImageView heart = reader.findViewById(R.id.ivCollState);
        reader.findViewById(R.id.ivReadColl).performClick();
        String saved = SPUtil.getString(reader, "COLLECTION", "");
        assertTrue(saved.contains("出埃及记") && saved.contains(MyReadActivity.CurrentUrl));
        assertEquals(R.drawable.ic_heart_sel, shadowOf(heart.getDrawable()).getCreatedFromResId());
        MyReadActivity again = open("出埃及记", "102", "exo", MyReadActivity.CurrentUrl);
        ImageView againHeart = again.findViewById(R.id.ivCollState);
        assertEquals(R.drawable.ic_heart_sel, shadowOf(againHeart.getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.ivReadColl).performClick();
        assertEquals("[]", SPUtil.getString(reader, "COLLECTION", ""));
        assertEquals(R.drawable.ic_heart, shadowOf(againHeart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theCatalogOpensAChapterOfAnotherBook() {
        MyReadActivity reader = open("创世记", "101", "gen", "");
        reader.findViewById(R.id.ivReadCate).performClick();
        Dialog dialog = MyReadActivity.getMyListDialog(reader);
        assertTrue(dialog.isShowing());
        // The new-testament tab loads three books, Matthew first. Selecting a book loads its
        // chapters into a nested list, and selecting another book clears the first. Tapping a
        // chapter of the reselected book opens it, replaces the reader's chapter list with that
        // book's two chapters, and closes the dialog.
        dialog.findViewById(R.id.tvNewTest).performClick();
        TestSupport.waitFor(() -> MyReadActivity.getCataAdapter(reader).getData().size() == 3
                && MyReadActivity.getCataAdapter(reader).getItem(0).book.getName().equals("马太福音"));
        RecyclerView books = dialog.findViewById(R.id.rvCate);
        TestSupport.clickRow(books, 1, 0);
        MyCataBean john = MyReadActivity.getCataAdapter(reader).getItem(1);
        assertTrue(john.selected);
        // Waits for the chosen book's chapters to arrive so the nested list has rows when the book
        // is selected again.
        TestSupport.waitFor(() -> john.chapters != null);
        TestSupport.clickRow(books, 0, 0);
        assertFalse(john.selected);
        TestSupport.clickRow(books, 1, 0);
        // The row's view holder exists because clickRow has just laid the list out.
        RecyclerView chapters = books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rvChapter);
        TestSupport.clickRow(chapters, 1, 0);
        waitForChapter(reader);
        assertEquals("约翰福音 第2章", title(reader));
        assertEquals(2, MyReadActivity.getResList(reader).size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void searchFindsBooksOfBothTestamentsAndOpensAHit() {
        MyReadActivity reader = open("创世记", "101", "gen", "");
        reader.findViewById(R.id.ivReadSearch).performClick();
        Intent intent = shadowOf(reader).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // An empty query only toasts. 福音 matches two new-testament books and 记 matches two
        // old-testament ones, 创世记 first, and the adapter keeps the query it shows. Tapping a hit
        // sets the reader's static book name and starts the reader.
        search.findViewById(R.id.tvSearch).performClick();
        assertEquals(search.getString(R.string.search_empty_tip), TestSupport.latestToast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("福音");
        search.findViewById(R.id.tvSearch).performClick();
        RecyclerView hits = search.findViewById(R.id.rvSearch);
        MySearchAdapter adapter = (MySearchAdapter) hits.getAdapter();
        TestSupport.waitFor(() -> adapter.getData().size() == 2);
        assertEquals("福音", adapter.searchKey);
        ((EditText) search.findViewById(R.id.etSearch)).setText("记");
        search.findViewById(R.id.tvSearch).performClick();
        TestSupport.waitFor(() -> adapter.getData().size() == 2 && adapter.getItem(0).getName().equals("创世记"));
        TestSupport.clickRow(hits, 1, 0);
        assertEquals("出埃及记", MyReadActivity.beanName);
        assertEquals(MyReadActivity.class.getName(),
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsHome() {
        MyReadActivity reader = open("创世记", "101", "gen", "");
        // Back is expected to start HomeActivity, which the test reads from the recorded intent.
        reader.findViewById(R.id.ivBack).performClick();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }
}
