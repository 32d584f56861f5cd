/*
 * Singleton routing table from message code to Android Handlers. Handlers join with registerMsg,
 * once per code because duplicates are skipped. Each dispatchMsg builds one Message per handler,
 * with the data type as what, an optional count as arg1 and the payload as obj, and sends it to
 * that handler's queue. A handler whose isCallAfterRemove returns true is dropped from the code's
 * list right after its message is sent, so it receives one message only.
 */
package com.x16.coe.fsc.core;

import android.os.Message;

import com.x16.coe.fsc.handle.BaseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MsgRegister {

    private MsgRegister() {}

    private static MsgRegister register = new MsgRegister();

    private Map<String, List<BaseHandler>> handlerMap = new HashMap<>();

    public static MsgRegister getRegister() {
        return register;
    }

    public void registerMsg(String msgCode, BaseHandler handler) {
        List<BaseHandler> actList = handlerMap.get(msgCode);
        if(null == actList) {
            actList = new ArrayList<>();
            handlerMap.put(msgCode, actList);
        }
        if(!actList.contains(handler)) {
            actList.add(handler);
        }
    }

    /**
     * Expects the code to have been registered, because the list is used without a null check;
     * removeMsg deletes the code once its list is empty.
     */
    public void removeMsg(String msgCode, BaseHandler handler) {
        List<BaseHandler> handlers = handlerMap.get(msgCode);
        handlers.remove(handler);
        if(handlers.isEmpty()) {
            handlerMap.remove(msgCode);
        }
    }

    public void dispatchMsg(String msgCode, byte dataType) {
        List<BaseHandler> handlers = handlerMap.get(msgCode);
        // Removals during dispatch can leave an empty list under a code, which this check skips.
        if(null!=handlers && !handlers.isEmpty()) {
            Iterator<BaseHandler> it = handlers.iterator();
            while(it.hasNext()) {
                BaseHandler handler = it.next();
                Message msg = handler.obtainMessage(dataType);
                handler.sendMessage(msg);
                // The removal goes through the iterator, so the list can shrink during the loop
                // without breaking iteration.
                if(handler.isCallAfterRemove())
                    it.remove();
            }
        }
    }

    public void dispatchMsg(String msgCode, byte dataType, Object datas) {
        List<BaseHandler> handlers = handlerMap.get(msgCode);
        if(null!=handlers && !handlers.isEmpty()) {
            Iterator<BaseHandler> it = handlers.iterator();
            while (it.hasNext()) {
                BaseHandler handler = it.next();
                Message msg = handler.obtainMessage(dataType, 0, 0, datas);
                handler.sendMessage(msg);
                if(handler.isCallAfterRemove())
                    it.remove();
            }
        }
    }

    public void dispatchMsg(String msgCode, byte dataType, int count, Object datas) {
        List<BaseHandler> handlers = handlerMap.get(msgCode);
        if(null!=handlers && !handlers.isEmpty()) {
            Iterator<BaseHandler> it = handlers.iterator();
            while (it.hasNext()) {
                BaseHandler handler = it.next();
                Message msg = handler.obtainMessage(dataType, count, 0, datas);
                handler.sendMessage(msg);
                if(handler.isCallAfterRemove())
                    it.remove();
            }
        }
    }
}
