/*
 * Host helpers built on Android's Uri and the system resolver: getDomain extracts a URL's host,
 * isIpUrl checks that host for an IP literal, and resolveIp turns an empty name into null without
 * a lookup.
 */
package cn.uc.gamesdk.core.dns;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.http.conn.util.InetAddressUtils;

import android.net.Uri;

import cn.uc.gamesdk.lib.util.StringUtils;

public class DomainUtils {

	/**
	 * url的主机是否为IP
	 */
	public static boolean isIpUrl(String url) {
		String host = getDomain(url);
		// IPv4 hosts are validated, but any host starting with '[' is taken as a bracketed IPv6
		// literal without further checks.
		return host != null
				&& (InetAddressUtils.isIPv4Address(host) || host.startsWith("["));
	}

	public static String getDomain(String url) {
		return Uri.parse(url).getHost();
	}

	/**
	 * 通过系统解析域名；无法解析时返回null
	 */
	public static String resolveIp(String domain) {
		if (StringUtils.isEmpty(domain)) {
			return null;
		}
		try {
			return InetAddress.getByName(domain).getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
