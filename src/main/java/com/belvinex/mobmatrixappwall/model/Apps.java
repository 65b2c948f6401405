package com.belvinex.mobmatrixappwall.model;

/**
 * One app of the wall's list: its name and the URL of its icon.
 */
public class Apps {

	private String app_name;
	private String app_icon;

	/**
	 * As built by the wall, app_icon is already an absolute URL.
	 */
	public Apps(String app_name, String app_icon) {
		this.app_name = app_name;
		this.app_icon = app_icon;
	}

	public String getApp_name() {
		return app_name;
	}

	public String getApp_icon() {
		return app_icon;
	}
}
