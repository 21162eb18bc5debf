/*
 * Implements SurveyAdapter.SurveyCallback while keeping the SurveyDialog and SurveyAdapter passed
 * at construction as final fields.
 */
package app.share;

import app.ui.SurveyAdapter;

import com.dradaza.bible.ui.dialog.SurveyDialog;

public class SurveyDismissListener implements SurveyAdapter.SurveyCallback {

    public final SurveyDialog dialog;
    public final SurveyAdapter survey;

    public SurveyDismissListener(SurveyDialog dialog, SurveyAdapter survey) {
        this.dialog = dialog;
        this.survey = survey;
    }

}
