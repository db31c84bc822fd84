/*
 * Runs each request on a new thread and reports back through the given Handler. Unless a full url
 * is given, send builds a query URL from action, page and params. On HTTP 200 it reads the whole
 * body. It always posts one message: what 1 with the bytes, or 0 with null for any other status or
 * I/O failure, with arg1 and arg2 set to action and page.
 */
package alretra.yt.yht.data;

import android.os.Handler;

import alretra.nynana.UI.AppConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

public final class NetService {
	private Handler handler;

	public NetService(Handler handler) {
		this.handler = handler;
	}

	public final void send(final HashMap params, final int action, final int page, final String url) {
		new Thread() {
			public void run() {
				int what = 0;
				byte[] reply = null;
				try {
					String address = url;
					if (address == null) {
						address = AppConfig.serverUrl + "?action=" + action + "&page=" + page;
						if (params != null) {
							for (Object key : params.keySet()) {
								Object value = params.get(key);
								address += "&" + key + "=" + URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8");
							}
						}
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
					connection.setConnectTimeout(AppConfig.timeoutMillis);
					connection.setReadTimeout(AppConfig.timeoutMillis);
					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						reply = connection.getInputStream().readAllBytes();
						what = 1;
					}
				} catch (IOException e) {
				}
				NetService.this.handler.obtainMessage(what, action, page, reply).sendToTarget();
			}
		}.start();
	}
}
