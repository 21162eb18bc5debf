package com.dradaza.bible.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.dradaza.bible.dao.bible.OneDay;
import com.dradaza.bible.entity.ZenmeVelBean;
import com.dradaza.bible.entity.crossword.CrossWordItemBean;
import com.dradaza.bible.entity.quiz.QuizBgmsBean;
import com.dradaza.bible.entity.quiz.QuizItemBean;
import com.google.gson.JsonParser;

import app.bible.support.QuizBgmHelper;
import app.net.ApiResponse;
import app.quiz.handler.QuizLoadItemsTokenFour;
import app.quiz.handler.QuizLoadItemsTokenTwo;
import crossworddata.CrossWordResponseToken;
import util.JsonUtil;
import zenmevel.ZenmeVelViewModel;

import testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The bundled assets: each is packaged, opens as the code opens it, and parses in its reader's shape. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    private static void collect(File dir, String prefix, List<String> paths) {
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                collect(file, prefix + file.getName() + "/", paths);
            } else {
                paths.add(prefix + file.getName());
            }
        }
    }

    @Test
    public void everyAssetOpensAndEveryJsonParses() throws Exception {
        List<String> paths = new ArrayList<>();
        collect(new File("src/main/assets"), "", paths);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String path : paths) {
            if (path.endsWith(".mp3")) {
                // The players open these through openFd, which needs them stored uncompressed.
                try (AssetFileDescriptor fd = assets.openFd(path)) {
                    assertTrue(path, fd.getLength() > 0);
                }
            } else {
                assertTrue(path, path.endsWith(".json"));
                try (InputStreamReader reader = new InputStreamReader(assets.open(path), StandardCharsets.UTF_8)) {
                    assertTrue(path, JsonParser.parseReader(reader).isJsonObject());
                }
            }
        }
    }

    @Test
    public void theAppsReadersFindTheirEntries() throws Exception {
        // A first run: nothing stored yet, so each reader falls back to its asset.
        App.coldStart();
        OneDay day = Utils.getCurrentOneDay();
        assertTrue(day.getChapter_id() > 0 && day.getSpace() > 0);
        assertNotNull(Utils.getCurrentMeditate());
        assertNotNull(Utils.getCurrentPray());
        assertEquals(1, Utils.getHowareyouBean(1).getType());
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        ArrayList<QuizBgmsBean> bgms = QuizBgmHelper.loadQuizBgms();
        assertFalse(bgms.isEmpty());
        for (QuizBgmsBean bgm : bgms) {
            // The quiz loader copies each listed piece from this path.
            assets.openFd("quiz/bgms/quiz_" + bgm._id + ".mp3").close();
        }

        ZenmeVelViewModel zenmeVel = new ZenmeVelViewModel(RuntimeEnvironment.getApplication());
        ZenmeVelBean known = zenmeVel.loadZenmeVelList().get(0);
        zenmeVel.loadRelatedVerses(known);
        assertFalse(known.relatedVerses.isEmpty());

        // The quiz and crossword loaders' fallbacks, parsed with their own type tokens.
        ApiResponse<ArrayList<QuizItemBean>> quizzes = JsonUtil.fromJson(
                FileUtils.readTextInputStream(assets.open("quiz/en/quizcontent.json")), new QuizLoadItemsTokenTwo(null).getType());
        assertFalse(quizzes.getData().get(0).list.isEmpty());
        ApiResponse<ArrayList<QuizItemBean>> discover = JsonUtil.fromJson(
                FileUtils.readTextInputStream(assets.open("quiz/en/quizdiscover.json")), new QuizLoadItemsTokenFour(null).getType());
        assertFalse(discover.getData().isEmpty());
        ApiResponse<ArrayList<CrossWordItemBean>> crosswords = JsonUtil.fromJson(
                FileUtils.readTextInputStream(assets.open("crossword/en/crossword.json")), new CrossWordResponseToken(null).getType());
        assertFalse(crosswords.getData().get(0).list.isEmpty());
    }
}
