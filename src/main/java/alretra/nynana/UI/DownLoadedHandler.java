/*
 * Handler for the DownLoaded activity. A message with code 1 makes the activity's adapter redraw
 * its list, and every message then also goes to the base Handler's handleMessage.
 */
package alretra.nynana.UI;

import android.os.Handler;
import android.os.Message;

final class DownLoadedHandler extends Handler {
	private DownLoaded downLoaded;

	DownLoadedHandler(DownLoaded downLoaded) {
		this.downLoaded = downLoaded;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			this.downLoaded.adapter.notifyDataSetChanged();
			break;
		}
		}
		super.handleMessage(msg);
	}
}
