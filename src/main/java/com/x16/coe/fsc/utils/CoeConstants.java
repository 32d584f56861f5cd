/*
 * Shared static table whose keys are the image file extensions jpg, png, jpeg and webp.
 */
package com.x16.coe.fsc.utils;

import java.util.HashMap;
import java.util.Map;

public class CoeConstants {
    public static Map<String,String> IMG_TYPES=new HashMap(){{
        put("jpg",true);
        put("png",true);
        put("jpeg",true);
        put("webp",true);
    }};
}
