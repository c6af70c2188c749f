/*
 * Base URLs; the service and image URLs are both built from website.
 */
package com.selbevex.olxit;

public class Global {
    public static String website="http://newsportal.example/";
    public static String webService=website+"service/";
    public static String imagesBaseUrl=website+"admin/upload/Notification/";
}
