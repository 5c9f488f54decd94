package com.valrovel.cn.read.util.bookPageUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import com.valrovel.baseutils.FileUtils2;
import com.valrovel.cn.read.model.Book;
import com.valrovel.cn.read.util.SaveHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lays the paragraphs of one chapter out into screen-sized pages and draws them into Bitmaps, with
 * the chapter title above and the battery and reading progress below the text.
 * <p>
 * The pages handed out (the window first..last) are the ones the reader's bitmap list holds:
 * drawNextPage and drawPrePage move the current page one step and shift the window by one page,
 * the way the reader moves its list. The position is kept in a ReadInfo and the text style in a
 * PaintInfo, both loaded from SaveHelper when the factory is made.
 */
public class BookPageFactory {

    //每页文字的底部位置，供getHeightByBitmap使用
    private static final Map<Bitmap, Integer> TEXT_BOTTOMS = Collections.synchronizedMap(new WeakHashMap<>());
    //主题：0旧时光，1普通，2护眼，3夜间
    private static final int[] THEME_BG_COLORS = {0xfff3e9d2, 0xfff7f7f7, 0xffcce8cf, 0xff1e1e1e};
    private static final int[] THEME_TEXT_COLORS = {0xff5b4636, 0xff333333, 0xff2b3a2e, 0xff7d7d7d};
    private static final int[] BG_COLORS = {0xfff7f7f7, 0xfff3e9d2, 0xffcce8cf, 0xffdce6f0};

    private final Context context;
    private final String bookName;
    private final Book book;
    private final List<String> mContents;
    private final int screenWidth;
    private final int screenHeight;
    private final int marginWidth;
    private final int marginTop;
    private final int marginBottom;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ReadInfo readInfo;
    private PaintInfo paintInfo;
    //每页的行，每行为{段落, 开始字符, 结束字符}
    private List<List<int[]>> pages;
    private int cur;
    private int first;
    private int last;
    //刚定位，还未交出两页
    private boolean fresh;

    public BookPageFactory(Context context, int bookId, String bookName, Book book) {
        this.context = context;
        this.bookName = bookName;
        this.book = book;
        mContents = book.getBookContents();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        marginWidth = (int) (16 * dm.density);
        marginTop = (int) (40 * dm.density);
        marginBottom = (int) (36 * dm.density);
        infoPaint.setTextSize(12 * dm.density);
        readInfo = (ReadInfo) SaveHelper.getObject(context, bookId + "BookPageFactory_draw_info");
        if (readInfo == null) {
            readInfo = new ReadInfo();
        }
        paintInfo = (PaintInfo) SaveHelper.getObject(context, "BookPageFactory_paint_info");
        if (paintInfo == null) {
            paintInfo = new PaintInfo();
        }
        applyPaint();
        layout();
        locate();
    }

    /**
     * A chapter other than the saved one starts at its first page; -1 keeps the saved position.
     */
    public void setChapterPosition(int position) {
        if (position >= 0 && position != readInfo.captureIndex) {
            readInfo = new ReadInfo();
            readInfo.captureIndex = position;
            locate();
        }
    }

    public ReadInfo getReadInfo() {
        return readInfo;
    }

    public void setReadInfo(ReadInfo readInfo) {
        this.readInfo = readInfo;
        locate();
    }

    public PaintInfo getPaintInfo() {
        return paintInfo;
    }

    public List<String> getmContents() {
        return mContents;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Width of the text on a page.
     */
    public int getWidth() {
        return screenWidth - 2 * marginWidth;
    }

    /**
     * Bottom of the text drawn on a page of this book; 0 for null or a Bitmap not drawn here.
     */
    public int getHeightByBitmap(Bitmap bitmap) {
        Integer height = bitmap == null ? null : TEXT_BOTTOMS.get(bitmap);
        return height == null ? 0 : height;
    }

    /**
     * The current page and the one after it, or only the current page at the chapter's end.
     */
    public List<Bitmap> drawCurTwoPages(float battery) {
        fresh = false;
        first = cur;
        last = cur + 1 < pages.size() ? cur + 1 : cur;
        List<Bitmap> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(drawPage(i, battery));
        }
        return list;
    }

    /**
     * Right after the position is set, the first two calls draw the current page and the one after
     * it. Later calls move to the next page and return the page that joins the window, or null
     * when no page is left to add.
     */
    public Bitmap drawNextPage(float battery) {
        if (last < first) {
            first = cur;
            last = cur;
            return drawPage(cur, battery);
        }
        if (fresh) {
            fresh = false;
            if (last + 1 >= pages.size()) {
                return null;
            }
            last++;
            return drawPage(last, battery);
        }
        if (cur + 1 >= pages.size()) {
            return null;
        }
        cur++;
        updateReadInfo();
        if (last + 1 >= pages.size()) {
            return null;
        }
        first++;
        last++;
        return drawPage(last, battery);
    }

    /**
     * Moves to the previous page and returns the page that joins the window at its start, or null
     * when there is none.
     */
    public Bitmap drawPrePage(float battery) {
        fresh = false;
        if (last < first) {
            first = cur;
            last = cur;
        }
        if (cur == 0) {
            return null;
        }
        cur--;
        updateReadInfo();
        if (first == 0) {
            return null;
        }
        first--;
        last--;
        return drawPage(first, battery);
    }

    /**
     * Progress through the book at the current page, e.g. "12.3%".
     */
    public String getPercentStr() {
        return percentStr(cur);
    }

    /**
     * Text of the current page.
     */
    public String getCurContent() {
        StringBuilder sb = new StringBuilder();
        for (int[] line : pages.get(cur)) {
            sb.append(book.getParagraphList().get(line[0]), line[1], line[2]);
        }
        return sb.toString();
    }

    public List<Bitmap> updateTheme(int theme, float battery) {
        paintInfo.bgColor = THEME_BG_COLORS[theme];
        paintInfo.textColor = THEME_TEXT_COLORS[theme];
        applyPaint();
        return drawCurTwoPages(battery);
    }

    public List<Bitmap> updateBgColor(int colorIndex, float battery) {
        paintInfo.bgColor = BG_COLORS[colorIndex];
        return drawCurTwoPages(battery);
    }

    public List<Bitmap> updateTextSize(int textSize, float battery) {
        paintInfo.textSize = textSize;
        return relayout(battery);
    }

    /**
     * 0 compact, 1 normal, 2 wide line spacing.
     */
    public List<Bitmap> updateTextHeight(int paddingType, float battery) {
        paintInfo.textHeight = paddingType == 0 ? 1.0f : paddingType == 1 ? 1.5f : 2.0f;
        return relayout(battery);
    }

    /**
     * 0 is the system font; i is the (i-1)-th file in download/font.
     */
    public List<Bitmap> updateTypeface(int typeIndex, float battery) {
        paintInfo.typeIndex = typeIndex;
        return relayout(battery);
    }

    private List<Bitmap> relayout(float battery) {
        applyPaint();
        layout();
        locate();
        return drawCurTwoPages(battery);
    }

    private void applyPaint() {
        textPaint.setTextSize(paintInfo.textSize);
        textPaint.setColor(paintInfo.textColor);
        infoPaint.setColor(paintInfo.textColor);
        Typeface typeface = Typeface.DEFAULT;
        if (paintInfo.typeIndex > 0) {
            File[] files = new File(FileUtils2.getFilesFile("download"), "font/").listFiles();
            if (files != null && paintInfo.typeIndex <= files.length) {
                typeface = Typeface.createFromFile(files[paintInfo.typeIndex - 1]);
            }
        }
        textPaint.setTypeface(typeface);
    }

    private float getLineHeight() {
        return paintInfo.textSize * (paintInfo.textHeight + 0.3f);
    }

    /**
     * Breaks the paragraphs into lines of the text width and the lines into pages of the text
     * height; a paragraph's first line is indented by two characters.
     */
    private void layout() {
        pages = new ArrayList<>();
        List<String> paragraphs = book.getParagraphList();
        float lineHeight = getLineHeight();
        float indent = textPaint.measureText("\u3000\u3000");
        float bottom = screenHeight - marginBottom;
        List<int[]> page = new ArrayList<>();
        float y = marginTop;
        for (int p = 0; p < paragraphs.size(); p++) {
            String text = paragraphs.get(p);
            int start = 0;
            while (start < text.length()) {
                float width = start == 0 ? getWidth() - indent : getWidth();
                int count = Math.max(1, textPaint.breakText(text, start, text.length(), true, width, null));
                if (y + lineHeight > bottom && !page.isEmpty()) {
                    pages.add(page);
                    page = new ArrayList<>();
                    y = marginTop;
                }
                page.add(new int[]{p, start, start + count});
                y += lineHeight;
                start += count;
            }
        }
        if (!page.isEmpty() || pages.isEmpty()) {
            pages.add(page);
        }
    }

    /**
     * Finds the page of the position in readInfo: the page holding the character
     * (nextParaIndex, nextCharIndex), or with isNextRes false the page ending paragraph
     * nextParaIndex.
     */
    private void locate() {
        List<String> paragraphs = book.getParagraphList();
        int para = Math.max(0, Math.min(readInfo.nextParaIndex, paragraphs.size() - 1));
        int ch = readInfo.nextCharIndex;
        if (!readInfo.isNextRes && !paragraphs.isEmpty()) {
            ch = paragraphs.get(para).length() - 1;
        }
        cur = 0;
        for (int i = pages.size() - 1; i > 0; i--) {
            int[] start = pages.get(i).get(0);
            if (start[0] < para || (start[0] == para && start[1] <= ch)) {
                cur = i;
                break;
            }
        }
        first = cur;
        last = cur - 1;
        fresh = true;
        updateReadInfo();
    }

    private void updateReadInfo() {
        List<int[]> page = pages.get(cur);
        readInfo.nextParaIndex = page.isEmpty() ? 0 : page.get(0)[0];
        readInfo.nextCharIndex = page.isEmpty() ? 0 : page.get(0)[1];
        readInfo.isNextRes = true;
    }

    private String percentStr(int page) {
        float chapters = Math.max(1, mContents.size());
        float percent = (readInfo.captureIndex + (page + 1f) / pages.size()) / chapters * 100;
        return String.format(Locale.US, "%.1f%%", Math.min(100f, percent));
    }

    private Bitmap drawPage(int index, float battery) {
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(paintInfo.bgColor);
        float density = context.getResources().getDisplayMetrics().density;

        int captureIndex = readInfo.captureIndex;
        String title = captureIndex >= 0 && captureIndex < mContents.size() ? mContents.get(captureIndex) : bookName;
        canvas.drawText(title, marginWidth, marginTop - 14 * density, infoPaint);

        List<String> paragraphs = book.getParagraphList();
        float lineHeight = getLineHeight();
        float indent = textPaint.measureText("\u3000\u3000");
        float y = marginTop;
        for (int[] line : pages.get(index)) {
            float x = line[1] == 0 ? marginWidth + indent : marginWidth;
            canvas.drawText(paragraphs.get(line[0]), line[1], line[2], x, y + paintInfo.textSize, textPaint);
            y += lineHeight;
        }
        TEXT_BOTTOMS.put(bitmap, (int) y);

        //电量
        float batteryTop = screenHeight - 22 * density;
        float batteryWidth = 20 * density;
        float batteryHeight = 10 * density;
        infoPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(marginWidth, batteryTop, marginWidth + batteryWidth, batteryTop + batteryHeight, infoPaint);
        infoPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(marginWidth + batteryWidth, batteryTop + batteryHeight / 4,
                marginWidth + batteryWidth + 2 * density, batteryTop + batteryHeight * 3 / 4, infoPaint);
        canvas.drawRect(marginWidth + 2 * density, batteryTop + 2 * density,
                marginWidth + 2 * density + (batteryWidth - 4 * density) * battery, batteryTop + batteryHeight - 2 * density, infoPaint);

        //进度
        String percent = percentStr(index);
        canvas.drawText(percent, screenWidth - marginWidth - infoPaint.measureText(percent), batteryTop + batteryHeight, infoPaint);
        return bitmap;
    }
}
