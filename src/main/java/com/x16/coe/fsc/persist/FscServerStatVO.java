/*
 * Value object for current server statistics: LAN and WAN address-port strings, session, connect
 * and accept counts, and a server version. Unlike the history record it has no id field.
 */
package com.x16.coe.fsc.persist;

public class FscServerStatVO extends FscVO {

	private String lanAddressPort;

	private String wanAddressPort;

	/**
	 * Counts are boxed Integers, so an unset count reads as null rather than zero. Callers that
	 * unbox them must check for null first.
	 */
	private Integer sessionCount;

	private Integer connectCount;

	/**
	 * Stored as given; nothing here relates it to sessionCount or connectCount.
	 */
	private Integer acceptConn;

	private String serverVersion;


	public String getLanAddressPort() {
		return lanAddressPort;
	}

	public void setLanAddressPort(String lanAddressPort) {
		this.lanAddressPort = lanAddressPort;
	}

	public String getWanAddressPort() {
		return wanAddressPort;
	}

	public void setWanAddressPort(String wanAddressPort) {
		this.wanAddressPort = wanAddressPort;
	}

	public Integer getSessionCount() {
		return sessionCount;
	}

	public void setSessionCount(Integer sessionCount) {
		this.sessionCount = sessionCount;
	}

	public Integer getConnectCount() {
		return connectCount;
	}

	public void setConnectCount(Integer connectCount) {
		this.connectCount = connectCount;
	}

	public Integer getAcceptConn() {
		return acceptConn;
	}

	public void setAcceptConn(Integer acceptConn) {
		this.acceptConn = acceptConn;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}
}
