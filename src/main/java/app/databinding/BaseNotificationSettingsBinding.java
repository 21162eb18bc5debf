/*
 * Base binding for the notification settings screen that keeps eighteen of the twenty-five views
 * its constructor receives as public final fields. Each reminder has an on/off switch image. The
 * morning, night and plan reminders also keep a text for the push time, and the morning and night
 * verse rows keep their containing layout too. The status texts, the push-time rows and the
 * remove-ads icon are passed in but dropped, so this binding does not expose them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the notification settings screen: the morning and night verse switches with their
 * times, the plan, quiz and read-note switches, the remove-ads entry and the included title bar.
 */
public abstract class BaseNotificationSettingsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView adRemovedTip;
    /**
     * A ShadowViewCard from the app's own views package rather than a platform widget, so its API
     * comes from that class.
     */
    @NonNull
    public final com.dradaza.bible.views.ShadowViewCard doneBtn;
    /**
     * Separate from morningVerseSwitch. Both are ImageViews, which have no checked state, so the
     * caller sets their on or off look.
     */
    @NonNull
    public final android.widget.ImageView morningAppearSwitch;
    @NonNull
    public final android.widget.TextView morningPushTime;
    @NonNull
    public final android.widget.LinearLayout morningVerseLayout;
    @NonNull
    public final android.widget.ImageView morningVerseSwitch;
    @NonNull
    public final android.widget.ImageView nightAppearSwitch;
    @NonNull
    public final android.widget.TextView nightPushTime;
    @NonNull
    public final android.widget.LinearLayout nightVerseLayout;
    @NonNull
    public final android.widget.ImageView nightVerseSwitch;
    @NonNull
    public final android.widget.RelativeLayout planLayout;
    @NonNull
    public final android.widget.TextView planPushTime;
    @NonNull
    public final android.widget.ImageView planSwitch;
    @NonNull
    public final android.widget.RelativeLayout quizLayout;
    @NonNull
    public final android.widget.ImageView quizSwitch;
    @NonNull
    public final android.widget.ImageView readNoteSwitch;
    @NonNull
    public final android.widget.RelativeLayout removeAdBtn;
    /**
     * Binding of the included title layout rather than a view.
     */
    @NonNull
    public final app.databinding.TitleLayoutBinding titleLayout;


    /**
     * Parameter order differs from field order: doneBtn comes first and adRemovedTip comes last,
     * after titleLayout. Many neighbouring parameters share a type, such as the ImageView switches
     * and the TextView status texts, so a subclass that swapped two would still compile but bind
     * the wrong view.
     */
    public BaseNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dradaza.bible.views.ShadowViewCard doneBtn, android.widget.ImageView ivRemoveAds
        , android.widget.ImageView morningAppearSwitch
        , android.widget.TextView morningAppearOpenStatusText
        , android.widget.ImageView morningVerseSwitch
        , android.widget.TextView morningVerseOpenStatusText
        , android.widget.LinearLayout morningVerseLayout, android.widget.TextView morningPushTime
        , android.widget.RelativeLayout morningVersePushTimeLayout
        , android.widget.ImageView nightAppearSwitch
        , android.widget.TextView nightAppearOpenStatusText
        , android.widget.ImageView nightVerseSwitch
        , android.widget.TextView nightVerseOpenStatusText
        , android.widget.LinearLayout nightVerseLayout, android.widget.TextView nightPushTime
        , android.widget.RelativeLayout nightVersePushTimeLayout
        , android.widget.ImageView planSwitch, android.widget.TextView planPushTime
        , android.widget.RelativeLayout planLayout, android.widget.ImageView quizSwitch
        , android.widget.RelativeLayout quizLayout, android.widget.ImageView readNoteSwitch
        , android.widget.TextView readnoteOpenStatusText, android.widget.RelativeLayout removeAdBtn
        , app.databinding.TitleLayoutBinding titleLayout, android.widget.TextView adRemovedTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adRemovedTip = adRemovedTip;
        this.doneBtn = doneBtn;
        this.morningAppearSwitch = morningAppearSwitch;
        this.morningPushTime = morningPushTime;
        this.morningVerseLayout = morningVerseLayout;
        this.morningVerseSwitch = morningVerseSwitch;
        this.nightAppearSwitch = nightAppearSwitch;
        this.nightPushTime = nightPushTime;
        this.nightVerseLayout = nightVerseLayout;
        this.nightVerseSwitch = nightVerseSwitch;
        this.planLayout = planLayout;
        this.planPushTime = planPushTime;
        this.planSwitch = planSwitch;
        this.quizLayout = quizLayout;
        this.quizSwitch = quizSwitch;
        this.readNoteSwitch = readNoteSwitch;
        this.removeAdBtn = removeAdBtn;
        this.titleLayout = titleLayout;
    }

}
