/*
 * Decrypts Base64 text with AES in ECB mode without padding, in two forms. The byte form returns
 * null on failure; the string form returns an empty string and trims the result. Two masking
 * helpers replace middle characters of a string with '*'.
 */
package com.veldalix.joyofo.utils;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 功能描述：AES解密与字符串打码工具类
 */

public class AesUtils {
    /**
     * 用来解密返回的函数
     */
    public static byte[] decryptECB(byte[] b,String k)  {
        byte[] back = null;
        //要将返回的函数base64解码
        byte[] test = Base64.decode(b,Base64.DEFAULT);
        try
        {

            // The key comes from the string's bytes in the default charset. AES accepts only 16,
            // 24 or 32 bytes; any other length makes init throw, which is caught below.
            SecretKeySpec sessionKey = new SecretKeySpec(k.getBytes(), "AES");
            Cipher decipher = Cipher.getInstance("AES/ECB/NoPadding");
            decipher.init(Cipher.DECRYPT_MODE, sessionKey);
            // With NoPadding the decoded input must be a multiple of 16 bytes, or doFinal throws
            // and null is returned.
            back = decipher.doFinal(test);
        }
        catch(Exception ee){
            ee.printStackTrace();
            LogUtils.e("AES Exception", "decryptECB fail");
        }
        return back;
    }


    /**
     * 用来解密返回的函数
     */
    public static String decryptECB(String b,String k)  {
        String back="";
        //要将返回的函数base64解码
        byte[] test=Base64.decode(b,Base64.DEFAULT);
        try
        {

            SecretKeySpec sessionKey = new SecretKeySpec(k.getBytes(), "AES");
            Cipher decipher = Cipher.getInstance("AES/ECB/NoPadding");
            decipher.init(Cipher.DECRYPT_MODE, sessionKey);
            byte[] decipherBytes = decipher.doFinal(test);
            // trim() removes leading and trailing characters up to and including space. That
            // covers any zero bytes left at the end of the last 16-byte block.
            back= new String(decipherBytes);
            //去除首尾空白
            back=back.trim();
        }
        catch(Exception ee){
            ee.printStackTrace();
            LogUtils.e("AES Exception", "decryptECB fail");
        }
        return back;
    }




    public static String maskPhone(String phone){

        if (TextUtils.isEmpty(phone) || phone.length() <= 4){
            return  phone;
        }else {

            char [] phone_char = phone.toCharArray();
            //隐藏前3位与后4位之间的字符
            for (int i = 3 ;i<phone_char.length - 4 ; i++){
                phone_char[i] = '*';
            }
            phone = String.valueOf(phone_char);
            return phone;
        }

    }
    public static String maskStr(String str){

        if (TextUtils.isEmpty(str) || str.length() <= 4){
            return  str;
        }else {

            char [] str_char = str.toCharArray();
            //字符串隐藏中间4个字符
            for (int i = (str_char.length-4)/2 ;i<(str_char.length +4)/2 ; i++){
                str_char[i] = '*';
            }
            str = String.valueOf(str_char);
            return str;
        }

    }
}
