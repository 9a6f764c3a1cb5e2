/*
 * Platform name strings; they are static but not final, so any code may reassign them.
 */
package cz.obroria.smartterminallibrary.tms;

public class InfoPlatforms {

    public static String ANDROID_1 = "Android1";
    public static String ANDROIRD_SECURITY_1 = "AndroidSecurity1";
}
