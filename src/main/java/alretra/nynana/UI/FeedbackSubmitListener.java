/*
 * Sends the text typed in the feedback activity. Empty input only shows a short toast. Otherwise
 * the text and the shared DukMagazine.userId go to the activity's feedbackService as request code
 * 7.
 */
package alretra.nynana.UI;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.util.HashMap;

final class FeedbackSubmitListener implements OnClickListener {
    private feedback feedbackActivity;

    FeedbackSubmitListener(feedback feedback) {
	this.feedbackActivity = feedback;
    }

    public final void onClick(View v) {
	// Only text that is exactly empty is refused here, so input made only of spaces is still sent.
	if (this.feedbackActivity.contentEdit.getText().toString().equals("")) {
	    Toast.makeText(this.feedbackActivity, "反馈信息不能为空", Toast.LENGTH_SHORT).show();
	}
	else {
	    String contentString = this.feedbackActivity.contentEdit.getText().toString();
	    HashMap params = new HashMap();
	    params.put("user_id", DukMagazine.userId);
	    params.put("content", contentString);
	    this.feedbackActivity.feedbackService.send(params, 7, 0, null);

	}
    }
}
