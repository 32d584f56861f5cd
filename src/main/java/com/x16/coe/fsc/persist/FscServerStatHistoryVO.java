/*
 * Value object for a stored snapshot of server statistics: LAN and WAN address-port strings, a
 * session count and a server version, keyed by its own id.
 */
package com.x16.coe.fsc.persist;

public class FscServerStatHistoryVO extends FscVO {

	/**
	 * Boxed Long, so it is null until an id is assigned.
	 */
	private Long id;

	/**
	 * Address and port are held together in one string, and no format is checked here.
	 */
	private String lanAddressPort;

	private String wanAddressPort;

	private Integer sessionCount;

	private String serverVersion;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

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

	public String getServerVersion() {
		return serverVersion;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}
}
