/*
 * Static string helpers used across the app: emptiness checks, joining and splitting comma lists,
 * date and random strings, URL query parsing, full-width to half-width conversion, Base64, and
 * regex checks for e-mail, ID card, phone, name, password and special characters.
 * DecimalInputFilter caps the total length of an input field and, once a decimal point exists, the
 * digits after it. AppPreferences relies on isEmpty for its login check.
 */
package com.calnovia.manage._comm.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;

import com.calnovia.manage._comm.interfaces.ImageItem;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * 判断是否为空
     *
     * @param str
     * @return boolean
     */
    public static boolean isEmpty(String str) {
        // Only null and "" count as empty; a string of spaces does not.
        if (null == str || "".equals(str)) {
            return true;
        }
        return false;
    }

    // 将List中的每项以逗号分隔
    public static String join(List<String> items) {
        StringBuilder stringBuffer = new StringBuilder();
        // A separator goes between items but not after the last one, so [a, b, c] gives a,b,c and
        // an empty list gives an empty string.
        for (int i = 0; i < items.size(); i++) {
            stringBuffer.append(items.get(i));
            if (i != items.size() - 1) {
                stringBuffer.append(",");
            }
        }
        return stringBuffer.toString();
    }

    // 将List中的每项以指定分隔符连接
    public static String join(List<String> items, String splitChar) {
        // Any exception while joining, such as a null list, is printed and turned into an empty
        // result.
        try {

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < items.size(); i++) {
                stringBuffer.append(items.get(i));
                if (i != items.size() - 1) {
                    stringBuffer.append(splitChar);
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 将List中每项的路径以指定分隔符连接
    public static String joinItems(List<? extends ImageItem> items,
                                   String splitChar) {
        try {

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < items.size(); i++) {
                stringBuffer.append(items.get(i).getText());
                if (i != items.size() - 1) {
                    stringBuffer.append(splitChar);
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 从List中每项的路径里移除指定字符串
    public static List<String> removeFromItems(List<? extends ImageItem> items,
                                               String newString) {
        List<String> itemSList=new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Every occurrence of newString is removed from each item's text; null or empty texts
            // are copied through unchanged.
            itemSList.add(!isEmpty(items.get(i).getText())?items.get(i).getText().replace(newString, ""):items.get(i).getText());

        }
        return itemSList;
    }

    // 将List中尚未包含的项以逗号分隔
    public static String joinUnique(List<String> items) {
        StringBuilder stringBuffer = new StringBuilder();
        List<String> added = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The first occurrence wins and order is kept, so [a, b, a, c] gives a,b,c. The
            // separator check uses added rather than the index, so skipped duplicates never leave
            // stray commas.
            if (!added.contains(items.get(i))) {
                if (!added.isEmpty()) {
                    stringBuffer.append(",");
                }
                added.add(items.get(i));
                stringBuffer.append(items.get(i));
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isChinese(String strName) {
        // The whole string must consist of 1 to 100 characters in the range U+4E00 to U+9FA5, so
        // an empty string or any mixed text returns false.
        byte[] bytes = strName.getBytes(Charset.forName("UTF-8"));
        strName = new String(bytes);
        return Pattern.matches("[\u4e00-\u9fa5]{1," + 100 + "}+", strName);
    }

    public static String getDateCompact() {
        // Removes the dashes, turning the yyyy-MM-dd form from getCurrentDate into yyyyMMdd.
        return getCurrentDate().replaceAll("-", "");
    }
    public static String getCurrentDate() {
        Date currentTime = new Date();
        return dateFormat.format(currentTime);
    }

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat nformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");


    public static  String randomString() {
        return randomString(32);
    }

    /**
     * 随机生成指定长度字符串
     * length: 需要生成的字符串长度
     * @return
     */
    private static String randomString(int length) {
        String alphabet = "abcdefghijklmnABCDEFGHIJKLMopqrstuvwxyzNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each position is drawn uniformly from the 62 letters and digits of the alphabet.
            int number = random.nextInt(alphabet.length());
            char charAt = alphabet.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }



    public static String normalizeNumber(String number) {
        try {
            float f = Float.parseFloat(number);
            // Whole values drop the fraction: "3.0" and "3" give 3, "2.50" gives 2.5 through
            // Float.toString, and text that does not parse gives an empty string.
            if (f == (float) (int) f) {
                int s = (int) f;
                if (s == 0) {
                    return "0";
                }
                return s + "";
            }
            return f + "";
        } catch (Exception e) {

        }
        return "";
    }


    //分割url参数部份
    private static String extractQuery(String url){
        String query = null;

        url=url.trim();

        // Splitting on '?' and keeping the last piece means a?b?c yields c. A URL without '?', or
        // one ending in '?', yields null, because split drops trailing empty pieces.
        String foo[] = url.split("[?]");

        int length = url.length();

        if (length > 1 && foo.length > 1) {
            for (int i = 1; i < foo.length; i++) {
                query = foo[i];
            }
        }
        return query;
    }
    private static Map<String,String> parseParams(String url)  {
        Map<String,String> params=new HashMap<String,String>();
        String queryStr=extractQuery(url);
        if(queryStr==null){
            return params;
        }

        String[] array=queryStr.split("[&]");
        for(String keyValue:array){
            // For a=1&b&c=2=3 the map holds a to 1, b to an empty value and c to 2. Text after a
            // second '=' is dropped, later duplicate keys overwrite earlier ones, and nothing is
            // URL-decoded.
            String[] foo=keyValue.split("[=]");
            if(foo.length>1){
                params.put(foo[0],foo[1]);
            }else {
                if(!"".equals(foo[0])){
                    params.put(foo[0],"");
                }
            }
        }

        return params;
    }
    public static String getQueryParam(String url,String key){
        // Returns null when the key is absent or the URL has no query.
        return parseParams(url).get(key);
    }

    public static String toHalfWidth(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 is the full-width space; U+FF01 to U+FF5E map onto ASCII by subtracting
            // 65248, so full-width A (65313) becomes A (65).
            if (c[i] == /* 全角空格 */12288) {
                c[i] = (char) /* 半角空格 */32;
            } else if (c[i] > /* 其他全角字符 */65280 && c[i] < /* 其他全角字符 */65375) {
                c[i] = (char) (c[i] - /* 半角与全角之间的差值 */65248);
            }
        }
        return new String(c);
    }


    public static String getLastPathSegment(String url){
        if(TextUtils.isEmpty(url)||!url.contains("/")){
            return "";
        }
        // Takes everything after the last '/', so a path ending in '/' gives an empty string.
        return url.substring(url.lastIndexOf("/")+1,url.length());
    }


    public static String base64Encode(String src){
        // Base64.DEFAULT inserts line breaks in long output and ends with a newline; the input
        // bytes come from the platform default charset.
        byte[] encodeb = Base64.encode(src.getBytes(), Base64.DEFAULT);
        String encodeStr = new String(encodeb);
        return encodeStr;
    }
    public static String base64Encode(byte[] src){
        byte[] encodeb = Base64.encode(src, Base64.DEFAULT);
        String encodeStr = new String(encodeb);
        return encodeStr;
    }
    public static String base64Decode(String src){
        byte[] decodeb = Base64.decode(src.getBytes(), Base64.DEFAULT);
        String decodeStr = new String(decodeb);
        return decodeStr;
    }
    /**
     * Regex pattern for recognizing e-mail
     */
    private static final Pattern emailPattern = Pattern
            .compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * checks if string is valid e-mail address
     *
     * @param email
     * @return true if string is valid e-mail, otherwise false
     */
    public static boolean isEmail(String email) {
        // Trimming applies only to the emptiness test; the pattern runs on the untrimmed text, so
        // surrounding spaces make the address fail.
        return null != email && email.trim().length() != 0 && emailPattern.matcher(email).matches();
    }

    /**
     * checks if string is a valid ID card number
     *
     * @param
     * @return true if string is a valid ID card number, otherwise false
     */
    public static boolean isIdCard(String idCardStr) {
        // Accepts 15 digits, or 17 digits followed by a digit or X; only the shape is checked, not
        // any check digit.
        String regex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        if (idCardStr.matches(regex)) {
            return true;
        } else {
            System.out.println("Format Error!");
            return false;
        }
    }

    /**
     * isPhone
     *
     * @param phoneNumber 电话号码字符串
     * @return
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        // Eleven digits, starting with 1 and a second digit from 3 to 9.
        return phoneNumber.matches("[1][3456789]\\d{9}");
    }
    public static boolean isValidName(String strName) {

        // Accepts 2 to 20 characters taken from ASCII letters, the CJK range, '·', '.', '•' and,
        // as written, '|'.
        return Pattern.matches("[A-Za-z|\u4e00-\u9fa5·.•]{2,20}+", strName);
    }

    /**
     * Password is 6-12 digits and letters, neither only digits nor only letters
     * @param strPassword
     * @return
     */
    public static boolean isValidPassword(String strPassword) {
        // The two lookaheads reject all-digit and all-letter input before the 6 to 12 alphanumeric
        // length check.
        return Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$", strPassword);
    }

    /**
     * check there is special chart
     * @param str
     * @return
     */
    public static boolean containsSpecialChar(String str) {
        String regex = "[`~!@$%^&*()+=|{}':;',\\[\\].<>/?~！@￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        // find succeeds if any single listed character appears anywhere in the text.
        return m.find();
    }

    public static List<String> splitToList(String s) {
        String[] strings;
        // Without a comma the whole string becomes a one-item list; split drops trailing empty
        // pieces, so a,b, gives [a, b]. The copy into ArrayList makes the result resizable.
        if (s.contains(",")) {
            strings = s.split(",");
        } else {
            strings = new String[]{s};
        }
        return new ArrayList<>(Arrays.asList(strings));
    }

    /**
     * 限制输入框定点的输入过滤器
     */
    public static class DecimalInputFilter implements InputFilter {

        /**
         * Maximum total length of the field's text; maxDecimals fixes two digits after the point.
         */
        private final int maxLength;
        private int maxDecimals = 2;

        public DecimalInputFilter(int decimalLength) {
            this.maxLength = decimalLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Typing '.' into an empty field inserts 0. instead.
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }
            if (dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index).length();
                // With dest 12.34 the point is at index 2 and .34 has length 3, so any insert at
                // position 3 or later is refused, while digits can still go before the point.
                if (mlength == maxDecimals + 1 && dstart >= dest.length() - maxDecimals) {
                    return "";
                }
            }
            // Room left once the replaced range is removed: maxLength 8, a dest of 6 chars,
            // nothing selected and source 789 give keep 2, so only 78 is inserted.
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // Stepping back one character keeps a surrogate pair from being split at the cut
                // point.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }

}
