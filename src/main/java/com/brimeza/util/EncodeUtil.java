/*
 * Builds an MD5-based cipher: the first three characters of userId are placed after the password
 * and characters 4 to 6 before it. userIds shorter than six characters are first padded with
 * spaces.
 */
package com.brimeza.util;

import org.apache.commons.lang3.StringUtils;

public class EncodeUtil {

    public static String getCipherPassword(String userId, String password){
        if(userId.length() < 6){
            userId = StringUtils.rightPad(userId, 6, " ");
        }
        password = userId.substring(3,6)+password+userId.substring(0,3);
        return MD5Helper.getMD5String(password);
    }
}
