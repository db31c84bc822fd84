/*
 * Adapter for the MoreActivity list. It reads DataStore.moreItems directly, so the count and the
 * items always match that shared list at the time of each call. Each row shows the entry's "name"
 * value in the moreFileName text view.
 */
package alretra.nynana.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import alretra.yt.yht.data.DataStore;

import java.util.HashMap;

public final class MoreListAdapter extends BaseAdapter {
    private MoreActivity activity;

    private LayoutInflater inflater;
    private ViewHolder holder;

    public MoreListAdapter(MoreActivity moreActivity) {
	this.activity = moreActivity;
	this.inflater = ((LayoutInflater) moreActivity
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount() {
	return DataStore.moreItems.size();
    }

    public final Object getItem(int position) {
	return DataStore.moreItems.get(position);
    }

    public final long getItemId(int position) {
	return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
	// A new row is inflated on every call, and the convertView passed in is replaced. The holder
	// field is overwritten each time, so it only ever points at the latest row built.
	convertView = this.inflater.inflate(R.layout.morelistitem, null);
	this.holder = new ViewHolder();
	this.holder.fileName = convertView.findViewById(R.id.moreFileName);
	HashMap item = (HashMap) DataStore.moreItems.get(position);
	this.holder.fileName.setText((CharSequence) item.get("name"));
	return convertView;
    }
}
