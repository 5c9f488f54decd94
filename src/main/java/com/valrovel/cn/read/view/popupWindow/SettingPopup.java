/*
 * Builds the reader's settings popup, which holds the theme, page-flip style, text size, text
 * colour, brightness and eye-care controls, and reports each choice through
 * OnSettingChangedListener. The constructor runs initColors, findViews and restoreSettings in that
 * order, because restoring calls setTheme, which needs both the colour tables and the looked-up
 * views. The fields theme and flipStyle are array indexes into the button lists and colour tables.
 * Every redraw of the highlights reads both of them. Saved values are only read here; choices are
 * handed to the listener and are not written back.
 */
package com.valrovel.cn.read.view.popupWindow;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.ScreenBrightnessHelper;
import com.valrovel.cn.read.util.bookPageUtil.PaintInfo;

public class SettingPopup extends BasePopupWindow implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public static final int FLIP_PAGE_LIKE = 0;
    public static final int FLIP_COVER = 1;
    public static final int FLIP_NO_EFFECT = 2;
    public static final int THEME_EYE = 2;
    public static final int THEME_NIGHT = 3;
    private Button[] themeButtons, flipStyleButtons;
    private SeekBar[] brightnessSeekBars;
    private OnSettingChangedListener settingChangedListener;
    private ImageView[] colorImages;
    private TextView textSizeView;
    private LinearLayout textSmallerLayout;
    private LinearLayout textBiggerLayout;
    private LinearLayout textStyleLayout;
    private LinearLayout animateLayout;
    private LinearLayout textPaddingLayout;
    private LinearLayout eyecareLayout;
    private ImageView eyecareIcon;
    /**
     * Text size in the same units as the saved paint info. It is kept as 54 when no saved paint
     * info exists.
     */
    private int textSize = 54;
    /**
     * Field initializers run after the base constructor returns, so mContext is read only once
     * super(context) has finished.
     */
    private Resources resources = mContext.getResources();
    private int theme;//0旧时光，1普通，2护眼，3夜间
    private int flipStyle;//0仿真，1覆盖，2无效果
    /**
     * Both arrays are indexed by theme number, so each must have exactly one entry per theme
     * button, four in all.
     */
    private int[] themeBackgroundColors, themeStrokeColors;//主题背景颜色，主题描边颜色
    private LinearLayout cardView;
    private LinearLayout brightnessLayout;
    private ImageView brightnessIcon;

    public SettingPopup(Context context) {
        super(context);
        initColors();
        findViews();
        restoreSettings();

    }

    private void initColors() {
        themeBackgroundColors = new int[]{
                0xfff7f7f7,
                0xfff2f1f1,
                0xffe1f4e7,
                0xfd464546
        };
        themeStrokeColors = new int[]{
                0xffd49762,
                0xff20a9c7,
                0xff34a98a,
                0xff2b80cf
        };

    }

    /**
     * Loads the saved text size, theme and flip style, then wires the listeners. flipStyle must be
     * assigned before setTheme, because setTheme redraws the flip buttons from it. Any stored
     * theme outside 0–3, or flip style outside 0–2, fails with an out-of-bounds index. At
     * construction no listener is registered yet, so setTheme here fires no callback. Its fade
     * runs from the restored colour to the same colour.
     */
    private void restoreSettings() {
        PaintInfo info = (PaintInfo) SaveHelper.getObject(mContext, "BookPageFactory_paint_info");
        if (info != null) {
            textSize = info.textSize;
            textSizeView.setText(info.textSize + "");
        }
        theme = SaveHelper.getInt(mContext, "SettingPopup_Theme");
        flipStyle = SaveHelper.getInt(mContext, "SettingPopup_FlipStyle");
        setTheme(theme);

        for (Button button : themeButtons)
            button.setOnClickListener(this);
        for (ImageView iv : colorImages)
            iv.setOnClickListener(this);
        for (Button button : flipStyleButtons)
            button.setOnClickListener(this);
        // Seek bar listeners are attached only here, after findViews has already set the initial
        // progress, so that first setProgress does not write brightness back to the system.
        for (SeekBar seekBar : brightnessSeekBars)
            seekBar.setOnSeekBarChangeListener(this);

    }

    /**
     * Looks up every control in the inflated layout and attaches the non-array click handlers. A
     * selected brightnessIcon means manual brightness, so clicking its row toggles between
     * automatic and manual system brightness.
     */
    private void findViews() {
        cardView = (LinearLayout) mConvertView.findViewById(R.id.setting_pop_card_view);
        brightnessLayout = (LinearLayout) mConvertView.findViewById(R.id.ll_braghtness);
        brightnessIcon = (ImageView) mConvertView.findViewById(R.id.iv_brightness);
        brightnessIcon.setSelected(true);
        brightnessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brightnessIcon.isSelected()){
                    brightnessIcon.setSelected(false);
                    ScreenBrightnessHelper.openAutoBrightness(mContext);
                }else{
                    brightnessIcon.setSelected(true);
                    ScreenBrightnessHelper.closeAutoBrightness(mContext);
                }
            }
        });

        themeButtons = new Button[]{
                (Button) mConvertView.findViewById(R.id.old_time_btn),
                (Button) mConvertView.findViewById(R.id.usual_btn),
                (Button) mConvertView.findViewById(R.id.eye_btn),
                (Button) mConvertView.findViewById(R.id.night_btn)
        };
        colorImages = new ImageView[]{
                (ImageView) mConvertView.findViewById(R.id.iv_color1),
                (ImageView) mConvertView.findViewById(R.id.iv_color2),
                (ImageView) mConvertView.findViewById(R.id.iv_color3),
                (ImageView) mConvertView.findViewById(R.id.iv_color4)
        };

        flipStyleButtons = new Button[]{
                (Button) mConvertView.findViewById(R.id.flip_page_like_btn),
                (Button) mConvertView.findViewById(R.id.flip_cover_btn),
                (Button) mConvertView.findViewById(R.id.flip_no_effect_btn)
        };
        brightnessSeekBars = new SeekBar[]{
                (SeekBar) mConvertView.findViewById(R.id.brightness_seek_bar)
        };

        textSizeView = (TextView) mConvertView.findViewById(R.id.setting_text_size);
        textSmallerLayout = (LinearLayout) mConvertView.findViewById(R.id.setting_text_jian);
        textBiggerLayout = (LinearLayout) mConvertView.findViewById(R.id.setting_text_jia);
        textSmallerLayout.setOnClickListener(this);
        textBiggerLayout.setOnClickListener(this);

        textStyleLayout = (LinearLayout) mConvertView.findViewById(R.id.ll_change_text_style);
        textStyleLayout.setOnClickListener(this);

        animateLayout = (LinearLayout) mConvertView.findViewById(R.id.setting_animate);
        animateLayout.setOnClickListener(this);

        textPaddingLayout = (LinearLayout) mConvertView.findViewById(R.id.setting_text_padding);
        textPaddingLayout.setOnClickListener(this);

        eyecareLayout = (LinearLayout) mConvertView.findViewById(R.id.setting_eyecare);
        eyecareIcon = (ImageView) mConvertView.findViewById(R.id.setting_iv1);
        eyecareIcon.setSelected(false);
        eyecareLayout.setOnClickListener(this);


        // Seeds the slider from the current screen brightness. No seek listener exists yet, so
        // this does not trigger setBrightness.
        int brightness = ScreenBrightnessHelper.getBrightness(mContext);
        brightnessSeekBars[0].setProgress(brightness);
    }

    /**
     * Gives the current flip button a stroke in the active theme's accent colour and the others a
     * grey stroke. The cast requires each button background to be a GradientDrawable.
     */
    private void updateFlipStyleButtons() {
        Button bt = flipStyleButtons[flipStyle];
        for (Button b : flipStyleButtons) {
            GradientDrawable gd = (GradientDrawable) b.getBackground();
            if (b.getId() == bt.getId()) {
                gd.setStroke(5, themeStrokeColors[theme]);
            } else {
                gd.setStroke(5, 0xffc1c0c0);
            }
        }
    }

    /**
     * Tints layer 1 of each progress drawable and the thumb with the theme's accent colour. This
     * assumes the progress drawable is a LayerDrawable with at least two layers.
     */
    private void updateSeekBarColors() {
        for (SeekBar seekBar : brightnessSeekBars) {
            LayerDrawable layerDrawable = (LayerDrawable) seekBar.getProgressDrawable();
            Drawable drawable = layerDrawable.getDrawable(1);
            drawable.setColorFilter(themeStrokeColors[theme], PorterDuff.Mode.SRC);
            seekBar.getThumb().setColorFilter(themeStrokeColors[theme], PorterDuff.Mode.SRC);
        }
    }

    /**
     * Fills each theme button with its own theme's background. Only the current button gets its
     * accent stroke; the others get a stroke equal to their fill, so their border disappears. For
     * example, with theme 3 only the night button shows an outline.
     */
    private void updateThemeButtons() {
        Button bt = themeButtons[theme];
        for (int i = 0; i < themeButtons.length; i++) {
            GradientDrawable gd = (GradientDrawable) themeButtons[i].getBackground();
            gd.setColor(themeBackgroundColors[i]);
            if (themeButtons[i].getId() == bt.getId()) {
                gd.setStroke(5, themeStrokeColors[i]);
            } else {
                gd.setStroke(5, themeBackgroundColors[i]);
            }
        }
    }

    private void setFlipStyle(int flipStyle) {
        this.flipStyle = flipStyle;
        updateFlipStyleButtons();
        if (settingChangedListener != null) {
            settingChangedListener.onFlipStyleChanged(this.flipStyle);
        }

    }

    @Override
    protected View createConvertView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.popup_setting_layout, null);
    }

    public int getFlipStyle() {
        return flipStyle;
    }

    public int getTheme() {
        return theme;
    }

    /**
     * Switch cases cover the non-array controls; theme and flip buttons are found afterwards by
     * matching their IDs. The setters run only when the choice really changes, so tapping the
     * already active button neither animates nor notifies.
     */
    @Override
    public void onClick(View view) {
        int newTheme = theme;
        int newFlipStyle = flipStyle;
        int id = view.getId();
        switch (id) {
            case R.id.setting_text_jian:
                // Size moves in steps of 6 between 42 and 108. From 54, two decreases give 48 then
                // 42, and a third tap returns without change. The listener receives the new size
                // before the field is updated.
                if (textSize <= 42) {
                    return;
                }
                settingChangedListener.onSizeChanged(textSize - 6);
                textSizeView.setText(textSize - 6 + "");
                textSize -= 6;
                break;

            case R.id.setting_text_jia:
                if (textSize >= 108) {
                    return;
                }
                settingChangedListener.onSizeChanged(textSize + 6);
                textSizeView.setText(textSize + 6 + "");
                textSize += 6;
                break;

            case R.id.iv_color1:
                settingChangedListener.onColorChanged(0);
                break;
            case R.id.iv_color2:
                settingChangedListener.onColorChanged(1);
                break;
            case R.id.iv_color3:
                settingChangedListener.onColorChanged(2);
                break;
            case R.id.iv_color4:
                settingChangedListener.onColorChanged(3);
                break;

            case R.id.ll_change_text_style:
                settingChangedListener.onTextStyleChange();
                break;

            case R.id.setting_animate:
                settingChangedListener.onAnimateClick();
                break;

            case R.id.setting_eyecare:
                // Toggles between the eye theme (2) and theme 0. From theme 2 the icon is
                // deselected and setTheme(0) runs; from any other theme the icon is selected and
                // theme 2 applies. The early return skips the lookup loops, since setTheme has
                // already run.
                boolean isSelected = theme == THEME_EYE;
                eyecareIcon.setSelected(!isSelected);
                if (isSelected) {
                    setTheme(0);
                } else {
                    setTheme(THEME_EYE);
                }
                return;

            case R.id.setting_text_padding:
                settingChangedListener.onTextPaddingClick();
                break;
        }
        for (int i = 0; i < themeButtons.length; i++) {
            if (id == themeButtons[i].getId()) {
                newTheme = i;
                break;
            }
        }
        for (int i = 0; i < flipStyleButtons.length; i++) {
            if (id == flipStyleButtons[i].getId()) {
                newFlipStyle = i;
                break;
            }
        }
        if (newTheme != theme) {
            setTheme(newTheme);
        }
        if (newFlipStyle != flipStyle) {
            setFlipStyle(newFlipStyle);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (seekBar.getId() == R.id.brightness_seek_bar) {
            brightnessIcon.setSelected(true);
            ScreenBrightnessHelper.setBrightness(mContext, i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (seekBar.getId() == R.id.brightness_seek_bar) {
            brightnessIcon.setSelected(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void setBrightness(int brightness) {
        brightnessSeekBars[0].setProgress(brightness);
    }

    public void setOnSettingChangedListener(OnSettingChangedListener onSettingChangedListener) {
        this.settingChangedListener = onSettingChangedListener;
    }

    @Override
    protected void setSize(int width, int height) {
        setWidth(width);
        setHeight((int) (height * 0.45));
    }

    /**
     * Starts the card's colour fade before reassigning this.theme, because the animator reads the
     * old index as its start colour. ArgbEvaluator interpolates each colour channel over 500 ms,
     * so the fade does not step through raw integer values. It then redraws the theme, seek bar
     * and flip highlights and notifies the listener if one is set.
     */
    public void setTheme(int theme) {
        ObjectAnimator o = ObjectAnimator
                .ofInt(cardView, "backgroundColor", themeBackgroundColors[this.theme], themeBackgroundColors[theme]).setDuration(500);
        o.setEvaluator(new ArgbEvaluator());
        o.start();
        this.theme = theme;
        updateThemeButtons();
        updateSeekBarColors();
        updateFlipStyleButtons();
        if (settingChangedListener != null) {
            settingChangedListener.onThemeChanged(this.theme);
        }

    }

    /**
     * Callbacks the host implements to apply settings. Indexes and sizes are passed as raw ints,
     * matching the popup's constants and the 42–108 size range.
     */
    public interface OnSettingChangedListener {
        void onThemeChanged(int theme);

        void onFlipStyleChanged(int flipStyle);

        void onSizeChanged(int sizeChanged);

        void onColorChanged(int colorIndex);

        void onAnimateClick();

        void onTextStyleChange();

        void onTextPaddingClick();
    }

}
