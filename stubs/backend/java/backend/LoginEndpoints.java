// Backend stand-in: login (password or SMS code, with an image captcha after repeated wrong
// passwords), the captcha image, SMS codes, face-login status and the four find-password steps, on
// the "users" of data.json. No phone or person can read the codes here, so each code the server
// "sends" or draws is also printed to stdout (and kept in lastCaptcha / lastSmsCode).
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class LoginEndpoints {

    public static volatile String lastCaptcha, lastSmsCode;

    private static final Random RANDOM = new Random();
    /** Per data load (reset when BackendServer.start reloads data.json). */
    private static JSONObject loaded;
    private static final Map<String, String> captchas = new HashMap<>();      // session -> code
    private static final Map<String, Integer> failures = new HashMap<>();     // session -> wrong passwords
    private static final Map<String, Integer> smsSent = new HashMap<>();      // session -> codes sent
    private static final Map<String, String> smsCodes = new HashMap<>();      // mobile -> code
    private static final Map<String, JSONObject> flows = new HashMap<>();     // find-password guid -> state

    static void register() {
        route("/site/captcha", call -> captchaImage(call));
        route("/site/sms-captcha", LoginEndpoints::sendLoginSms);
        route("/login", LoginEndpoints::login);
        route("/user/face/info", call -> {
            JSONObject user = user("user_id", call.param("user_id"));
            return user == null ? answer(-1, "用户不存在", null) : answer(0, "", user.getString("face_login"));
        });
        route("/user/find-password/validate", LoginEndpoints::findPasswordValidate);
        route("/user/find-password/send-code", LoginEndpoints::findPasswordSendCode);
        route("/user/find-password/check-code", LoginEndpoints::findPasswordCheckCode);
        route("/user/find-password/reset", LoginEndpoints::findPasswordReset);
    }

    private static void reset() {
        if (loaded != data) {
            loaded = data;
            captchas.clear();
            failures.clear();
            smsSent.clear();
            smsCodes.clear();
            flows.clear();
        }
    }

    private static JSONObject settings() {
        return data.getJSONObject("login_settings");
    }

    private static JSONObject user(String key, String value) {
        for (Object item : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (value.length() > 0 && value.equals(user.getString(key))) return user;
        }
        return null;
    }

    /** A fresh 4-digit code for this session, drawn as a PNG. */
    private static byte[] captchaImage(BackendServer.Call call) {
        reset();
        String code = String.format("%04d", RANDOM.nextInt(10000));
        captchas.put(call.session, code);
        lastCaptcha = code;
        System.out.println("[backend] captcha for session " + call.session + ": " + code);
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF0F0F0));
        g.fillRect(0, 0, 100, 40);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(RANDOM.nextInt(160), RANDOM.nextInt(160), RANDOM.nextInt(160)));
            g.drawString(code.substring(i, i + 1), 10 + i * 22, 30 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Checks and uses up the session's captcha: each code is good for one try. */
    private static boolean captchaOk(BackendServer.Call call, String key) {
        String code = captchas.remove(call.session);
        return code != null && code.equalsIgnoreCase(call.param(key));
    }

    private static String newSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, code);
        lastSmsCode = code;
        System.out.println("[backend] SMS code to " + mobile + ": " + code);
        return code;
    }

    private static JSONObject failure(String message, boolean showCaptcha, String field) {
        JSONObject payload = new JSONObject();
        payload.put("show_captcha", showCaptcha);
        payload.put("field", field);
        return answer(-1, message, payload);
    }

    private static JSONObject sendLoginSms(BackendServer.Call call) {
        reset();
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) return failure("手机号格式不正确", false, "mobile");
        if (user("mobile", mobile) == null) return failure("该手机号未注册", false, "mobile");
        // Past the free sends of this session, each send needs the image captcha.
        boolean needCaptcha = smsSent.getOrDefault(call.session, 0) >= settings().getIntValue("sms_without_captcha");
        if (needCaptcha && call.param("captcha").isEmpty()) return failure("请输入图片验证码", true, "captcha");
        if (needCaptcha && !captchaOk(call, "captcha")) return failure("图片验证码错误", true, "captcha");
        smsSent.merge(call.session, 1, Integer::sum);
        newSmsCode(mobile);
        return answer(0, "验证码已发送", null);
    }

    static JSONObject login(BackendServer.Call call) {
        reset();
        JSONObject errors = new JSONObject();
        if ("1".equals(call.param("login_type"))) {
            String mobile = call.param("mobile");
            JSONObject user = user("mobile", mobile);
            String code = smsCodes.get(mobile);
            if (user == null || code == null || !code.equals(call.param("sms-captcha"))) {
                return loginFailure("短信验证码错误", false, errors);
            }
            smsCodes.remove(mobile);
            return loginSuccess(call, user);
        }
        int failed = failures.getOrDefault(call.session, 0);
        boolean needCaptcha = failed >= settings().getIntValue("captcha_after_failures");
        if (needCaptcha && !captchaOk(call, "verifyCode")) {
            return loginFailure(call.param("verifyCode").isEmpty() ? "请输入验证码" : "验证码错误", true, errors);
        }
        JSONObject user = user("user_name", call.param("user_name"));
        if (user == null) user = user("mobile", call.param("user_name"));
        if (user != null && user.getString("password").equals(call.param("password"))) {
            failures.remove(call.session);
            return loginSuccess(call, user);
        }
        failures.put(call.session, ++failed);
        if (user == null) errors.put("username", new String[]{"用户名不存在"});
        return loginFailure(user == null ? "用户名不存在" : "用户名或密码错误",
                failed >= settings().getIntValue("captcha_after_failures"), errors);
    }

    private static JSONObject loginFailure(String message, boolean showCaptcha, JSONObject errors) {
        JSONObject json = failure(message, showCaptcha, null);
        json.put("errors", errors);
        return json;
    }

    private static JSONObject loginSuccess(BackendServer.Call call, JSONObject user) {
        call.login(user.getString("user_id"));
        JSONObject payload = new JSONObject();
        for (String key : new String[]{"user_id", "aliim_customer_logo", "yikf_url", "multistore_tag"}) {
            payload.put(key, user.getString(key));
        }
        payload.put("show_captcha", false);
        return answer(0, "登录成功", payload);
    }

    /** Step one: the account and the image captcha; opens a flow keyed by guid at step 2. */
    private static JSONObject findPasswordValidate(BackendServer.Call call) {
        reset();
        JSONObject errors = new JSONObject();
        if (!captchaOk(call, "captcha")) return loginFailure("验证码错误", true, errors);
        JSONObject user = user("user_name", call.param("username"));
        if (user == null) user = user("mobile", call.param("username"));
        if (user == null || user.getString("mobile") == null) {
            errors.put("username", new String[]{"账号不存在或未绑定手机"});
            return loginFailure("账号不存在或未绑定手机", true, errors);
        }
        String mobile = user.getString("mobile");
        JSONObject flow = new JSONObject();
        flow.put("user_id", user.getString("user_id"));
        flow.put("step", "2");
        flow.put("client_id", call.session);
        String guid = UUID.randomUUID().toString();
        flows.put(guid, flow);
        JSONObject payload = new JSONObject(true);
        payload.put("step", "2");
        payload.put("guid", guid);
        payload.put("mobile", mobile.substring(0, 3) + "****" + mobile.substring(7));
        payload.put("client_id", call.session);
        return answer(0, "", payload);
    }

    /** The flow of this guid, if it is at the given step. */
    private static JSONObject flow(BackendServer.Call call, String step) {
        JSONObject flow = flows.get(call.param("guid"));
        return flow != null && step.equals(flow.getString("step")) ? flow : null;
    }

    private static JSONObject findPasswordSendCode(BackendServer.Call call) {
        reset();
        JSONObject flow = flow(call, "2");
        if (flow == null || !flow.getString("client_id").equals(call.param("client_id"))) {
            return answer(-1, "请重新验证账号", null);
        }
        String mobile = user("user_id", flow.getString("user_id")).getString("mobile");
        flow.put("sms_code", newSmsCode(mobile));
        return answer(0, "验证码已发送", null);
    }

    private static JSONObject findPasswordCheckCode(BackendServer.Call call) {
        reset();
        JSONObject flow = flow(call, "2");
        if (flow == null || !"2".equals(call.param("step"))) return answer(-1, "请重新验证账号", null);
        if (!call.param("sms_captcha").equals(flow.getString("sms_code"))) return answer(-1, "短信验证码错误", null);
        flow.put("step", "3");
        return answer(0, "", null);
    }

    private static JSONObject findPasswordReset(BackendServer.Call call) {
        reset();
        JSONObject flow = flow(call, "3");
        String password = call.param("password");
        if (flow == null) return answer(-1, "请先完成手机验证", null);
        if (!password.equals(call.param("password_confirm"))) return answer(-1, "两次输入的密码不一致", null);
        if (password.length() < 6) return answer(-1, "密码长度不能少于6位", null);
        user("user_id", flow.getString("user_id")).put("password", password);
        flows.remove(call.param("guid"));
        return answer(0, "密码已重置", null);
    }
}
