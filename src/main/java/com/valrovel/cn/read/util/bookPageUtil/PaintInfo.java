package com.valrovel.cn.read.util.bookPageUtil;

import java.io.Serializable;

/**
 * Text style of the reader pages, stored under "BookPageFactory_paint_info".
 */
public class PaintInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    //字号（像素）
    public int textSize = 54;
    //行高相对字号的倍数：1.0紧密，1.5正常，2.0宽松
    public float textHeight = 1.5f;
    //字体：0系统字体，i为download/font中的第i-1个文件
    public int typeIndex;
    public int bgColor = 0xfff3e9d2;
    public int textColor = 0xff5b4636;
}
