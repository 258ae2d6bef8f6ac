package task;

import android.os.AsyncTask;

import org.jsoup.Jsoup;

import java.io.IOException;

import callback.ChapterContentCallback;

/**
 * Loads a chapter page off the main thread and hands its text to callback on the main thread; a
 * page that cannot be loaded gives empty text.
 */
public class HtmlLoadTask extends AsyncTask<String, Void, String> {
    public ChapterContentCallback callback;

    @Override
    protected String doInBackground(String... urls) {
        try {
            return Jsoup.connect(urls[0]).get().body().text();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String content) {
        callback.onLoaded(content);
    }
}
