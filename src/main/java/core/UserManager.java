package core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.veldalix.joyofo.model.User;
import com.veldalix.joyofo.utils.SharedPreferencesMgr;

/**
 * The logged-in user, kept as JSON in SharedPreferencesMgr so that it survives a restart. The
 * server knows the user by mobile: getToken returns it too, and getUserId is user_id as a string.
 * Each getter returns "" when nobody is logged in.
 */
public class UserManager {
    private static final String KEY_USER = "cache_key_user_info";
    private static UserManager instance;

    private final Gson gson = new Gson();

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public User getUser() {
        String json = SharedPreferencesMgr.getString(KEY_USER, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, User.class);
    }

    public User getUserInfo() {
        return getUser();
    }

    public void setUser(User user) {
        SharedPreferencesMgr.setString(KEY_USER, user == null ? null : gson.toJson(user));
    }

    public void saveUserInfo(User user) {
        setUser(user);
    }

    public void logout() {
        setUser(null);
    }

    public boolean isLoggedIn() {
        return getUser() != null;
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public String getUserId() {
        User user = getUser();
        return user == null ? "" : String.valueOf(user.getUser_id());
    }

    public String getMobile() {
        User user = getUser();
        return user == null || user.getMobile() == null ? "" : user.getMobile();
    }

    public String getToken() {
        return getMobile();
    }
}
