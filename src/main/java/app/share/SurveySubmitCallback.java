/*
 * Response handler for a survey submission: a successful ApiResponse dismisses the SurveyDialog.
 * Only onSuccess is overridden, so every other outcome falls to ResponseHandler's own methods.
 */
package app.share;

import app.net.ApiResponse;
import app.net.ResponseHandler;

import com.dradaza.bible.ui.dialog.SurveyDialog;

public class SurveySubmitCallback extends ResponseHandler<ApiResponse> {

    public final SurveyDialog surveyDialog;

    public SurveySubmitCallback(SurveyDialog surveyDialog) {
        this.surveyDialog = surveyDialog;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        surveyDialog.dismiss();
    }

}
