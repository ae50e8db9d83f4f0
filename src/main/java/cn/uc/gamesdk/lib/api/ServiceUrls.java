/*
 * The service name only gates the lookup: every non-empty service gets the same
 * GlobalVars.serverUrl.
 */
package cn.uc.gamesdk.lib.api;

import cn.uc.gamesdk.lib.global.GlobalVars;
import cn.uc.gamesdk.lib.util.StringUtils;

public class ServiceUrls {

	/**
	 * service对应的sdkserver地址；未设置地址或service为空时返回空串
	 */
	public static String getUrl(String service) {
		if (StringUtils.isEmpty(service)
				|| StringUtils.isEmpty(GlobalVars.serverUrl)) {
			return "";
		}
		return GlobalVars.serverUrl;
	}
}
