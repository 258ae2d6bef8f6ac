/*
 * Searches by book name across the two testament lists. The two requests run one after the other,
 * each started from the previous one's callback, and the hits pile up in a single list. Only once
 * both have answered does the adapter receive the combined result. Tapping a hit fills the
 * reader's static fields for that book and then opens the reader.
 */
package flc.ast.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import flc.ast.R;
import flc.ast.adapter.MySearchAdapter;
import stark.common.api.StkResApi;
import stark.common.bean.StkResBean;

/**
 * Finds the books of both testaments whose names hold the typed key; a hit opens that book in the
 * reader.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * Searched in this order, so the hits from the first list come before those from the second.
     */
    private static final String[] TESTAMENTS = {
            "http://resapi.example/api/tag/getTagResourceList/D8OLeyd1uBX",
            "http://resapi.example/api/tag/getTagResourceList/9WxTFCPPAQw"};
    private MySearchAdapter searchAdapter;
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        etSearch = findViewById(R.id.etSearch);
        RecyclerView rvSearch = findViewById(R.id.rvSearch);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new MySearchAdapter();
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            StkResBean book = searchAdapter.getItem(position);
            // The reader reads its book from these static fields, so they have to be set before
            // startActivity.
            MyReadActivity.beanName = book.getName();
            // The chapter-list address is built from the book's r_id and hashid.
            MyReadActivity.webUrl = "http://resapi.example/api/article/getArticleList?rid=" + book.getR_id()
                    + "&hashid=" + book.getHashid();
            MyReadActivity.CurrentUrl = "";
            startActivity(new android.content.Intent(this, MyReadActivity.class));
        });
        findViewById(R.id.ivSearchBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvSearch).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimming means a key made only of spaces counts as empty and shows the tip.
        String key = etSearch.getText().toString().trim();
        if (key.isEmpty()) {
            ToastUtils.showShort(R.string.search_empty_tip);
            return;
        }
        // The chain starts at the first testament with an empty list of hits.
        searchTestament(key, 0, new ArrayList<>());
    }

    /** Searches the testaments from index on, adding their hits to hits, then lists them all. */
    private void searchTestament(String key, int index, List<StkResBean> hits) {
        // Once both testaments have answered, the adapter gets the search key first and then the
        // list.
        if (index == TESTAMENTS.length) {
            searchAdapter.searchKey = key;
            searchAdapter.setList(hits);
            if (hits.isEmpty()) {
                ToastUtils.showShort(R.string.search_none_tip);
            }
            return;
        }
        // The next request starts only from inside this callback, so the requests never overlap
        // and hits is only ever touched by one of them at a time.
        StkResApi.getTagResourceList(this, TESTAMENTS[index], StkResApi.createParamMap(0, 100), true,
                (success, message, list) -> {
                    // A failed or empty answer adds no hits but still goes on to the next
                    // testament.
                    if (success && list != null) {
                        for (StkResBean book : list) {
                            // contains is a case-sensitive substring test: the key "John" matches
                            // both "John" and "1 John".
                            if (book.getName().contains(key)) {
                                hits.add(book);
                            }
                        }
                    }
                    searchTestament(key, index + 1, hits);
                });
    }
}
