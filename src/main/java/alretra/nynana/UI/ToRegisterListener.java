/*
 * Sends action 3, a registration, through LoginDialogListener; a successful reply logs the typed
 * id in, as a login does.
 */
package alretra.nynana.UI;

import android.view.View;
import android.view.View.OnClickListener;

final class ToRegisterListener implements OnClickListener {
	private LoginDialogListener loginDialogListener;

	ToRegisterListener(LoginDialogListener loginDialogListener) {
		this.loginDialogListener = loginDialogListener;
	}

	public final void onClick(View v) {
		this.loginDialogListener.send(3);
	}
}
