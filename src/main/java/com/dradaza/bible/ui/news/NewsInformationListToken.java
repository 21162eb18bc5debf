/*
 * Gson type token that captures List<NewsInformationBean> for deserializing; the constructor's
 * activity argument is not stored.
 */
package com.dradaza.bible.ui.news;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.news.NewsInformationBean;

import java.util.List;

public class NewsInformationListToken extends TypeToken<List<NewsInformationBean>> {
    public NewsInformationListToken(NewsDetailActivity activity) {}
}
