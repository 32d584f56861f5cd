/*
 * Holds a character-to-string map that is created on the first put, so reads before any put report
 * absent instead of failing.
 */
package com.x16.coe.fsc.utils;

import java.util.HashMap;
import java.util.Map;

public class CharData {
    String cn = null;
    /**
     * Null until put runs; containsKey and get treat null as an empty map.
     */
    Map<Character,String> secondChars;

    public boolean containsKey(Character character){
        if(secondChars == null) return false;
        else return secondChars.containsKey(character);
    }

    public String get(Character character){
        if(secondChars == null) return null;
        else return secondChars.get(character);
    }

    public void put(Character character,String chinese){
        if(secondChars ==null) secondChars = new HashMap<>();
        secondChars.put(character,chinese);
    }

}
