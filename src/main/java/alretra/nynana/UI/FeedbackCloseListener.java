/*
 * Closes the feedback activity by calling its finish method when the view this listener is set on
 * is clicked.
 */
package alretra.nynana.UI;

import android.view.View;
import android.view.View.OnClickListener;

final class FeedbackCloseListener implements OnClickListener {
    private feedback feedbackActivity;

    FeedbackCloseListener(feedback feedback) {
	this.feedbackActivity = feedback;
    }

    public final void onClick(View v) {
	this.feedbackActivity.finish();
    }
}
