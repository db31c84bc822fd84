/*
 * Lists the files in the download folder and lets the user delete one through a context menu.
 * onCreate creates the folder if needed and loads its names into the list the adapter shows. A
 * context-menu pick removes the name, deletes the file and sends message 1 to DownLoadedHandler.
 */
package alretra.nynana.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DownLoaded extends Activity {
	ArrayAdapter adapter;
	private ArrayList names;
	private DownLoadedHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloaded);
		new File(AppConfig.downloadPath).mkdirs();
		// The mkdirs above makes the folder exist, so list() has a directory to read; for a
		// missing folder it would return null and Arrays.asList would throw.
		this.names = new ArrayList(Arrays.asList(new File(AppConfig.downloadPath).list()));
		this.adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, this.names);
		this.handler = new DownLoadedHandler(this);
		ListView downloadedList = findViewById(R.id.downloadedList);
		downloadedList.setAdapter(this.adapter);
		downloadedList.setOnCreateContextMenuListener(new DownLoadedContextMenuListener(this));
		findViewById(R.id.downloadedClose).setOnClickListener(new DownLoadedCloseListener(this));
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int position = ((AdapterContextMenuInfo) item.getMenuInfo()).position;
		// The menu position indexes names directly because the adapter shows that same list, and
		// the removed name is the file to delete.
		new File(AppConfig.downloadPath, (String) this.names.remove(position)).delete();
		this.handler.sendEmptyMessage(1);
		return true;
	}
}
