// Stands in for the app's PHP backend: login and the user's own account (login/*, user/set_*, user/check_password).
package stubserver;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Reply;

/**
 * login/user_login, login/refresh_user, user/set_headimg, user/set_pass, user/set_sentence,
 * user/check_password, index/feedback.
 */
final class SessionApi {
    private final State st;

    SessionApi(StubServer s) {
        st = s.state;
        s.openRoute("login/user_login", this::login);
        s.route("login/refresh_user", r -> loginInfo(r.user, r.str("token")));
        s.route("user/set_headimg", this::setHeadimg);
        s.route("user/set_pass", this::setPass);
        s.route("user/set_sentence", this::setSentence);
        s.route("user/check_password", this::checkPassword);
        s.route("index/feedback", this::feedback);
    }

    /** {account, password} (the password is sent as typed) → LoginBean.LoginInfo with a new token. */
    private Object login(Req r) throws ApiError {
        String account = r.str("account");
        String password = r.str("password");
        if (account.isEmpty()) throw new ApiError("手机号不能为空");
        if (password.isEmpty()) throw new ApiError("密码不能为空");
        Rec u = null;
        for (Rec x : st.t("users")) {
            if (account.equals(x.s("phone")) || account.equals(x.s("job_number"))) u = x;
        }
        if (u == null) throw new ApiError("账号不存在");
        if (u.i("state") != 1) throw new ApiError("账号已停用，请联系总行管理员");
        if (!password.equals(u.s("password"))) throw new ApiError("密码错误");
        boolean firstToday = !State.today().equals(State.day(u.s("last_login_time")));
        String previous = u.s("last_login_time");
        u.put("last_login_time", State.now());
        if (firstToday) st.addJifen(u.s("user_id"), 1, 1, "每日登录");
        Rec info = loginInfo(u, st.issueToken(u));
        info.put("last_login_time", previous.isEmpty() ? u.s("last_login_time") : previous);
        return new Reply("登录成功", info);
    }

    private Rec loginInfo(Rec u, String token) {
        return Rec.of(
                "user_id", u.s("user_id"),
                "bankid", u.s("bank_id"),
                "bankname", st.bankName(u.s("bank_id")),
                "rankname", State.rankName(u.i("urank")),
                "name", u.s("name"),
                "urank", u.i("urank"),
                "is_pwd", u.i("is_pwd"),
                "user_state", u.s("state"),
                "user_token", token,
                "phone", u.s("phone"),
                "headimg", st.url(u.s("headimg")),
                "sentence", u.s("sentence"),
                "last_login_time", u.s("last_login_time"),
                "job_number", u.s("job_number"));
    }

    /** multipart: file part "headimg" → data = the new image URL. */
    private Object setHeadimg(Req r) throws ApiError {
        StubServer.Upload img = null;
        for (StubServer.Upload u : r.files) if (u.field.equals("headimg")) img = u;
        if (img == null || img.bytes.length == 0) throw new ApiError("请选择头像图片");
        String name = st.store(img, "head" + r.uid());
        r.user.put("headimg", name);
        return new Reply("头像修改成功", st.url(name));
    }

    /** {old_pwd, new_pwd}: the old one must match; the new one needs letters and digits, 8+ long. */
    private Object setPass(Req r) throws ApiError {
        String oldPwd = r.str("old_pwd");
        String newPwd = r.str("new_pwd");
        if (oldPwd.isEmpty()) throw new ApiError("请输入原登录密码");
        if (!oldPwd.equals(r.user.s("password"))) throw new ApiError("原密码错误");
        if (newPwd.length() < 8 || !newPwd.matches(".*[A-Za-z].*") || !newPwd.matches(".*[0-9].*")
                || !newPwd.matches("[A-Za-z0-9]+")) {
            throw new ApiError("密码格式必须包含字母和数字、且密码长度不低于8位");
        }
        if (newPwd.equals(oldPwd)) throw new ApiError("新密码不能与原密码相同");
        r.user.put("password", newPwd);
        r.user.put("is_pwd", 0);
        return new Reply("密码修改成功", null);
    }

    private Object setSentence(Req r) throws ApiError {
        String sentence = r.str("sentence");
        if (sentence.isEmpty()) throw new ApiError("请输入您的签名");
        r.user.put("sentence", sentence);
        return new Reply("签名修改成功", null);
    }

    /** The idle-lock screen: {password} must be the caller's password. */
    private Object checkPassword(Req r) throws ApiError {
        String pwd = r.str("password");
        if (pwd.isEmpty()) throw new ApiError("请输入登录密码");
        if (!pwd.equals(r.user.s("password"))) throw new ApiError("密码错误");
        return new Reply("验证成功", null);
    }

    private Object feedback(Req r) throws ApiError {
        String text = r.str("text");
        if (text.isEmpty()) throw new ApiError("请输入您要反馈的内容");
        st.insert("feedback", "id", Rec.of("user_id", r.user.i("user_id"), "text", text, "addtime", State.now()));
        return new Reply("感谢您的反馈", null);
    }
}
