/*
 * Static helpers: a phone-number format check, an installed-package check, a 15- or 18-character
 * ID number pattern, a manufacturer comparison, query-parameter lookup in a URL string, and
 * clipboard copy with a toast.
 */
package com.veldalix.joyofo.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

public class CheckUtils {
    public static boolean checkMobile( String phone) {

        // Only the length and the leading '1' are checked. Other characters are not, so
        // "1abcdefghij" passes.
        if(!TextUtils.isEmpty(phone) && phone.length() == 11 && phone.startsWith("1"))
        {
            return true;
        }
        return false;
    }

    public static boolean isWeChatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // 查询微信的包信息

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // case returns false.
            PackageInfo packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
            if (packageInfo != null)
                return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**判断身份证号
     */
    public static boolean isIdCardNum(String cardNum) {
        //18||15位的正则表达式
        final String regex = "^\\d{15}$|^\\d{17}[0-9Xx]$";
        // This accepts exactly 15 digits, or 17 digits followed by a digit or X/x. No check digit
        // is verified, and a null argument throws NullPointerException.
        if (cardNum.matches(regex)){
            return true;
        } else{
            return false;
        }
    }

    public static boolean isHuaWei() {
        // equalsIgnoreCase means the manufacturer string matches regardless of letter case.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)){
            return true;
        }else {
            return false;
        }
    }

    public static String getValueByName(String url, String name) {
        String result = "";
        // Without a '?' the index is -1, so substring(0) treats the whole URL as the query.
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            // Adding "=" to the prefix stops name "x" from matching "xy=1". For "a?x=1&y=2" with
            // name "y" the result is "2". The first match wins, values are not URL-decoded, and a
            // missing name gives "".
            if (str.startsWith(name + "=")) {
                result = str.substring(name.length() + 1);
                break;
            }
        }
        return result;
    }

    /**
     * 复制内容到剪切板
     */
    public static void copyToClipboard(Context context, String copyStr) {
        // Null or empty text is neither copied nor reported with a toast.
        if (TextUtils.isEmpty(copyStr)){
            return;
        }
        ClipboardManager cmb= (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(copyStr);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

}
