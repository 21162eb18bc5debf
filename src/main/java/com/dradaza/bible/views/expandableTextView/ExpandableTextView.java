/*
 * Shows text cut to a set number of lines with an ellipsis and a clickable open suffix, and
 * switches to the full text followed by a clickable close suffix. setOriginalText measures the
 * text with StaticLayout at the width given to initWidth, builds both versions and records the
 * closed height. The suffix spans, rebuilt by their setters, call switchOpenClose when tapped.
 * open and close either swap the text and line limit at once and notify OpenAndCloseCallback, or,
 * when hasAnimation is set, run an ExpandCollapseAnimation on the layout height. Width, max lines,
 * suffixes and the new-line option must be set before setOriginalText, because it reads them only
 * then.
 */
package com.dradaza.bible.views.expandableTextView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpandableTextView extends androidx.appcompat.widget.AppCompatTextView {

    private static final String TAG = "ExpandableTextView";

    private static final int DEFAULT_MAX_LINE = 3;

    /**
     * A single horizontal ellipsis character, appended after the cut text.
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});

    private static final String DEFAULT_OPEN_SUFFIX = " Unfold ";

    private static final String DEFAULT_CLOSE_SUFFIX = " Fold ";

    /**
     * The full text plus, when the text is expandable, an optional line break and the close
     * suffix; it is shown when open.
     */
    private SpannableStringBuilder mOpenSpannableStr;

    /**
     * The cut text plus ellipsis and open suffix, shown when closed; it stays empty when the text
     * fits.
     */
    private SpannableStringBuilder mCloseSpannableStr;

    private CharSequenceToSpannableHandler mCharSequenceToSpannableHandler;

    /**
     * Pixel height of the closed text including vertical padding; it is where the open animation
     * starts and the close animation ends.
     */
    private int mCLoseHeight;

    /**
     * Pixel height of the full text including padding, measured again on each animated open.
     */
    private int mOpenHeight;

    private Animation mOpenAnim;

    private Animation mCloseAnim;

    /**
     * Set when an animation starts and cleared when it ends; an open or close request that arrives
     * during a run does not start another.
     */
    public volatile boolean animating = false;

    /**
     * True while the cut text is shown; setOriginalText sets it to mExpandable.
     */
    public boolean isClosed = false;

    private boolean mCloseInNewLine;

    /**
     * True only when the text, laid out at initWidth, has more lines than mMaxLines.
     */
    private boolean mExpandable;

    private int mMaxLines = DEFAULT_MAX_LINE;

    private int mOpenSuffixColor;

    private String mOpenSuffixStr = DEFAULT_OPEN_SUFFIX;

    @Nullable
    private SpannableString mOpenSuffixSpan;

    private int mCloseSuffixColor;

    private String mCloseSuffixStr = DEFAULT_CLOSE_SUFFIX;

    @Nullable
    private SpannableString mCloseSuffixSpan;

    /**
     * Width in pixels used for all text measurement in place of the view's measured width, so
     * initWidth must be called before setOriginalText.
     */
    private int initWidth = 0;

    private boolean hasAnimation = false;

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    public interface CharSequenceToSpannableHandler {

        /**
         * 将char sequence 转换为span
         *
         * @param charSequence
         * @return
         */
        @NonNull
        SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence);

    }

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    public OpenAndCloseCallback mOpenCloseCallback;

    public void setOpenAndCloseCallback(OpenAndCloseCallback callback) {
        this.mOpenCloseCallback = callback;
    }

    public void initWidth(int width) {
        initWidth = width;
    }

    public ExpandableTextView(Context context) {
        super(context);
        initialize();
    }

    /**
     * 设置将文字转换为SPANNABLE的处理器
     *
     * @param charSequenceToSpannableHandler
     */
    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler charSequenceToSpannableHandler) {
        this.mCharSequenceToSpannableHandler = charSequenceToSpannableHandler;
    }

    private SpannableStringBuilder charSequenceToSpannable(@NonNull CharSequence charSequence) {
        // Falls back to a plain SpannableStringBuilder copy when no handler is set or the handler
        // returns null, so callers always get a builder they can append to.
        SpannableStringBuilder resultFromHandler = mCharSequenceToSpannableHandler != null ? mCharSequenceToSpannableHandler.charSequenceToSpannable(charSequence) : null;
        return resultFromHandler != null ? resultFromHandler : new SpannableStringBuilder(charSequence);
    }

    public void setOriginalText(CharSequence text) {
        originalText = text;

        //初始化操作
        mExpandable = false;
        // Clears state from earlier text; nulling both animations makes them be rebuilt with the
        // new heights.
        mCloseSpannableStr = new SpannableStringBuilder();
        mOpenAnim = null;
        mCloseAnim = null;

        int maxLines = mMaxLines;

        // Two separate builders are used because originalSpan is only measured while
        // mOpenSpannableStr gets suffixes appended.
        SpannableStringBuilder originalSpan = charSequenceToSpannable(text);
        mOpenSpannableStr = charSequenceToSpannable(text);

        if (maxLines != -1) { //如果最大行数为-1 就不用解析成可展开/折叠的文字了直接显示出来即可
            Layout layout = createStaticLayout(originalSpan);
            mExpandable = layout.getLineCount() > maxLines;
            // For example, with mMaxLines 3, text that lays out in 5 lines is expandable, and text
            // of 3 lines or fewer is shown as it is.
            if (mExpandable) {

                if (mCloseInNewLine) {//如果展开后在新行
                    mOpenSpannableStr.append("\n");
                }
                if (mCloseSuffixSpan != null) {
                    mOpenSpannableStr.append(mCloseSuffixSpan);//展开文本后面加上收起后缀
                }

                //获取所有的字符数
                int totalLen = text.length();

                //获取最大行的结束位置
                int endPos = layout.getLineEnd(maxLines - 1);

                //初始化折叠文本
                if (totalLen <= endPos) {
                    mCloseSpannableStr = charSequenceToSpannable(text);
                } else {
                    CharSequence subSequence = text.subSequence(0, endPos);
                    mCloseSpannableStr = charSequenceToSpannable(subSequence);
                }

                // Measures the closed text exactly as it will be shown, with ellipsis and open
                // suffix, because those can push it past the line limit.
                SpannableStringBuilder span = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                if (mOpenSuffixSpan != null) {
                    span.append(mOpenSuffixSpan);
                }
                layout = createStaticLayout(span);

                //如果折叠文本大于最大行数,不断循环,直到折叠文本小于等于最大行数
                while (layout.getLineCount() > maxLines) {
                    //删掉最后再试试
                    int delCount = mCloseSpannableStr.length() - 1;
                    // Stops once the cut text is empty, so an ellipsis and suffix that alone
                    // exceed the limit cannot keep the loop going.
                    if (delCount == -1) {
                        break;
                    }
                    // Each pass cuts one more character from the end of the original text, so a
                    // 120-character cut becomes text[0, 119), and then measures again.
                    if (totalLen <= delCount) {
                        mCloseSpannableStr = charSequenceToSpannable(text);
                    } else {
                        CharSequence subSequence = text.subSequence(0, delCount);
                        mCloseSpannableStr = charSequenceToSpannable(subSequence);
                    }
                    span = charSequenceToSpannable(mCloseSpannableStr).append(ELLIPSIS_STRING);
                    if (mOpenSuffixSpan != null) {
                        span.append(mOpenSuffixSpan);
                    }
                    layout = createStaticLayout(span);
                }

                if (mOpenSuffixSpan != null) {
                    // Moves the cut point back by the suffix length: a 120-character cut with the
                    // 8-character default suffix gives pic 112.
                    int pic = mCloseSpannableStr.length() - mOpenSuffixSpan.length();
                    // Skipped when the cut is shorter than the suffix.
                    if (pic >= 0 && text.length() > pic) {
                        //按原文与后缀中英文字符数的差值，再往前多删几个字符
                        CharSequence cs = text.subSequence(pic, pic + mOpenSuffixSpan.length());
                        // If the 8 characters at that point are all printable ASCII like the
                        // default suffix, han is 0 and one more character is dropped, giving 111.
                        // If any of them is not printable ASCII, han+1 is at most 0 and pic stays
                        // at 112.
                        int han = hasEnCharCount(cs) - hasEnCharCount(mOpenSuffixSpan);
                        if (han + 1 > 0) {
                            pic = Math.max(0, pic - (han + 1));
                        }

                        cs = text.subSequence(0, pic);
                        mCloseSpannableStr = charSequenceToSpannable(cs);
                    }
                }

                // The closed height comes from the last layout measured in the loop, taken before
                // the further trim above.
                mCLoseHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
                mCloseSpannableStr
                        .append(ELLIPSIS_STRING);

                if (mOpenSuffixSpan != null) {
                    mCloseSpannableStr.append(mOpenSuffixSpan);
                }

            }
        }

        // Text that fits starts out open, and suffix taps do nothing while mExpandable is false.
        isClosed = mExpandable;
        if (isClosed) {
            setText(mCloseSpannableStr);
        } else {
            // Text that is not expandable is shown as given, without the handler's conversion or
            // any suffix.
            setText(text);
        }
    }

    /**
     * Counts characters in the printable ASCII range 32 to 126, and returns 0 for null or empty
     * input.
     */
    private int hasEnCharCount(CharSequence cs) {
        int length = 0;
        if (!TextUtils.isEmpty(cs)) {
            for (int i = 0; i < cs.length(); i++) {
                char charAt = cs.charAt(i);
                if (charAt >= 32 && charAt <= 126) {
                    length = length + 1;
                }

            }
        }
        return length;
    }

    private void executeOpenAnim() {
        if (mOpenAnim == null) {
            // Start and end heights are fixed when this animation is first built and reused on
            // every later open until the text is set again.
            mOpenAnim = new ExpandCollapseAnimation(ExpandableTextView.this, mCLoseHeight, mOpenHeight);
            mOpenAnim.setFillAfter(true);
            mOpenAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Lifts the line limit and shows the full text as the run begins, so the
                    // content is already there while the height grows.
                    ExpandableTextView.super.setMaxLines(Integer.MAX_VALUE);
                    ExpandableTextView.this.setText(mOpenSpannableStr);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Returns the height to WRAP_CONTENT, because the animation left a fixed pixel
                    // height in the layout params.
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                    ExpandableTextView.this.animating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // The animation object is built even when a run is in progress; only starting it is
        // skipped.
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mOpenAnim);
    }

    private void executeCloseAnim() {
        if (mCloseAnim == null) {
            // Takes mOpenHeight as it stands when this animation is first built; it is set by
            // animated opens.
            mCloseAnim = new ExpandCollapseAnimation(ExpandableTextView.this, mOpenHeight, mCLoseHeight);
            mCloseAnim.setFillAfter(true);
            mCloseAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ExpandableTextView.this.animating = false;
                    // The line limit and cut text come back only after the height has shrunk, so
                    // the full text stays visible during the collapse.
                    ExpandableTextView.super.setMaxLines(mMaxLines);
                    ExpandableTextView.this.setText(mCloseSpannableStr);
                    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    requestLayout();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (animating) {
            return;
        }
        animating = true;
        clearAnimation();
        startAnimation(mCloseAnim);
    }

    /**
     * 设置最大行数
     * 先调用 {@link #setOriginalText(CharSequence)} ,再调用该方法无效
     * 如果你想设置最大行数，请先调用该方法，在设置文字
     * 因为先调用 {@link #setOriginalText(CharSequence)} ,会直接给 textView 设置文字后
     * 再调用 {@link #setMaxLines} 是不起效应的
     * @param maxLine 最大行数
     */
    @Override
    public void setMaxLines(int maxLine) {
        // Stored so setOriginalText and close can reapply it; open lifts the limit through super,
        // so mMaxLines keeps the closed value.
        this.mMaxLines = maxLine;
        super.setMaxLines(maxLine);
    }

    private CharSequence originalText;

    /**
     * Unlike a suffix tap, this records the requested state even when the text is not expandable,
     * but changes the display only when it is.
     */
    public void updateOpenOrClose(boolean isClose) {
        isClosed = isClose;
        if (mExpandable) {
            if (isClosed) {
                close();
            } else {
                open();
            }
        }
    }

    public void setOpenSuffix(String suffix) {
        mOpenSuffixStr = suffix;
        updateOpenSuffixSpan();
    }

    public void setOpenSuffixColor(@ColorInt int openSuffixColor) {
        mOpenSuffixColor = openSuffixColor;
        updateOpenSuffixSpan();
    }

    public void setCloseSuffix(String suffix) {
        mCloseSuffixStr = suffix;
        updateCloseSuffixSpan();
    }

    public void setCloseSuffixColor(@ColorInt int closeSuffixColor) {
        mCloseSuffixColor = closeSuffixColor;
        updateCloseSuffixSpan();
    }

    /**
     * Rebuilds the close suffix because its alignment span depends on this flag; setOriginalText
     * also reads it to add a line break.
     */
    public void setCloseInNewLine(boolean closeInNewLine) {
        mCloseInNewLine = closeInNewLine;
        updateCloseSuffixSpan();
    }

    /**
     * Called from both suffix spans; it flips isClosed and shows the matching text.
     */
    private void switchOpenClose() {
        if (mExpandable) {
            isClosed = !isClosed;
            if (isClosed) {
                close();
            } else {
                open();
            }
        }
    }

    private Layout createStaticLayout(SpannableStringBuilder spanStr) {
        // Uses initWidth, not the measured width: initWidth 1000 with 16 px padding on each side
        // lays the text out in 968 px.
        int availableContentWidth = initWidth - getPaddingLeft() - getPaddingRight();
        // StaticLayout.Builder exists from API 23; older versions use the constructor with the
        // same alignment, spacing and padding settings.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(spanStr, 0, spanStr.length(), getPaint(), availableContentWidth);
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setIncludePad(getIncludeFontPadding())
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
            return builder.build();
        } else {
            return new StaticLayout(spanStr,
                    getPaint(),
                    availableContentWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(),
                    getIncludeFontPadding());
        }
    }

    private void updateOpenSuffixSpan() {
        if (TextUtils.isEmpty(mOpenSuffixStr)) {
            mOpenSuffixSpan = null;
        } else {
            mOpenSuffixSpan = new SpannableString(mOpenSuffixStr);
            // The span covers the whole open suffix and draws it without underline, in the suffix
            // color and the view's typeface.
            mOpenSuffixSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    switchOpenClose();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mOpenSuffixColor);
                    ds.setUnderlineText(false);
                    ds.setTypeface(getTypeface());
                }
            }, 0, mOpenSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    private void updateCloseSuffixSpan() {
        if (TextUtils.isEmpty(mCloseSuffixStr)) {
            mCloseSuffixSpan = null;
        } else {
            mCloseSuffixSpan = new SpannableString(mCloseSuffixStr);
            if (mCloseInNewLine) {
                //折叠到新行的情况下，第一个字符设置为反向对齐
                mCloseSuffixSpan.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The click span starts at index 1, so in the default " Fold " the leading space is
            // not clickable.
            mCloseSuffixSpan.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    switchOpenClose();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mCloseSuffixColor);
                    ds.setUnderlineText(false);
                    ds.setTypeface(getTypeface());
                }
            }, 1, mCloseSuffixStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Without animation the switch is immediate and the callback fires; the animated path does not
     * call OpenAndCloseCallback.
     */
    private void close() {
        if (hasAnimation){
            executeCloseAnim();
        }else{
            super.setMaxLines(mMaxLines);
            ExpandableTextView.this.setText(mCloseSpannableStr);
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onClose();
            }
        }
    }

    private void open() {
        if (hasAnimation){
            // Measures the full text at initWidth now, because the open animation takes its target
            // height from this value.
            Layout layout = createStaticLayout(mOpenSpannableStr);
            mOpenHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();
            executeOpenAnim();
        }else{
            super.setMaxLines(Integer.MAX_VALUE);
            ExpandableTextView.this.setText(mOpenSpannableStr);
            if (mOpenCloseCallback != null) {
                mOpenCloseCallback.onOpen();
            }

        }

    }

    private void initialize() {
        // Both suffixes get the same default color until their setters change it.
        mOpenSuffixColor = mCloseSuffixColor = Color.parseColor("#d2b59a");

        // enable click to open & close
        setMovementMethod(OverLinkMovementMethod.getInstance());

        // createStaticLayout passes this same setting to its layouts, so measured heights follow
        // whatever is set here.
        setIncludeFontPadding(false);

        // Builds the default suffix spans, so text set before any suffix setter is called still
        // gets the Unfold and Fold links.
        updateOpenSuffixSpan();
        updateCloseSuffixSpan();


    }

    @Override
    public boolean hasOverlappingRendering() {
        // Tells the framework the view needs no offscreen layer when drawn with alpha.
        return false;
    }

    /**
     * Animates by rewriting the target's layout height on every frame, not by scaling it.
     */
    public class ExpandCollapseAnimation extends Animation {
        private final View mTargetView;
        private final int mStartHeight;
        private final int mEndHeight;

        public ExpandCollapseAnimation(View view, int start, int end) {
            mTargetView = view;
            mStartHeight = start;
            mEndHeight = end;
            setDuration(280);//动画过度时间

        }

        /**
         * With a start of 200 px, an end of 500 px and interpolatedTime 0.5, the height is 200 +
         * 300 × 0.5 = 350 px; scroll is reset so the text stays at the top.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            //interpolatedTime 动画执行时间(已经执行过了百分之几)
            mTargetView.setScrollY(0);
            //此处计算控件的当前高度，用起始高度加上高度差乘以执行时间
            mTargetView.getLayoutParams().height = (int) (mStartHeight + (mEndHeight - mStartHeight) * interpolatedTime);
            mTargetView.requestLayout();


        }
    }
}
