/*
 * Handles taps on the magazine list. It finds the tapped entry in DataStore.pageItems, then scans
 * DataStore.allItems for entries with the same name. Each match is handled by its Log value: Log 1
 * hands res_url to the activity's openMagazine. Log 0 or 2 starts MagazineRead with pres_path as
 * "filepath". If that file is gone, the entry is reset to Log 1 and the list is refreshed.
 */
package alretra.nynana.UI;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import alretra.yt.yht.data.DataStore;

import java.io.File;
import java.util.HashMap;

final class MagazineItemClickListener implements OnItemClickListener {
	private DukMagazine magazine;
	private HashMap currentItem = null;
	private String itemName = null;
	private String resUrl = null;

	MagazineItemClickListener(DukMagazine dukMagazine) {
		this.magazine = dukMagazine;

	}

	@Override
	public final void onItemClick(AdapterView<?> parent, final View view,
			int position, final long id) {
		if (DataStore.pageItems.size() != 0) {
			// The position is wrapped by the list size, so with 4 page items position 5 gives
			// index 1. The size check above keeps this from dividing by zero.
			currentItem = (HashMap) DataStore.pageItems.get(position
					% DataStore.pageItems.size());
			itemName = (String) currentItem.get("name");
			resUrl = (String) currentItem.get("res_url");

			for (int i = 0; i < DataStore.allItems.size(); i++) {
				HashMap item = (HashMap) DataStore.allItems.get(i);
				magazine.currentName = item.get("name").toString();

				// The loop does not stop at the first match, so each entry that shares the tapped
				// name is handled.
				if (magazine.currentName.equals(itemName)) {
					int log = Integer.parseInt(item.get("Log").toString());
					String presPath = item.get("pres_path").toString();
					// Log 1: not available locally; 0 or 2: a local copy should exist at pres_path
					if (log == 1) {
						magazine.openMagazine(resUrl);
					} else if (log == 0 || log == 2) {
						File file = new File(presPath);
						if (file.exists()) {
							Intent intent = new Intent();
							intent.setClass(magazine, MagazineRead.class);

							Bundle bundle = new Bundle();
							bundle.putString("filepath", presPath);
							intent.putExtras(bundle);
							magazine.startActivity(intent);

						} else {
							Toast.makeText(magazine, "此文件已被删除，请重新下载！", Toast.LENGTH_SHORT).show();
							// Log is stored again as the Integer 1. Its toString gives "1", so
							// parseInt above still reads it on the next tap.
							item.remove("Log");
							item.put("Log", 1);
							DataStore.allItems.set(i, item);
							magazine.refresh();
							magazine.magazineAdapter.notifyDataSetChanged();
						}
					}

				}
			}
		}
	}

}
