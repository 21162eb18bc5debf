/*
 * Builds GET requests for numbered config and home page endpoints. The one-argument constructor
 * picks its path through pathFor and sets a save time for some types, while the two-argument
 * constructor chooses among three home page paths.
 */
package app.api.request;

import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import app.net.RequestParams;

public class TypedConfigRequest extends RequestParams {
    /**
     * The one-argument constructor accepts these type numbers, and each one maps to a single path
     * in pathFor.
     */
    public static final int TYPE_CROSS_WORD = 1;//cross_word
    public static final int TYPE_SPEECH_PROFILE = 2;//speech_profiles/homepage/
    public static final int TYPE_INFORMATION = 3;//information/homepage/random/
    public static final int TYPE_COVIDS = 4;//covids
    public static final int TYPE_PLAN_TYPES = 5;//plan_types
    public static final int TYPE_PRAYER_BG = 6;//prayer_bg
    public static final int TYPE_QUIZ_BG = 7;//new_quiz
    public static final int TYPE_THEME_BG = 8;//mood_type

    public TypedConfigRequest(int configType) {
        super(pathFor(configType), "GET");
        // Only these four types call setSaveTime; the rest keep whatever RequestParams sets by
        // default.
        switch (configType) {
            case TYPE_SPEECH_PROFILE:// fall through
            case TYPE_PRAYER_BG: // fall through
            case TYPE_THEME_BG:
                // A week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604800000.
                setSaveTime(DateUtils.WEEK_IN_MILLIS);
                break;
             case TYPE_INFORMATION:
                 // Three seconds: SECOND_IN_MILLIS is 1000, so this is 3000 ms.
                 setSaveTime(DateUtils.SECOND_IN_MILLIS*3);
                 break;
        }
    }

    /**
     * The home page table, numbered apart from the one above: 1 the section versions, 2 the
     * devotions, 3 the plans. Callers pass no second value.
     */
    public TypedConfigRequest(int homeType, Object unused) {
        // Any homeType other than 2 or 3, including 1, gets the plain /api/homepage/ path; the
        // second argument is never read.
        super(homeType == 2 ? "/api/homepage/devotions/" : homeType == 3 ? "/api/homepage/plans/" : "/api/homepage/", "GET");
    }

    @NonNull
    private static String pathFor(int configType) {
        // A number outside 1 to 8 takes the default path instead of failing; for example, 9 yields
        // the SurveyImprovements path.
        switch (configType) {
            case TYPE_CROSS_WORD:
                return "/api/cross_word";
            case TYPE_SPEECH_PROFILE:
                return "/api/speech_profiles/homepage/";
            case TYPE_INFORMATION:
                return "/api/information/homepage/random/";
            case TYPE_COVIDS:
                return "/api/covids/";
            case TYPE_PLAN_TYPES:
                return "/api/plan_types/";
            case TYPE_PRAYER_BG:
                return "/api/prayer_bg/";
            case TYPE_QUIZ_BG:
                return "/api/new_quiz/";
            case TYPE_THEME_BG:
                return "/api/mood_type/";
            default:
                return "/api/utills/app-switchs/SurveyImprovements/";

        }
    }
}
