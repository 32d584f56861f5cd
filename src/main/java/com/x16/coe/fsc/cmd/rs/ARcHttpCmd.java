/*
 * Fixes the server type to HTTP for every command extending this base.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.net.RcServerEnum;

/**
 * http cmd base
 */
public abstract class ARcHttpCmd<T> extends ARcCmd<T> {

    @Override
    public RcServerEnum getRsType() {
        return RcServerEnum.HTTP;
    }
}
