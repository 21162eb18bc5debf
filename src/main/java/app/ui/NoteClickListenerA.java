/*
 * Click listener for a NoteListAdapter; neither the constructor nor onClick performs any action.
 */
package app.ui;

import android.view.View;

public class NoteClickListenerA implements View.OnClickListener {
    public NoteClickListenerA(NoteListAdapter adapter) {

    }

    @Override
    public void onClick(View view) {

    }
}
