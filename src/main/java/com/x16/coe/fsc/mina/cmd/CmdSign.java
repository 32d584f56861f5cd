/*
 * Bundles one command's identity, payload, result and timings into a Serializable bean: caller
 * fields (token, session token, command code, user id, client id and IP), a raw byte payload, a
 * response code and message, and flags for transactions and cross-domain runs. Two pairs of timing
 * methods record wall-clock milliseconds, and their getters subtract them, so each start and end
 * call must come before the matching getter.
 */
package com.x16.coe.fsc.mina.cmd;

import com.x16.coe.fsc.mina.code.RespCode;

import java.io.Serializable;

public class CmdSign implements Serializable {
    private String token;
    private String sessionToken;
    private String cmdCode;
    private Long userId;
    private String clientId;
    private String cmdVersion;

    /**
     * Defaults to RespCode.SUCCESS, so a sign reads as successful until setRespCode changes it.
     */
    private String respCode = RespCode.SUCCESS;
    private String msg;
    private byte[] source;
    private String clientIp;

    /**
     * Defaults to true; only setOpenTransaction turns it off.
     */
    private boolean openTransaction = true;
    //是否运行跨域
    private boolean isAcross = false;
    private String reqCode;

    private Long exeStartTime;
    private Long exeEndTime;

    private Long notifyStartTime;
    private Long notifyEndTime;

    public CmdSign() {
    }

    /**
     * Copies only the five caller-identity fields. The response code falls back to SUCCESS,
     * cmdVersion stays null (read back as "1"), and payload, message, IP, flags and timings start
     * empty or at their defaults. A null argument throws NullPointerException.
     */
    public CmdSign(CmdSign reqSign) {
        this.token = reqSign.getToken();
        this.sessionToken = reqSign.getSessionToken();
        this.cmdCode = reqSign.cmdCode;
        this.userId = reqSign.userId;
        this.clientId = reqSign.clientId;
    }

    /**
     * Commands built through this and the next two constructors get version "1" set explicitly.
     */
    public CmdSign(String cmdCode, byte[] source) {
        this.cmdCode = cmdCode;
        this.source = source;
        this.cmdVersion = "1";
    }

    public CmdSign(String cmdCode) {
        this.cmdCode = cmdCode;
        this.cmdVersion = "1";
    }

    public CmdSign(String cmdCode, String respCode) {
        this.cmdCode = cmdCode;
        this.respCode = respCode;
        this.cmdVersion = "1";
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void startExe(){
        this.exeStartTime = System.currentTimeMillis();
    }

    public void endExe(){
        this.exeEndTime = System.currentTimeMillis();
    }

    public Long getExeTime(){
        // Unboxes both Longs, so calling this before both startExe and endExe throws
        // NullPointerException; a start of 1000 and an end of 1250 give 250.
        return this.exeEndTime - this.exeStartTime;
    }

    public void startNotify(){
        this.notifyStartTime = System.currentTimeMillis();
    }

    public void endNotify(){
        this.notifyEndTime = System.currentTimeMillis();
    }

    public Long getNotifyTime(){
        return this.notifyEndTime - this.notifyStartTime;
    }

    public String getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(String cmdCode) {
        this.cmdCode = cmdCode;
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this sign.
     */
    public byte[] getSource() {
        return source;
    }

    public void setSource(byte[] source) {
        this.source = source;
    }

    public String getReqCode() {
        return reqCode;
    }

    public void setReqCode(String reqCode) {
        this.reqCode = reqCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getOpenTransaction() {
        return openTransaction;
    }

    public void setOpenTransaction(boolean openTransaction) {
        this.openTransaction = openTransaction;
    }

    public boolean getIsAcross() {
        return isAcross;
    }

    public void setIsAcross(boolean isAcross) {
        this.isAcross = isAcross;
    }

    public String getCmdVersion() {
        // A null version, as left by the no-arg and copy constructors, is reported as "1".
        return cmdVersion == null ? "1" : cmdVersion;
    }

    public void setCmdVersion(String cmdVersion) {
        this.cmdVersion = cmdVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
