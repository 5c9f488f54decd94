/*
 * Lets the user pick one of two page-flip styles and shows a check image on the chosen row. On
 * construction it reads the style stored under SettingPopup_FlipStyle and marks that row. Tapping
 * a row moves the check and reports 0 or 1 to the OnFlipStyleChangedListener. The popup does not
 * store the choice itself, so it reads the saved value only when it is built.
 */
package com.valrovel.cn.read.view.popupWindow;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrovel.cn.R;
import com.valrovel.cn.read.util.SaveHelper;

public class FlipAnimateStylePopup extends BasePopupWindow {
    private final Resources resources;
    private OnFlipStyleChangedListener listener;

    private ImageView backButton;
    private ImageView fangzhenImage;
    private ImageView pinghuaImage;
    private RelativeLayout fangzhenLayout;
    private RelativeLayout pinghuaLayout;

    private int selectedStyle;


    public FlipAnimateStylePopup(Context context) {
        super(context);

        resources = mContext.getResources();
        initViews();
        reserved();
        restoreSelection();
    }

    private void initViews() {
        // The back button only dismisses the popup and reports nothing.
        backButton= (ImageView) mConvertView.findViewById(R.id.back_flip_animate);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        fangzhenImage = (ImageView) mConvertView.findViewById(R.id.image_fangzhen);
        pinghuaImage = (ImageView) mConvertView.findViewById(R.id.image_pinghua);

        fangzhenLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_fangzhen);
        fangzhenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check images are updated before the listener runs, so the row shows as
                // chosen even if no listener is set.
                fangzhenImage.setVisibility(View.VISIBLE);
                pinghuaImage.setVisibility(View.INVISIBLE);
                selectStyle(0);
            }
        });

        pinghuaLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_pinghua);
        pinghuaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fangzhenImage.setVisibility(View.INVISIBLE);
                pinghuaImage.setVisibility(View.VISIBLE);
                selectStyle(1);
            }
        });

    }

    private void restoreSelection() {
        selectedStyle = SaveHelper.getInt(mContext, "SettingPopup_FlipStyle");
       // 0 marks the first row; any other stored value marks the second.
       if (selectedStyle == 0){
           fangzhenImage.setVisibility(View.VISIBLE);
           pinghuaImage.setVisibility(View.INVISIBLE);
       }else{
           fangzhenImage.setVisibility(View.INVISIBLE);
           pinghuaImage.setVisibility(View.VISIBLE);
       }

    }

    /**
     * Records the style and passes it on; the callers handle the visible check.
     */
    private void selectStyle(int style) {
        selectedStyle = style;
        if (listener != null) {
            listener.onFlipStyleChanged(selectedStyle);
        }
    }


    @Override
    protected View createConvertView() {
        return LayoutInflater.from(mContext).inflate(R.layout.popup_flip_animate, null);
    }

    public void setOnSettingChangedListener(OnFlipStyleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void setSize(int windowWidth, int windowHeight) {
        setWidth(windowWidth);
        // Full width and 24% of the window height, e.g. 460 of 1920 pixels.
        setHeight((int) (windowHeight * 0.24));
    }

    private void reserved() {
    }

    public interface OnFlipStyleChangedListener {
        void onFlipStyleChanged(int style);
    }
}
