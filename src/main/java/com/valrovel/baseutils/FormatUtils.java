/*
 * Static helpers for user-facing values: phone-number and special-character checks by regex, cent
 * and yuan conversion through BigDecimal, money, decimal and integer formatting with DecimalFormat
 * in the default locale, date formatting and parsing with SimpleDateFormat, and month start and
 * end timestamps from Calendar. No mutable state is shared between methods, and each call builds
 * its own pattern or formatter.
 */
package com.valrovel.baseutils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

    /**
     * 判断是否是一个有合适格式的手机号
     *
     * @param str 带检测的字符串
     */
    public static boolean isPhoneNumber(CharSequence str) {
        // matches() requires the whole text to match, so "x12345678901y" does not count. A null argument
        // throws.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        // Matches "1" followed by exactly ten digits, eleven characters in all.
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 分转元->除以100钱
     *
     * @param d 分
     * @return 元
     */
    public static Double fenToYuan(double d) {
        // Going through Double.toString keeps the short decimal form, so 1234.0 divides as
        // "1234.0" by "100.0" into exactly 12.34. Division by 100 always terminates, so divide
        // does not throw here.
        BigDecimal b1 = new BigDecimal(Double.toString(d));
        BigDecimal b2 = new BigDecimal(Double.toString(100d));
        return b1.divide(b2).doubleValue();
    }

    /**
     * 传入Double，返回字符串
     *
     * @param d
     */
    public static String toPlainString2(Double d) {
        // Double.toString may give scientific notation such as 1.0E7; toPlainString turns that
        // into "10000000". A null argument throws.
        return new BigDecimal(d.toString()).toPlainString();
    }

    /**
     * 格式化成金额
     *
     * @param numberObj 金额输入，可能是字符串或者数字类型,不能为空
     */
    public static String formatMoney(@NonNull Object numberObj) {
        // Null and empty strings give "0.00". Other strings are parsed as BigDecimal, which throws
        // NumberFormatException on non-numeric text.
        if (numberObj == null) {
            return "0.00";
        } else if (numberObj instanceof String) {
            String str = (String) numberObj;
            if (str.length() == 0) {
                return "0.00";
            }
            numberObj = new BigDecimal(str);
        }

        DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance();
        // Grouping and decimal symbols come from the default locale. DecimalFormat rounds
        // half-even, e.g. 1234567.125 becomes "1,234,567.12" in an English locale.
        nf.applyPattern("#,##0.00");
        return nf.format(numberObj);
    }

    /**
     * 格式化成带有两位的小数点
     *
     * @param numberObj 金额输入，可能是字符串或者数字类型,不能为空
     */
    public static String formatDecimal(@NonNull Object numberObj) {
        if (numberObj == null) {
            return "0.00";
        } else if (numberObj instanceof String) {
            String str = (String) numberObj;
            if (str.length() == 0) {
                return "0.00";
            }
            numberObj = new BigDecimal(str);
        }

        DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance();
        // Handles input the same way as formatMoney but without grouping, e.g. "1234.5" gives
        // "1234.50".
        nf.applyPattern("##0.00");
        return nf.format(numberObj);
    }

    /**
     * 格式化成带有三分节点的整数点
     *
     * @param num 数字
     */
    public static String formatInteger(@NonNull double num) {
        DecimalFormat nf = (DecimalFormat) DecimalFormat.getInstance();
        // Rounds half-even to a whole number, e.g. 1234.6 gives "1,235" and 2.5 gives "2".
        nf.applyPattern("#,##0");
        return nf.format(num);
    }

    /**
     * 日期格式化
     *
     * @param time   时间
     * @param format 格式如:yyyy-MM-dd
     * @return 时间对应的字符串
     */
    public static String formatDate(Long time, String format) {
        // An invalid pattern throws from this constructor, which sits outside the try. A null time
        // makes format throw, so the method returns null. The default time zone and locale apply.
        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            return df.format(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取月份的起始时间戳，起始时间为当月1日 00:00:00.000，
     * 结束时间为向后调整amount个月后的起点减去1毫秒<br/>
     *
     * @param offset 月份的偏移量
     * @param amount 以offset为原点，对月份amount的调整
     * @return 获取月份的开始时间和结束时间的long[]类型值， 其中long[0]为开始时间的long值， long[1]为结束时间的long值
     */
    public static long[] getMonthRange(int offset, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Offset 0 stays in the current month and -1 moves to the previous one. The start is then
        // pinned to day 1 at midnight.
        if (offset != 0) {
            calendar.add(Calendar.MONTH, offset);
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date beginTime = calendar.getTime();

        // Adding amount months and stepping back 1 ms gives the last instant of the range, e.g.
        // amount 1 ends at 23:59:59.999 on the last day of the same month. Amount 0 gives an end 1
        // ms before the start.
        calendar.add(Calendar.MONTH, amount);
        calendar.add(Calendar.MILLISECOND, -1);
        Date endTime = calendar.getTime();

        return new long[]{beginTime.getTime(), endTime.getTime()};
    }

    /**
     * Used as a regex character class, so any single listed character counts. Characters listed
     * more than once make no difference inside a class.
     */
    public static final String SPECIAL_CHARS = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——" +
            "+|{}【】‘；：”“’。，、？]";

    /**
     * 是否包含特殊字符
     *
     * @param str 字符串
     * @return true->有字符
     */
    public static boolean containsSpecialChars(String str) {
        Pattern p = Pattern.compile(SPECIAL_CHARS);
        Matcher m = p.matcher(str);

        // find() succeeds on the first listed character found anywhere in the text, e.g. "a@b"
        // gives true and "abc" gives false. Null text throws.
        return m.find();
    }

    /**
     * 抹除中间的字符
     *
     * @param str 原始字符串
     * @return 前三位+***+后三位的格式
     */
    public static String maskMiddle(@NonNull String str) {
        if (TextUtils.isEmpty(str)) {
            return "***";
        }
        // Strings under three characters give "***". Longer ones keep the first and last three
        // characters, which overlap for short input, e.g. "abcd" gives "abc***bcd" and "abcdefgh"
        // gives "abc***fgh".
        if (str.length() < 3) {
            return "***";
        } else {
            return str.substring(0, 3) + "***" + str.substring(str.length() - 3);
        }
    }

    /**
     * 元转分乘以100
     * @param d 元
     * @return  分
     */
    public static Double yuanToFen(double d) {
        // Multiplies in decimal form via Double.toString, so 12.34 becomes 1234.0 without the
        // binary rounding error a plain double product can carry.
        BigDecimal b1 = new BigDecimal(Double.toString(d));
        BigDecimal b2 = new BigDecimal(Double.toString(100));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * @param dateString 日期字符串
     * @param pattern    日期格式化规则
     * @return 日期字符串对应的时间戳，解析失败返回null
     */
    public static Long parseDate(String dateString, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        try {
            // Parsing is lenient by default and stops where the pattern ends, so trailing text is
            // ignored. The time is read in the default time zone, and a null result signals
            // failure.
            Date date = df.parse(dateString);
            return date.getTime();
        } catch (Exception e) {
            return null;
        }
    }


}
