/*
 * Closes the DownLoaded activity by calling its finish method when the view this listener is set
 * on is clicked.
 */
package alretra.nynana.UI;

import android.view.View;
import android.view.View.OnClickListener;

final class DownLoadedCloseListener implements OnClickListener {
	private DownLoaded downLoaded;

	DownLoadedCloseListener(DownLoaded downLoaded) {
		this.downLoaded = downLoaded;
	}

	@Override
	public final void onClick(View v) {
		this.downLoaded.finish();
	}

}
