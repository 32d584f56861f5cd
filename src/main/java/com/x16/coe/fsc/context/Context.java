/*
 * Wraps an IContextAdapter and forwards getIp to it, so callers read a client address without
 * knowing the transport.
 */
package com.x16.coe.fsc.context;

/**
 * 适配器模式
 */
public class Context {
    private IContextAdapter adapter;
    public Context(IContextAdapter adapter) {
        this.adapter = adapter;
    }

    public IContextAdapter getAdapter() {
        return adapter;
    }

    /**
     * 访问目标接口
     *
     */
    public String getIp() {
        return adapter.getIp();
    }
}
