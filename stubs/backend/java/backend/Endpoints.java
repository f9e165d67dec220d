// Backend stand-in: the endpoints that the app's jobs call, each reading and changing
// BackendServer.data (stubs/backend/data.json).
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

class Endpoints {

    static void register() {
        // 站点信息
        route("/site/app-info", call -> answer(0, "", data.getJSONObject("site")));
        // 登录、验证码、刷脸状态、找回密码
        LoginEndpoints.register();
    }
}
