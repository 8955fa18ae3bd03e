// Part of the stand-in for the app's backend: uploads (/stock/file/upload and /stock/file/uploadForComment in any letter case).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Files are kept under the files directory and
 * served back by the router at the returned URL.
 */
final class FileRoutes implements Router.RouteGroup {

    private static final int THUMB = 200;

    private Store s;

    @Override
    public void register(Router r, Store store) {
        s = store;
        r.on("/stock/file/upload", this::upload);
        r.on("/stock/file/uploadForComment", this::uploadForComment);
    }

    /** "file" or "file[]" parts; data lists one URL per file, in the order sent. */
    private JsonObject upload(Req q) throws Exception {
        q.needUser();
        List<Multipart.Part> parts = new ArrayList<>(q.files("file"));
        parts.addAll(q.files("file[]"));
        if (parts.isEmpty()) {
            throw new Api.Fail("201", "请选择文件");
        }
        JsonArray urls = new JsonArray();
        for (Multipart.Part p : parts) {
            urls.add(s.saveUpload(p));
        }
        return Api.ok(urls, "上传成功");
    }

    /** One image: b_img is the file as sent, s_img a copy at most 200 px wide (the same file if it is no image). */
    private JsonObject uploadForComment(Req q) throws Exception {
        q.needUser();
        List<Multipart.Part> parts = q.files("file");
        if (parts.isEmpty()) {
            throw new Api.Fail("201", "请选择图片");
        }
        Multipart.Part part = parts.get(0);
        String big = s.saveUpload(part);
        String small = big;
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(part.data));
        if (img != null && img.getWidth() > THUMB) {
            int h = Math.max(1, img.getHeight() * THUMB / img.getWidth());
            BufferedImage thumb = new BufferedImage(THUMB, h, BufferedImage.TYPE_INT_RGB);
            thumb.getGraphics().drawImage(img.getScaledInstance(THUMB, h, Image.SCALE_SMOOTH), 0, 0, null);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(thumb, "jpg", out);
            small = s.writeFile("upload/" + s.randomHex(12) + "_s.jpg", out.toByteArray());
        }
        JsonObject data = new JsonObject();
        data.addProperty("b_img", big);
        data.addProperty("s_img", small);
        return Api.ok(data, "上传成功");
    }
}
