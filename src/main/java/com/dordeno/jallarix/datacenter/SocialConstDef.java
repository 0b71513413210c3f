/*
 * Holds the table, view and column names that the data-center code uses, and builds the content
 * URIs that address those tables. init must run first. It reads a channel entry from the manifest
 * meta-data through getMetaDataValue, and only when that entry is present does it derive the
 * database directory, the provider authority and the base content URI from the package name.
 * getTableUri then appends a table name to that base URI and caches the result in a map, so later
 * calls for the same name return the same Uri object. This state is static and stays null until
 * init succeeds.
 */
package com.dordeno.jallarix.datacenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;

/**
 * Constants are grouped by a prefix per table or view, such as TBL_NAME_, VIEW_NAME_, or a column
 * prefix like PROJECT_. Members without public are visible only inside
 * com.dordeno.jallarix.datacenter. Many column strings repeat across tables, for example "_id",
 * "title" and "orderno". Two constants with equal values address the same column wherever both are
 * used.
 */
public class SocialConstDef {

    /**
     * Stays null until init succeeds. After that it holds "/data/data/<package>/database/" with a
     * trailing slash, so a file name can be appended directly, as in getDatabasePath() +
     * getUserDatabaseName(context).
     */
    private static String APP_DB_PATH_INTERNAL;

    /**
     * Cache from table name to Uri, read and written only inside the synchronized getTableUri.
     * Entries are never removed. Any name passed in gets an entry, including names that are not
     * among these constants.
     */
    private static final HashMap<String, Uri> mTablename2UriMap = new HashMap<String, Uri>();

    /**
     * Manifest meta-data key that init looks up. Without it init logs an error and leaves every
     * derived path, authority and URI unset.
     */
    public static final String KEY_APP_CHANNEL_NAME = "JallaRix_Channel";

    /**
     * getUserDatabaseName returns this value for every context.
     */
    private static final String APP_USER_DB_NAME = "user.db";

    public static final String MEDIA_ITEM_FROM_TYPE = "from_type";

    public static final String MEDIA_ITEM_FLAG = "flag";

    public static final String MEDIA_ITEM_MISC = "misc";

    /**
     * 0x20 is 32 in decimal and has only bit 5 set, so it can be combined with other flags by OR
     * and tested with (flags & 0x20) != 0. It is package-private.
     */
    static final int PERMISSION_FLAG_PUBLISH_ALL = 0x20;

    /**
     * Its value 2 differs from SHARE_SNS_TYPE_SINAWEIBO, which is 1. The two constants are not
     * interchangeable even though both names mention the same service.
     */
    static final int SHARE_FLAG_SINAWEIBO = 2;

    /**
     * "_id" is the column name that Android's CursorAdapter requires for row ids. Many tables in
     * this class use the same name for their id column.
     */
    public static final String BANNER_PAGE_ID = "_id";

    public static final String BANNER_PAGE_ORDERNO = "orderNo";

    public static final String BANNER_PAGE_PAGETYPE = "page_type";

    public static final String BANNER_PAGE_CONTENT_TYPE = "content_type";

    public static final String BANNER_PAGE_CONTENT_URL = "content_url";

    public static final String BANNER_PAGE_CONTENT_TITLE = "content_title";

    public static final String BANNER_PAGE_CONTENT_DESC = "content_desc";

    public static final String BANNER_PAGE_TODO_TYPE = "todo_type";

    public static final String BANNER_PAGE_TODO_CONTENT = "todo_content";

    public static final String BANNER_PAGE_DETAIL_MODULE = "detail_module";

    /**
     * TBL_NAME_PROJECT_PRIVATE is built from this prefix. TBL_NAME_CLIP_PRIVATE and
     * TBL_NAME_CLIPREF_PRIVATE spell "PRIVATE_" out as literals, so changing the prefix here would
     * rename only the project table.
     */
    static final String TBL_NAME_PRIVATE_PREFIX = "PRIVATE_";

    /**
     * Table holding the TEMPLATEMONETIZATION_ITEM_ columns. Its ttid and tcid strings equal those
     * of the template card, font, roll map and push tables.
     */
    public static final String TBL_NAME_TEMPLATE_MONETIZATION = "TemplateMonetization";

    public static final String TEMPLATEMONETIZATION_ITEM_LOCKSTATE = "lockstate";

    public static final String TEMPLATEMONETIZATION_ITEM_EXPIRETIME = "expiretime";

    public static final String TEMPLATEMONETIZATION_ITEM_TTID = "ttid";

    public static final String TEMPLATEMONETIZATION_ITEM_TCID = "tcid";

    public static final String TEMPLATEMONETIZATION_ITEM_PREVIEWTYPE = "previewtype";

    public static final String TEMPLATEMONETIZATION_ITEM_PREVIEWURL = "previewurl";

    public static final String TEMPLATEMONETIZATION_ITEM_TITLE = "title";

    public static final String TEMPLATEMONETIZATION_ITEM_INTRO = "intro";

    public static final String TEMPLATEMONETIZATION_ITEM_ICONURL = "iconurl";

    public static final String TEMPLATEMONETIZATION_ITEM_TODOCODE = "todocode";

    public static final String TEMPLATEMONETIZATION_ITEM_TODOCONTENT = "todocontent";

    /**
     * Table holding the POPUPWINDOW_ITEM_ columns. Here the expiry column is "expiretime", while
     * the SNS and template-package tables use "expiredtime".
     */
    public static final String TBL_NAME_POPUP_WINDOW_INFO = "PopupWindow";

    public static final String POPUPWINDOW_ITEM_WINDOWID = "windowid";

    public static final String POPUPWINDOW_ITEM_TYPE = "type";

    public static final String POPUPWINDOW_ITEM_TITLE = "title";

    public static final String POPUPWINDOW_ITEM_DESC = "description";

    public static final String POPUPWINDOW_ITEM_ICONURL = "iconurl";

    public static final String POPUPWINDOW_ITEM_VIDEOURL = "videourl";

    public static final String POPUPWINDOW_ITEM_EVENTTYPE = "eventtype";

    public static final String POPUPWINDOW_ITEM_EVENTCNT = "eventcontent";

    public static final String POPUPWINDOW_ITEM_MODELCODE = "modelcode";

    public static final String POPUPWINDOW_ITEM_ORDERNO = "orderno";

    public static final String POPUPWINDOW_ITEM_EXTENDINFO = "extendinfo";

    public static final String POPUPWINDOW_ITEM_STARTTIME = "starttime";

    public static final String POPUPWINDOW_ITEM_EXPIRETIME = "expiretime";

    /**
     * Table holding the TEMPLATEFONTINFO_ITEM_ columns. The font name is stored under "fontname"
     * and the icon under "iconurl", the same string the popup and monetization tables use.
     */
    public static final String TBL_NAME_TEMPLATE_FONT_INFO = "TemplateFontInfo";

    public static final String TEMPLATEFONTINFO_ITEM_NAME = "fontname";

    public static final String TEMPLATEFONTINFO_ITEM_ICON = "iconurl";

    public static final String TEMPLATEFONTINFO_ITEM_LOCALPATH = "localpath";

    public static final String TEMPLATEFONTINFO_ITEM_TTID = "ttid";

    public static final String TEMPLATEFONTINFO_ITEM_TCID = "tcid";

    public static final String TEMPLATEFONTINFO_ITEM_ORDERNUM = "ordernum";

    /**
     * Stays null until init succeeds, then holds "<package>.datacenter". CONTENT_URI is built from
     * it.
     */
    private static String AUTHORITY;

    private static Uri CONTENT_URI;

    /**
     * Table name for the VIDEO_CARD_ columns declared further down.
     */
    public static final String TBL_NAME_VIDEO_CARD = "VideoCard";

    /**
     * Columns of the TopUser table named by TBL_NAME_TOP_USER below. "orderno" here is lower case,
     * unlike the camel-case nickName and avatarUrl.
     */
    public static final String TOP_USER_AUID = "auid";

    public static final String TOP_USER_NICKNAME = "nickName";

    public static final String TOP_USER_AVATARURL = "avatarUrl";

    public static final String TOP_USER_ORDERNO = "orderno";

    public static final String TOP_USER_FOLLOWFLAG = "followFlag";

    public static final String TOP_USER_FOLLOWCOUNT = "followCount";

    public static final String TOP_USER_LIKECOUNT = "likeCount";

    public static final String TOP_USER_VIDEOSJSON = "videosJson";

    public static final String TBL_NAME_TOP_USER = "TopUser";

    /**
     * Columns of the PushTag table. The static and dynamic tags are kept in separate columns next
     * to the "_id" row key.
     */
    public static final String PUSH_TAG_ID = "_id";

    public static final String PUSH_TAG_STATIC = "static_tag";

    public static final String PUSH_TAG_DYNAMIC = "dynamic_tag";

    public static final String TBL_NAME_PUSH_TAG = "PushTag";

    /**
     * Columns of the TemplatePackage table named below. Group codes link a package to
     * TemplatePackageDetail rows, which use the same "groupcode" string.
     */
    public static final String TEMPLATE_PACKAGE_TITLE = "title";

    public static final String TEMPLATE_PACKAGE_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_PACKAGE_DESC = "desc";

    public static final String TEMPLATE_PACKAGE_ORDERNO = "orderno";

    public static final String TEMPLATE_PACKAGE_COVER = "cover";

    public static final String TEMPLATE_PACKAGE_MODELCODE = "modelcode";

    public static final String TEMPLATE_PACKAGE_EXPIREDTIME = "expiredtime";

    public static final String TEMPLATE_PACKAGE_APPMINVER = "appminver";

    public static final String TEMPLATE_PACKAGE_GROUPCODE = "groupcode";

    public static final String TEMPLATE_PACKAGE_LANG = "lang";

    public static final String TEMPLATE_PACKAGE_SIZE = "size";

    public static final String TEMPLATE_PACKAGE_NEWCOUNT = "newcount";

    public static final String TEMPLATE_PACKAGE_BANNER = "banner";

    public static final String TBL_NAME_TEMPLATE_PACKAGE = "TemplatePackage";

    public static final String TBL_NAME_TEMPLATE_RECOMMEND_ROLL = "TemplateRecommendRoll";

    /**
     * Columns of the URLCache table. The strings "local", "remote", "time" and "userdata" equal
     * DOWNLOAD_LOCALURL, DOWNLOAD_REMOTEURL, DOWNLOAD_TIME and DOWNLOAD_USERDATA, so queries over
     * either table can share these names.
     */
    public static final String TBL_NAME_URLCACHE = "URLCache";

    public static final String URLCACHE_TYPE = "type";

    public static final String URLCACHE_LOCAL = "local";

    public static final String URLCACHE_REMOTE = "remote";

    public static final String URLCACHE_TIME = "time";

    public static final String URLCACHE_USERDATA = "userdata";

    /**
     * Columns of the DynamicFeature table. The row key "_id" and "rawId" are separate columns.
     */
    public static final String DYNAMIC_FEATURE_ID = "_id";

    public static final String DYNAMIC_FEATURE_RAW_ID = "rawId";

    public static final String DYNAMIC_FEATURE_TITLE = "title";

    public static final String DYNAMIC_FEATURE_TYPE = "type";

    public static final String DYNAMIC_FEATURE_ORDERNO = "orderno";

    public static final String DYNAMIC_FEATURE_VIEWTYPE = "viewtype";

    public static final String DYNAMIC_FEATURE_MODELCODE = "modelcode";

    public static final String DYNAMIC_FEATURE_OBJ = "obj";

    public static final String TBL_NAME_DYNAMIC_FEATURE = "DynamicFeature";

    public static final String TBL_NAME_TEMPLATE = "Template";

    /**
     * Key and value column names for the AppGeneral table. KeyValueMap and MemShares use the same
     * two strings.
     */
    public static final String GENERAL_APP_KEY = "key";

    public static final String GENERAL_APP_VALUE = "value";

    public static final String TBL_NAME_GENERAL_APP = "AppGeneral";

    /**
     * Columns of the FollowedUserList table. "auidDigest" is camel case here, while
     * FOLLOW_REQUEST_LIST_AUID is "auiddigest".
     */
    public static final String FOLLOWED_USER_LIST_AUID = "auidDigest";

    public static final String FOLLOWED_USER_LIST_NICKNAME = "nickName";

    public static final String FOLLOWED_USER_LIST_PROFILEIMAGE = "profileImage";

    public static final String FOLLOWED_USER_LIST_FOLLOWSTATE = "followState";

    public static final String TBL_NAME_FOLLOWED_USER_LIST = "FollowedUserList";

    /**
     * Project columns. They are interleaved with FOLLOWED_VIDEO_ columns, so the prefix, not the
     * position, tells which table a constant belongs to.
     */
    public static final String PROJECT_MODIFYTIME = "modify_time";

    public static final String PROJECT_TODO_CODE = "todoCode";

    /**
     * The value is spelled "streamWitth". Any SQL or code that names this column by a typed
     * literal must use the same spelling to match.
     */
    public static final String PROJECT_WIDTH = "streamWitth";

    public static final String PROJECT_HEIGHT = "streamHeight";

    public static final String PROJECT_ADDRESS_DETAIL = "addressDetail";

    public static final String FOLLOWED_VIDEO_RECOMMENDFLAG = "recommendFlag";

    public static final String FOLLOWED_VIDEO_RECOMMENDREASON = "recommendReason";

    public static final String PROJECT_CAMERA_CODE = "cameraCode";

    /**
     * "video_desc" is also the value of PUBLISH_VIDEO_DESC, so project and publish rows store the
     * description under one column name.
     */
    public static final String PROJECT_DESC = "video_desc";

    public static final String PROJECT_ENTRANCE = "entrance";

    public static final String PROJECT_ACTVITY_DATA = "activityData";

    public static final String PROJECT_COVERURL = "coverURL";

    public static final String FOLLOWED_VIDEO_ORDERNO = "orderno";

    public static final String TBL_NAME_FOLLOWED_VIDEO = "FollowedVideo";

    /**
     * Columns of the SNS table. The row key is "_id", and the account's own id on the service is
     * the separate "uid" column.
     */
    public static final String SNS_NICKNAME = "nickname";

    public static final String SNS_PASSWORD = "pwd";

    public static final String SNS_EXPIREDTIME = "expiredtime";

    public static final String SNS_BIND_FLAG = "bindflag";

    public static final String SNS_UPDATETIME = "updatetime";

    public static final String SNS_TYPE = "type";

    public static final String SNS_ID = "_id";

    public static final String SNS_UID = "uid";

    public static final String SNS_ACCESSTOKEN = "accesstoken";

    public static final String SNS_AVATAR = "avatar";

    public static final String SNS_NAME = "name";

    public static final String SNS_GENDER = "gender";

    public static final String TBL_NAME_SNS = "SNS";

    /**
     * Columns of the SnsConfig table named below. "ismain" and "isintent" sit next to
     * "intentparam", which holds the parameter string for the intent case.
     */
    public static final String SNSCONFIG_ITEM_SNSCODE = "snscode";

    public static final String SNSCONFIG_ITEM_PAGETYPE = "pagetype";

    public static final String SNSCONFIG_ITEM_SNSNAME = "snsname";

    public static final String SNSCONFIG_ITEM_SNSLOGO = "snslogo";

    public static final String SNSCONFIG_ITEM_TITLE = "title";

    public static final String SNSCONFIG_ITEM_DESC = "desc";

    public static final String SNSCONFIG_ITEM_ORDERNO = "orderno";

    public static final String SNSCONFIG_ITEM_ISMAIN = "ismain";

    public static final String SNSCONFIG_ITEM_ISINTENT = "isintent";

    public static final String SNSCONFIG_ITEM_INTENTPARAM = "intentparam";

    public static final String SNSCONFIG_ITEM_COUNTRYCODE = "countrycode";

    public static final String TBL_NAME_SNS_CONFIG = "SnsConfig";

    public static final String PROJECT_THUMBNAIL = "thumbnail";

    public static final String PROJECT_URL = "url";

    public static final String PROJECT_EDIT_CODE = "editCode";

    public static final String PROJECT_EFFECT_ID = "effectID";

    /**
     * Project row key. ClipRef refers to it through its "prj_id" column.
     */
    public static final String PROJECT_ID = "_id";

    public static final String PROJECT_VERSION = "version";

    public static final String PROJECT_DURATION = "duration";

    public static final String PROJECT_GPS_ACCURACY = "gps_accuracy";

    public static final String PROJECT_TITLE = "title";

    public static final String PROJECT_LATITUDE = "latitude";

    public static final String PROJECT_LONGITUDE = "longitude";

    public static final String PROJECT_ADDRESS = "address";

    public static final String PROJECT_VIDEO_TEMPLATE_INFO = "video_template_info";

    public static final String PROJECT_EXTRAS = "extras";

    /**
     * Row-state columns of the Project table, stored alongside the data columns rather than in a
     * separate table.
     */
    public static final String PROJECT_ISDELETED = "is_deleted";

    public static final String PROJECT_ISMODIFIED = "is_modified";

    public static final String TBL_NAME_PROJECT = "Project";

    /**
     * This is a compile-time constant, "PRIVATE_" + "Project", which gives "PRIVATE_Project". Its
     * place after TBL_NAME_PROJECT in the source does not affect the value.
     */
    public static final String TBL_NAME_PROJECT_PRIVATE =
            TBL_NAME_PRIVATE_PREFIX + TBL_NAME_PROJECT;

    /**
     * Columns of the TemplateCard table named below. ttid and tcid repeat the strings of the other
     * template tables.
     */
    public static final String TEMPLATE_CARD_TCID = "tcid";

    public static final String TEMPLATE_CARD_SIZE = "size";

    public static final String TEMPLATE_CARD_MARK = "mark";

    public static final String TEMPLATE_CARD_TTID = "ttid";

    public static final String ACTIVITY_LIST_TODO_TYPE = "todo_type";

    public static final String ACTIVITY_LIST_TODO_CONTENT = "todo_content";

    public static final String ACTIVITY_LIST_BANNER_TODO_TYPE = "banner_todo_type";

    public static final String ACTIVITY_LIST_BANNER_TODO_CONTENT = "banner_todo_content";

    public static final String ACTIVITY_LIST_TEMPLATE_GROUPCODE = "ti_groupcode";

    public static final String ACTIVITY_JOIN_TODO_TYPE = "todo_type";

    public static final String ACTIVITY_JOIN_TODO_CONTENT = "todo_content";

    public static final String TEMPLATE_CARD_TITLE = "title";

    public static final String TEMPLATE_CARD_SCENE_ICON = "scene_icon";

    public static final String TEMPLATE_CARD_SCENE_CODE = "scene_code";

    public static final String TEMPLATE_CARD_PREVIEWTYPE = "previewtype";

    public static final String TEMPLATE_CARD_PREVIEWURL = "previewurl";

    public static final String TEMPLATE_CARD_ICON = "icon";

    public static final String TEMPLATE_CARD_BIGICON = "bigicon";

    public static final String TEMPLATE_CARD_ICONCOLOR = "iconcolor";

    public static final String TEMPLATE_CARD_AUTHORID = "authorid";

    public static final String TEMPLATE_CARD_AUTHORNAME = "authorname";

    public static final String TEMPLATE_CARD_LIKECOUNT = "likecount";

    public static final String TEMPLATE_CARD_DOWNCOUNT = "downcount";

    /**
     * The download address is stored under "url" here and in TemplatePush. TemplateRoll uses
     * "downurl" instead.
     */
    public static final String TEMPLATE_CARD_DOWNURL = "url";

    public static final String TEMPLATE_CARD_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_CARD_UPDATETIME = "updatetime";

    public static final String TEMPLATE_CARD_DURATION = "duration";

    public static final String TEMPLATE_CARD_TVER = "ver";

    public static final String TEMPLATE_CARD_APPMINVER = "appminver";

    public static final String TEMPLATE_CARD_SCENE = "scene";

    public static final String TEMPLATE_CARD_LANG = "lang";

    public static final String TEMPLATE_CARD_AUDIOFLAG = "audioFlag";

    /**
     * "mission" and "mresult" equal TEMPLATE_MISSION and TEMPLATE_MISSION_RESULT.
     */
    public static final String TEMPLATE_CARD_MISSION = "mission";

    public static final String TEMPLATE_CARD_MISSION_RESULT = "mresult";

    public static final String TEMPLATE_CARD_INTRO = "intro";

    /**
     * TEMPLATE_CARD_POINTS and TEMPLATE_POINTS both hold "points" and address the same column
     * name.
     */
    public static final String TEMPLATE_CARD_POINTS = "points";

    public static final String TEMPLATE_POINTS = "points";

    public static final String TBL_NAME_TEMPLATE_CARD = "TemplateCard";

    /**
     * Columns of the TemplateRollMap table, which pairs a ttid with a rollcode.
     */
    public static final String TEMPLATEROLLMAP_ITEM_TTID = "ttid";

    public static final String TEMPLATEROLLMAP_ITEM_ROLLCODE = "rollcode";

    public static final String TBL_NAME_TEMPLATE_ROLL_MAP = "TemplateRollMap";

    /**
     * Columns of the TemplateRoll table named below. "isShow" is camel case, while the other
     * columns here are lower case.
     */
    public static final String TEMPLATE_ROLL_TCID = "tcid";

    public static final String TEMPLATE_ROLL_SUBTYPE = "subtype";

    public static final String TEMPLATE_ROLL_ENGINEVER = "enginever";

    public static final String TEMPLATE_ROLL_LANG = "lang";

    public static final String TEMPLATE_ROLL_PRICE = "price";

    public static final String TEMPLATE_ROLL_ORDERNO = "orderno";

    public static final String TEMPLATE_ROLL_NEWFLAG = "newflag";

    public static final String TEMPLATE_ROLL_ISSHOW = "isShow";

    public static final String TEMPLATE_ROLL_WORDINFO = "wordinfos";

    public static final String TEMPLATE_ROLL_XYTINFO = "xytinfos";

    public static final String TEMPLATE_ROLL_DOWNURL = "downurl";

    public static final String TEMPLATE_ROLL_CODE = "code";

    public static final String TBL_NAME_TEMPLATE_ROLL = "TemplateRoll";

    /**
     * Columns of the Publish table. Several hold project values copied into a publish row:
     * project_puid, project_title, project_version and project_url.
     */
    public static final String PUBLISH_STUDIO_NAME = "studio_name";

    public static final String PUBLISH_TAG = "tag";

    public static final String PUBLISH_COVER_TEXT = "video_cover_text";

    public static final String PUBLISH_VIDEO_TEXT = "video_video_text";

    public static final String PUBLISH_VIDEO_DESC = "video_desc";

    public static final String PUBLISH_STARTTIME = "publish_starttime";

    public static final String PUBLISH_VIDEO_LANGUAGE = "video_publish_language";

	/**
	 * "category" is also the value of MESSAGE_CATEGORY and MESSAGE_LIST_NEW_CATEGORY.
	 */
	public static final String PUBLISH_CATEGORY = "category";

    public static final String PUBLISH_ACTIVITY_EVENT = "activityEvent";

    public static final String PUBLISH_ACTIVITY_UID = "activityUID";

    public static final String PUBLISH_FLAG_INTERNAL = "internal_flag";

    public static final String PUBLISH_FRIENDS = "friends";

    /**
     * Same string as PROJECT_MODIFYTIME, "modify_time".
     */
    public static final String PUBLISH_MODIFYTIME = "modify_time";

    public static final String PUBLISH_PROJECT_PUID = "project_puid";

    public static final String PUBLISH_PROJECT_TITLE = "project_title";

    public static final String PUBLISH_PROJECT_VERSION = "project_version";

    public static final String PUBLISH_SHOOTTIME = "shoot_time";

    /**
     * Column of the ActivityVideo table. Its package-private "_id" partner follows.
     */
    public static final String ACTIVITY_VIDEOLIST_FLAG = "flag";

    static final String ACTIVITY_VIDEOLIST_ID = "_id";

    public static final String TBL_NAME_ACTIVITY_VIDEOLIST = "ActivityVideo";

    /**
     * View name paired with TBL_NAME_ACTIVITY_VIDEOLIST. Queries can use either name, but only the
     * table name belongs to an actual table.
     */
    public static final String VIEW_NAME_ACTIVITY_VIDEOLIST = "ActivityVideoView";

    public static final String PUBLISH_VIDEO_REMOTE_URL = "video_remote_url";

    /**
     * VIDEO_SHOW_ columns are package-private, so code outside this package cannot name them.
     */
    static final String VIDEO_SHOW_VIEW_PERMS = "viewPerms";

    static final String VIDEO_SHOW_MAP_PERMS = "mapPerms";

    static final String VIDEO_SHOW_PVER = "pver";

    static final String VIDEO_SHOW_UNION_PRIMARY = "unionPrimary";

    static final String VIDEO_SHOW_VDESC = "vdesc";

    static final String VIDEO_SHOW_S_COVERURL = "s_coverURL";

    /**
     * The VideoShow table, with VideoShowView as its matching view name.
     */
    public static final String TBL_NAME_VIDEO_SHOW = "VideoShow";

    public static final String VIEW_NAME_VIDEO_SHOW = "VideoShowView";

    public static final String PUBLISH_VIDEO_VUID = "video_vuid";

    public static final String PUBLISH_VIDEO_POSTER_LOCAL_URL = "video_poster_local_url";

    public static final String PUBLISH_VIDEO_POSTER_REMOTE_URL = "video_poster_remote_url";

    public static final String FOLLOW_DESC = "desc";

    /**
     * VIDEO_DETAIL_ columns are mostly package-private. FANS, FOLLOWS and FOLLOWED_FLAG are
     * public.
     */
    static final String VIDEO_DETAIL_TITLE = "title";

    static final String VIDEO_DETAIL_PLAYS = "plays";

    static final String VIDEO_DETAIL_LIKES = "likes";

    static final String VIDEO_DETAIL_COMMENTS = "comments";

    static final String VIDEO_DETAIL_FORWARDS = "forwards";

    public static final String VIDEO_DETAIL_FANS = "fans";

    public static final String VIDEO_DETAIL_FOLLOWS = "follows";

    static final String VIDEO_DETAIL_WIDTH = "width";

    static final String VIDEO_DETAIL_HEIGHT = "height";

    static final String VIDEO_DETAIL_DURATION = "duration";

    static final String VIDEO_DETAIL_PUBLISHTIME = "publishTime";

    static final String VIDEO_DETAIL_VDESC = "vdesc";

    static final String VIDEO_DETAIL_NICKNAME = "nickname";

    static final String VIDEO_DETAIL_AVATAR = "avatar";

    static final String VIDEO_DETAIL_LEVEL = "level";

    static final String VIDEO_DETAIL_VIEW_PERMS = "viewPerms";

    /**
     * Here the value is "map_perms", while VIDEO_SHOW_MAP_PERMS and USERVIDEOS_MAP_PERMS use
     * "mapPerms". Each table must be queried with its own string.
     */
    static final String VIDEO_DETAIL_MAP_PERMS = "map_perms";

    static final String VIDEO_DETAIL_MAP_TYPE = "maptype";

    static final String VIDEO_DETAIL_GPS_LATITUDE = "latitude";

    static final String VIDEO_DETAIL_GPS_LONGITUDE = "longitude";

    static final String VIDEO_DETAIL_GPS_ACCURACY = "gps_accuracy";

    static final String VIDEO_DETAIL_ADDR_BRIEF = "addrbrief";

    static final String VIDEO_DETAIL_ADDR_DETAIL = "addrdetail";

    /**
     * "followFlag" is also the value of TOP_USER_FOLLOWFLAG.
     */
    public static final String VIDEO_DETAIL_FOLLOWED_FLAG = "followFlag";

    static final String VIDEO_DETAIL_PUID = "puid";

    static final String VIDEO_DETAIL_PVER = "pver";

    static final String VIDEO_DETAIL_MP4URL = "mp4url";

    static final String VIDEO_DETAIL_COVERURL = "coverURL";

    static final String VIDEO_DETAIL_ACTIVITYID = "activityid";

    static final String VIDEO_DETAIL_RECOMMEND = "recommend";

    static final String VIDEO_DETAIL_AUID = "auid";

    static final String VIDEO_DETAIL_DOWN_FLAG = "downFlag";

    static final String VIDEO_DETAIL_VIEWURL = "viewURL";

    /**
     * More Publish columns, all prefixed "video_". This sets them apart from the unprefixed names
     * that the VideoCard and UserVideos tables use for the same kinds of data.
     */
    public static final String PUBLISH_VIDEO_DURATION = "video_duration";

    public static final String PUBLISH_VIDEO_LATITUDE = "video_latitude";

    public static final String PUBLISH_VIDEO_LONGITUDE = "video_longitude";

    public static final String PUBLISH_VIDEO_GPS_ACCURACY = "video_gps_accuracy";

    public static final String PUBLISH_VIDEO_ADDRESS = "video_address";

	public static final String PUBLISH_VIDEO_ADDRESS_DETAIL = "video_address_detail";

    public static final String PUBLISH_VIDEO_SINA_WEIBO_ID = "video_sina_weibo_id";

    public static final String PUBLISH_VIDEO_SINA_PAGE_URL = "video_sina_page_url";

    public static final String PUBLISH_VIDEO_XY_PAGE_URL = "video_xy_page_url";

    /**
     * Table for the ACTIVITY_HOTEVENT_ columns that follow. activityID and eventTitle match the
     * ActivityJoinDetail strings.
     */
    public static final String TBL_NAME_ACTIVITY_HOTEVENT = "ActivityHotEvent";

    public static final String ACTIVITY_HOTEVENT_ID = "_id";

    public static final String ACTIVITY_HOTEVENT_ACTIVITYID = "activityID";

    public static final String ACTIVITY_HOTEVENT_EVENTTITLE = "eventTitle";

    public static final String ACTIVITY_HOTEVENT_ORDERNO = "orderNo";

    public static final String ACTIVITY_HOTEVENT_VIDEOCOUNT = "videoCount";

    /**
     * Table for the AD_INFO_ columns. AD_INFO_ADCOUNT is stored under the plain name "count",
     * which SEARCH_HISTORY_COUNT also uses.
     */
    public static final String TBL_NAME_AD_INFO = "AdInfo";

    public static final String AD_INFO_ADCOUNT = "count";

    public static final String AD_INFO_DISPTYPE = "disptype";

    public static final String AD_INFO_EXTEND = "extend";

    public static final String AD_INFO_EXTEND_WAITTIME = "waittime";

    public static final String AD_INFO_INTERVAL = "interval";

    public static final String AD_INFO_LANGUAGE = "language";

    public static final String AD_INFO_ORDERNO = "orderno";

    public static final String AD_INFO_PARAM_ARRAY = "paramArray";

    public static final String AD_INFO_POSITION = "position";

    public static final String AD_INFO_STATE = "state";

    public static final String VIEW_NAME_VIDEO_DETAIL = "VideoDetailView";

    /**
     * The clip creation time is stored in a column named just "time".
     */
    public static final String CLIP_CREATETIME = "time";

    public static final String CLIP_POI = "poi";

    public static final String CLIP_URL = "url";

    public static final String CLIP_RAW_URL = "raw_file_url";

    public static final String CLIP_COUNTRY = "country";

    public static final String CLIP_PROVINCE = "province";

    public static final String CLIP_CITY = "city";

    public static final String CLIP_ID = "_id";

    /**
     * Clip table. Clips are tied to projects through ClipRef rows rather than through a column in
     * Clip itself.
     */
    public static final String TBL_NAME_CLIP = "Clip";

    public static final String CLIP_LONGITUDE = "longitude";

    public static final String CLIP_LATITUDE = "latitude";

    /**
     * ClipRef columns. Each row links one project id in "prj_id" to one clip id in "clip_id", next
     * to its own "_id".
     */
    public static final String CLIPREF_PRJID = "prj_id";

    public static final String CLIPREF_CLIPID = "clip_id";

    public static final String CLIPREF_ID = "_id";

    public static final String TBL_NAME_CLIPREF = "ClipRef";

    /**
     * Literal table names that follow the "PRIVATE_" pattern but are not built from
     * TBL_NAME_PRIVATE_PREFIX.
     */
    public static final String TBL_NAME_CLIP_PRIVATE = "PRIVATE_Clip";

    public static final String TBL_NAME_CLIPREF_PRIVATE = "PRIVATE_ClipRef";

    /**
     * Columns of the Message table named below. The expiry column here is "expiretime", without
     * the d of "expiredtime".
     */
    public static final String MESSAGE_CATEGORY = "category";

    public static final String MESSAGE_ICON = "icon";

    public static final String MESSAGE_DETAIL = "detail";

    public static final String MESSAGE_DETAIL_FLAG = "detail_flag";

    public static final String MESSAGE_FORMAT = "format";

    public static final String MESSAGE_LANGUAGE = "lang";

    public static final String MESSAGE_LABEL = "label";

    public static final String MESSAGE_EXPIREDTIME = "expiretime";

    public static final String TBL_NAME_MESSAGE = "Message";

    public static final String MESSAGE_CONTENT = "content";

    public static final String MESSAGE_TITLE = "title";

    public static final String MESSAGE_VIEWFLAG = "viewflag";

    public static final String MESSAGE_TYPE = "type";

    public static final String MESSAGE_PUBLISHTIME = "publishtime";

    public static final String MESSAGE_STATE = "state";

    public static final String MESSAGE_MISC = "misc";

    public static final String MESSAGE_SENDER_AUID = "sender_auid";

    public static final String MESSAGE_SENDER_NICKNAME = "sender_nickname";

    public static final String MESSAGE_SENDER_AVATAR = "sender_avatar";

    public static final String MESSAGE_SENDER_LEVEL = "sender_level";

    public static final String MESSAGE_SENDER_GENDER = "sender_gender";

    /**
     * Message row key. MESSAGE_LIST_NEW_ID, by contrast, uses "mid".
     */
    public static final String MESSAGE_ID = "_id";

    public static final String MESSAGE_DISPLAY_STYLE = "display_style";

    public static final String MESSAGE_REQUEST_FLAG = "requestFlag";

    /**
     * Upload token columns of the Publish table.
     */
    public static final String PUBLISH_VIDEO_FILE_TOKEN_TIME = "video_file_token_time";

    public static final String PUBLISH_VIDEO_FILE_UPLOAD_TOKEN = "video_file_upload_token";

    public static final String PUBLISH_VIDEO_FILE_UPLOAD_URL = "video_file_upload_url";

    /**
     * Two table names with the "Inside_" prefix. No column constants in this class carry that
     * prefix.
     */
    public static final String TBL_NAME_INSIDE_DB_BACKUP = "Inside_Backup";

    public static final String TBL_NAME_INSIDE_DB_CLOSE = "Inside_Close";

    public static final String PUBLISH_VIDEO_THUMB_LOCAL_BIG = "video_thumbnail_big";

    public static final String TBL_NAME_VIDEO_DETAIL = "VideoDetail";

    /**
     * Table for the ACTIVITY_JOIN_ columns. Templates and SNS info are each stored in a single
     * column.
     */
    public static final String TBL_NAME_ACTIVITY_JOIN_DETAIL = "ActivityJoinDetail";

    public static final String ACTIVITY_JOIN_ID = "_id";

    public static final String ACTIVITY_JOIN_ACTIVITYID = "activityID";

    public static final String ACTIVITY_JOIN_EVENTTITLE = "eventTitle";

    public static final String ACTIVITY_JOIN_TEMPLATES = "templates";

    public static final String ACTIVITY_JOIN_SNSINFO = "snsInfo";

    /**
     * Columns of the ActivityList table named below. "activityID" is the same string that the
     * hot-event, join and video-list tables use.
     */
    public static final String ACTIVITY_LIST_ID = "_id";

    public static final String ACTIVITY_LIST_ACTIVITYID = "activityID";

    public static final String ACTIVITY_LIST_TITLE = "title";

    public static final String ACTIVITY_LIST_BANNERURL = "bannerURL";

    public static final String ACTIVITY_LIST_THUMBNAILURL = "thumbnailURL";

    public static final String ACTIVITY_LIST_DESCTEXT = "descText";

    public static final String ACTIVITY_LIST_DESCURL = "descURL";

    public static final String ACTIVITY_LIST_AWARDURL = "awardURL";

    public static final String ACTIVITY_LIST_STARTTIME = "startTime";

    public static final String ACTIVITY_LIST_ENDTIME = "endTime";

    public static final String ACTIVITY_LIST_VIDEOCOUNT = "videoCount";

    public static final String ACTIVITY_LIST_JOINCOUNT = "joinCount";

    public static final String ACTIVITY_LIST_ACTIVITY_ORDERTYPE = "orderType";

    public static final String ACTIVITY_LIST_ACTIVITY_TYPE = "activityType";

    public static final String ACTIVITY_LIST_EXTRA_JSON = "extraJson";

    public static final String ACTIVITY_LIST_PRIZE_STATE = "prizeState";

    public static final String ACTIVITY_LIST_FLAG = "flag";

    /**
     * The value is "invisiable"; SQL that names this column by a typed literal must use the same
     * spelling.
     */
    public static final String ACTIVITY_LIST_INVISIABLE_FLAG = "invisiable";

    public static final String TBL_NAME_ACTIVITY_LIST = "ActivityList";

    /**
     * The ACTIVITY_PAGE_ strings equal the BANNER_PAGE_ ones of the same suffix.
     */
    public static final String ACTIVITY_PAGE_ID = "_id";

    public static final String ACTIVITY_PAGE_ORDERNO = "orderNo";

    public static final String ACTIVITY_PAGE_PAGETYPE = "page_type";

    public static final String ACTIVITY_PAGE_CONTENT_TYPE = "content_type";

    public static final String ACTIVITY_PAGE_CONTENT_URL = "content_url";

    public static final String ACTIVITY_PAGE_CONTENT_TITLE = "content_title";

    public static final String ACTIVITY_PAGE_TODO_TYPE = "todo_type";

    public static final String ACTIVITY_PAGE_TODO_CONTENT = "todo_content";

    /**
     * View and table names for searched videos, with the view declared first.
     */
    public static final String VIEW_NAME_SEARCHED_VIDEOS = "SearchedVideosView";

    public static final String TBL_NAME_SEARCHED_VIDEOS = "SearchedVideos";

    /**
     * "from_type" is also MEDIA_ITEM_FROM_TYPE. The TemplateScene table uses "fromtype" instead.
     */
    public static final String TEMPLATE_FROM_TYPE = "from_type";

    public static final String PUBLISH_VIDEO_LOCAL_URL = "video_local_url";

    public static final String PUBLISH_VIDEO_THUMB_LOCAL_URL = "video_thumbnail_local_url";

    public static final String PUBLISH_VIDEO_THUMB_REMOTE_URL = "video_thumbnail_remote_url";

    public static final String PUBLISH_VIDEO_THUMB_TUID = "video_thumbnail_vuid";

    /**
     * Columns of the SocialAccount table. The account's work path is stored in a column named
     * "path".
     */
    public static final String ACCOUNT_UID = "uid";

    public static final String ACCOUNT_NAME = "name";

    public static final String ACCOUNT_WORKPATH = "path";

    public static final String ACCOUNT_TYPE = "type";

    public static final String TBL_NAME_SOCIAL_ACCOUNT = "SocialAccount";

    /**
     * Package-private name, usable only by classes in this package.
     */
    static final String JALLARIX_CURRENT_ACCOUNT = "AppCurAccount";

    public static final String ONLINE_TASK_TODO_DATA1 = "data1";

    public static final String ONLINE_TASK_TODO_DATA2 = "data2";

    /**
     * ONLINE_TASK_TODO_TTID and ONLINE_TASK_TODO_DATA1 both hold "data1", and TCID and DATA2 both
     * hold "data2". Writing a ttid through one constant and reading through the other reaches the
     * same column.
     */
    public static final String ONLINE_TASK_TODO_TTID = "data1";

    public static final String ONLINE_TASK_TODO_TCID = "data2";

    /**
     * The owner auid is stored in a column named "owner" here and in UserVideos, UserInfo and
     * RecommendUsers. Other tables use "auid".
     */
    static final String VIDEO_SHOW_AUID = "owner";

    /**
     * Columns of SQLite's internal sqlite_sequence table, which keeps the last AUTOINCREMENT
     * value, "seq", for each table "name". "rowid" is the implicit integer key that every ordinary
     * SQLite table has.
     */
    public static final String SQLITE_SEQUENCE_NAME = "name";

    public static final String SQLITE_SEQUENCE_SEQ = "seq";

    public static final String SQLITE_SEQUENCE_ROW_ID = "rowid";

    public static final String TBL_NAME_SQLITE_SEQUENCE = "sqlite_sequence";

    /**
     * Set to true only at the end of a successful init. An early return leaves it false, so a
     * later init call tries again.
     */
    private static boolean mbInited = false;

    /**
     * Table for the PUBLISH_ID through PUBLISH_PUBLISHDELAY columns declared just below it.
     */
    public static final String TBL_NAME_PUBLISH = "Publish";

    public static final String PUBLISH_ID = "_id";

    public static final String PUBLISH_PROJECT_URL = "project_url";

    public static final String PUBLISH_PERMISSION = "permission";

    public static final String PUBLISH_RELEASE_FLAG = "release_flag";

    public static final String PUBLISH_UPLOAD_PERSISTANCE = "upload_persistance";

    public static final String PUBLISH_PUBLISHDELAY = "publish_delay";

    public static final String PROJECT_CLIP_COUNT = "clip_count";

    public static final String PROJECT_EXPORT_URL = "export_url";

    public static final String TEMPLATE_DELETE_FLAG = "delFlag";

    /**
     * Columns prefixed "sina_" for the Sina account linked to a user. The expiry value is
     * "sina_expriestime" and must be matched as spelled.
     */
    public static final String USER_SINA_UID = "sina_uid";

    public static final String USER_SINA_NAME = "sina_name";

    public static final String USER_SINA_ACCESSTOKEN = "sina_accesstoken";

    public static final String USER_SINA_EXPIRESTIME = "sina_expriestime";

    /**
     * Both constants use the short puid and pver strings that the video tables also use.
     */
    public static final String COMMENT_VIDEO_PUID = "puid";

    public static final String COMMENT_VIDEO_PVER = "pver";

    /**
     * Table and view name pair for template info, with TEMPLATE_INFO_ columns prefixed "ti_"
     * further down.
     */
    public static final String TBL_NAME_TEMPLATE_INFO = "TemplateInfo";

    public static final String VIEW_NAME_TEMPLATE_INFO = "TemplateInfoView";

    /**
     * Table for the COMMODITY_INFO_ columns. Prices are kept as original, current and discount,
     * plus a currency code and a start and end time.
     */
    public static final String TBL_NAME_COMMODITY = "Commodity";

    public static final String COMMODITY_INFO_ID = "commodityId";

    public static final String COMMODITY_INFO_NAME = "commodityName";

    public static final String COMMODITY_INFO_ORIGINAL_PRICE = "originalPrice";

    public static final String COMMODITY_INFO_CURRENT_PRICE = "currentPrice";

    public static final String COMMODITY_INFO_DISCOUNT = "discount";

    public static final String COMMODITY_INFO_CURRENCYCODE = "currencyCode";

    public static final String COMMODITY_INFO_COUNTRY = "country";

    public static final String COMMODITY_INFO_START_TIME = "startTime";

    public static final String COMMODITY_INFO_END_TIME = "endTime";

    public static final String MESSAGE_UPDATETIME = "updatetime";

    /**
     * Columns of the Task table. Progress is split over two columns, and "user_data" sits next to
     * the main and sub type and state.
     */
    public static final String TBL_NAME_TASK = "Task";

    public static final String TASK_ID = "_id";

    public static final String TASK_MAIN_TYPE = "main_type";

    public static final String TASK_SUB_TYPE = "sub_type";

    public static final String TASK_STARTTIME = "start_time";

    public static final String TASK_STATE = "state";

    public static final String TASK_SUB_STATE = "sub_state";

    public static final String TASK_PROGRESS_1 = "progress_1";

    public static final String TASK_PROGRESS_2 = "progress_2";

    public static final String TASK_USER_DATA = "user_data";

    /**
     * Table name for the TemplatePush table. The TEMPLATE_ columns that follow carry no table in
     * their names, so the table a query uses decides where they apply.
     */
    public static final String TBL_NAME_TEMPLATE_PUSH = "TemplatePush";

    public static final String TEMPLATE_ID = "template_id";

    public static final String TEMPLATE_ORDERNO = "orderno";

    public static final String TEMPLATE_TITLE = "title";

    public static final String TEMPLATE_URL = "url";

    public static final String TEMPLATE_PRICE = "price";

    public static final String TEMPLATE_LOGO = "logo";

    public static final String TEMPLATE_VERSION = "ver";

    public static final String TEMPLATE_UPDATETIME = "updatetime";

    public static final String TEMPLATE_LAYOUT_FLAG = "layout";

    public static final String TEMPLATE_DESCRIPTION = "description";

    public static final String TEMPLATE_FAVORITE = "favorite";

    public static final String TEMPLATE_DOWNLOAD_FLAG = "downFlag";

    public static final String TEMPLATE_MISSION = "mission";

    public static final String TEMPLATE_MISSION_RESULT = "mresult";

    public static final String TEMPLATE_APP_FLAG = "appFlag";

    public static final String TEMPLATE_CONFIGURE_COUNT = "configureCount";

    public static final String TEMPLATE_GATEGORY_LANG = "lang";

    public static final String TEMPLATE_INFO_ORDERNO = "orderno";

    /**
     * Columns with the "ti_" prefix, apparently used with TBL_NAME_TEMPLATE_INFO. The
     * package-detail columns use "pi_" for the same scene fields.
     */
    public static final String TEMPLATE_INFO_SCENE_NAME = "ti_scene_name";

    public static final String TEMPLATE_INFO_SCENE_ICON = "ti_scene_icon";

    public static final String TEMPLATE_INFO_SCENE_CODE = "ti_scene_code";

    /**
     * Columns of the TemplateScene table. TEMPLATE_SCENE_CODE and TEMPLATE_SCENECODE both hold
     * "scene_code".
     */
    public static final String TBL_NAME_TEMPLATE_SCENE = "TemplateScene";

    public static final String TEMPLATE_SCENE_ORDERNO = "orderNo";

    public static final String TEMPLATE_SCENE_TCID = "tcid";

    public static final String TEMPLATE_SCENE_NAME = "name";

    public static final String TEMPLATE_SCENE_COLOR = "color";

    public static final String TEMPLATE_SCENE_BIGICON = "bigicon";

    public static final String TEMPLATE_SCENE_CODE = "scene_code";

    public static final String TEMPLATE_SCENE_LANG = "lang";

    public static final String TEMPLATE_SCENECODE = "scene_code";

    public static final String TEMPLATE_SCENE_DESC = "desc";

    public static final String TEMPLATE_SCENE_NEWCOUNT = "newcount";

    public static final String TEMPLATE_SCENE_IMG_URL = "imgurl";

    public static final String TEMPLATE_SCENE_THUMB = "thumb";

    public static final String TEMPLATE_SCENE_PREVIEW_VIDEO = "previewvideo";

    public static final String TEMPLATE_SCENE_INSTAGRAM_IMG_LIST = "instagramimglist";

    public static final String TEMPLATE_SCENE_FROMTYPE = "fromtype";

    public static final String TEMPLATE_SUB_ORDERNO = "suborder";

    public static final String TEMPLATE_EXT_INFO = "extInfo";

    /**
     * Table and view names for template package details. GROUPCODE links them to the
     * TemplatePackage rows, and scene fields carry the "pi_" prefix.
     */
    public static final String TBL_NAME_TEMPLATE_PACKAGE_DETAIL = "TemplatePackageDetail";

    public static final String TEMPLATE_PACKAGE_DETAIL_ORDERNO = "orderno";

    public static final String TEMPLATE_PACKAGE_DETAIL_GROUPCODE = "groupcode";

    public static final String TEMPLATE_PACKAGE_DETAIL_TCID = "tcid";

    public static final String TEMPLATE_PACKAGE_DETAIL_SCENE_CODE = "pi_scene_code";

    public static final String TEMPLATE_PACKAGE_DETAIL_SCENE_ICON = "pi_scene_icon";

    public static final String TEMPLATE_PACKAGE_DETAIL_SCENE_NAME = "pi_scene_name";

    public static final String VIEW_NAME_TEMPLATE_PACKAGE_DETAIL = "TemplatePackageDetailView";

    public static final String ONLINE_TASK_TODO_TYPE = "todoType";

    public static final String ONLINE_TASK_TODO_CODE = "todoCode";

    public static final String ONLINE_TASK_TODO_CONTENT = "todoContent";

    public static final String ONLINE_TASK_RESULT_STATUS = "status";

    public static final String ONLINE_TASK_RESULT_STEP = "step";

    public static final String ONLINE_TASK_RESULT_EXTRAS = "extras";

    /**
     * Comment columns. Owner and replyer fields are split into one column each, for example
     * "owner_nickname".
     */
    public static final String COMMENT_CONTENT = "content";

    public static final String COMMENT_OWNER_AUID = "owner_auid";

    public static final String COMMENT_OWNER_NICKNAME = "owner_nickname";

    public static final String COMMENT_OWNER_AVATAR = "owner_avatar";

    public static final String COMMENT_OWNER_LEVEL = "owner_level";

    public static final String COMMENT_OWNER_GENDER = "owner_gender";

    public static final String COMMENT_REPLYER_AUID = "replyer_auid";

    public static final String COMMENT_REPLYER_NICKNAME = "replyer_nickname";

    public static final String COMMENT_LIKE_COUNT = "likeCount";

    public static final String COMMENT_IS_LIKED = "isLiked";

    public static final String COMMENT_IS_HOT = "isHot";

    public static final String COMMENT_REFERREDUSERS = "referredUsers";

    public static final String COMMENT_PUBLISH_TIME = "publishTime";

    /**
     * The comment id column is "id", not "_id". The separate "replyId" holds the id being replied
     * to.
     */
    public static final String COMMENT_ID = "id";

    public static final String COMMENT_REPLY_ID = "replyId";

    public static final String COMMENT_UPDATETIME = "updatetime";

    public static final String COMMENT_UNION_PRIMARY = "unionPrimary";

    public static final String USER_SCHOOL = "school";

    public static final String USER_HOSTLEVEL = "hostlevel";

    public static final String USER_VERIFIED_INFO = "verifiedInfo";

    /**
     * "orderNO" ends in two capitals here, unlike "orderNo" in the page tables and "orderno"
     * elsewhere.
     */
    public static final String ACTIVITY_VIDEOLIST_ACTIVITYID = "activityID";

    public static final String ACTIVITY_VIDEOLIST_ORDERNO = "orderNO";

    public static final String ACTIVITY_VIDEOLIST_ORDERTYPE = "orderType";

    public static final String ACTIVITY_VIDEOLIST_ACTIVITYTYPE = "activityType";

    public static final String ACTIVITY_VIDEOLIST_TOP_FLAG = "topFlag";

    /**
     * Columns of the VideoCard table. Several share strings with UserVideos, such as "puid",
     * "s_coverURL", "videotag" and "comments_json".
     */
    public static final String VIDEO_CARD_NICKNAME = "nickname";

    public static final String VIDEO_CARD_AVATAR = "avatar";

    public static final String VIDEO_CARD_EXCELLENTCREATOR = "excellentCreator";

    public static final String VIDEO_CARD_FOLLOWSTATE = "followstate";

    public static final String VIDEO_CARD_ACTIVITYID = "activityUID";

    public static final String VIDEO_CARD_MAP_TYPE = "mapType";

    public static final String VIDEO_CARD_LATITUDE = "latitude";

    public static final String VIDEO_CARD_ADDR_BRIEF = "addrbrief";

    public static final String VIDEO_CARD_DURATION = "duration";

    public static final String VIDEO_CARD_COMMENTS = "comments";

    public static final String VIDEO_CARD_COMMENT_JSON = "comments_json";

    public static final String VIDEO_CARD_UPDATETIME = "updatetime";

    /**
     * The value is "longtitude", the same as USERVIDEOS_LONGTITUDE and VIDEO_SHOW_LONGTITUDE,
     * while VIDEO_CARD_LATITUDE is "latitude".
     */
    public static final String VIDEO_CARD_LONGITUDE = "longtitude";

    public static final String VIDEO_CARD_ADDR_DETAIL = "addrdetail";

    public static final String VIDEO_CARD_VDESC = "vdesc";

    public static final String VIDEO_CARD_LIKES = "likes";

    public static final String VIDEO_CARD_AUID = "auid";

    public static final String VIDEO_CARD_PUID = "puid";

    public static final String VIDEO_CARD_S_COVERURL = "s_coverURL";

    public static final String VIDEO_CARD_PUBLISHTIME = "publishTime";

    public static final String VIDEO_CARD_COVERURL = "coverURL";

    public static final String VIDEO_CARD_WIDTH = "width";

    public static final String VIDEO_CARD_AUTHENTICATION = "authentication";

    public static final String VIDEO_CARD_TITLE = "title";

    public static final String VIDEO_CARD_FORWARDS = "forwards";

	public static final String VIDEO_CARD_TAGS = "videotag";

	public static final String VIDEO_CARD_HEIGHT = "height";

    public static final String VIDEO_CARD_LIVEROOMID = "liveroomid";

    public static final String VIDEO_CARD_LIVEWATCHCOUNT = "livewatchcount";

    public static final String VIDEO_CARD_VIDEOSTATISTICSINFO = "videoStatisticsInfo";

    public static final String VIDEO_CARD_STUDIO_LEVEL = "level";

    public static final String VIDEO_CARD_PVER = "pver";

    /**
     * Columns of the TemplatePush table. DOWNURL here is "url" as in TemplateCard.
     */
    public static final String TEMPLATE_PUSH_ITEM_TTID = "ttid";

    public static final String TEMPLATE_PUSH_ITEM_TCID = "tcid";

    public static final String TEMPLATE_PUSH_ITEM_ORDERNO = "orderno";

    public static final String TEMPLATE_PUSH_ITEM_DOWNURL = "url";

    public static final String TEMPLATE_PUSH_ITEM_UPDATEFLAG = "updateflag";

    public static final String TEMPLATE_PUSH_ITEM_SIZE = "size";

    public static final String TEMPLATE_PUSH_ITEM_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_PUSH_ITEM_LANG = "lang";

    public static final String TEMPLATE_PUSH_ITEM_APPMINVER = "appminver";

    public static final String TEMPLATE_PUSH_ITEM_EXPIREDTIME = "expiredtime";

    /**
     * UserVideos columns. USERVIDEOS_AUID stores the owner under "owner".
     */
    public static final String USERVIDEOS_PVER = "pver";

    public static final String USERVIDEOS_AUID = "owner";

    public static final String USERVIDEOS_PUID = "puid";

    public static final String USERVIDEOS_COVERURL = "coverURL";

    public static final String TBL_NAME_BANNER_PAGE = "BannerPage";

    public static final String VIEW_NAME_FOLLOWED_VIDEO = "FollowedVideoView";

    /**
     * The value is "RecuserList", which does not match the constant's wording. Queries go by the
     * string.
     */
    public static final String TBL_NAME_RECOMMEND_USER_LIST = "RecuserList";

    public static final String ONLINE_TASK_TODO_RESULT = "todoResult";

    /**
     * Columns of the Share table named below. Task step, timestamp and "retry" count sit next to
     * the share state and reason.
     */
    public static final String SHARE_ID = "_id";

    public static final String SHARE_SHARE_UID = "uid";

    public static final String SHARE_PUBLISH_ID = "publishid";

    public static final String SHARE_SNS_TYPE = "snstype";

    public static final String SHARE_SHARE_STATE = "state";

    public static final String SHARE_SHARE_REASON = "reason";

    public static final String SHARE_SHARE_URL = "url";

    public static final String SHARE_SHARE_MISC = "misc";

    public static final String SHARE_SNS_SHAREID = "shareid";

    public static final String SHARE_TASKTYPE = "tasktype";

    public static final String SHARE_TASK_TIMESTAMP = "timestamp";

    public static final String SHARE_TASKSTEP = "taskstep";

    public static final String SHARE_TASK_RETRYCOUNT = "retry";

	public static final String TBL_NAME_SHARE = "Share";

	public static final String TBL_NAME_USER_INFO = "UserInfo";

    /**
     * User columns, mostly in camel case.
     */
    public static final String USER_UNIQUE_FLAG = "uniqueFlag";

    public static final String USER_COMMNUNITY_PERMISSION = "communityPermission";

    public static final String USER_NUMBERID = "numberId";

    public static final String USERVIDEOS_DESC_REFERREDUSERS = "referredUsers";

    public static final String VIDEO_CARD_DESC_REFERREDUSERS = "referredUsers";

    public static final String PUBLISH_VIDEO_DESC_REFERREDUSERS = "referredUsers";

    /**
     * Columns of the ChatContact table. Both "updateflag" and "flag" exist here, plus
     * CHAT_CONTACT_FOLLOW_FLAG "followflag" declared further down.
     */
    public static final String TBL_NAME_CHAT_CONTACT = "ChatContact";

    public static final String CHAT_CONTACT_AVATAR = "avatar";

    public static final String CHAT_CONTACT_NICKNAME = "nickname";

    public static final String CHAT_CONTACT_USERID = "userid";

    public static final String CHAT_CONTACT_LEVEL = "level";

    public static final String CHAT_CONTACT_UPDATETIME = "updatetime";

    public static final String CHAT_CONTACT_UPDATEFLAG = "updateflag";

    public static final String CHAT_CONTACT_FLAG = "flag";

	public static final String CHAT_CONTACT_EXTRAS = "extras";

    /**
     * Columns of the UsersVideos table.
     */
    public static final String USERS_VIDEOS_ISHOT = "isHot";

    public static final String USERS_VIDEOS_FOLLOWED = "followed";

	public static final String USERS_VIDEOS_RECOMMEND = "recommend";

    /**
     * "UsersVideos" differs from TBL_NAME_USERVIDEOS, "UserVideos", by one letter. They are two
     * distinct table names.
     */
    public static final String TBL_NAME_USERS_VIDEOS = "UsersVideos";

    public static final String VIEW_NAME_USERS_VIDEOS = "UsersVideosView";

    /**
     * Columns of the Follow table. "unionPrimary" also appears in the VideoShow, comment and
     * UserVideos columns.
     */
    public static final String FOLLOW_GENDER = "gender";

    public static final String FOLLOW_LEVEL = "level";

    public static final String FOLLOW_ISFOLLOWED = "isfollowed";

    public static final String FOLLOW_FLAG = "flag";

    public static final String FOLLOW_NICKNAME = "nickname";

    public static final String FOLLOW_AUID = "auid";

    public static final String FOLLOW_AVATAR = "avatar";

    public static final String FOLLOW_OWNER = "owner";

    public static final String FOLLOW_UNION_PRIMARY = "unionPrimary";

    public static final String FOLLOW_UPDATETIME = "updatetime";

    public static final String TBL_NAME_FOLLOW = "Follow";

    /**
     * Columns of the FollowRequestList table. The followee digest is "auiddigest" in lower case
     * and the follower's is "followAuiddigest".
     */
    public static final String FOLLOW_REQUEST_LIST_ID = "_id";

    public static final String FOLLOW_REQUEST_LIST_AUID = "auiddigest";

    public static final String FOLLOW_REQUEST_LIST_APPLYSTATE = "applyState";

    public static final String FOLLOW_REQUEST_LIST_CREATETIME = "createTime";

    public static final String FOLLOW_REQUEST_LIST_FOLLOWER_AUID = "followAuiddigest";

    public static final String FOLLOW_REQUEST_LIST_FOLLOWER_NICKNAME = "followNickname";

    public static final String FOLLOW_REQUEST_LIST_FOLLOWER_PROFILE = "followProfileImage";

    public static final String TBL_NAME_FOLLOW_REQUEST_LIST = "FollowRequestList";

    /**
     * BlackList columns. The avatar is stored under "logo" and the nickname under "nikename", and
     * SQL must match both as spelled.
     */
    public static final String BLACK_LIST_AUID = "auid";

    public static final String BLACK_LIST_AVATAR = "logo";

    public static final String BLACK_LIST_DESC = "desc";

    public static final String BLACK_LIST_GENDER = "gender";

    public static final String BLACK_LIST_LEVEL = "level";

    public static final String BLACK_LIST_NICKNAME = "nikename";

    public static final String BLACK_LIST_UPDATEFLAG = "updateflag";

    public static final String TBL_NAME_BLACK_LIST = "BlackList";

    /**
     * Columns of the user table that use the bare "user" names.
     */
    public static final String USER_ACCOUNT_FLAG = "accountFlag";

    public static final String USER_PRIVACY = "privacy";

    /**
     * The two message strings "reader" and "writer".
     */
    public static final String MESSAGE_READER = "reader";

    public static final String MESSAGE_WRITER = "writer";

    public static final String USER_SHARE_FLAG = "share_flag";

    public static final String USER_CELLPHONE = "cellphone";

    public static final String USERVIDEOS_ACTIVITYID = "activityUID";

    public static final String USERVIDEOS_LATITUDE = "latitude";

    public static final String USERVIDEOS_LONGTITUDE = "longtitude";

    public static final String USERVIDEOS_RECOMMEND = "recommend";

    /**
     * "traceid" is lower case here, while RECOMMEND_USER_LIST_TRACEID is "traceId".
     */
    public static final String VIDEO_TRACEID = "traceid";

    public static final String USERVIDEOS_VDESC = "vdesc";

    /**
     * The only public int constant in this class. Its value 1 is compared against task type
     * values.
     */
    public static final int ONLINE_TASK_TODO_TYPE_TEMPLATE = 1;

    /**
     * User columns with the "xy_" prefix. "login_type" lacks the prefix even though its constant
     * name has XY.
     */
    public static final String USER_REGISTER_KEY = "xy_register_key";

    public static final String USER_XY_NAME = "xy_name";

    public static final String USER_XY_UID = "xy_uid";

    public static final String USER_XY_PWD = "xy_password";

    public static final String USER_XY_TOKEN = "xy_token";

    public static final String USER_XY_TOKEN_EXPIREDTIME = "xy_token_expiredtime";

    public static final String USER_XY_LOGINTYPE = "login_type";

    public static final String USER_DEVICE = "device";

    public static final String USER_BACKGROUND = "background";

    public static final String USER_DESCRIPTION = "description";

    public static final String USER_EMAIL = "email";

    public static final String USER_GENDER = "gender";

    public static final String USER_CITY_ID = "cityid";

    public static final String USER_PROVINCE_ID = "provinceid";

    public static final String USER_COUNTRY_ID = "countryid";

    public static final String USER_LEVEL = "level";

    public static final String USER_STUDIONAME = "studio_name";

    public static final String USER_STUDIOLOGO = "logo";

    public static final String USER_SINA_SCREEN_NAME = "sina_screen_name";

    public static final String USER_GRADE = "grade";

    public static final String USER_GRADEICON = "gradeIcon";

    public static final String USER_LOCATION = "location";

    public static final String USER_UPDATETIME = "updatetime";

    public static final String USER_SNS_TOKEN = "sns_token";

    public static final String USER_ISFOLLOWAPPLY = "isfollowapply";

    /**
     * Search-user columns. The avatar is "profileImageUrl" and the level is "studiograde", names
     * that differ from the other user tables.
     */
    public static final String SEARCH_USER_AUID = "auid";

    public static final String SEARCH_USER_GENDER = "gender";

    public static final String SEARCH_USER_FOLLOW_COUNT = "followCount";

    public static final String SEARCH_USER_FANS_COUNT = "fansCount";

    public static final String SEARCH_USER_DESC = "desc";

    public static final String SEARCH_USER_AVATAR = "profileImageUrl";

    public static final String SEARCH_USER_NICKNAME = "nickName";

    public static final String SEARCH_USER_LEVEL = "studiograde";

    public static final String SEARCH_USER_IS_FOLLOWED = "isFollowed";

    public static final String USERVIDEOS_TAGS = "videotag";

    public static final String USERVIDEOS_COMMENT_JSON = "comments_json";

    public static final String TBL_NAME_USERVIDEOS = "UserVideos";

    /**
     * More package-private VideoShow columns. "nikename" and "longtitude" match the spelling used
     * in other tables.
     */
    static final String VIDEO_SHOW_CREATETIME = "createTime";

    static final String VIDEO_SHOW_NICKNAME = "nikename";

    static final String VIDEO_SHOW_PROFILE = "profile";

    static final String VIDEO_SHOW_VIEWURL = "viewURL";

    static final String VIDEO_SHOW_ADDR_DETAIL = "addrdetail";

    static final String VIDEO_SHOW_LIKES = "likes";

    static final String VIDEO_SHOW_LONGTITUDE = "longtitude";

    static final String VIDEO_SHOW_STUDIO_LEVEL = "level";

    static final String VIDEO_SHOW_TITLE = "title";

    static final String VIDEO_SHOW_PLAYS = "plays";

    static final String VIDEO_SHOW_HEIGHT = "height";

    static final String VIDEO_SHOW_UPDATE_TIME = "updateTime";

    static final String VIDEO_SHOW_ADDR_BRIEF = "addrbrief";

    static final String VIDEO_SHOW_ACTIVITYID = "activityUID";

    static final String VIDEO_SHOW_COMMENTS = "comments";

    static final String VIDEO_SHOW_COVERURL = "coverURL";

    static final String VIDEO_SHOW_WIDTH = "width";

    static final String VIDEO_SHOW_FORWARDS = "forwards";

    static final String VIDEO_SHOW_LATITUDE = "latitude";

    static final String VIDEO_SHOW_DURATION = "duration";

    static final String VIDEO_SHOW_MP4URL = "mp4URL";

    static final String VIDEO_SHOW_PUBLISHTIME = "publishTime";

    static final String VIDEO_SHOW_PUID = "puid";

    /**
     * Public VideoShow ordering columns, unlike the package-private VideoShow columns above.
     */
    public static final String VIDEO_SHOW_ORDERNO = "orderno";

    public static final String VIDEO_SHOW_ORDERTYPE = "ordertype";

    /**
     * UserInfo columns. The auid is stored under "owner", and ISFOLLOWED is "isfllowed", the same
     * string as USER_ISFOLLOWED and RECOMMEND_USER_ISFOLLOWED.
     */
    public static final String USER_INFO_AUID = "owner";

    public static final String USER_INFO_ISFOLLOWED = "isfllowed";

    public static final String USER_INFO_CITY_ID = "cityid";

    public static final String USER_INFO_PROVINCE_ID = "provinceid";

    public static final String USER_INFO_COUNTRY_ID = "countryid";

    public static final String USER_INFO_STUDIO_LEVEL = "level";

    public static final String USER_INFO_DESCRIPTION = "description";

    public static final String USER_INFO_FOLLOWS = "follows";

    public static final String USER_INFO_VIDEO_COUNT = "videocount";

    public static final String USER_INFO_FANS = "fans";

    public static final String USER_INFO_PROFILE = "profile";

    public static final String USER_INFO_BACKGROUND = "background";

    public static final String USER_INFO_COMMENTS = "comments";

    public static final String USER_INFO_DEVICE = "device";

    public static final String USER_INFO_FORWARDS = "forwards";

    public static final String USER_INFO_GENDER = "gender";

    public static final String USER_INFO_IN_BLACK_LIST = "inblacklist";

    public static final String USER_INFO_LIKES = "likes";

    public static final String USERS_VIDEOS_PRIVACY = "privacy";

    /**
     * View and table names for LBS videos. VIDEO_LBS_VDISTANCE names their "vdistance" column.
     */
    public static final String VIEW_NAME_LBS_VIDEOS = "LBSVideosView";

    public static final String TBL_NAME_LBS_VIDEOS = "LBSVideos";

    public static final String VIDEO_LBS_VDISTANCE = "vdistance";

    public static final String USER_PERMISSION = "permission";

    public static final String USER_BELONG_COUNTRY = "belongcountry";

    public static final String USERVIDEOS_S_COVERURL = "s_coverURL";

    public static final String USER_INFO_NICKNAME = "nikename";

    /**
     * Columns of the XY_Goods_item_info table.
     */
    public static final String XY_GOODS_ITEM_INFO_ID = "goodsid";

    public static final String XY_GOODS_ITEM_INFO_TYPE = "type";

    public static final String XY_GOODS_ITEM_INFO_DESC = "desc";

    public static final String XY_GOODS_ITEM_INFO_PRICE = "price";

    public static final String XY_GOODS_ITEM_INFO_TITLE = "title";

    public static final String XY_GOODS_ITEM_INFO_EXTRAINFO = "extrainfo";

    /**
     * MediaItem columns. "_id", "_data", "title", "mime_type", "date_added", "date_modified",
     * "duration", "width", "height" and "artist" equal the names Android's MediaStore uses for the
     * same fields.
     */
    public static final String TBL_NAME_MEDIA_ITEM = "MediaItem";

    public static final String MEDIA_ITEM_ID = "_id";

    public static final String MEDIA_ITEM_DATA = "_data";

    public static final String MEDIA_ITEM_TITLE = "title";

    public static final String MEDIA_ITEM_MIME_TYPE = "mime_type";

    public static final String MEDIA_ITEM_DATE_ADDED = "date_added";

    public static final String MEDIA_ITEM_DATE_MODIFIED = "date_modified";

    public static final String MEDIA_ITEM_DURATION = "duration";

    public static final String MEDIA_ITEM_WIDTH = "width";

    public static final String MEDIA_ITEM_HEIGHT = "height";

    public static final String MEDIA_ITEM_ARTIST = "artist";

    /**
     * The KeyValueMap table uses the same "key" and "value" column names as AppGeneral and
     * MemShares.
     */
    public static final String KEYVALUEMAP_KEY = "key";

    public static final String KEYVALUEMAP_VALUE = "value";

    public static final String TBL_NAME_KEYVALUEMAP = "KeyValueMap";

    public static final String USER_BELONG_ZONE = "belongzone";

    public static final String USERVIDEOS_VIEWURL = "viewURL";

    public static final String USERVIDEOS_LIKES = "likes";

    public static final String USERVIDEOS_DURATION = "duration";

    public static final String USERVIDEOS_ADDR_DETAIL = "addrdetail";

    public static final String USERVIDEOS_ADDR_BRIEF = "addrbrief";

    public static final String USERVIDEOS_WIDTH = "width";

    public static final String USERVIDEOS_FORWARDS = "forwards";

    public static final String USERVIDEOS_CREATETIME = "createTime";

    public static final String MESSAGE_LIST_NEW_CATEGORY = "category";

    public static final String MESSAGE_LIST_NEW_TYPE = "type";

    public static final String SEARCH_VIDEO_KEY_WORDS = "keyWords";

    public static final String USERVIDEOS_VIDEODOWNLOADINFOLIST = "videoDownloadInfoList";

    public static final String VIDEO_CARD_VIDEODOWNLOADINFOLIST = "videoDownloadInfoList";

    public static final String USERVIDEOS_VIEW_PERMS = "viewPerms";

    public static final String USERVIDEOS_TITLE = "title";

    public static final String USERVIDEOS_DOWNFLAG = "downFlag";

    public static final String USERVIDEOS_MP4URL = "mp4URL";

    public static final String USERVIDEOS_MAP_PERMS = "mapPerms";

    public static final String USERVIDEOS_UNION_PRIMARY = "unionPrimary";

    public static final String USER_INFO_LOCATION = "location";

    /**
     * Columns of the Splash table. The publish time is "publistime" and must be matched as
     * spelled.
     */
    public static final String SPLASH_ITEM_STAY_TIME = "staytime";

    public static final String SPLASH_ITEM_TITLE = "title";

    public static final String SPLASH_ITEM_ID = "_id";

    public static final String SPLASH_ITEM_URL = "imgurl";

    public static final String SPLASH_ITEM_PUBLISH_TIME = "publistime";

    public static final String SPLASH_ITEM_EVENTCODE = "eventcode";

    public static final String SPLASH_ITEM_EVENTPARAM = "eventparameter";

    public static final String SPLASH_ITEM_EXPIRED_TIME = "expiretime";

    public static final String SPLASH_ITEM_LANG = "lang";

    public static final String TBL_NAME_SPLASH = "Splash";

    public static final String PROJECT_CREATETIME = "create_time";

    public static final String USER_INFO_ACCOUNT_FLAG = "accountFlag";

    public static final String USER_INFO_STATE = "state";

    public static final String USER_INFO_UNIQUE_FLAG = "uniqueFlag";

    public static final String USERVIDEOS_PLAYS = "plays";

    public static final String USERVIDEOS_HEIGHT = "height";

    public static final String MESSAGE_TODO_CODE = "todo_code";

    /**
     * PUBLISH_SHAREFLAG has the same string as USER_SHARE_FLAG, "share_flag". The mask column
     * stores which share-flag bits are in use.
     */
    public static final String PUBLISH_SHAREFLAG = "share_flag";

    public static final String PUBLISH_SHAREFLAG_MASK = "share_flag_mask";

    public static final String MESSAGE_TODO_CONTENT = "todo_content";

    /**
     * MessageListNew columns. The id column is "mid", not "_id".
     */
    public static final String TBL_NAME_MESSAGE_LIST_NEW = "MessageListNew";

    public static final String MESSAGE_LIST_NEW_ID = "mid";

    public static final String MESSAGE_LIST_NEW_READED = "readed";

    public static final String MESSAGE_LIST_NEW_FROM_USER = "fromUser";

    public static final String MESSAGE_LIST_NEW_TARGET_USER = "targetUser";

    public static final String MESSAGE_LIST_NEW_CONTENT = "content";

    public static final String MESSAGE_LIST_NEW_EVENT_TYPE = "eventType";

    public static final String MESSAGE_LIST_NEW_EVENT_CONTENT = "eventContent";

    public static final String MESSAGE_LIST_NEW_FORMAT = "format";

    public static final String MESSAGE_LIST_NEW_TITLE = "title";

    public static final String MESSAGE_LIST_NEW_CREATEAT = "createAt";

    /**
     * OperationItems table. Its moduleType, dataType and dataJson columns are declared next to the
     * MESSAGE_LIST_NEW_ ones.
     */
    public static final String TBL_NAME_OPERATION_ITEMS = "OperationItems";

    public static final String VIDEO_CARD_MP4URL = "mp4URL";

    public static final String OPERATION_ITEMS_MODULETYPE = "moduleType";

    public static final String MESSAGE_LIST_NEW_RELATION = "relation";

    public static final String OPERATION_ITEMS_DATATYPE = "dataType";

    public static final String MESSAGE_LIST_NEW_TOGETHER = "together";

    public static final String MESSAGE_LIST_NEW_TOGETHER_TYPE = "togetherType";

    public static final String MESSAGE_LIST_NEW_TOGETHER_TOTAL_COUNT = "togetherTotalCount";

    public static final String OPERATION_ITEMS_DATAJSON = "dataJson";

    public static final String MESSAGE_LIST_NEW_SOURCE = "source";

    /**
     * Columns of the MixedPage table. Each row carries its module data as JSON in "moduleJson".
     */
    public static final String TBL_NAME_MIXED_PAGE = "MixedPage";

    public static final String MIXED_PAGE_INFO_ID = "_id";

    public static final String MIXED_PAGE_FLAG = "flag";

    public static final String MIXED_PAGE_PAGETYPE = "pageType";

    public static final String MIXED_PAGE_ORDERNO = "orderNo";

    public static final String MIXED_PAGE_MODULEID = "moduleId";

    public static final String MIXED_PAGE_TYPE = "type";

    public static final String MIXED_PAGE_TITLE = "title";

    public static final String MIXED_PAGE_ICONURL = "iconUrl";

    public static final String MIXED_PAGE_DESC = "desc";

    public static final String MIXED_PAGE_MODULEJSON = "moduleJson";

    public static final String MIXED_PAGE_BACKGROUND_URL = "backgroundUrl";

    public static final String MIXED_PAGE_DURATION = "duration";

    /**
     * Template lock columns in camel case, for example "lockState" and "expireTime". The
     * monetization table uses "lockstate" and "expiretime".
     */
    public static final String TEMPLATELOCKINFO_ITEM_TTID = "ttid";

    /**
     * Columns of the CustomizedUser table. They match TopUser except for "moduleId".
     */
    public static final String TBL_NAME_CUSTOMIZED_USER = "CustomizedUser";

    public static final String TEMPLATELOCKINFO_ITEM_TCID = "tcid";

    public static final String CUSTOMIZED_USER_MODULEID = "moduleId";

    public static final String CUSTOMIZED_USER_AUID = "auid";

    public static final String CUSTOMIZED_USER_NICKNAME = "nickName";

    public static final String CUSTOMIZED_USER_AVATARURL = "avatarUrl";

    public static final String CUSTOMIZED_USER_FOLLOWCOUNT = "followCount";

	public static final String CUSTOMIZED_USER_VIDEOSJSON = "videosJson";

    public static final String RECOMMEND_USER_LIST_TRACEID = "traceId";

    public static final String TEMPLATELOCKINFO_ITEM_LOCK_STATE = "lockState";

    public static final String TEMPLATELOCKINFO_ITEM_LOCK = "lock";

    public static final String TEMPLATELOCKINFO_ITEM_LOCK_EXPIRETIME = "expireTime";

    public static final String TEMPLATELOCKINFO_ITEM_LOCK_PREVIEWTYPE = "previewtype";

    public static final String TEMPLATELOCKINFO_ITEM_LOCK_PREVIEWURL = "previewurl";

    public static final String TBL_NAME_TEMPLATE_INFO_RECOMMEND = "TemplateInfoRecommend";

    /**
     * Columns of the RecommendUserListNew table named by TBL_NAME_RECOMMED_TAGUSERS. The nickname
     * is stored under "name".
     */
    public static final String RECOMMEND_TAGUSER_AUID = "auid";

    public static final String RECOMMEND_TAGUSER_DESCRIPTION = "desc";

    public static final String RECOMMEND_TAGUSER_PROFILE = "profile";

    public static final String RECOMMEND_TAGUSER_NICKNAME = "name";

    public static final String RECOMMEND_TAGUSER_USERTAGLIST = "userTagList";

    public static final String RECOMMEND_TAGUSER_VIDEOLIST = "videoLists";

    public static final String RECOMMEND_TAGUSER_FANSCOUNT = "fansCount";

    public static final String RECOMMEND_TAGUSER_FOLLOWSCOUNT = "followsCount";

    /**
     * RecuserList columns. The auid is stored under "auidDigest", the same as in FollowedUserList.
     */
    public static final String RECOMMEND_USER_LIST_SCENE = "scene";

    public static final String RECOMMEND_USER_LIST_TAGS = "tags";

    public static final String RECOMMEND_USER_LIST_AUID = "auidDigest";

    public static final String RECOMMEND_USER_LIST_NICKNAME = "nickName";

    public static final String RECOMMEND_USER_LIST_PROFILEIMAGE = "profileImage";

    public static final String RECOMMEND_USER_LIST_RECREASON = "recReason";

    public static final String RECOMMEND_USER_LIST_ALGUNIT = "algUnit";

    public static final String RECOMMEND_USER_LIST_FANSTOTAL = "fansTotal";

    public static final String RECOMMEND_USER_LIST_ABVERSION = "abVersion";

    /**
     * RecommendUsers columns, with "owner", "isfllowed" and "nikename" matching UserInfo.
     */
    public static final String RECOMMEND_USER_AUID = "owner";

    public static final String RECOMMEND_USER_DESCRIPTION = "description";

    public static final String RECOMMEND_USER_GENDER = "gender";

    public static final String RECOMMEND_USER_ISFOLLOWED = "isfllowed";

    public static final String RECOMMEND_USER_LEVEL = "level";

    public static final String RECOMMEND_USER_NICKNAME = "nikename";

    public static final String RECOMMEND_USER_PROFILE = "profile";

    public static final String RECOMMEND_USER_VIDEOLIST = "videolist";

    public static final String PROJECT_DURATION_LIMIT = "duration_limit";

    public static final String VIDEO_REQUEST_TIME = "requestTime";

    public static final String VIDEO_REQUEST_CALLER = "caller";

    /**
     * Columns of the SearchHistory table. Each entry has its words, a type, a count and an update
     * time.
     */
    public static final String TBL_NAME_SEARCH_HISTORY = "SearchHistory";

    public static final String SEARCH_HISTORY_UPDATETIME = "updateTime";

    public static final String SEARCH_HISTORY_WORDS = "words";

    public static final String SEARCH_HISTORY_TYPE = "type";

    public static final String SEARCH_HISTORY_COUNT = "count";

    /**
     * Video report fields, all prefixed "report_".
     */
    public static final String VIDEO_REPORT_PUID = "report_puid";

    public static final String VIDEO_REPORT_PVER = "report_pver";

    public static final String VIDEO_REPORT_AUID = "report_auid";

    public static final String VIDEO_REPORT_REASON = "report_reason";

    public static final String VIDEO_REPORT_DESC = "report_desc";

    public static final String VIDEO_REPORT_TYPE = "report_type";

    public static final String VIDEO_REPORT_CONTACT = "report_contact";

    public static final String TBL_NAME_XY_GOODS_ITEM_INFO = "XY_Goods_item_info";

    public static final String VIDEO_CARD_PLAYS = "plays";

    public static final String VIDEO_CARD_VIEWURL = "viewURL";

    /**
     * The value is "gpsAccurary", unlike the "gps_accuracy" used by projects and video detail.
     */
    public static final String VIDEO_CARD_GPS_ACCURACY = "gpsAccurary";

    public static final String VIDEO_CARD_PERMS = "perms";

    public static final String USER_SNS_INFO = "snsinfo";

    public static final String VIDEO_CARD_CREATETIME = "createTime";

    public static final String USERVIDEOS_COMMENTS = "comments";

    public static final String USER_FANS = "fans";

    public static final String USER_FOLLOWS = "follows";

    public static final String USER_PUB_VIDEOS = "publicVideos";

    public static final String USER_INFO_PUB_VIDEOS = "publicVideos";

    public static final String USER_ISFOLLOWED = "isfllowed";

    /**
     * Further table names. As with RecuserList, the strings, not the constant names, are what the
     * database sees.
     */
    public static final String TBL_NAME_RAW_JOIN = "RawJoin";

    public static final String TBL_NAME_RECOMMED_USERS = "RecommendUsers";

    public static final String TBL_NAME_RECOMMED_TAGUSERS = "RecommendUserListNew";

    public static final String TBL_NAME_TASK_JOIN_PROJECT = "TaskJoinProject";

    public static final String TBL_NAME_TASK_JOIN_PUBLISH = "TaskJoinPublish";

    public static final String USERVIDEOS_PUBLISHTIME = "publishTime";

    /**
     * Package-private, with value 1. SHARE_FLAG_SINAWEIBO is 2.
     */
    static final int SHARE_SNS_TYPE_SINAWEIBO = 1;

    public static final String CHAT_CONTACT_FOLLOW_FLAG = "followflag";

    /**
     * Key and value columns of the MemShares table.
     */
    public static final String MEMORY_SHARE_KEY = "key";

    public static final String MEMORY_SHARE_VALUE = "value";

    public static final String TBL_NAME_MEMORY_SHARES = "MemShares";

    public static final String TBL_NAME_SEARCHED_USERS = "SearchedUsers";

    public static final String TBL_NAME_MYCREATION = "MyCreation";

    public static final String FOLLOW_USERSTATE = "userstate";

    /**
     * Columns of the Download table. Sizes are split into "current_size" and "total_size", and
     * "speed", "state" and "reason" track a transfer.
     */
    public static final String TBL_NAME_DOWNLOAD = "Download";

    public static final String DOWNLOAD_ID = "_id";

    public static final String DOWNLOAD_REMOTEURL = "remote";

    public static final String DOWNLOAD_LOCALURL = "local";

    public static final String DOWNLOAD_MAINTYPE = "maintype";

    public static final String DOWNLOAD_SUBTYPE = "subtype";

    public static final String DOWNLOAD_UISHOWTYPE = "maintype";

    public static final String DOWNLOAD_PRIORITY = "priority";

    public static final String DOWNLOAD_STATE = "state";

    public static final String DOWNLOAD_REASON = "reason";

    public static final String DOWNLOAD_SPEED = "speed";

    public static final String DOWNLOAD_CURRENT_SIZE = "current_size";

    public static final String DOWNLOAD_TOTAL = "total_size";

    public static final String DOWNLOAD_TIME = "time";

    public static final String DOWNLOAD_USERDATA = "userdata";

    /**
     * Package-private row key name.
     */
    static final String CARD_AUTO_ID = "_id";

    /**
     * Returns null before init succeeds. Afterwards it returns the directory string ending in "/".
     */
    public static final String getDatabasePath() {
        return APP_DB_PATH_INTERNAL;
    }

    /**
     * A native method. Its body comes from a native library, and calling it before that library is
     * loaded with System.loadLibrary throws UnsatisfiedLinkError.
     */
    static native void initialize();

    /**
     * Synchronized on the class, so two threads cannot both pass the mbInited check and write the
     * static fields at once. It has to succeed once before the path, authority and URI getters
     * return anything but null.
     */
    public synchronized static void init(Context context) {
        // Later calls after a success return at once, so values derived from the first context's
        // package name are never replaced.
        if (mbInited) {
            return;
        }

        // A null context returns without setting mbInited, so init can be called again with a real
        // context.
        if (context == null) {
            return;
        }

        // The value is only checked for null here and is not stored. A missing entry and a
        // meta-data lookup failure both yield null, because null is passed as the default.
        String channel =
                getMetaDataValue(context, KEY_APP_CHANNEL_NAME, null);
        // Returns after logging, with mbInited still false and the paths unset. Every later call
        // repeats the lookup until the entry exists.
        if (channel == null) {
            // No Channel Name, can't work.
            Log.e("SocialProvider",
                    "please configure androidmanifest.xml:" + KEY_APP_CHANNEL_NAME);
            return;
        }

        String strPkgName = context.getPackageName();
        APP_DB_PATH_INTERNAL = "/data/data/" + strPkgName + "/database/";
        AUTHORITY = strPkgName + ".datacenter";
        CONTENT_URI = Uri.parse("content://" + AUTHORITY);

        // Set last, so the flag turns true only after all three fields have been written.
        mbInited = true;
    }

    /**
     * Returns the application meta-data entry for metaKey as a string, or defaultValue when it
     * cannot be read. The context must not be null, because its package manager is used straight
     * away.
     */
    public static String getMetaDataValue(Context context, String metaKey,
                                          String defaultValue) {
        String metaVal = defaultValue;

        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        // Any exception from the lookup, such as PackageManager.NameNotFoundException, is
        // swallowed. The method then falls through and returns the default.
        try {
            info = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (Exception e) {
            info = null;
        }

        // The default stays in place when the meta-data bundle is absent or has no entry for the
        // key.
        if (info != null) {
            if (info.metaData != null) {
                Object obj = info.metaData.get(metaKey);
                if (obj != null) {
                    // Non-string entries are converted. For example, an integer meta-data value of
                    // 5 comes back as "5", and a boolean true comes back as "true".
                    metaVal = String.valueOf(obj);
                }
            }
        }

        return metaVal;
    }

    /**
     * Not synchronized, unlike getSocialProviderUri. It returns null until init succeeds.
     */
    public static String getAuthority() {
        return AUTHORITY;
    }

    /**
     * Returns the base content URI, or null before init succeeds. getTableUri builds on it.
     */
    public static synchronized Uri getSocialProviderUri() {
        return CONTENT_URI;
    }

    /**
     * Synchronized on the class, like init, so the cache map is never read and written from two
     * threads at once. Call it only after init has succeeded, because the base URI is taken from
     * CONTENT_URI.
     */
    public static synchronized Uri getTableUri(String tableName) {
        // A cache hit returns the Uri made on the first request for this name. Because init never
        // changes CONTENT_URI after success, cached entries stay valid.
        Uri tableUri = mTablename2UriMap.get(tableName);
        if (tableUri == null) {
            tableUri = Uri.withAppendedPath(getSocialProviderUri(), tableName);

            mTablename2UriMap.put(tableName, tableUri);
        }
        return tableUri;
    }

    /**
     * The context argument is not used; every call returns "user.db".
     */
    public static String getUserDatabaseName(Context context) {
        return APP_USER_DB_NAME;
    }

}
