/*
 * Sends action 2, a login, through LoginDialogListener when OK is tapped; DukMagazineHandler
 * applies the reply.
 */
package alretra.nynana.UI;

import android.view.View;
import android.view.View.OnClickListener;

final class LoginOkListener implements OnClickListener {
	private LoginDialogListener loginDialogListener;

	LoginOkListener(LoginDialogListener loginDialogListener) {
		this.loginDialogListener = loginDialogListener;
	}

	public final void onClick(View v) {
		this.loginDialogListener.send(2);
	}
}
