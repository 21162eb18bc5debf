/*
 * Builds an on-screen letter keyboard inside a FrameLayout and passes each tapped key's text to
 * one OnKeyDownListener. The constructor inflates the outer layout and looks up its three
 * LinearLayouts in initView. It then fills mInputLayout with one centred row per KEY array.
 * initSpecialInput can fill a second, hidden panel with accented keys in the same way. Every key
 * uses this view as its click handler, so onClick uses the key's label and tag to decide whether
 * to send text, open the accented panel or close it.
 */
package com.dradaza.bible.views.crossword;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bible.offline.lite.kjvbible.R;

import util.DensityUtils;

public class CrossInputView extends FrameLayout implements View.OnClickListener{

    private LinearLayout mInputLayout;
    private LinearLayout mInputSpecialLayout;
    private LinearLayout mInputSContent;
    /**
     * A key whose label equals this text opens the accented panel instead of being sent to the
     * listener.
     */
    private static final String KEY_PT_OTHER = "...";

    /**
     * Letter rows of 10, 9 and 7 keys; the first row's length sets the width of every key in both
     * panels.
     */
    private static String[][] KEY = new String[][]{
            new String[]{"Q", "W", "E","R","T","Y","U","I","O","P"},
            new String[]{"A", "S", "D","F","G","H","J","K","L"},
            new String[]{"Z", "X","C","V","B","N","M"},
    };
    private static String[][] ES_KEY = new String[][]{ new String[]{"Ñ", "Á", "É", "Í", "Ó", "Ú"} };

    /**
     * Accented key sets in the row format initSpecialInput expects, one inner array per row.
     */
    private static String[][] PT_KEY = new String[][]{
            new String[]{"Á","À","Ã","Ç","É","È"},
            new String[]{"Ê","Í","Ó","Ô","Ü"}
    };

    private OnKeyDownListener onKeyDownListener;

    public CrossInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_cross_input,this);
        // initView must run first because addKeys adds its rows to mInputLayout, which initView
        // looks up.
        initView();
        addKeys();
    }

    private void addKeys() {
        int pad = DensityUtils.dp2px(20.0F);
        int width = getResources().getDisplayMetrics().widthPixels;
        width -= pad;
        // Each key gets a tenth of the screen width minus the padding. If dp2px returns 60 on a
        // 1080 px screen, 1020 / 10 gives 102 px keys, and the centred 9-key row spans 918 px.
        int nw = width / KEY[0].length;
        for (int i = 0; i < KEY.length; ++i) {
            LinearLayout nLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.CENTER;
            nLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            for (int j = 0; j < KEY[i].length; ++j) {
                // Each key inflates its own item layout, and its cl_input ConstraintLayout is the
                // click target, so onClick can recognise keys by that id.
                View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_cross_input_item_def, null);
                ConstraintLayout clInput = (ConstraintLayout) root.findViewById(R.id.cl_input);
                TextView tvInputText = (TextView) root.findViewById(R.id.tv_input_text);
                clInput.setOnClickListener(this);
                tvInputText.setText(KEY[i][j]);

                nLayout.addView(root, new LinearLayout.LayoutParams(nw, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            mInputLayout.addView(nLayout, layoutParams);
        }
    }

    private void initSpecialInput(String[][] specialKey) {
        int pad = DensityUtils.dp2px(20.0F);
        int width = getResources().getDisplayMetrics().widthPixels;
        width -= pad;
        // Uses the letter keyboard's first-row length so accented keys are as wide as letter keys.
        int nw = width / KEY[0].length;
        for (int i = 0; i < specialKey.length; ++i) {
            LinearLayout nLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.gravity = Gravity.CENTER;
            nLayout.setGravity(Gravity.CENTER_HORIZONTAL);

            for (int j = 0; j < specialKey[i].length; ++j) {
                View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_cross_input_item_def, null);
                ConstraintLayout clInput = (ConstraintLayout) root.findViewById(R.id.cl_input);
                TextView tvInputText = (TextView) root.findViewById(R.id.tv_input_text);
                // Marks accented keys; onClick only checks that a tag is present, and hides the
                // accented panel after such a key is sent.
                clInput.setTag(true);
                clInput.setOnClickListener(this);
                tvInputText.setText(specialKey[i][j]);
                nLayout.addView(root, new LinearLayout.LayoutParams(nw, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            mInputSContent.addView(nLayout, layoutParams);
        }
    }

    private void initView() {
        mInputLayout = (LinearLayout) findViewById(R.id.ll_input);
        mInputSpecialLayout = (LinearLayout) findViewById(R.id.ll_input_other);
        mInputSContent = (LinearLayout)findViewById(R.id.ll_input_special);
        // The accented panel starts hidden, and a tap on its outer layout outside any key hides it
        // again.
        mInputSpecialLayout.setVisibility(GONE);
        mInputSpecialLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_input) {
            boolean isSpecialKey = view.getTag() != null;
            TextView tvInputText = (TextView) view.findViewById(R.id.tv_input_text);
            String inputStr = tvInputText.getText().toString();
            // The "..." key only opens the accented panel; it gives no haptic feedback and sends
            // nothing to the listener.
            if (KEY_PT_OTHER.equals(inputStr)) {
                mInputSpecialLayout.setVisibility(VISIBLE);
            } else {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                if (isSpecialKey) {
                    mInputSpecialLayout.setVisibility(GONE);
                }
                // With no listener set, taps still vibrate and close the accented panel, but the
                // text goes nowhere.
                if (onKeyDownListener != null) {
                    onKeyDownListener.onKeyDown(inputStr);
                }
            }
        } else if (id == R.id.ll_input_other) {
            mInputSpecialLayout.setVisibility(GONE);
        }
    }

    public void setOnKeyDownListener(OnKeyDownListener onKeyDownListener) {
        this.onKeyDownListener = onKeyDownListener;
    }

    /**
     * Receives the exact label of the tapped key, such as "Q" or an accented letter.
     */
    public interface OnKeyDownListener {
        public void onKeyDown(String strWord);
    }
}
