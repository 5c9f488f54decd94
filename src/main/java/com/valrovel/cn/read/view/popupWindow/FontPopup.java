/*
 * Offers three font choices, each previewed in its own typeface, with a check image marking the
 * current one. The constructor must run loadTypefaces and initViews before restoreTypeface.
 * restoreTypeface reads the saved PaintInfo, marks its typeIndex and applies the typefaces to the
 * preview texts. Tapping a row updates the check and reports the row's index, 0 to 2, to the
 * OnFontSelectedListener; the popup does not save the choice itself.
 */
package com.valrovel.cn.read.view.popupWindow;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovel.cn.R;
import com.valrovel.cn.read.util.SaveHelper;
import com.valrovel.cn.read.util.bookPageUtil.PaintInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontPopup extends BasePopupWindow implements
        View.OnClickListener {
    private OnFontSelectedListener listener;

    public static final String FONTS = "fonts";
    private List<Typeface> typefaces;
    private int typeIndex;
    private TextView[] fontViews;
    private ImageView backButton;
    private ImageView jinmiImage;
    private ImageView zhengchangImage;
    private ImageView kuansongImage;
    private RelativeLayout jinmiLayout;
    private RelativeLayout zhengchangLayout;
    private RelativeLayout kuansongLayout;

    public FontPopup(Context context) {
        super(context);

        typefaces = new ArrayList<>();
        loadTypefaces();
        initViews();
        restoreTypeface();
    }

    private void loadTypefaces() {
        // Index 0 is always the system default. Each file under the fonts asset folder follows in
        // the order the asset list returns, so preview i uses typeface i.
        typefaces.add(Typeface.DEFAULT);
        AssetManager assetManager = mContext.getAssets();
        String[] fonts = null;
        try {
            fonts = assetManager.list(FONTS);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < fonts.length; i++) {
            Typeface typeface = Typeface.createFromAsset(assetManager, FONTS + "/" + fonts[i]);
            typefaces.add(typeface);
        }
    }

    private void restoreTypeface() {

        // Without a saved PaintInfo, typeIndex stays 0, the default face.
        PaintInfo info = (PaintInfo) SaveHelper.getObject(mContext, "BookPageFactory_paint_info");
        if (info != null) {
            typeIndex = info.typeIndex;
        }

        updateSelection(typeIndex);

        // Each of the three previews takes the typeface at its own index, so at least two font
        // files must be present beside the default, or get throws IndexOutOfBoundsException.
        for (int i = 0; i < fontViews.length; i++) {
            fontViews[i].setTypeface(typefaces.get(i));
        }
    }

    private void initViews() {
        backButton= (ImageView) mConvertView.findViewById(R.id.back_flip_animate);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The order of this array decides which typeface each preview gets in restoreTypeface.
        fontViews = new TextView[]{
                (TextView) mConvertView.findViewById(R.id.text_system),
                (TextView) mConvertView.findViewById(R.id.text_hksn),
                (TextView) mConvertView.findViewById(R.id.text_hwzs),
        };

        jinmiImage = (ImageView) mConvertView.findViewById(R.id.image_jinmi);
        zhengchangImage = (ImageView) mConvertView.findViewById(R.id.image_zhengchang);
        kuansongImage = (ImageView) mConvertView.findViewById(R.id.image_kuansong);

        jinmiLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_jinmi);
        // The rows pass the fixed indices 0, 1 and 2 to selectTypeface.
        jinmiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeface(0);
            }
        });
        zhengchangLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_zhengchang);
        zhengchangLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeface(1);
            }
        });
        kuansongLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_kuansong);
        kuansongLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTypeface(2);
            }
        });
    }

    private void selectTypeface(int typeIndex) {
        this.typeIndex = typeIndex;
        updateSelection(typeIndex);

        if (listener != null) {
            listener.onTypefaceSelected(this.typeIndex);
        }
    }

    private void updateSelection(int typeIndex) {

        // Exactly one check image is visible: 0 and 1 pick the first two, and any other index,
        // including out-of-range values, picks the third.
        if (typeIndex == 0){
            jinmiImage.setVisibility(View.VISIBLE);
            zhengchangImage.setVisibility(View.INVISIBLE);
            kuansongImage.setVisibility(View.INVISIBLE);
        } else if(typeIndex == 1){
            jinmiImage.setVisibility(View.INVISIBLE);
            zhengchangImage.setVisibility(View.VISIBLE);
            kuansongImage.setVisibility(View.INVISIBLE);
        } else{
            jinmiImage.setVisibility(View.INVISIBLE);
            zhengchangImage.setVisibility(View.INVISIBLE);
            kuansongImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected View createConvertView() {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_font_layout, null);
    }

    public void setOnFontSelectedListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setSize(int windowWidth, int windowHeight) {
        setWidth(windowWidth);
        // Full width and 32% of the window height, e.g. 614 of 1920 pixels.
        setHeight((int) (windowHeight * 0.32));
    }

    @Override
    public void onClick(View v) {
    }

    public interface OnFontSelectedListener {
        void onTypefaceSelected(int typeIndex);

        void onColorSelected(int colorIndex);
    }
}
