/*
 * Fixes the server type to SOCKET for every command extending this base.
 */
package com.x16.coe.fsc.cmd.rs;

import com.x16.coe.fsc.net.RcServerEnum;

/**
 * Socket cmd base
 */
public abstract class ARcSocketCmd<T> extends ARcCmd<T> {

    @Override
    public RcServerEnum getRsType() {
        return RcServerEnum.SOCKET;
    }
}
