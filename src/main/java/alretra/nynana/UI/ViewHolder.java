/*
 * Holds the TextView of one row's file name.
 */
package alretra.nynana.UI;

import android.widget.TextView;

final class ViewHolder {
	TextView fileName;
}
