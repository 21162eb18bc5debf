/*
 * Holds request parameters as string params, byte streams and files in concurrent maps, plus a raw
 * suffix, and renders them as a query-style string in toString.
 */
package app.net;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 封装请求参数
 */
public class RequestParams2 {
	public boolean enabled = false;
	public String suffix = "";
	public ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
	public ConcurrentHashMap<String, Byte[]> streams = new ConcurrentHashMap<String, Byte[]>();
	public ConcurrentHashMap<String, File> files = new ConcurrentHashMap<String, File>();

	@Override
	public String toString() {
		// Joins entries with & in map order: params, then streams, then files. Streams and files
		// show only as STREAM or FILE, nothing is encoded, and suffix is appended without a
		// separator. For example, params {a=1}, file f and suffix "#x" give a=1&f=FILE#x.
		StringBuilder result = new StringBuilder();
		for (ConcurrentHashMap.Entry<String, String> entry : params.entrySet()) {
			if (result.length() > 0)
				result.append("&");
			result.append(entry.getKey());
			result.append("=");
			result.append(entry.getValue());
		}
		for (ConcurrentHashMap.Entry<String, Byte[]> entry : streams.entrySet()) {
			if (result.length() > 0)
				result.append("&");
			result.append(entry.getKey());
			result.append("=");
			result.append("STREAM");
		}
		for (ConcurrentHashMap.Entry<String, File> entry : files.entrySet()) {
			if (result.length() > 0)
				result.append("&");
			result.append(entry.getKey());
			result.append("=");
			result.append("FILE");
		}
		result.append(suffix);
		return result.toString();
	}
}
