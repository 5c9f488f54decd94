/*
 * Shows three line-spacing choices (compact, normal, wide), marking the chosen one with a visible
 * check icon and reporting the index 0–2 to OnTextPaddingChangedListener. On construction it reads
 * the saved paint info and maps its textHeight to an index. Each row click first updates the
 * icons, then records the index and notifies the listener. The back button only dismisses the
 * popup; this class saves nothing itself.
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
import com.valrovel.cn.read.util.bookPageUtil.PaintInfo;

public class TextPaddingPopup extends BasePopupWindow{
    private ImageView backButton;
    private RelativeLayout compactLayout;
    private RelativeLayout normalLayout;
    private RelativeLayout wideLayout;
    private ImageView compactIcon;
    private ImageView normalIcon;
    private ImageView wideIcon;
    private OnTextPaddingChangedListener textPaddingChangedListener;
    private int paddingType;//0：紧密，1：正常，2：宽松
    private final Resources resources = mContext.getResources();

    public TextPaddingPopup(Context context) {
        super(context);
        init();
        findViews();
        restorePaddingSelection();
    }

    /**
     * Maps a textHeight of 1.0 to 0, 1.5 to 1 and any other value to 2. With no saved info the
     * normal icon is shown, but paddingType keeps its default of 0.
     */
    private void restorePaddingSelection() {
        PaintInfo paintInfo = (PaintInfo) SaveHelper.getObject(mContext, "BookPageFactory_paint_info");
        if(paintInfo!=null){
            if (paintInfo.textHeight==1.0)
                paddingType = 0;
            else if (paintInfo.textHeight==1.5)
                paddingType = 1;
            else
                paddingType = 2;
            updatePaddingIcons(paddingType);
        }else{
            updatePaddingIcons(1);
        }
    }

    private void init() {

    }

    private void findViews() {
        backButton = (ImageView) mConvertView.findViewById(R.id.back_flip_animate);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        compactIcon = (ImageView) mConvertView.findViewById(R.id.image_jinmi);
        normalIcon = (ImageView) mConvertView.findViewById(R.id.image_zhengchang);
        wideIcon = (ImageView) mConvertView.findViewById(R.id.image_kuansong);

        compactLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_jinmi);
        compactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePaddingIcons(0);
                selectPadding(0);
            }
        });
        normalLayout= (RelativeLayout) mConvertView.findViewById(R.id.rl_zhengchang);
        normalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePaddingIcons(1);
                selectPadding(1);
            }
        });
        wideLayout = (RelativeLayout) mConvertView.findViewById(R.id.rl_kuansong);
        wideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePaddingIcons(2);
                selectPadding(2);
            }
        });
    }

    /**
     * Shows exactly one check icon. Any type other than 0 or 1 falls to the wide option.
     */
    private void updatePaddingIcons(int type) {
        if(type == 0){
            compactIcon.setVisibility(View.VISIBLE);
            normalIcon.setVisibility(View.INVISIBLE);
            wideIcon.setVisibility(View.INVISIBLE);
        }else if(type ==1){
            compactIcon.setVisibility(View.INVISIBLE);
            normalIcon.setVisibility(View.VISIBLE);
            wideIcon.setVisibility(View.INVISIBLE);
        }else{
            compactIcon.setVisibility(View.INVISIBLE);
            normalIcon.setVisibility(View.INVISIBLE);
            wideIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the choice and notifies the listener if one is set; with no listener the click only
     * changes the icons.
     */
    private void selectPadding(int type){
        this.paddingType = type;
        if (textPaddingChangedListener!=null){
            textPaddingChangedListener.onTextPaddingChanged(paddingType);
        }
    }

    @Override
    protected View createConvertView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return inflater.inflate(R.layout.popup_text_padding,null);
    }

    public void setOnTextPaddingChangedListener(OnTextPaddingChangedListener onTextPaddingChangedListener) {
        this.textPaddingChangedListener = onTextPaddingChangedListener;
    }

    @Override
    protected void setSize(int width, int height) {
        setWidth(width);
        setHeight((int) (height*0.32));
    }

    public interface OnTextPaddingChangedListener {
        void onTextPaddingChanged(int paddingType);
    }
}
