/*
 * Drives a two-step password reset form that lives on one layout. While sectionLayout is visible,
 * the confirm click checks the email in nameInput and a non-empty code in remarkInput, then sends
 * the code with userId. The send-code click mails a code to that address. When sectionLayout is
 * not visible, the same confirm click checks two password fields, requires them to match, and
 * posts the new password. Every check reports through the single shared actionLayout/titleText
 * banner, so a later check hides or overwrites an earlier message; each request callback receives
 * this activity.
 */
package com.dradaza.bible.ui.user;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import bible.offline.lite.kjvbible.R;

import account.ui.ForgetPasswordCodeCallback;
import account.ui.ForgetPasswordResetCallback;
import account.ui.ForgetPasswordSendCodeCallback;

import api.request2.VerificationCodeRequest;
import api.request2.VerificationEmailRequest;
import api.request2.VerificationUpdateRequest;

import app.databinding.FormLayoutBinding;

import com.dradaza.bible.ui.base.BaseActivity;
import com.dradaza.bible.utils.Utils;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    public FormLayoutBinding b;
    public static final int DEFAULT_STEP = 0;
    /**
     * Sent as user_id by both the code check and the password update. This class never assigns it,
     * so it keeps its default 0 until other code sets the public field.
     */
    public int userId;
    /**
     * Epoch milliseconds of the last code send, read by onResume to decide whether the 60-second
     * resend wait is over. It starts at 0, which always counts as expired.
     */
    public long lastSendTime = 0;

    /**
     * Sizes and places iconImage over the band found in arrowImage's bitmap. The drawable must be
     * a BitmapDrawable or the cast below throws, and both views must carry
     * FrameLayout.LayoutParams.
     */
    public final void adjustImageLayout() {
        // 获取图片的原始高度和宽度
        int imageHeight = b.arrowImage.getDrawable().getIntrinsicHeight();
        int imageWidth = b.arrowImage.getDrawable().getIntrinsicWidth();

        // 获取 Image Bitmap 对象
        Drawable drawable = b.arrowImage.getDrawable();
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        // 检查并获取上下透明区域的高度
        int topTransparentRows = 0;
        int bottomEdge = 0;
        boolean isTopTransparent = false;

        // Scans the middle column from row 10 down. The first non-opaque row sets
        // topTransparentRows, and the next fully opaque row (alpha 255) sets bottomEdge and stops
        // the scan. If no non-opaque row is found, both stay 0; if no opaque row follows,
        // bottomEdge stays 0.
        for (int y = 10; y < bitmap.getHeight(); y++) {
            int pixel = bitmap.getPixel(bitmap.getWidth() / 2, y);
            int alpha = Color.alpha(pixel);

            if ((alpha != 255) && !isTopTransparent) {
                isTopTransparent = true;
                topTransparentRows = y;
            }
            if (isTopTransparent && (alpha == 255)) {
                bottomEdge = y;
                break;
            }
        }
        // 根据图片的上下透明区域，计算出原图中箭头的高度
        int bottomTransparentRows = bottomEdge;
        // 根据屏幕宽度和图片宽度的比例，计算出缩放比例
        float scaleHeight = getResources().getDisplayMetrics().widthPixels / ((float) imageWidth);
        // 根据实际图片的高度，设置层的高度
        int arrowHeight = (int) (((bottomTransparentRows - topTransparentRows) * scaleHeight));
        int arrowMargin = (int) (topTransparentRows * scaleHeight);
        //调整层的高度、位置
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) b.iconImage.getLayoutParams();
        // The icon is made square, with its side equal to the scaled band height, and pushed down
        // by the scaled band start so it lines up with the band on the stretched image.
        params.width = arrowHeight;
        params.topMargin = arrowMargin;
        params.height = arrowHeight;
        b.iconImage.setLayoutParams(params);

        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) b.arrowImage.getLayoutParams();
        // arrowImage is stretched to full screen width and its height scaled by the same factor,
        // which keeps the aspect ratio. For example, 720x400 on a 1080 px screen becomes 1080x600.
        // The icon numbers above rely on this same factor.
        imageParams.width = getResources().getDisplayMetrics().widthPixels;
        imageParams.height = (int) (getResources().getDisplayMetrics().widthPixels / ((float) imageWidth) * imageHeight);
        b.arrowImage.setLayoutParams(imageParams);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_forget_password_layout);
        b.closeIcon.setOnClickListener(this);
        b.hintText.setOnClickListener(this);
        b.counterText.setOnClickListener(this);
        // Must run after the binding exists, since it reads arrowImage's drawable and the layout
        // params of both views.
        adjustImageLayout();
        // Starts on the email-and-code step; onClick treats a visible sectionLayout as that first
        // step.
        b.buttonLayout.setVisibility(View.GONE);
        b.sectionLayout.setVisibility(View.VISIBLE);
        b.hintText.setText(getString(R.string.next_text));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the resend control only once more than 60000 ms have passed since
        // lastSendTime. With lastSendTime at 0 this holds on the first resume. Nothing here
        // disables it.
        if ((System.currentTimeMillis() - lastSendTime) > 60000) {
            b.counterText.setTextColor(getResources().getColor(R.color.color_675860));
            b.counterText.setEnabled(true);
        }
    }

    /**
     * Marks the email underline as an error and shows msg in the shared banner. It is static so
     * that code holding an activity reference can report an email problem with its own message.
     */
    public static void showEmailError(ForgetPasswordActivity activity, String msg) {
        activity.b.dividerBottom.setBackgroundResource(R.drawable.image_edittext_line_error);
        activity.b.actionLayout.setVisibility(View.VISIBLE);
        activity.b.titleText.setText(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_forget_back) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // isOk gates the request in either step; a failing check clears it so nothing is sent.
            boolean isOk = true;
            // Step one: the email must pass checkEmail before the code is looked at, so at most
            // one error shows.
            if (b.sectionLayout.getVisibility() == View.VISIBLE) {
                boolean checkEmail = checkEmail();
                if (checkEmail) {
                    // Only emptiness of the code is checked here. An empty code marks the top
                    // divider with the verification-code text as the error; a non-empty one clears
                    // that divider and hides the banner.
                    if (TextUtils.isEmpty(b.remarkInput.getText().toString())) {
                        b.dividerTop.setBackgroundResource(R.drawable.image_edittext_line_error);
                        b.actionLayout.setVisibility(View.VISIBLE);
                        b.titleText.setText(getResources().getString(R.string.verification_code));
                        isOk = false;
                    } else {
                        b.dividerTop.setBackgroundResource(R.drawable.image_edittext_line_normal);
                        b.actionLayout.setVisibility(View.INVISIBLE);
                    }

                    if (isOk) {
                        // Sends the typed code with userId for the server to check; no format
                        // check happens beyond non-empty.
                        VerificationCodeRequest request = new VerificationCodeRequest();
                        request.user_id = userId;
                        request.verification_code = b.remarkInput.getText().toString();
                        apiClient.requestAsync(request, new ForgetPasswordSendCodeCallback(this));
                    }
                }
            } else {
                // Step two: each check runs only if the one before passed, so the banner shows the
                // first failure. The order is emailInput strength, then phoneInput strength, then
                // whether the two match.
                boolean isEmail = true, isConfirm = true;
                if (com.dradaza.bible.utils.Utils.verifyPassword(b.emailInput.getText().toString())) {
                    b.underlineView.setBackgroundResource(R.drawable.image_edittext_line_normal);
                    b.actionLayout.setVisibility(View.INVISIBLE);
                } else {
                    isEmail = false;
                    b.underlineView.setBackgroundResource(R.drawable.image_edittext_line_error);
                    b.actionLayout.setVisibility(View.VISIBLE);
                    b.titleText.setText(getResources().getString(R.string.register_password_at_least_error));
                }

                if (isEmail) {
                    if (com.dradaza.bible.utils.Utils.verifyPassword(b.phoneInput.getText().toString())) {
                        b.overlayView.setBackgroundResource(R.drawable.image_edittext_line_normal);
                        b.actionLayout.setVisibility(View.INVISIBLE);
                    } else {
                        isConfirm = false;
                        b.overlayView.setBackgroundResource(R.drawable.image_edittext_line_error);
                        b.actionLayout.setVisibility(View.VISIBLE);
                        b.titleText.setText(getResources().getString(R.string.register_password_at_least_error));
                    }

                    if (isConfirm) {
                        // Uses exact, case-sensitive String.equals, so "Abc12345" and "abc12345"
                        // fail with the mismatch message.
                        if (b.emailInput.getText().toString().equals(b.phoneInput.getText().toString())) {
                            b.overlayView.setBackgroundResource(R.drawable.image_edittext_line_normal);
                            b.actionLayout.setVisibility(View.INVISIBLE);
                        } else {
                            isOk = false;
                            b.overlayView.setBackgroundResource(R.drawable.image_edittext_line_error);
                            b.actionLayout.setVisibility(View.VISIBLE);
                            b.titleText.setText(getResources().getString(R.string.passowrd_again_error));
                        }

                        if (isOk) {
                            VerificationUpdateRequest request = new VerificationUpdateRequest();
                            request.user_id = userId;
                            // The text from emailInput is what goes out as the new password;
                            // phoneInput serves only as the repeat that must equal it.
                            request.password = b.emailInput.getText().toString();
                            apiClient.requestAsync(request, new ForgetPasswordResetCallback(this));
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.tv_forget_send_code_btn) {
            // A code request needs only a valid address; the value sent is from nameInput, the
            // same field checkEmail just validated.
            boolean checkEmail = checkEmail();
            if (checkEmail) {
                VerificationEmailRequest request = new VerificationEmailRequest();
                request.email = b.nameInput.getText().toString();
                apiClient.requestAsync(request, new ForgetPasswordCodeCallback(this));
            }
        }
    }

    /**
     * Validates nameInput with Utils.verifyEmail and returns true when it passes, the reverse of
     * the login screens' validate methods. Failure marks dividerBottom and shows the illegal-email
     * text. Success hides the shared banner, which also hides any other message it held.
     */
    public final boolean checkEmail() {
        boolean isChecked = false;
        String userEmail = b.nameInput.getText().toString();

        if (com.dradaza.bible.utils.Utils.verifyEmail(userEmail)) {
            isChecked = true;
            b.dividerBottom.setBackgroundResource(R.drawable.image_edittext_line_normal);
            b.actionLayout.setVisibility(View.INVISIBLE);
        } else {
            b.dividerBottom.setBackgroundResource(R.drawable.image_edittext_line_error);
            b.actionLayout.setVisibility(View.VISIBLE);
            b.titleText.setText(getResources().getString(R.string.register_email_illegal));
        }
        return isChecked;
    }
}
