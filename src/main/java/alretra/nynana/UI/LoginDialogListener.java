/*
 * Shows a login dialog on the magazine activity while no user is logged in, and sends the typed
 * credentials. onClick builds the dialog, stores its id and password fields on the activity, and
 * gives this object to the register and confirm button listeners. send reads those stored fields,
 * so it works only after onClick has built the dialog.
 */
package alretra.nynana.UI;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import java.util.HashMap;

final class LoginDialogListener implements OnClickListener {
	final DukMagazine magazine;

	LoginDialogListener(DukMagazine dukMagazine) {
		this.magazine = dukMagazine;
	}

	@Override
	public final void onClick(View v) {
		// If a user is already logged in the click does nothing. Otherwise each click builds a new
		// Dialog and replaces the one stored on the activity.
		if (!DukMagazine.isLoggedIn) {
			this.magazine.loginDialog = new Dialog(this.magazine);
			// It must be requested before setContentView or the platform throws.
			this.magazine.loginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.magazine.loginDialog.setContentView(R.layout.logindialog);
			Button toregistBtn = this.magazine.loginDialog.findViewById(R.id.toregist);
			Button loginOkBtn = this.magazine.loginDialog.findViewById(R.id.logindialogokbtn);
			this.magazine.userIdEdit = this.magazine.loginDialog.findViewById(R.id.ueserid);
			this.magazine.userPasswordEdit = this.magazine.loginDialog.findViewById(R.id.ueserpass);
			toregistBtn.setOnClickListener(new ToRegisterListener(this));
			loginOkBtn.setOnClickListener(new LoginOkListener(this));
			this.magazine.loginDialog.show();

		}
	}

	/**
	 * action is passed unchanged to netService as the request code, so one method serves every
	 * caller that needs the id and password.
	 */
	final void send(int action) {
		HashMap params = new HashMap();
		params.put("user_id", this.magazine.userIdEdit.getText().toString());
		params.put("password", this.magazine.userPasswordEdit.getText().toString());
		this.magazine.netService.send(params, action, 0, null);
	}
}
