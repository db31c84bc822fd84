/*
 * Feedback screen: contentEdit holds the typed text, and feedbackService posts its replies to
 * FeedbackHandler. Both fields are package-visible, and the submit and close listeners are built
 * from this activity.
 */
package alretra.nynana.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import alretra.yt.yht.data.NetService;

public class feedback extends Activity {
	EditText contentEdit;
	NetService feedbackService;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		this.contentEdit = findViewById(R.id.contentEdit);
		this.feedbackService = new NetService(new FeedbackHandler(this));
		findViewById(R.id.feedbackSubmit).setOnClickListener(new FeedbackSubmitListener(this));
		findViewById(R.id.feedbackClose).setOnClickListener(new FeedbackCloseListener(this));
	}
}
