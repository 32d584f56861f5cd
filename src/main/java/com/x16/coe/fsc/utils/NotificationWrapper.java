/*
 * Holds the fields of one notification: a title, a text, an integer id, a Class value and a map of
 * named extra values. Instances come only from builder(), because the constructor is private. Each
 * setter and addParam returns the same object, so calls can be chained.
 */
package com.x16.coe.fsc.utils;

import java.util.HashMap;
import java.util.Map;

public class NotificationWrapper {
    private String title;
    private String text;
    private int nid;
    private Class actClass;
    /**
     * This map is created empty with each instance. addParam with a name already present replaces
     * the earlier value, and getParams returns this same map.
     */
    private Map<String,Object> params = new HashMap<>();

    private NotificationWrapper(){}

    public static NotificationWrapper builder(){
        return new NotificationWrapper();
    }

    public NotificationWrapper addParam(String name,Object val){
        params.put(name,val);
        return this;
    }

    public String getTitle() {
        return title;
    }

    public NotificationWrapper setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getText() {
        return text;
    }

    public NotificationWrapper setText(String text) {
        this.text = text;
        return this;
    }

    public int getNid() {
        return nid;
    }

    public NotificationWrapper setNid(int nid) {
        this.nid = nid;
        return this;
    }

    public Class getActClass() {
        return actClass;
    }

    public NotificationWrapper setActClass(Class actClass) {
        this.actClass = actClass;
        return this;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
