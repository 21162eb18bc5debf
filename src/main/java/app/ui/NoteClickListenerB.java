/*
 * Click listener for a NoteListAdapter; neither the constructor nor onClick performs any action.
 */
package app.ui;

import android.view.View;

public class NoteClickListenerB implements View.OnClickListener {

    public NoteClickListenerB(NoteListAdapter adapter) {

    }


    @Override
    public void onClick(View view) {

    }
}
