/*
 * Shows one file as a full-screen image decoded from the intent's filepath extra; a file that does
 * not decode gives a null bitmap and an empty view.
 */
package alretra.nynana.UI;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

public class MagazineRead extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView page = new ImageView(this);
		page.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filepath")));
		setContentView(page);
	}
}
