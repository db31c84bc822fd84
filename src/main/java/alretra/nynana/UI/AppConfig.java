/*
 * Holds the app's settings as static fields: version strings, the update switch, download links,
 * the magazine server address, and storage paths and file names built from a shared base name and
 * the channel code. Java runs these static initializers from top to bottom, so any field built
 * from others must stay below them. A string built from a field that has not been set yet would
 * contain "null".
 */
package alretra.nynana.UI;

/**
 * 应用配置信息
 */
public final class AppConfig {

	public static String appVersion = "01.07.07"; // app版本号
	public static String sdkVersion = "1.2"; // sdk版本号
	private static boolean debugMode = false; // debug模式

	// ------------ 升级配置
	public static boolean updateEnabled = true; // 是否检查更新

	// ------------ 下载链接
	public static String legendUrl = "http://www.vendor.example/upload/download/adver/soft/xianjing/Android_Legend.apk";
	private static String legendFileName = "Android_Legend.apk";
	public static String oupengUrl = "http://www.vendor.example/upload/download/adver/soft/oupeng/oupengAndroid.apk";
	private static String oupengFileName = "oupengAndroid.apk";
	public static String serverUrl = "http://www.vendor.example/magazine/service.php"; // 杂志服务器

	// ------------- 推广渠道值
	private static String baseName = "vendor";
	public static String cartoonDir = "Android_cartoon";
	public static String channelCode = "_CA0033";

	// ------------- 应用标签
	public static int versionCode = 1332;
	public static String appTag = "NANA";

	private static int loadCount = 0;// 启动次数

	// ----------- 应用标识符
	public static String appPackage = baseName + ".yt.yht.nynana.UI";

	public static int timeoutMillis = 10000;

	// ------------- 读取配置文件相关
	// 配置文件夹
	public static String rootPath = "/sdcard/" + baseName + "/"
			+ channelCode + "/";
	/**
	 * rootPath above uses baseName and channelCode and resolves to "/sdcard/vendor/_CA0033/".
	 * These two config file names use only the base name.
	 */
	public static String cartoonConfigFile = baseName + "_CartoonConfig.txt";// 卡通配置文件
	public static String sortConfigFile = baseName + "_SortConfig.txt";// 排序配置文件

	/**
	 * dataPath is built from appPackage, so it must come after it.
	 */
	private static String dataPath = "/data/data/" + appPackage + "/";
	private static String runConfigFile = baseName + "_RunConfig.txt";// 运行配置文件

	// --------------- 杂志相关
	public static int pageCount = 0;// 杂志总页数
	public static String pageNumFile = "Mag_pagenum.txt";// 杂志页数配置文件

	// --------------- 图片路径

	public static String imagePath = "/sdcard/" + baseName + "/DownLoad/"
			+ channelCode + "/image";
	/**
	 * imagePath and this path both sit under downloadPath, one folder each.
	 */
	public static String adImagePath = "/sdcard/" + baseName + "/DownLoad/"
			+ channelCode + "/ADVimage";

	public static String cartoonIdKey = "cartoon_id";

	/**
	 * channelCode already starts with an underscore, so this gives "vendorDB__CA0033.db" with two
	 * underscores.
	 */
	public static final String dbName = baseName + "DB_" + channelCode + ".db";

	public static String downloadPath = "/sdcard/" + baseName + "/DownLoad/"
			+ channelCode;// 下载后文件路径

}
