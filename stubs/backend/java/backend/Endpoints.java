// Backend stand-in: the endpoints that the app calls, each reading and changing
// BackendServer.data (stubs/backend/data.json).
package backend;

import static backend.BackendServer.answer;
import static backend.BackendServer.data;
import static backend.BackendServer.route;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

class Endpoints {

    static void register() {
        // 平台首页模板
        route("/site/index", call -> {
            if (data.getJSONArray("index") == null) {
                return answer(-1, "首页暂未设置", null);
            }
            JSONObject payload = new JSONObject();
            payload.put("template", data.getJSONArray("index"));
            return answer(0, "", payload);
        });
        // 占位图片：/images/RRGGBB.png 是该颜色的纯色图
        route("/images/", call -> image(call.path.substring("/images/".length()).replace(".png", "")));
        GoodsEndpoints.register();
        // 登录、验证码、刷脸状态、找回密码
        LoginEndpoints.register();
        // 订单列表与订单操作、砍价订单
        OrderEndpoints.register();
        // 店铺首页、模板店铺页
        ShopEndpoints.register();
        // 分销商品、分类、收益记录
        DistribEndpoints.register();
        // 充值记录、限时折扣、售后申请
        RecordsEndpoints.register();
        // 结算：确认订单、修改选择、收货地址
        CheckoutEndpoints.register();
        MultiStoreEndpoints.register();
        // 短视频、图片笔记：编辑信息、发布、话题、地点、文件上传
        ShortVideoEndpoints.register();
    }

    static byte[] image(String rgb) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(rgb, 16)));
        graphics.fillRect(0, 0, 160, 100);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
