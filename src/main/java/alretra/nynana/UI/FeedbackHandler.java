/*
 * Handler for the feedback activity. A message with code 1 clears the activity's content text box,
 * and all other message codes are ignored.
 */
package alretra.nynana.UI;

import android.os.Handler;
import android.os.Message;

final class FeedbackHandler extends Handler {
    private feedback feedbackActivity;

    FeedbackHandler(feedback feedback) {
	this.feedbackActivity = feedback;
    }

    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 1:
	    this.feedbackActivity.contentEdit.setText("");
	    break;
	}
    }

}
