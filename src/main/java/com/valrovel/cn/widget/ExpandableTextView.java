/*
 * Displays long text cut to a line limit with an ellipsis and a tappable open suffix, and toggles
 * to the full text followed by a close suffix. setOriginalText measures the text with StaticLayout
 * at the width given to initWidth, builds both the truncated and the full version, and shows the
 * truncated one when the text needs more lines than allowed. A tap on a suffix span calls toggle,
 * which swaps the text either at once, firing OpenAndCloseCallback, or through a HeightAnimation
 * between heights measured earlier. Width, line limit and suffix settings must be set before
 * setOriginalText, because the texts are built there.
 */
package com.valrovel.cn.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class ExpandableTextView extends AppCompatTextView {
    /**
     * A single ellipsis character is appended after the truncated text, and its width counts when
     * the fit loop measures.
     */
    public static final String ELLIPSIS_STRING = new String(new char[]{'\u2026'});
    private static final int DEFAULT_MAX_LINES = 3;
    private static final String DEFAULT_OPEN_SUFFIX = " 全部";
    private static final String DEFAULT_CLOSE_SUFFIX = " 收起";
    /**
     * Set when a height animation starts and cleared in its end listener. While it is set, the
     * animate methods return without starting another animation.
     */
    volatile boolean animating = false;
    /**
     * True while the truncated text is shown. setOriginalText sets it to canCollapse, and toggle
     * flips it before choosing which text to show.
     */
    boolean expanded = false;
    private CharSequence originalText;
    /**
     * Line limit for the truncated text. A value of -1 skips measuring, so the full text is shown
     * with no suffix.
     */
    private int maxLines = DEFAULT_MAX_LINES;
    /**
     * Full view width in pixels, padding included, used by buildLayout. It stays 0 until initWidth
     * is called.
     */
    private int textWidth = 0;
    @Nullable
    private SpannableString openSuffixSpan;
    @Nullable
    private SpannableString closeSuffixSpan;
    private Animation collapseAnimation;
    private Animation expandAnimation;
    /**
     * collapsedHeight is the full text's height plus vertical padding, measured in expandText.
     * expandedHeight is the truncated text's height plus padding, measured in setOriginalText.
     */
    private int collapsedHeight;
    private int expandedHeight;
    private boolean hasAnimation = false;
    private String openSuffix = DEFAULT_OPEN_SUFFIX;
    private String closeSuffix = DEFAULT_CLOSE_SUFFIX;
    @ColorInt
    private int openSuffixColor;
    @ColorInt
    private int closeSuffixColor;
    private View.OnClickListener userClickListener;
    private boolean closeInNewLine;
    /**
     * True only when the full text needs more than maxLines lines. When it is false, toggle does
     * nothing.
     */
    private boolean canCollapse;
    private CharSequenceToSpannableHandler spanHandler;
    /**
     * Both texts are rebuilt by each setOriginalText call. The full text carries the close suffix,
     * and the truncated text carries the ellipsis and the open suffix.
     */
    private SpannableStringBuilder collapsedText;
    private SpannableStringBuilder expandedText;
    public OpenAndCloseCallback mOpenCloseCallback;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void initWidth(int width) {
        this.textWidth = width;
    }


    public void setCharSequenceToSpannableHandler(CharSequenceToSpannableHandler handler) {
        this.spanHandler = handler;
    }

    /**
     * Uses the handler's builder when one is set. If there is no handler, or the handler returns
     * null, it falls back to a new builder wrapping the text.
     */
    private SpannableStringBuilder toSpannable(@NonNull CharSequence textCharSequence) {
        SpannableStringBuilder result = null;
        if (this.spanHandler != null) {
            result = this.spanHandler.charSequenceToSpannable(textCharSequence);
        }

        return result == null ? new SpannableStringBuilder(textCharSequence) : result;
    }

    /**
     * With animation, this goes through animateExpand, which shrinks from the full height to the
     * truncated height and swaps the text at the end. onClose fires only in the path without
     * animation.
     */
    private void collapseText() {


        if (hasAnimation) {
            animateExpand();
        } else {
            super.setMaxLines(maxLines);
            setText(collapsedText);
            if (null != mOpenCloseCallback) {
                mOpenCloseCallback.onClose();
            }
        }
    }

    private Layout buildLayout(SpannableStringBuilder text) {
        // Lines are measured on the width inside the horizontal padding. For example, textWidth
        // 1080 with 40 px padding on each side gives 1000 px lines. Line counts match what the
        // view draws only if this equals its real text width.
        int width = textWidth - getPaddingLeft() - getPaddingRight();
        // On API 23 and up this uses the builder. On 16 to 22 the constructor takes the view's own
        // spacing getters. Below 16 the spacing values are read by reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width);
            builder.setAlignment(Layout.Alignment.ALIGN_NORMAL);
            builder.setIncludePad(getIncludeFontPadding());
            builder.setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier());
            return builder.build();
        } else if (Build.VERSION.SDK_INT >= 16) {
            return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        } else {
            // 低版本无法直接获取行间距，通过反射读取，失败时使用默认值
            return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL, getFloatFieldValue("mSpacingMult", 1.0f), getFloatFieldValue("mSpacingAdd", 0.0f), getIncludeFontPadding());
        }
    }

    private void animateExpand() {
        if (expandAnimation == null) {
            // The heights are read when the animation is built. setOriginalText clears the cached
            // animations, so heights measured for new text are picked up.
            this.expandAnimation = new HeightAnimation(this, collapsedHeight, expandedHeight);
            expandAnimation.setFillAfter(true);
            expandAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text is swapped to the truncated version only after the shrink ends, so
                    // the full text stays visible while the height drops. The height is then fixed
                    // in the layout params.
                    animating = false;
                    superSetMaxLines(maxLines);
                    setText(collapsedText);
                    getLayoutParams().height = expandedHeight;
                    requestLayout();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        // The animation is built before this check, so a call that returns here still leaves the
        // cached animation ready.
        if (animating) {
            return;
        }
        animating = true;
        // Stops any earlier animation so that it does not keep changing the height alongside this
        // one.
        clearAnimation();
        startAnimation(expandAnimation);
    }

    private void animateCollapse() {
        if (collapseAnimation == null) {
            this.collapseAnimation = new HeightAnimation(this, expandedHeight, collapsedHeight);
            collapseAnimation.setFillAfter(true);
            collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The full text is set and the line limit lifted before growth begins, so the
                    // extra lines appear as the height increases.
                    superSetMaxLines(Integer.MAX_VALUE);
                    setText(expandedText);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Pins the final height in the layout params so the next layout pass keeps it.
                    getLayoutParams().height = collapsedHeight;
                    requestLayout();
                    animating = false;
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
        startAnimation(collapseAnimation);
    }

    /**
     * Looks only at fields declared on the runtime class, found by name. With an empty name, no
     * match or an IllegalAccessException, the default is returned.
     */
    private float getFloatFieldValue(String fieldName, float defaultValue) {
        if (TextUtils.isEmpty(fieldName)) {
            return defaultValue;
        }
        float result = defaultValue;

        Class<? extends ExpandableTextView> cls = this.getClass();

        try {
            Field[] holderFields = cls.getDeclaredFields();
            for (Field field : holderFields) {
                if (TextUtils.equals(fieldName, field.getName())) {
                    result = field.getFloat(this);

                    break;
                }
            }
        } catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Counts characters from 32 to 126, the printable ASCII range. For example, " 全部" gives 1,
     * because only the space counts.
     */
    private int countPrintableChars(CharSequence charSequence) {
        int result = 0;
        if (!TextUtils.isEmpty(charSequence)) {
            for (int i = 0; i < charSequence.length(); i++) {
                char ch = charSequence.charAt(i);
                if (ch >= 32 && ch <= 126) {
                    result++;
                }
            }
        }

        return result;
    }

    private void init() {
        // Both suffixes start with the same colour, and each colour setter changes only its own.
        openSuffixColor = Color.parseColor("#F23030");
        closeSuffixColor = openSuffixColor;

        // Without a movement method, a TextView does not pass taps on to the ClickableSpans in its
        // text, and the suffix spans rely on those taps.
        setMovementMethod(OverLinkMovementMethod.getInstance());
        setIncludeFontPadding(false);
        // The suffix spans are built here with the default strings. Each suffix setter rebuilds
        // its own span.
        buildOpenSuffix();
        buildCloseSuffix();
    }

    private void expandText() {
        if (hasAnimation) {
            // The full text, close suffix included, is measured here because animateCollapse reads
            // collapsedHeight as its end height when it first builds its animation.
            Layout layout = buildLayout(expandedText);
            this.collapsedHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();

            animateCollapse();
        } else {
            // Integer.MAX_VALUE lifts the line limit so no part of the full text is cut.
            // superSetMaxLines is used so that maxLines keeps the truncation limit.
            superSetMaxLines(Integer.MAX_VALUE);
            setText(expandedText);
            if (null != mOpenCloseCallback) {
                mOpenCloseCallback.onOpen();
            }
        }
    }

    private void toggle() {
        if (canCollapse) {
            expanded = !expanded;
            if (expanded) {
                collapseText();
            } else {
                expandText();
            }
        }
    }

    private void buildCloseSuffix() {
        if (TextUtils.isEmpty(closeSuffix)) {
            closeSuffixSpan = null;
            return;
        }
        closeSuffixSpan = new SpannableString(closeSuffix);
        // Bold covers the whole suffix, including its leading space.
        closeSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, closeSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (closeInNewLine) {
            // ALIGN_OPPOSITE on the first character applies to the whole paragraph holding it.
            // Because setOriginalText puts "\n" before the suffix in this mode, that paragraph is
            // the suffix alone, so it moves to the opposite edge.
            AlignmentSpan.Standard paragraphAlign = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE);
            closeSuffixSpan.setSpan(paragraphAlign, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        ClickableSpan viewMoreSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(closeSuffixColor);
                textPaint.setUnderlineText(false);
            }
        };
        //将上述点击事件与”收起“文字绑定
        closeSuffixSpan.setSpan(viewMoreSpan, 1, closeSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void buildOpenSuffix() {
        if (TextUtils.isEmpty(openSuffix)) {
            openSuffixSpan = null;
            return;
        }
        openSuffixSpan = new SpannableString(openSuffix);
        openSuffixSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, openSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan viewMoreSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(openSuffixColor);
                textPaint.setUnderlineText(false);
            }
        };
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the end of the span extends it.
        openSuffixSpan.setSpan(viewMoreSpan, 0, openSuffix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * Calls the parent directly, bypassing the override, so that lifting the limit does not
     * overwrite the stored truncation limit in maxLines.
     */
    private void superSetMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
    }

    public void setCloseInNewLine(boolean closeInNewLine) {
        this.closeInNewLine = closeInNewLine;
        // This only rebuilds the span. Texts built earlier keep the old suffix until
        // setOriginalText runs again. The same holds for the other suffix setters.
        buildCloseSuffix();
    }

    public void setCloseSuffix(String closeSuffix) {
        this.closeSuffix = closeSuffix;
        buildCloseSuffix();
    }

    public void setCloseSuffixColor(@ColorInt int closeSuffixColor) {
        this.closeSuffixColor = closeSuffixColor;
        buildCloseSuffix();
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha without drawing the view into an
        // offscreen layer first.
        return false;
    }

    public void setHasAnimation(boolean hasAnimation) {
        this.hasAnimation = hasAnimation;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // Stores the limit that setOriginalText measures against and that collapseText restores.
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // The listener is kept so that the listener installed in setOriginalText can forward
        // clicks to it.
        this.userClickListener = l;
        super.setOnClickListener(l);
    }

    public void setOpenAndCloseCallback(OpenAndCloseCallback openAndCloseCallback) {
        this.mOpenCloseCallback = openAndCloseCallback;
    }

    public void setOpenSuffix(String openSuffix) {
        this.openSuffix = openSuffix;
        buildOpenSuffix();
    }

    public void setOpenSuffixColor(@ColorInt int openSuffixColor) {
        this.openSuffixColor = openSuffixColor;
        buildOpenSuffix();
    }

    public void setOriginalText(CharSequence originalText) {
        // Spacing is set before measuring, with extra 0 and multiplier 1.3, so the StaticLayouts
        // use the same spacing the view draws with.
        super.setLineSpacing(0, 1.3f);
        this.originalText = originalText;
        canCollapse = false;
        // The cached animations are dropped because they captured the heights of the previous
        // text.
        expandAnimation = null;
        collapseAnimation = null;
        SpannableStringBuilder dest = null;
        collapsedText = new SpannableStringBuilder();
        int lastLinepos;
        int w = maxLines;
        dest = toSpannable(originalText);
        expandedText = toSpannable(originalText);
        if (w != -1) {
            Layout layout = buildLayout(dest);
            lastLinepos = layout.getLineCount();
            // For example, a text laid out in 5 lines with maxLines 3 gives canCollapse true.
            canCollapse = lastLinepos > w;
            if (canCollapse) {
                if (closeInNewLine) {
                    expandedText.append("\n");
                }

                if (closeSuffixSpan != null) {
                    expandedText.append(closeSuffixSpan);
                }

                // getLineEnd(w - 1) is the character offset just past line w. If the first 3 lines
                // end at offset 87, the truncated text starts as the first 87 characters.
                lastLinepos = layout.getLineEnd(w - 1);
                if (originalText.length() <= lastLinepos) {
                    collapsedText = toSpannable(originalText);
                } else {
                    collapsedText = toSpannable(originalText.subSequence(0, lastLinepos));
                }

                SpannableStringBuilder tempText = toSpannable(collapsedText);
                tempText.append(ELLIPSIS_STRING);
                if (openSuffixSpan != null) {
                    tempText.append(openSuffixSpan);
                }

                layout = buildLayout(tempText);
                // Each pass drops one character and measures the text plus the ellipsis and the
                // open suffix again, until it fits in w lines. An empty text ends the loop.
                while (layout.getLineCount() > w) {
                    lastLinepos = collapsedText.length() - 1;
                    if (lastLinepos == -1) {
                        break;
                    }

                    if (originalText.length() <= lastLinepos) {
                        collapsedText = toSpannable(originalText);
                    } else {
                        collapsedText = toSpannable(originalText.subSequence(0, lastLinepos));
                    }

                    tempText = toSpannable(collapsedText);
                    tempText.append(ELLIPSIS_STRING);
                    if (openSuffixSpan != null) {
                        tempText.append(openSuffixSpan);
                    }

                    layout = buildLayout(tempText);
                }

                // Cuts a further openSuffix length of characters, and more when the cut tail holds
                // more printable ASCII than the suffix. For example, at length 50 with " 全部": the
                // cut goes to 47; a tail "abc" gives offset 3-1+1=3, so 44 characters are kept,
                // while a tail with no ASCII gives 0, so 47 are kept.
                if (openSuffixSpan != null) {
                    lastLinepos = collapsedText.length() - openSuffixSpan.length();
                    if (lastLinepos >= 0 && originalText.length() > lastLinepos) {
                        CharSequence endText = originalText.subSequence(lastLinepos, lastLinepos + openSuffixSpan.length());
                        int offset = countPrintableChars(endText) - countPrintableChars(openSuffixSpan);
                        offset++;
                        if (offset > 0) {
                            lastLinepos -= offset;
                        }

                        collapsedText = toSpannable(originalText.subSequence(0, lastLinepos));
                    }
                }

                // The height comes from the last layout of the fit loop, taken before the tail cut
                // above.
                expandedHeight = layout.getHeight() + getPaddingTop() + getPaddingBottom();

                collapsedText.append(ELLIPSIS_STRING);
                if (openSuffixSpan != null) {
                    collapsedText.append(openSuffixSpan);
                }
            }
        }


        expanded = canCollapse;
        if (expanded) {
            // The view starts truncated, so the first toggle shows the full text.
            setText(collapsedText);
            // Attaching a listener to the parent makes the view clickable; it passes the click on
            // to the user's listener, if any.
            super.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userClickListener != null) {
                        userClickListener.onClick(v);
                    }
                }
            });
        } else {
            // Text that is not collapsible is shown whole, with no suffix, and no forwarding
            // listener is installed.
            setText(expandedText);
        }
    }

    /**
     * The result replaces the plain copy. It may be called several times per setOriginalText,
     * including on builders it already returned.
     */
    public interface CharSequenceToSpannableHandler {
        @NonNull
        SpannableStringBuilder charSequenceToSpannable(CharSequence charSequence);
    }

    public interface OpenAndCloseCallback {
        void onOpen();

        void onClose();
    }

    /**
     * Changes the view's layout height each frame, over 400 ms, from startHeight to endHeight.
     */
    class HeightAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View targetView;

        HeightAnimation(View v, int startHeight, int endHeight) {
            this.targetView = v;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(400);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Resets scrolling each frame so the text stays anchored at the top while the height
            // changes.
            targetView.setScrollY(0);
            final ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            // Linear blend by interpolated time. For example, from 300 to 120 at 0.5 gives 300 +
            // (-180 × 0.5) = 210.
            layoutParams.height = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            targetView.requestLayout();
        }
    }
}
