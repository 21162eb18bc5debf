package app.community.handlers;

import android.view.View;

import com.dradaza.bible.ui.community.CommunityReplyActivity;
import com.dradaza.bible.ui.community.CommunityShareActivity;
import com.dradaza.bible.ui.crossword.CrossWordDetailActivity;
import com.dradaza.bible.ui.crossword.CrossWordHomeActivity;
import com.dradaza.bible.ui.dialog.CommonTitleMessageDialog;
import com.dradaza.bible.ui.dialog.ReportDialog;
import com.dradaza.bible.ui.home.v4.HomeFragmentV4;
import com.dradaza.bible.ui.home.v4.HomePlanPartFragment;
import com.dradaza.bible.ui.quiz.QuizHomeActivity;

/**
 * Every type, including unknown ones, ends by dismissing the dialog. The cases differ only in
 * which static field they read, so the visible behaviour is the same for all types.
 */
public final class TitleDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CommonTitleMessageDialog dialog;

    public TitleDialogClickListener(CommonTitleMessageDialog dialog, int type) {
        this.type = type;
        // The switch has only a default branch, so dialog is always assigned whatever the type.
        switch (type) {
            default:
                this.dialog = dialog;
                break;
        }
    }

    @Override
    public final void onClick(View v) {
        // Types 0 to 8 map to the classes whose static fields they read; 7 and 8 read the same
        // QuizHomeActivity field.
        switch (this.type) {
            case 0:
                final CommonTitleMessageDialog fragment = this.dialog;
                final int firstPage = CommunityReplyActivity.FIRST_PAGE;
                fragment.dismiss();
                break;
            case 1:
                final CommonTitleMessageDialog fragment2 = this.dialog;
                final int defaultType = CommunityShareActivity.DEFAULT_TYPE;
                fragment2.dismiss();
                break;
            case 2:
                final CommonTitleMessageDialog fragment3 = this.dialog;
                final int detailFlag = CrossWordDetailActivity.DEFAULT_FLAG;
                fragment3.dismiss();
                break;
            case 3:
                final CommonTitleMessageDialog fragment4 = this.dialog;
                final int homeFlag = CrossWordHomeActivity.DEFAULT_FLAG;
                fragment4.dismiss();
                break;
            case 4:
                final CommonTitleMessageDialog dialog = this.dialog;
                final int defaultValue = ReportDialog.defaultValue;
                dialog.dismiss();
                break;
            case 5:
                final CommonTitleMessageDialog fragment5 = this.dialog;
                final int defaultMode = HomeFragmentV4.DEFAULT_MODE;
                fragment5.dismiss();
                break;
            case 6:
                final CommonTitleMessageDialog fragment6 = this.dialog;
                final int defaultIndex = HomePlanPartFragment.DEFAULT_INDEX;
                fragment6.dismiss();
                break;
            case 7:
                final CommonTitleMessageDialog dialog2 = this.dialog;
                final int defaultIndex2 = QuizHomeActivity.defaultIndex;
                dialog2.dismiss();
                break;
            case 8:
                final CommonTitleMessageDialog fragment7 = this.dialog;
                final int defaultIndex3 = QuizHomeActivity.defaultIndex;
                fragment7.dismiss();
                break;
            default:
                // Any type outside 0 to 8 also just dismisses, so a new caller needs no case of
                // its own.
                this.dialog.dismiss();
                break;
        }
    }
}
