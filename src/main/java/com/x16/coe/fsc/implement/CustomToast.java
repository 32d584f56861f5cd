/*
 * Declares one no-argument refresh callback for implementers to supply.
 */
package com.x16.coe.fsc.implement;

public interface CustomToast {
    public void refresh();
}
