/*
 * Text helpers for display: one shortens large counts to units of ten thousand, one colours every
 * literal match of a keyword, and one turns common HTML entities back into their characters.
 */
package com.valrovel.cn.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.valrovel.cn.R;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 万为单位数字
     */
    public static String getWanNum(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        // Values of up to four characters are returned unchanged, so "9999" stays "9999".
        if (value.length() <= 4) {
            return value;
        }
        BigDecimal decimal = new BigDecimal(value);
        BigDecimal b1 = new BigDecimal(Double.parseDouble("10000"));
        // The value is divided by 10000 and rounded half-up to one decimal. For example, "12345"
        // gives 1.2345, which becomes "1.2万", and "19999" becomes "2.0万". A longer value that is
        // not a number makes the BigDecimal constructor throw NumberFormatException.
        decimal = decimal.divide(b1, 1, BigDecimal.ROUND_HALF_UP);
        return decimal.toString() + "万";
    }

    /**
     * 高亮
     */
    public static SpannableStringBuilder highlight(Context context, String text, String keyword) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The keyword is matched literally, so characters such as "." or "(" match only
        // themselves.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(text);
        // Each match gets its own span object, because one span instance can cover only one range.
        while (m.find()) {
            ForegroundColorSpan redSpan = new ForegroundColorSpan(
                    context.getColor(R.color.text_color_male_check));
            ssb.setSpan(redSpan, m.start(), m.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
    public static String replaceFH(String content){
        // A null or empty input yields an empty string rather than null.
        if(TextUtils.isEmpty(content))return "";
        // The entities are matched with an optional trailing ';', which is removed with them.
        // "&amp" is replaced last, so "&amp;lt" ends up as "&lt", not "<".
        return content.replaceAll("&nbsp;?", " ")
                .replaceAll("&lt;?","<")
                .replaceAll("&gt;?",">")
                .replaceAll("&quot;?","\"")
                .replaceAll("&apos;?","'")
                .replaceAll("&cent;?","￠")
                .replaceAll("&pound;?","£")
                .replaceAll("&yen;?","¥")
                .replaceAll("&euro;?","€")
                .replaceAll("&sect;?","§")
                .replaceAll("&copy;?","©")
                .replaceAll("&reg;?","®")
                .replaceAll("&trade;?","™")
                .replaceAll("&times;?","×")
                .replaceAll("&divide;?","÷")
                .replaceAll("&amp;?","&");
    }
}
