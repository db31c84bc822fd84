/*
 * Fills the context menu for the DownLoaded activity. It inflates the menu2 resource into the menu
 * it is given, using that activity's own inflater, and titles the menu "选项".
 */
package alretra.nynana.UI;

import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.view.View.OnCreateContextMenuListener;

final class DownLoadedContextMenuListener implements
		OnCreateContextMenuListener {
	private DownLoaded downLoaded;

	DownLoadedContextMenuListener(DownLoaded downLoaded) {
		this.downLoaded = downLoaded;
	}

	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenuInfo menuInfo) {
		this.downLoaded.getMenuInflater().inflate(R.layout.menu2, menu);
		menu.setHeaderTitle("选项");

	}

}
