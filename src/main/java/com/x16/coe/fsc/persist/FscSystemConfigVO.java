/*
 * Value object for two system settings, disk capacity and upload limit, both kept as strings with
 * no parsing or unit checks here.
 */
package com.x16.coe.fsc.persist;

public class FscSystemConfigVO extends FscVO {

    private String diskCap;

    private String uploadLimit;

    public String getDiskCap() {
        return diskCap;
    }

    public void setDiskCap(String diskCap) {
        this.diskCap = diskCap;
    }

    public String getUploadLimit() {
        return uploadLimit;
    }

    public void setUploadLimit(String uploadLimit) {
        this.uploadLimit = uploadLimit;
    }
}
