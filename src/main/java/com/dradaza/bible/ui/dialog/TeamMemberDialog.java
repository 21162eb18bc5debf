/*
 * Shows a team invite dialog on top of CommBaseDialog, with a title and up to three member
 * avatars. It records the login state when the activity is created. On resume, it presses the base
 * dialog's cancel button once if the user has logged in since then. The title and members fields
 * are read in onViewCreated, so they must be set before the dialog is shown.
 */
package com.dradaza.bible.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import bible.offline.lite.kjvbible.R;

import com.dradaza.bible.entity.team.GroupIdBean;

import app.databinding.TitleBarBinding2;

import app.bible.support.UserSession;

import java.util.ArrayList;

public class TeamMemberDialog extends CommBaseDialog {

    public TitleBarBinding2 teamBinding;
    public String title;
    public ArrayList<GroupIdBean> members;

    /**
     * Replaced in onActivityCreated with the login state at that moment, so the initial true only
     * holds until then.
     */
    public boolean loggedIn = true;
    /**
     * Guards the automatic cancel so it fires at most once for each dialog instance.
     */
    public boolean autoClicked = false;

    @Override
    public View createContentView() {
        // Inflated with a null parent and without attaching; CommBaseDialog receives the root from
        // this method.
        teamBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.dialog_invite_team_share_layout, null, false);
        return teamBinding.getRoot();
    }

    public void showDialog(@NonNull FragmentManager manager) {
        super.show(manager, "TeamMemberDialog");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loggedIn = UserSession.getInstance().isLoggedIn();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only on the change from logged out at creation to logged in now. binding here is
        // the base dialog's binding, not teamBinding.
        if (!autoClicked && !loggedIn) {
            if (UserSession.getInstance().isLoggedIn()) {
                autoClicked = true;
                binding.cancelButton.performClick();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        teamBinding.titleText.setText(title);
        // A null list leaves the avatars as inflated. Otherwise all three avatars first get the
        // white circle background, and then the first one to three members fill them in order.
        // Members beyond the third are not shown. With two members, the third avatar keeps only
        // the background.
        if (members != null) {
            teamBinding.bar.avatar1.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            teamBinding.bar.avatar2.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            teamBinding.bar.avatar3.setBackgroundResource(R.drawable.icon_circle_white_aratar);
            if (members.size() > 0) {
                teamBinding.bar.avatar1.updateUserCover(members.get(0).getUserName(), members.get(0).getImages());
            }
            if (members.size() > 1) {
                teamBinding.bar.avatar2.updateUserCover(members.get(1).getUserName(), members.get(1).getImages());
            }
            if (members.size() > 2) {
                teamBinding.bar.avatar3.updateUserCover(members.get(2).getUserName(), members.get(2).getImages());
            }
        }
    }
}
