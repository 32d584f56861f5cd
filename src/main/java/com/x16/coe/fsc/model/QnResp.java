/*
 * Plain holder with public fields key, hash, width, height and fsize, and no methods.
 */
package com.x16.coe.fsc.model;

public class QnResp {
    public String key;

    public String hash;

    public int width;

    public int height;

    public long fsize;
}
