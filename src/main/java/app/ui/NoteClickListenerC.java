/*
 * Click listener for a NoteListAdapter; neither the constructor nor onClick performs any action.
 */
package app.ui;

import android.view.View;

public class NoteClickListenerC implements View.OnClickListener {

    public NoteClickListenerC(NoteListAdapter adapter) {

    }


    @Override
    public void onClick(View view) {

    }
}
