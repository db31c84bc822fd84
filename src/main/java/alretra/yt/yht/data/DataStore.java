/*
 * Shared catalogue lists, filled by DukMagazineHandler from server replies.
 */
package alretra.yt.yht.data;

import java.util.ArrayList;

public final class DataStore {
	public static ArrayList pageItems = new ArrayList();
	public static ArrayList allItems = new ArrayList();
	public static ArrayList moreItems = new ArrayList();
}
