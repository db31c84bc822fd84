/*
 * Plain list screen whose rows come from MoreListAdapter.
 */
package alretra.nynana.UI;

import android.app.ListActivity;
import android.os.Bundle;

public class MoreActivity extends ListActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new MoreListAdapter(this));
	}
}
