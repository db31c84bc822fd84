/*
 * Runs on the main thread and applies NetService replies, keyed by msg.arg1 (the action) and
 * msg.what (1 for an HTTP 200 reply). Login results set DukMagazine's static state. Catalogue
 * pages are parsed from JSON into DataStore. A download is written to disk and then opened in
 * MagazineRead.
 */
package alretra.nynana.UI;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import alretra.yt.yht.data.DataStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

final class DukMagazineHandler extends Handler {
	private DukMagazine magazine;

	DukMagazineHandler(DukMagazine dukMagazine) {
		this.magazine = dukMagazine;
	}

	public final void handleMessage(Message msg) {
		// Actions 2 and 3 are a login and a registration: success logs the typed id in.
		if (msg.arg1 == 2 || msg.arg1 == 3) {
			if (msg.what == 1) {
				DukMagazine.isLoggedIn = true;
				DukMagazine.userId = this.magazine.userIdEdit.getText().toString();
				this.magazine.loginDialog.dismiss();
			} else {
				Toast.makeText(this.magazine, msg.arg1 == 3 ? "注册失败" : "登录失败", Toast.LENGTH_SHORT).show();
			}
		}
		// Action 1 is a catalogue page (0 the shelf, 1 the more list), action 0 a download.
		if (msg.what != 1 || msg.arg1 > 1) {
			return;
		}
		// Built for every reply, but only a download uses it, both as the file to write and as the
		// path passed to the reader.
		String filePath = AppConfig.downloadPath + "/" + this.magazine.downloadName;
		try {
			if (msg.arg1 == 0) {
				new File(AppConfig.downloadPath).mkdirs();
				Files.write(new File(filePath).toPath(), (byte[]) msg.obj);
			} else {
				ArrayList items = msg.arg2 == 0 ? DataStore.pageItems : DataStore.moreItems;
				JSONArray array = new JSONArray(new String((byte[]) msg.obj, "UTF-8"));
				// A reply that is not a JSON array throws before this clear and leaves the old
				// list. Page 1 fills moreItems and page 0 fills pageItems, which the shelf adapter
				// shows.
				items.clear();
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					HashMap item = new HashMap();
					item.put("name", object.getString("name"));
					item.put("res_url", object.getString("res_url"));
					items.add(item);
				}
				if (msg.arg2 == 0) {
					// Page 0 is also copied into allItems, the list refresh walks, so both lists
					// hold the same item maps.
					DataStore.allItems.clear();
					DataStore.allItems.addAll(items);
				}
			}
		} catch (Exception e) {
			// Any failure returns before refresh, so the adapter is not notified and no reader
			// opens.
			return;
		}
		this.magazine.refresh();
		this.magazine.magazineAdapter.notifyDataSetChanged();
		if (msg.arg1 == 0) {
			this.magazine.startActivity(new Intent(this.magazine, MagazineRead.class).putExtra("filepath", filePath));
		}
	}
}
