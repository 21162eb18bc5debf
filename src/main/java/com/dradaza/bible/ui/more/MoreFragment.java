/*
 * Builds a settings-style screen that shows the user's sign-in state, avatar and unread-message
 * dot above a list whose clicks are routed by numeric tag to activities, dialogs, navigation or
 * network requests. onViewCreated wires the adapter and click listeners, and onResume runs
 * applyThemeColors and refreshUserState again so that mode and login changes made on other screens
 * appear when this one returns. refreshUserState stores the UserSession singleton in userManager,
 * which loadUserIcon and the sign-out and avatar clicks read afterwards. Results come back through
 * onActivityResult keyed by request codes 1042, 65 and 66; any result other than 1042 is also
 * offered to the picture picker and the share callback manager.
 */
package com.dradaza.bible.ui.more;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bible.offline.lite.kjvbible.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dradaza.bible.FirebaseNotifyService;
import com.dradaza.bible.dao.bible.BibleDbHelper;
import com.dradaza.bible.dao.note.BookNoteDbManager;
import com.dradaza.bible.entity.MessageItemBean;
import com.dradaza.bible.entity.ShareContentBean;
import com.dradaza.bible.entity.UserInfo;
import com.dradaza.bible.entity.more.MoreItem;
import com.dradaza.bible.entity.note.MyNoteItemBean;
import com.dradaza.bible.ui.AboutUsActivity;
import com.dradaza.bible.ui.MainActivity;
import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.ui.base.BaseFragment;
import com.dradaza.bible.ui.checkin.CheckInActivityNew;
import com.dradaza.bible.ui.community.CommunityActivity;
import com.dradaza.bible.ui.dialog.ZenmeVelDialog;
import com.dradaza.bible.ui.me.CyroBexActivity;
import com.dradaza.bible.ui.me.MyMessageActivity;
import com.dradaza.bible.ui.read.MyNotesActivity;
import com.dradaza.bible.ui.removead.RemoveAdActivity;
import com.dradaza.bible.ui.settings.NotificationSettingActivity;
import com.dradaza.bible.ui.team.InviteJoinTeamActivity;
import com.dradaza.bible.ui.user.LoginActivity;
import com.dradaza.bible.ui.user.RegisterGuiActivity;
import com.dradaza.bible.utils.ChoosePictureUtils;
import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.TaskService;
import com.dradaza.bible.utils.Utils;

import app.analytics.EventTracker;

import app.databinding.BaseSettingsBinding;

import com.facebook.CallbackManager;

import app.api.request.SurveyRequest;

import app.bible.support.DeepLinkHelper;
import app.bible.support.RemoveAdBilling;
import app.bible.support.UserSession;

import app.crossword.CrossWordViewModel;

import handlers.CrossWordLoadedCallback;
import handlers.FeedbackCallback;
import handlers.QuizLoadedCallback;

import app.home.HomeViewModel;

import app.net.ApiResponse;

import app.network.message.UpdateMessageRequest;

import app.share.LoadingDialog;
import app.share.ShareDialog;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.ui.MoreAdapter;

import app.viewmodel.factory.AppViewModelProviders;


import util.DensityUtils;

import quiz.QuizController;

import java.io.File;

public class MoreFragment extends BaseFragment implements View.OnClickListener, MoreAdapter.MoreItemListener {
    /**
     * Serves as the default unread-message count when the preference is missing and as the user id
     * sent for logged-out users.
     */
    public static final int DEFAULT_ZERO = 0;
    public BaseSettingsBinding binding;
    /**
     * Set by refreshUserState, which onViewCreated calls before any click listener can fire, so
     * the click handlers can read it.
     */
    public UserSession userManager;
    /**
     * Created lazily on the first avatar pick and then reused, so it stays null until the first
     * pick and onActivityResult checks for that.
     */
    public ChoosePictureUtils picturePicker;
    public HomeViewModel viewModel;
    public LoadingDialog taskHelper;
    public MoreAdapter adapter;
    /**
     * Replaced on every share click, and onActivityResult forwards results only to the most recent
     * manager.
     */
    public CallbackManager shareCallbackManager;

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflated with no parent and without attaching; the binding's root is returned as the
        // fragment's content view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_more, null, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state, avatar and unread count can change while other activities are on top, so
        // they are re-read each time the fragment resumes.
        refreshUserState();
        applyThemeColors();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = AppViewModelProviders.forActivity(getActivity()).get(HomeViewModel.class);
        taskHelper = new LoadingDialog(getActivity());
        adapter = new MoreAdapter(binding.recyclerView);
        // The adapter reports item clicks through this listener, and they arrive in
        // handleItemClick.
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);
        binding.ivUserIcon.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
        binding.ivMoreExit.setOnClickListener(this);
        binding.flMoreMessage.setOnClickListener(this);
        // Change animations are turned off so that notifyDataSetChanged, called after red-dot
        // flags are cleared, rebinds items in place instead of cross-fading them.
        if (binding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        applyThemeColors();
        refreshUserState();
    }

    public final void applyThemeColors() {
        // Mode 1 selects the plain drawables with one text color; every other mode value selects
        // the _night resources with a different color, and loadUserIcon repeats the same check for
        // the avatar border.
        if (Utils.getCurrentMode() == 1) {
            binding.tvNickname.setTextColor(0xff675860);
            binding.ivMoreExit.setImageResource(R.drawable.img_icon_more_exit);
            binding.tvSignUp.setBackgroundResource(R.drawable.shape_login_enter_bg);
            binding.tvSignUp.setTextColor(0xff675860);
            binding.tvSignIn.setBackgroundResource(R.drawable.shape_login_enter_bg);
            binding.tvSignIn.setTextColor(0xff675860);
        } else {
            binding.tvNickname.setTextColor(0xffffffff);
            binding.ivMoreExit.setImageResource(R.drawable.img_icon_more_exit_night);
            binding.tvSignUp.setBackgroundResource(R.drawable.shape_login_enter_bg_night);
            binding.tvSignUp.setTextColor(0xffffffff);
            binding.tvSignIn.setBackgroundResource(R.drawable.shape_login_enter_bg_night);
            binding.tvSignIn.setTextColor(0xffffffff);
        }
    }

    public final void refreshUserState() {
        userManager = UserSession.getInstance();
        // When logged in, the sign-in and sign-up buttons are hidden and the nickname is shown
        // through the my_nickname format string together with the exit icon; otherwise the
        // reverse.
        if (userManager.isLogin()) {
            binding.tvSignIn.setVisibility(View.GONE);
            binding.tvSignUp.setVisibility(View.GONE);
            binding.tvNickname.setVisibility(View.VISIBLE);
            binding.ivMoreExit.setVisibility(View.VISIBLE);
            binding.tvNickname.setText(String.format(getString(R.string.my_nickname), userManager.getNickname()));
        } else {
            binding.tvSignIn.setVisibility(View.VISIBLE);
            binding.tvSignUp.setVisibility(View.VISIBLE);
            binding.tvNickname.setVisibility(View.GONE);
            binding.ivMoreExit.setVisibility(View.GONE);
        }
        // The icon is reloaded on every refresh, so signing out falls back to the default avatar
        // because imageUrl stays null.
        loadUserIcon();
        // The red dot shows only when the stored count is above zero; a missing key reads as
        // DEFAULT_ZERO and hides it.
        if (SPUtil.getInstant().get("mynews_unread_num", DEFAULT_ZERO) > 0) {
            binding.messageRedPoint.setVisibility(View.VISIBLE);
        } else {
            binding.messageRedPoint.setVisibility(View.GONE);
        }
    }

    public final void loadUserIcon() {
        // Stays null when logged out, which stops the method right after the default icon has been
        // drawn.
        String imageUrl = null;
        if (userManager.isLogin()) {
            imageUrl = ((UserInfo) userManager.userInfo).getImages();
        }
        int borderColor = Utils.getCurrentMode() == 1 ? 0x33000000 : 0x1affffff;
        // The default icon is drawn first, sized to 60dp with a border of width 3, so the view
        // shows a formatted avatar before and without any network load.
        Bitmap bitmapDef = BitmapFactory.decodeResource(getResources(), R.drawable.img_icon_def);
        final Bitmap formatedBitmapDef = com.dradaza.bible.utils.BitmapUtils.formatIcon(DensityUtils.dp2px(60.0f),
                bitmapDef, borderColor, 3);
        binding.ivUserIcon.setImageBitmap(formatedBitmapDef);

        // A null or empty URL ends the method with only the default icon in place.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // A relative path gets the host from the api.host system property prepended, so a value
        // such as /avatar/1.png becomes the host followed by that path.
        if (!imageUrl.startsWith("http")) {
            imageUrl = System.getProperty("api.host", "https://api.app-backend.example") + imageUrl;
        }

        final int fBorderColor = borderColor;
        // The placeholder and the error image are both the formatted default, so a failed load
        // still looks like the default avatar.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(MoreFragment.this)
                .load(imageUrl)
                .placeholder(new BitmapDrawable(formatedBitmapDef)))
                .error(new BitmapDrawable(formatedBitmapDef));

        // redraw the loaded avatar with the border and show it on the main thread
        builder.into(new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                Drawable drawable = (Drawable) resource;

                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();

                // Drawables that may have transparency get ARGB_8888 so alpha is kept; opaque ones
                // use RGB_565, which takes 2 bytes per pixel instead of 4.
                Bitmap.Config config =
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565;
                Bitmap bitmap = Bitmap.createBitmap(w, h, config);
                Canvas canvas = new Canvas(bitmap);
                // Bounds must be set before draw so that the drawable fills the whole bitmap at
                // its intrinsic size.
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);

                // Uses the same 60dp size, border color and width 3 as the default, so the loaded
                // avatar and the fallback have the same shape.
                Bitmap b = com.dradaza.bible.utils.BitmapUtils.formatIcon(DensityUtils.dp2px(60.0f), bitmap,
                        fBorderColor, 3);
                binding.ivUserIcon.setImageBitmap(b);
            }
        });
    }

    public final void pickPicture() {
        if (picturePicker == null) {
            picturePicker = new ChoosePictureUtils(this);
        }
        // Cropping is switched on before every gallery launch, including when the picker instance
        // is reused.
        picturePicker.setIsCrop(true);
        picturePicker.selectPicFromGallary();
    }

    @Override
    public void handleItemClick(MoreItem item) {
        // Tags without a case, such as 16, fall through to default and do nothing.
        switch (item.tag) {
            case 1:
                Intent intent = new Intent(baseActivity, CheckInActivityNew.class);
                startActivity(intent);
                break;
            case 2:
                navigateWithAnim(6, null, R.anim.bottom_to_up_alpha_anim, R.anim.fragment_none_anim);
                EventTracker.getInstance().logEvent("plan_enter");
                break;
            case 3:
                QuizController quizController = AppViewModelProviders
                    .forActivity(getActivity()).get(QuizController.class);
                // The quiz load is subscribed with a callback that is given this fragment; nothing
                // else happens here.
                quizController.loadQuizBean().subscribe(new QuizLoadedCallback(this));
                break;
            case 4:
                CrossWordViewModel viewModelCrossword = AppViewModelProviders
                        .forActivity(getActivity()).get(CrossWordViewModel.class);
                viewModelCrossword.loadCrossWord().subscribe(new CrossWordLoadedCallback(this));
                break;
            case 5:
                // Tags 5 and 6 navigate to the same destination 7 and differ only in show_tag, 2
                // here and 1 in the next case.
                Bundle bundleApp = new Bundle();
                bundleApp.putBoolean("return_to_discover", true);
                bundleApp.putInt("show_tag", 2);
                navigateTo(7, bundleApp);
                break;
            case 6:
                Bundle bundleGame = new Bundle();
                bundleGame.putBoolean("return_to_discover", true);
                bundleGame.putInt("show_tag", 1);
                navigateTo(7, bundleGame);
                break;
            case 7:
                new ZenmeVelDialog().showDialog(getChildFragmentManager());
                // The flag is cleared and then the whole list is rebound, so items are redrawn
                // with the new preference value.
                SPUtil.getInstant().save("do_you_know_has_red_point", false);
                adapter.notifyDataSetChanged();
                break;
            case 8:
                // Tags 8, 9 and 10 open the same activity with func_type 1, 2 and 3; all use
                // request code 66, whose result onActivityResult turns into navigation.
                Intent intentFav = new Intent(baseActivity, MyNotesActivity.class);
                intentFav.putExtra("func_type", 1);
                startActivityForResult(intentFav, 66);
                EventTracker.getInstance().logEvent("read_myNotes_openConta");
                break;
            case 9:
                Intent intentMarks = new Intent(baseActivity, MyNotesActivity.class);
                intentMarks.putExtra("func_type", 2);
                startActivityForResult(intentMarks, 66);
                EventTracker.getInstance().logEvent("read_myNotes_openConta");
                break;
            case 10:
                Intent intentMyNotes = new Intent(baseActivity, MyNotesActivity.class);
                intentMyNotes.putExtra("func_type", 3);
                startActivityForResult(intentMyNotes, 66);
                EventTracker.getInstance().logEvent("read_myNotes_openConta");
                break;
            case 11:
                SPUtil.getInstant().save("multi_edition_red_point_visible", false);
                // Request code 1042 lets onActivityResult check whether the language changed and
                // restart the activity.
                startActivityForResult(new Intent(baseActivity, CyroBexActivity.class), 1042);
                EventTracker.getInstance().logEvent("account_version_open");
                break;
            case 13:
                // This preference is saved as the int 1, unlike the boolean flags cleared by the
                // other tags.
                SPUtil.getInstant().save("notification_setting_redpoint", 1);
                startActivity(new Intent(baseActivity, NotificationSettingActivity.class));
                EventTracker.getInstance().logEvent("My_Setting_PV");
                break;
            case 14:
                SPUtil.getInstant().save("feedback_red_point_visible", false);
                SurveyRequest request = new SurveyRequest();
                request.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
                // Logged-out users are sent with user id DEFAULT_ZERO.
                request.user_id = UserSession.getInstance().isLogin() ? UserSession.getInstance().getUserId()
                        : DEFAULT_ZERO;
                fragmentHelper.requestAsync(request, new FeedbackCallback(this));
                break;
            case 18:
                Intent intent6 = new Intent(baseActivity, AboutUsActivity.class);
                startActivity(intent6);
                break;
            case 17:
                // An existing purchase ends the click; logged-out users are sent to registration,
                // so only logged-in users without the purchase reach RemoveAdActivity and log the
                // event.
                if (RemoveAdBilling.isRemoveAdPurchased()) {
                    return;
                }
                UserSession userManager = UserSession.getInstance();
                if (!userManager.isLogin()) {
                    Intent intent3 = new Intent(baseActivity, RegisterGuiActivity.class);
                    startActivity(intent3);
                    return;
                }
                Intent intent8 = new Intent(baseActivity, RemoveAdActivity.class);
                startActivity(intent8);
                EventTracker.getInstance().logEvent("My_Purchase_click");
                break;
            case 19:
                Intent intent85 = new Intent(baseActivity, CommunityActivity.class);
                startActivity(intent85);
                SPUtil.getInstant().save("more_community_has_red_point", false);
                adapter.notifyDataSetChanged();
                break;
            case 15:
                Intent intent84 = new Intent(baseActivity, InviteJoinTeamActivity.class);
                startActivity(intent84);
                break;
            case 12:
                CallbackManager manager = CallbackManager.Factory.create();
                // Kept in the field so that onActivityResult can pass results back to the share
                // dialog's manager.
                shareCallbackManager = manager;
                ShareDialog dialog = new ShareDialog(shareCallbackManager, this);
                ShareContentBean contentBean = new ShareContentBean();
                contentBean.setContent(getString(R.string.app_short_description));
                dialog.shareSource = "more";
                contentBean.setBottomText("\nhttps://www.share-page.example/h5/");
                contentBean.setShareUrl("https://www.share-page.example/h5/");
                contentBean.setFeature("account_sharing_link");
                dialog.shareContent = contentBean;
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This code returns early, so the picker and the share manager never see a 1042 result.
        if (requestCode == 1042) {
            boolean isChanged = SPUtil.getInstant().get("is_language_changed", false);
            // The restart happens only when the language flag is set and the host activity is a
            // BaseActivity.
            if (isChanged && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).restartActivity();
            }
            return;
        }
        File file = null;
        if (picturePicker != null) {
            // The picker returns a file only for its own results; for any other code file stays
            // null.
            file = picturePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (shareCallbackManager != null) {
            shareCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (file != null && file.exists()) {
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            // The background task starts only for a logged-in user and a bitmap that decoded
            // successfully and is not recycled.
            if (UserSession.getInstance().isLogin() && bitmap != null && !bitmap.isRecycled()) {
                TaskService.getInstance().doBackTask(new androidx.constraintlayout.motion.widget.MultiCaseRunnable(this, bitmap));
            }
        }
        if (requestCode == 66) {
            // A null Intent skips navigation; a missing note_position defaults to 0.
            if (data != null) {
                MyNoteItemBean noteItemBean = (MyNoteItemBean) data.getSerializableExtra("item_note_bean");
                int pos = data.getIntExtra("note_position", 0);
                Bundle b = new Bundle();
                b.putSerializable("from_note", noteItemBean);
                b.putInt("position", pos);
                navigateTo(1, b);
            }
        } else if (requestCode == 65) {
            if (data != null) {
                MessageItemBean bean = (MessageItemBean) data.getSerializableExtra("item_news_bean");
                int pos = data.getIntExtra("news_position", 0);
                Bundle b = new Bundle();
                b.putSerializable("from_news", bean);
                b.putInt("position", pos);
                navigateTo(1, b);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_more_message:
                // Logged-out users are sent to registration instead of the message list.
                if (!UserSession.getInstance().isLogin()) {
                    Intent intent = new Intent(baseActivity, RegisterGuiActivity.class);
                    startActivity(intent);
                    return;
                }
                startActivityForResult(new Intent(baseActivity, MyMessageActivity.class), 65);
                FragmentActivity activity = getActivity();
                if (activity instanceof MainActivity) {
                    // The stored unread count is reset only when the host is MainActivity, but the
                    // dot below is hidden in every case.
                    SPUtil.getInstant().save("mynews_unread_num", 0);
                }
                binding.messageRedPoint.setVisibility(View.GONE);
                UpdateMessageRequest updateMessageRequest = new UpdateMessageRequest();
                updateMessageRequest.user_id = UserSession.getInstance().getUserId();
                updateMessageRequest.edition_id = BibleDbHelper.getInstance().getCurrentBibleEditionId();
                // The read state is sent with the user and edition ids and no handler, so the
                // response is not acted on here.
                fragmentHelper.enqueueRequest(updateMessageRequest, ApiResponse.class, null);
                EventTracker.getInstance().logEvent("account_notif");
                break;
            case R.id.tv_sign_in:
                Intent intentLogin = new Intent(getContext(), LoginActivity.class);
                startActivity(intentLogin);
                break;
            case R.id.tv_sign_up:
                Intent intent1 = new Intent(getActivity(), RegisterGuiActivity.class);
                startActivity(intent1);
                break;
            case R.id.iv_more_exit:
                // clear the cached login
                SPUtil.getInstant().save("user_info", "");
                userManager.setUserInfoJson("");
                userManager.userInfo = null;
                // Runs after the stored user info and the session are cleared, so the screen
                // returns to the sign-in buttons and the default avatar.
                refreshUserState();
                new DeepLinkHelper(baseActivity).prefetchShareLinks();
                // The remove-ad purchase flag is reset on sign-out, so the next user starts
                // without it.
                RemoveAdBilling.setRemoveAdPurchased(false);
                FirebaseNotifyService.uploadStoredToken(getContext());
                BookNoteDbManager.getInstance().setNativeDbDataUseridTo0();
                break;
            case R.id.iv_user_icon:
                // Only logged-in users can change the avatar. The picker opens only inside
                // MainActivity and only when requestStoragePermission returns true.
                if (!userManager.isLogin()) {
                    return;
                }
                FragmentActivity act = getActivity();
                // The picker opens only if requestStoragePermission returns true; otherwise
                // onPermissionResult can open it later.
                if (act instanceof MainActivity && ((MainActivity) act).requestStoragePermission()) {
                    pickPicture();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The storage permission asked for before the avatar picker: once granted, the picker opens.
     */
    public void onPermissionResult(boolean[] resultPermission, String[] permissions) {
        // Only the first result is checked, and an empty array opens nothing.
        if (resultPermission.length > 0 && resultPermission[0]) {
            pickPicture();
        }
    }
}
