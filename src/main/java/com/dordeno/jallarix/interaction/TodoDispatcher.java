package com.dordeno.jallarix.interaction;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dordeno.jallarix.common.AppPreferencesSetting;
import com.dordeno.jallarix.common.LogUtilsV2;
import com.dordeno.jallarix.common.model.TODOParamModel;
import com.dordeno.jallarix.core.R;
import com.dordeno.jallarix.AppCoreManager;
import com.dordeno.jallarix.router.LoginRouter;
import com.dordeno.jallarix.router.StudioRouter;
import com.dordeno.jallarix.router.community.ICommunityAPI;
import com.dordeno.jallarix.router.editor.pip.PIPDesignerRouter;
import com.dordeno.jallarix.router.user.UserServiceProxy;
import com.dordeno.jallarix.sdk.utils.ProjectSettings;
import com.dordeno.jallarix.sdk.utils.engine.EditorEngine;
import com.dordeno.jallarix.sdk.utils.project.ProjectManager;

import org.json.JSONObject;

public class TodoDispatcher {

    public static void execute(final Activity activity, TODOParamModel todoParamModel) {
        if (activity.getIntent() != null) {
            activity.getIntent().removeExtra("TODOCODE_PARAM_MODEL");
        }
        // An empty JSON object is passed on as "". For code 409, launchPipProject then treats the
        // parameter as "no project path" instead of a path of "{}".
        if ("{}".equals(todoParamModel.mJsonParam)) {
            todoParamModel.mJsonParam = "";
        }
        LogUtilsV2.i("executeTodo : " + todoParamModel.mTODOCode);
        LogUtilsV2.i("executeTodo : " + todoParamModel.mJsonParam);
        dispatch(activity, todoParamModel, null);
    }

    /**
     * The bundle may be null, and execute always passes null. It goes only to the handlers that
     * take it. The camera, template, link and other handlers also receive the full model, so they
     * can read mJsonParam themselves.
     */
    public static void dispatch(final Activity activity, TODOParamModel todoParamModel, final Bundle bundle) {
        switch (todoParamModel.mTODOCode) {
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 215:
            case 216:
            case 217:
            case 218:
                CameraTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 701:
                // The studio gets the long extra "IntentMagicCode" from the activity's own intent,
                // or 0L when that extra is missing.
                StudioRouter.launchStudioActivity(activity, activity.getIntent().getLongExtra("IntentMagicCode", 0L));
                return;
            // For 409, mJsonParam is used as a project path. launchPipProject returns true only
            // when there is no ProjectManager, and in that case nothing is launched. Otherwise the
            // intent is marked with new_prj=1 before the designer opens.
            case 409:
                if (launchPipProject(activity, todoParamModel.mJsonParam)) {
                    return;
                }
                activity.getIntent().putExtra("new_prj", 1);
                PIPDesignerRouter.launchPipDesigner(activity, "");
                return;
            case 401:
            case 404:
            case 408:
            case 411:
            case 412:
            case 413:
            case 414:
            case 415:
            case 416:
            case 417:
            case 418:
            case 419:
            case 420:
            case 421:
            case 422:
            case 612:
                // The preference is read again on every dispatch and defaults to false. The
                // gallery handler gets the code as its own argument next to the model.
                boolean useNewGallery = AppPreferencesSetting.getInstance().getAppSettingBoolean("key_pref_gallery_new_version", false);
                GalleryTodoHandler.handle(activity, todoParamModel.mTODOCode, todoParamModel, useNewGallery);
                return;
            case 603:
            case 605:
            case 606:
            case 610:
            case 611:
            case 1108:
            case 15001:
            case 15002:
            case 15003:
                TemplateTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 901:
            case 902:
            case 903:
            case 904:
            case 905:
            case 906:
            case 907:
            case 908:
            case 909:
            case 911:
            case 915:
            case 924:
            case 925:
            case 17001:
                LinkTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 910:
                ShuffleTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 916:
            case 918:
            case 919:
            case 920:
            case 3001:
                UserTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 913:
            case 917:
            case 926:
            case 927:
            case 928:
            case 1201:
            case 1202:
            case 1301:
                SocialTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 120:
            case 501:
            case 922:
            case 929:
            case 931:
            case 1003:
            case 2006:
            case 3002:
            case 16004:
            case 16007:
            case 220001:
            case 220002:
                HomeTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 1001:
            case 1002:
            case 2001:
            case 2002:
            case 2003:
            case 2004:
            case 2005:
                MessageTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            case 10001:
                AccountTodoHandler.handle(activity, todoParamModel, bundle);
                return;
            // For 10003 the target user comes from the "userid" key. A missing key, malformed JSON
            // or the empty string left by execute's "{}" rule all throw and leave userId as "".
            // For example, {"userid":"42"} gives "42". The JSON is parsed before the login check,
            // so a guest still pays for parsing but is only sent to the bind-account screen.
            case 10003:
                String userId = "";
                if (todoParamModel.mJsonParam != null) {
                    try {
                        JSONObject param = new JSONObject(todoParamModel.mJsonParam);
                        userId = param.getString("userid");
                    } catch (Throwable e) {
                        e.printStackTrace();
                        userId = "";
                    }
                }
                if (!UserServiceProxy.isLogin()) {
                    LoginRouter.startSettingBindAccountActivity(activity);
                    return;
                }
                // The community service is looked up through ARouter at call time. If it resolves
                // to null, the follow is skipped with no message to the user.
                ICommunityAPI service = ARouter.getInstance().navigation(ICommunityAPI.class);
                if (service != null) {
                    service.followUser(activity, userId, "", false);
                }
                return;
            // For 21001 the id is read with getLong("id"). A null parameter, a missing key or a
            // parse failure all leave devicePlatId at 0, and feedback is still invoked with that
            // 0.
            case 21001: {
                long devicePlatId = 0;
                if (todoParamModel.mJsonParam != null) {
                    try {
                        JSONObject json = new JSONObject(todoParamModel.mJsonParam);
                        devicePlatId = json.getLong("id");
                    } catch (Throwable e) {
                        e.printStackTrace();
                        devicePlatId = 0;
                    }
                }
                AppCoreManager.getInstance().getAppCallback().feedback(activity, devicePlatId);
                return;
            }
            // Unknown codes return without logging or any visible effect.
            default:
                return;
        }
    }

    /**
     * Prepares a new project for the PIP designer. Returns true when no project manager is available.
     */
    private static boolean launchPipProject(Activity activity, String strPrjPath) {
        // A missing manager is reported as true, which makes the 409 case in dispatch return
        // before it marks the intent or opens the designer.
        ProjectManager projectManager = ProjectManager.getInstance();
        if (projectManager == null) {
            return true;
        }

        // The static ProjectSettings.projectPath changes only for a non-empty path. An empty or
        // null parameter keeps whatever path was set earlier.
        if (!TextUtils.isEmpty(strPrjPath)) {
            ProjectSettings.projectPath = strPrjPath;
        }

        // The current index is set to -1 before createProject runs. The new project is named using
        // the format string resource and placed in ProjectSettings.getProjectDir(), using the
        // editor engine's current instance.
        projectManager.currentProjectIndex = -1;
        projectManager.createProject(activity.getApplicationContext(), EditorEngine.getInstance().getEngine(), null, false, activity.getApplicationContext().getString(R.string.jallarix_str_com_project_file_name_format_notrans), ProjectSettings.getProjectDir());
        return false;
    }

    /**
     * Get title string by code.
     */
    public static String getTodoTitle(int todoCode) {
        // Titles here cover only some dispatched codes. For example, 202 and 612 have no case and
        // take the fallback. Some codes share one title: 902 and 924, 905 and 925, and 1201 and
        // 1202.
        String todoTitle;
        switch (todoCode) {
            case 201:
                todoTitle = "随拍模式";
                break;
            case 207:
                todoTitle = "音乐镜头";
                break;
            case 208:
                todoTitle = "特效镜头";
                break;
            case 209:
                todoTitle = "搞怪镜头";
                break;
            case 210:
                todoTitle = "画中画镜头";
                break;
            case 211:
                todoTitle = "美颜镜头";
                break;
            case 215:
                todoTitle = "美颜镜头V6";
                break;
            case 216:
                todoTitle = "高清镜头V6";
                break;
            case 217:
                todoTitle = "音乐镜头V6";
                break;
            case 401:
                todoTitle = "视频编辑";
                break;
            case 408:
                todoTitle = "photoMV编辑";
                break;
            case 409:
                todoTitle = "画中画编辑";
                break;
            case 501:
                todoTitle = "活动详情";
                break;
            case 603:
                todoTitle = "进入指定种类的模板列表";
                break;
            case 605:
                todoTitle = "进入素材中心主页";
                break;
            case 701:
                todoTitle = "工作室";
                break;
            case 901:
                todoTitle = "视频播放";
                break;
            case 902:
            case 924:
                todoTitle = "打开外链";
                break;
            case 903:
                todoTitle = "APK下载";
                break;
            case 905:
            case 925:
                todoTitle = "借助浏览器打开链接";
                break;
            case 906:
                todoTitle = "根据关键字搜索";
                break;
            case 907:
                todoTitle = "进入应用市场";
                break;
            case 908:
                todoTitle = "进入用户反馈";
                break;
            case 910:
                todoTitle = "shuffle";
                break;
            case 911:
                todoTitle = "进入FAG";
                break;
            case 1001:
                todoTitle = "进入私信列表";
                break;
            case 1002:
                todoTitle = "进入通知列表";
                break;
            case 1108:
                todoTitle = "模板下载";
                break;
            case 1201:
                todoTitle = "进入视频详情";
                break;
            case 1202:
                todoTitle = "进入视频详情";
                break;
            case 1301:
                todoTitle = "打开用户粉丝列表";
                break;
            case 2001:
                todoTitle = "进入用户关注";
                break;
            case 2002:
                todoTitle = "进入发布评论";
                break;
            case 2003:
                todoTitle = "进入回复评论";
                break;
            case 2004:
                todoTitle = "进入评论点赞";
                break;
            case 2005:
                todoTitle = "进入视频点赞";
                break;
            case 3001:
                todoTitle = "进入用户详情";
                break;
            // 4007 has a title here even though dispatch has no case for it.
            case 4007:
                todoTitle = "more tools";
                break;
            default:
                todoTitle = null;
                break;
        }
        // Every code without a case ends with a null title, and that becomes the code's decimal
        // text. For example, 999 returns "999" and 202 returns "202".
        if (TextUtils.isEmpty(todoTitle)) {
            return "" + todoCode;
        }
        return todoTitle;
    }
}
