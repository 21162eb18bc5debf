// Stand-in for the app's backend, which can't be had: quiz levels, discover quizzes, crosswords,
// their versions, the quiz rank and crossword feedback.
package backend;

import java.util.ArrayList;
import java.util.List;

/** The games come from seed/quiz.json and seed/crossword.json; a version flag asks for the version only. */
final class GameApi {
    private final Store store;
    private final List<String> quizPlayers = new ArrayList<>();

    GameApi(Store store) {
        this.store = store;
    }

    void routes(Router r) {
        r.get("/api/quizs", req -> {
            var quiz = store.seedObject("quiz");
            return Reply.ok(req.flag("quiz_version") || req.flag("discover_version")
                    ? Store.obj("quiz_version", quiz.get("quiz_version"), "discover_version", quiz.get("discover_version"))
                    : quiz.get("levels"));
        }).get("/api/quizs/{uuid}", req -> {
            // No quiz score is ever posted, so the rank is the order in which devices first came to the quiz.
            String who = req.var("uuid");
            if (!quizPlayers.contains(who)) quizPlayers.add(who);
            return Reply.ok(Store.obj("rank", "" + (quizPlayers.indexOf(who) + 1), "total", quizPlayers.size()));
        }).get("/api/new_quiz", req -> Reply.ok(store.seedObject("quiz").get("discover")))
                .get("/api/cross_word", req -> {
                    var crossword = store.seedObject("crossword");
                    return Reply.ok(req.flag("cross_word_version") ? Store.obj("version", crossword.get("version")) : crossword.get("list"));
                })
                .post("/api/crossword_feedback", req -> req.str("content").isBlank() ? Reply.fail(400, "content is required")
                        : Reply.created(store.log("crossword_feedback", req).data()));
    }
}
