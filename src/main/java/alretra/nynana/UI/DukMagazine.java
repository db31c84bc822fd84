/*
 * Main screen: shows the shelf catalogue, starts loading it and routes menu picks to other
 * screens. onCreate binds the list to DataStore.pageItems and asks NetService for catalogue pages
 * 0 and 1 (action 1). Replies reach DukMagazineHandler, which fills the shared lists and calls
 * refresh. openMagazine requests a download, and the handler saves the reply under downloadName.
 */
package alretra.nynana.UI;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import alretra.yt.yht.data.DataStore;
import alretra.yt.yht.data.NetService;

import java.io.File;
import java.util.HashMap;

public class DukMagazine extends Activity {
	/**
	 * Static, so the login state is shared by every instance and survives the activity being
	 * recreated; DukMagazineHandler sets both fields after a successful login or registration.
	 */
	static boolean isLoggedIn;
	static String userId;
	Dialog loginDialog;
	EditText userIdEdit;
	EditText userPasswordEdit;
	String currentName;
	String downloadName;
	SimpleAdapter magazineAdapter;
	NetService netService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.login).setOnClickListener(new LoginDialogListener(this));
		this.magazineAdapter = new SimpleAdapter(this, DataStore.pageItems, android.R.layout.simple_list_item_1,
				new String[] { "name" }, new int[] { android.R.id.text1 });
		ListView magazineList = findViewById(R.id.magazineList);
		magazineList.setAdapter(this.magazineAdapter);
		magazineList.setOnItemClickListener(new MagazineItemClickListener(this));
		this.netService = new NetService(new DukMagazineHandler(this));
		this.netService.send(null, 1, 0, null);
		this.netService.send(null, 1, 1, null);
	}

	/**
	 * Marks each catalogue entry by whether its file is already downloaded: Log is 0 when the file
	 * exists and 1 otherwise. For example, entry a with its file present gets pres_path
	 * downloadPath/a and Log 0. The maps in allItems are the same objects held in pageItems, so
	 * the shelf rows carry these keys too.
	 */
	final void refresh() {
		for (int i = 0; i < DataStore.allItems.size(); i++) {
			HashMap item = (HashMap) DataStore.allItems.get(i);
			String presPath = AppConfig.downloadPath + "/" + item.get("name");
			item.put("pres_path", presPath);
			item.put("Log", new File(presPath).exists() ? 0 : 1);
		}
	}

	// The download is saved under the name of the entry being handled now.
	final void openMagazine(String resUrl) {
		this.downloadName = this.currentName;
		this.netService.send(null, 0, 0, resUrl);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 0, 0, "已下载");
		menu.add(0, 1, 0, "意见反馈");
		menu.add(0, 2, 0, "更多");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The menu item id indexes this array, so ids 0, 1 and 2 added above must keep this order;
		// for example, id 1 opens feedback.
		Class[] screens = { DownLoaded.class, feedback.class, MoreActivity.class };
		startActivity(new Intent(this, screens[item.getItemId()]));
		return true;
	}
}
