/*
 * Robolectric tests that run DukMagazine and its screens against a StubServer serving five 3x2 PNG
 * files named a to e. start points AppConfig at the server and at a download folder that already
 * holds a, resets shared static state and waits for both catalogue pages to load. await moves
 * replies from NetService threads onto the main looper.
 */
package alretra.nynana.UI;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.*;

import alretra.yt.yht.data.DataStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DukMagazineTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();
	private StubServer server;
	private File downloads;
	private DukMagazine magazine;
	private ListView list;

	@Before
	public void start() throws Exception {
		File shelf = temp.newFolder();
		// The server pages the sorted names four at a time: page 0 holds a to d and page 1 holds
		// e, which the await below checks.
		for (String name : "a b c d e".split(" ")) {
			ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", new File(shelf, name));
		}
		downloads = temp.newFolder();
		// Copying a makes the first entry count as already downloaded.
		Files.copy(new File(shelf, "a").toPath(), new File(downloads, "a").toPath());
		server = new StubServer(shelf);
		AppConfig.serverUrl = server.url();
		AppConfig.downloadPath = downloads.getPath();
		DukMagazine.isLoggedIn = false;
		DataStore.pageItems.clear();
		DataStore.moreItems.clear();
		magazine = Robolectric.buildActivity(DukMagazine.class).setup().get();
		list = magazine.findViewById(R.id.magazineList);
		await(() -> list.getCount() == 4 && DataStore.moreItems.size() == 1);
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 500 times, 10 ms apart (about five seconds). Idling the main looper delivers
		// the messages NetService posted from its threads.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	private <T extends Activity> T open(int menuItem, Class<T> screen) {
		shadowOf(magazine).clickMenuItem(menuItem);
		// Checks that the menu click started the expected screen, then builds that screen from the
		// same intent.
		Intent intent = shadowOf(magazine).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private Object log(int item) {
		// 0 means refresh found the file in the download folder; 1 means it is missing.
		return ((Map) DataStore.allItems.get(item)).get("Log");
	}

	@Test
	public void shelfListsPageZero() {
		// Row 3 is d because page 0 holds a to d.
		assertEquals("d", ((TextView) list.getAdapter().getView(3, null, null)).getText().toString());
	}

	@Test
	public void tapOnDownloadedItemReadsIt() {
		// a is already in the download folder, so the tap starts MagazineRead without a download;
		// width 3 shows the PNG was decoded.
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(magazine).getNextStartedActivity();
		assertEquals(downloads + "/a", intent.getStringExtra("filepath"));
		ViewGroup content = Robolectric.buildActivity(MagazineRead.class, intent).setup().get().findViewById(android.R.id.content);
		assertEquals(3, ((BitmapDrawable) ((ImageView) content.getChildAt(0)).getDrawable()).getBitmap().getWidth());
	}

	@Test
	public void tapOnNewItemDownloadsAndReadsIt() throws Exception {
		// b is not downloaded, so the tap fetches it first, and refresh then sets its Log to 0.
		list.performItemClick(null, 1, 1);
		await(() -> shadowOf(magazine).peekNextStartedActivity() != null);
		assertEquals(downloads + "/b", shadowOf(magazine).getNextStartedActivity().getStringExtra("filepath"));
		assertEquals(0, log(1));
	}

	@Test
	public void tapOnDeletedCopySaysSoAndMarksItNew() {
		new File(downloads, "a").delete();
		// With a's file deleted and z pushed to the front, the tap must warn by toast, leave z
		// first and mark entry 1 as missing.
		DataStore.allItems.add(0, new HashMap(Map.of("name", "z")));
		list.performItemClick(null, 0, 0);
		assertEquals("此文件已被删除，请重新下载！", ShadowToast.getTextOfLatestToast());
		assertEquals("z", ((Map) DataStore.allItems.get(0)).get("name"));
		assertEquals(1, log(1));
	}

	private Dialog typeLogin(String password) {
		magazine.findViewById(R.id.login).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.ueserid)).setText("reader");
		((EditText) dialog.findViewById(R.id.ueserpass)).setText(password);
		return dialog;
	}

	@Test
	public void registerLogsInAndWrongPasswordDoesNot() throws Exception {
		Dialog dialog = typeLogin("secret");
		// The server accepts registering reader with secret, so the handler sets the login state
		// and dismisses the dialog.
		dialog.findViewById(R.id.toregist).performClick();
		await(() -> DukMagazine.isLoggedIn && !dialog.isShowing() && "reader".equals(DukMagazine.userId));
		magazine.findViewById(R.id.login).performClick();
		// Once logged in, the login button is expected to open no new dialog, so the latest dialog
		// is still the old one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		DukMagazine.isLoggedIn = false;
		Dialog login = typeLogin("wrong");
		// The server refuses the wrong password, so the reply has what 0: a toast appears and the
		// dialog stays open.
		login.findViewById(R.id.logindialogokbtn).performClick();
		await(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(login.isShowing() && !DukMagazine.isLoggedIn);
	}

	@Test
	public void feedbackSendsTypedTextOnly() throws Exception {
		DukMagazine.userId = "reader";
		feedback screen = open(1, feedback.class);
		screen.findViewById(R.id.feedbackSubmit).performClick();
		assertEquals("反馈信息不能为空", ShadowToast.getTextOfLatestToast());
		screen.contentEdit.setText("好看");
		screen.findViewById(R.id.feedbackSubmit).performClick();
		await(() -> screen.contentEdit.length() == 0);
		// The server recorded one decoded query, so the empty text sent nothing, and the id from
		// DukMagazine.userId and action 7 went with the text.
		assertEquals("[{user_id=reader, action=7, page=0, content=好看}]", server.feedback.toString());
		screen.findViewById(R.id.feedbackClose).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void downloadedDeletesThroughContextMenu() throws Exception {
		// A second, empty file makes two rows, so exactly one must remain after the delete.
		new File(downloads, "b").createNewFile();
		DownLoaded screen = open(0, DownLoaded.class);
		ListView files = screen.findViewById(R.id.downloadedList);
		shadowOf(files).populateItems();
		files.getChildAt(0).performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Runs the message DownLoaded sent to its handler before the rows are counted.
		ShadowLooper.idleMainLooper();
		assertEquals(1, downloads.list().length);
		assertEquals(1, files.getCount());
		screen.findViewById(R.id.downloadedClose).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void moreListsPageOne() {
		MoreActivity screen = open(2, MoreActivity.class);
		// e is the only name on page 1.
		assertEquals("e", ((TextView) screen.getListAdapter().getView(0, null, null)).getText());
	}
}
