/*
 * Holds shared string constants for use as keys elsewhere.
 */
package com.brimeza.util;

public class StaticEnum {

    //登录用户缓存key
    public static final String LOGIN_USER = "_login_user";

}
