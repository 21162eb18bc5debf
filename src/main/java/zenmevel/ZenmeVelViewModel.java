/*
 * Serves entries from a bundled asset JSON, keyed by the current language, as random or restored
 * picks. Both pick methods load and cache the language's list in beans on first use and remember
 * the chosen index in SPUtil under one key. They fill the chosen entry's related verses from a
 * second asset by matching its id.
 */
package zenmevel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.App;
import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ZenmeVelBean;
import com.dradaza.bible.utils.FileUtils;
import com.dradaza.bible.utils.NumberUtils;
import com.dradaza.bible.utils.SPUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.bible.support.BgmHelper;

import util.JsonUtil;

import viewmodel.ApplicationViewModel;

public class ZenmeVelViewModel extends ApplicationViewModel {
    /**
     * Clears the bean's list first, so each call leaves only the verses from this load.
     */
    public final void loadRelatedVerses(ZenmeVelBean zenmeVelBean) {
        if (zenmeVelBean.relatedVerses == null) {
            zenmeVelBean.relatedVerses = new ArrayList();
        }
        zenmeVelBean.relatedVerses.clear();
        String str = "";
        try {
            str = FileUtils.readTextInputStream(App.context.getResources().getAssets().open("zenmevel/zenmevel_related.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        HashMap<String, List<HashMap<String, String>>> hashMap = (HashMap<String, List<HashMap<String, String>>>) JsonUtil.fromJson(str, new TypeToken<HashMap<String, List<HashMap<String, String>>>>() {
        }.getType());
        // A failed read leaves str empty. When parsing gives null or the language key is missing,
        // the bean keeps an empty related list.
        if (hashMap == null) {
            return;
        }

        ArrayList<HashMap<String, String>> arrayList = (ArrayList<HashMap<String, String>>) hashMap.get(BgmHelper.getCurrentLanguage());
        if (arrayList == null) {
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            // Each row whose dyn_id equals the bean's id adds one OneDay. It is built from the
            // row's chapter_id, chapter, space, from and to, with 0 and empty values in the other
            // fields.
            if (zenmeVelBean.id == NumberUtils.String2Int(arrayList.get(i).get("dyn_id"))) {
                zenmeVelBean.relatedVerses.add(new OneDay(0L, NumberUtils.String2Long(arrayList.get(i).get("chapter_id")),
                        arrayList.get(i).get("chapter"), NumberUtils.String2Int(arrayList.get(i).get("space")), 0,
                        "", arrayList.get(i).get("from"), arrayList.get(i).get("to")));
            }
        }
    }

    public final ArrayList<ZenmeVelBean> loadZenmeVelList() {
        String str = "";
        try {
            str = FileUtils.readTextInputStream(App.context.getResources().getAssets().open("zenmevel/zenmevel.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        HashMap<String, ArrayList<ZenmeVelBean>> hashMap = (HashMap<String, ArrayList<ZenmeVelBean>>) JsonUtil.fromJson(str, new TypeToken<HashMap<String, ArrayList<ZenmeVelBean>>>() {
        }.getType());

        // Returns null when the current language has no entry.
        return hashMap.get(BgmHelper.getCurrentLanguage());
    }

    /**
     * Loaded once and kept for the view model's life, so a later language change is not picked up
     * here.
     */
    public ArrayList<ZenmeVelBean> beans;
    public ZenmeVelViewModel(@NonNull Application application) {
        super(application);
    }

    public ZenmeVelBean randomContent() {
        ZenmeVelBean bean = null;
        if (beans == null) {
            beans = loadZenmeVelList();
        }
        if (beans == null) {
            return null;
        }
        int retry = 0;
        // Draws at most five times, retrying only while the drawn entry has empty content. After
        // five such draws the last one is returned anyway, and every draw overwrites the stored
        // index.
        while (bean == null || TextUtils.isEmpty(bean.content)) {
            retry++;
            if (retry > 5) {
                break;
            }
            int random = new Random().nextInt(beans.size());
            bean = beans.get(random);
            SPUtil.getInstant().save("do_you_know_last_content_key", random);
        }
        loadRelatedVerses(bean);
        return bean;
    }

    public ZenmeVelBean restoreLastContent() {
        int lastId = SPUtil.getInstant().get("do_you_know_last_content_key", 0);
        if(beans == null){
            beans = loadZenmeVelList();
        }
        if(beans == null){
            return null;
        }
        ZenmeVelBean knowBean;
        // The stored value is a list index, not an id; an out-of-range value, such as 12 with 10
        // entries, falls back to entry 0.
        if(lastId >= 0 && lastId < beans.size()){
            knowBean = beans.get(lastId);
        } else {
            knowBean = beans.get(0);
        }
        loadRelatedVerses(knowBean);
        return knowBean;
    }
}
