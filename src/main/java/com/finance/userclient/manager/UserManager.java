/*
 * Stores the signed-in user's login record, token and home model in the app's ACache as Gson JSON.
 * Every method uses the static cache, which only init sets from MyApp, so init must run before any
 * other call. The home model is also kept in a static field. It is loaded from the cache on the
 * first read and written back whole after each change. deleteUser clears the field and the stored
 * entries.
 */
package com.finance.userclient.manager;

import android.content.Context;
import android.text.TextUtils;

import com.finance.userclient.MyApp;
import com.finance.userclient.model.CardInfo;
import com.finance.userclient.model.LoginData;
import com.finance.userclient.model.UserCDo;
import com.finance.userclient.model.UserInfoModel;
import com.finance.userclient.utils.ACache;
import com.google.gson.Gson;

import java.util.List;

public class UserManager {
    private static final String TAG_USER_TOKEN = "user_token";
    private static final String TAG_USER_MODEL = "user_model";
    private static final String HOME_MODEL = "home_model";
    private static UserManager instance;
    private Context context;
    private static ACache cache;
    public static UserInfoModel mHomeModel;

    /**
     * Replaces the in-memory model, then persists it. If serialization throws, json stays null and
     * that null is what gets passed to cache.put.
     */
    public static void setHomeModel(UserInfoModel overAllModel) {
        mHomeModel = overAllModel;
        String json = null;
        try {
            Gson gson = new Gson();
            json = gson.toJson(mHomeModel);
        } catch (Exception e) {

        }
        cache.put(HOME_MODEL, json);
    }

    /**
     * The cache is read only while the field is null. An empty or unparsable stored string leaves
     * the field null, so the next call tries again.
     */
    public static UserInfoModel getHomeModel() {
        if (mHomeModel == null) {
            String string = cache.getAsString(HOME_MODEL);
            if (!TextUtils.isEmpty(string)) {
                try {
                    Gson gson = new Gson();
                    mHomeModel = gson.fromJson(string, UserInfoModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return mHomeModel;
    }
    public static List<CardInfo> getAccountBankList() {
        UserInfoModel homeModel = getHomeModel();
        if (homeModel != null && homeModel.userAccountVO != null) {
            return homeModel.userAccountVO.userBankCardVOS;
        }else {
            return null;
        }
    }

    /**
     * Does nothing if there is no home model or no account object. Otherwise it changes the shared
     * model in place and saves the whole model again.
     */
    public static void saveAccountBankList(List<CardInfo> bankList) {
        UserInfoModel homeModel = getHomeModel();
        if (homeModel != null && homeModel.userAccountVO != null) {
            homeModel.userAccountVO.userBankCardVOS = bankList;
            setHomeModel(homeModel);
        }
    }

    public static UserCDo getUserData() {
        UserInfoModel homeModel = UserManager.getHomeModel();
        if (homeModel != null) {
            return homeModel.userCDO;
        } else {
            return null;
        }
    }

    private UserManager(Context context) {
        this.context = context;
    }

    /**
     * Returns null until init has run.
     */
    public synchronized static UserManager getInstance() {
        return instance;
    }

    /**
     * Only the first call sets cache and instance. Later calls, even with another context, are
     * ignored, and the parsed login record here is discarded.
     */
    public static void init(Context context) {
        if (instance == null) {
            cache = MyApp.getCache();
            instance = new UserManager(context);
            getUserObject();
        }
    }

    public static void setToken(String token) {
        if (token == null) return;
        cache.put(TAG_USER_TOKEN, token);
    }

    public static LoginData getUserObject() {
        String string = cache.getAsString(TAG_USER_MODEL);
        if (!TextUtils.isEmpty(string)) {
            try {
                return new Gson().fromJson(string, LoginData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A non-empty token in the stored login record takes priority. The separate user_token entry
     * is used only as a fallback, for example after setToken without saveUserObject.
     */
    public static String getUserToken() {
        LoginData login = getUserObject();
        if (login != null && !TextUtils.isEmpty(login.token)) {
            return login.token;
        }
        return cache.getAsString(TAG_USER_TOKEN);
    }

    public static void saveUserObject(LoginData user) {
        if (user == null) {
            return;
        }
        cache.put(TAG_USER_MODEL, new Gson().toJson(user));
    }

    public static String getUserId() {
        LoginData loginData = getUserObject();
        if (loginData != null) {
            return loginData.id;
        }
        return null;
    }

    /**
     * The static model is cleared first, so that a later getHomeModel cannot return the deleted
     * user's data from memory.
     */
    public static void deleteUser(Context context) {
        mHomeModel = null;
        context.deleteFile(TAG_USER_MODEL);
        cache.remove(HOME_MODEL);
        cache.remove(TAG_USER_MODEL);
        cache.remove(TAG_USER_TOKEN);
        cache.clear();
    }

}
