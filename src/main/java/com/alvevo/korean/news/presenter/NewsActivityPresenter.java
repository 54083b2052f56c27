/*
 * Loads one news article page off the main thread and turns it into trimmed HTML for the article
 * view. loadUrl downloads the page with Jsoup, keeps only the ArtContent element, strips the
 * related-news, download-card and other listed blocks, and hands the remaining HTML to the view.
 * Any failure hands over a fixed notice instead. The view is called from the worker thread, so it
 * must move the update onto the UI thread itself.
 */
package com.alvevo.korean.news.presenter;

import android.util.Log;

import com.alvevo.korean.news.contract.NewsActivityContract;
import com.alvevo.korean.news.view.activity.NewsActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class NewsActivityPresenter implements NewsActivityContract.Presenter {

    private final String TAG = "NewsActivityPresenter";

    private NewsActivity activity;
    private NewsActivityContract.View view;

    public NewsActivityPresenter(NewsActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void bindActivity(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadUrl(String url) {
        // A new thread is started for each call, since Jsoup's get() is a blocking network call;
        // two quick calls run in parallel and whichever finishes last sets the text.
        new Thread(() -> {
            try {
                Document document = Jsoup.connect(url).get();
                // Each part below is removed only if the page has it. A page without ArtContent
                // throws, and the catch shows a notice in place of the article.
                Element element = document.getElementById("ArtContent");
                element.select("#artinfo").remove();
                element.select("#Hzh4").remove();
                element.select("#Hzh4b").remove();
                element.select("#RelateNewsSub").remove();
                element.select("#Hzh5").remove();
                element.getElementsByClass("Hzh0").remove();
                element.getElementsByClass("Hzh1").remove();
                element.getElementsByClass("Hzh2").remove();
                element.getElementsByClass("Hzh3").remove();

                element.getElementsByClass("download_card").remove();
                element.getElementsByClass("art-foot-relate").remove();

                view.setData(element.html());
            } catch (Exception e) {
                Log.e(TAG, "loadUrl: " + e);
                view.setData("文章加载失败，请稍后重试");
            }
        }).start();
    }
}
