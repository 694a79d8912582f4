/*
 * Static helper only; a null str throws NullPointerException at getBytes before any digest is
 * taken.
 */
package com.brimeza.util;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5Helper {

    /**
     * 字符串UTF-8字节的MD5，小写十六进制
     */
    public static String getMD5String(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
