/*
 * Composes a forum post from a title and a rich-text body and sends it in two steps. Images are
 * picked, uploaded, and their large-image address inserted into the editor. Links come from the
 * UrlLinkActivity dialog. Publishing first validates the title and body, then hands the editor
 * html to the board picker. The board picker's result carries the board ids and the html back to
 * putArticle. putArticle converts the html with toContent and posts it with the collected image
 * and link lists.
 */
package com.telnenix.master.activity.circle;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.webdemo.com.supporfragment.eventbusactivityscope.EventBusActivityScope;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.telnenix.master.R;
import com.telnenix.master.activity.circle.bean.ImageDataBean;
import com.telnenix.master.activity.circle.widget.CircleRichEditor;
import com.telnenix.master.activity.circle.widget.UrlLinkActivity;
import com.telnenix.master.base.BaseActivity;
import com.telnenix.master.httpManage.HttpManageApi;
import com.telnenix.master.httpManage.HttpManagerService;
import com.telnenix.master.utils.StatusBarUtil;
import com.telnenix.master.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 发帖：标题加富文本正文，可插入图片（上传后插入）与链接（UrlLinkActivity）。“发表”先到
 * CircleBankuaiActivity 选板块（带回 "cid" 与原样的 "bodys"），再由 addArticle 发表。
 * 正文以 "[image]" / "[link]" 标出图片与链接的位置，地址另按顺序放在 img_url 与 link 中，
 * 与帖子详情（CircleInfoHeader）的读法一致。extras："htmlContent"、"htmlTitle" 为初始内容。
 */
public class CirclePushActivity extends BaseActivity {

    /**
     * Request codes for the image picker (188) and the board picker (2); onActivityResult routes
     * on them.
     */
    private static final int PICTURE_CODE = 188;
    private static final int BANKUAI_CODE = 2;
    /**
     * Captures a double-quoted src attribute of an img tag. The lazy prefix lets other attributes
     * come first: <img alt="x" src="a.jpg"> gives group 1 "a.jpg". A single-quoted or unquoted src
     * is not matched.
     */
    private static final Pattern IMAGE_TAG = Pattern.compile("<img[^>]*?src=\"([^\"]*)\"[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is the double-quoted href and group 2 the inner text up to the first closing tag.
     * DOTALL lets that text span line breaks: <a href="u">t</a> gives "u" and "t".
     */
    private static final Pattern LINK_TAG = Pattern.compile("<a[^>]*?href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private ImageView backview;
    private TextView rightbtn, addimage, addlink;
    private EditText titleEdit;
    private CircleRichEditor mEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil.setColorForSwipeBack(this, mContext.getResources().getColor(R.color.toolbar_start_color), 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_circle_push;
    }

    @Override
    public void initView() {
        backview = findViewById(R.id.backview);
        rightbtn = findViewById(R.id.rightbtn);
        addimage = findViewById(R.id.addimage);
        addlink = findViewById(R.id.addlink);
        titleEdit = findViewById(R.id.titleEdit);
        mEditor = findViewById(R.id.editor);
        mEditor.setEditorFontSize(16);
        mEditor.setPadding(12, 12, 12, 12);
        mEditor.setPlaceholder("正文内容");

        backview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        addimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPicData();
            }
        });
        addlink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UrlLinkActivity(mContext, new UrlLinkActivity.OnDialogClickListener() {
                    @Override
                    public void onConfirmButtonClick(String linkText, String linkUrl) {
                        if (TextUtils.isEmpty(linkUrl.trim())) {
                            ToastUtil.toastShortMessage("请输入链接地址");
                            return;
                        }
                        String text = TextUtils.isEmpty(linkText.trim()) ? linkUrl.trim() : linkText.trim();
                        mEditor.focusEditor();
                        mEditor.insertLink(linkUrl.trim(), text);
                    }
                }, "", "").show();
            }
        });
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is checked before the body, so a post missing both reports only the
                // title.
                if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入标题");
                    return;
                }
                String html = mEditor.getHtml();
                // The body counts as empty if the html is empty, or if its visible text is blank
                // and it holds no img tag. For example, "<br>" is rejected, while a body with only
                // <img src="x"> passes.
                if (TextUtils.isEmpty(html) || (TextUtils.isEmpty(Html.fromHtml(html).toString().trim()) && !IMAGE_TAG.matcher(html).find())) {
                    ToastUtil.toastShortMessage("请输入内容");
                    return;
                }
                // The board picker hands "bodys" back untouched together with the chosen boards.
                Intent intent = new Intent(CirclePushActivity.this, CircleBankuaiActivity.class);
                intent.putExtra("bodys", html);
                startActivityForResult(intent, BANKUAI_CODE);
            }
        });
    }

    @Override
    public void initData() {
        // Prefills the title and body when the caller passes earlier content; empty extras leave
        // the fields as they are.
        String htmlTitle = getIntent().getStringExtra("htmlTitle");
        String htmlContent = getIntent().getStringExtra("htmlContent");
        if (!TextUtils.isEmpty(htmlTitle)) {
            titleEdit.setText(htmlTitle);
        }
        if (!TextUtils.isEmpty(htmlContent)) {
            mEditor.setHtml(htmlContent);
        }
    }

    /**
     * 选一张图片，结果回到 onActivityResult（请求码 188）
     */
    public void getPicData() {
        // Only one image can be picked, but MULTIPLE mode means the result is read as a list in
        // onActivityResult. Compression is on, and the camera and GIFs are allowed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_Sina_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(1024)
                .forResult(PICTURE_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent is ignored for both request codes.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PICTURE_CODE) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed file is uploaded when the picker produced one, otherwise the
                // original path. Each returned file is uploaded by its own request.
                putImageData(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
        } else if (requestCode == BANKUAI_CODE) {
            // "bodys" is the html that was handed to the board picker.
            putArticle(data.getStringExtra("cid"), data.getStringExtra("bodys"));
        }
    }

    /**
     * 上传图片（"file"），成功后把大图插入正文
     */
    public void putImageData(String filePath) {
        HttpParams params = new HttpParams();
        params.put("file", new File(filePath));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.uploadForComment, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            if (json.optString("code").equals("200")) {
                                // If the response has no "data" object, toString() throws here.
                                // The exception is caught below, only logged, and nothing is
                                // inserted.
                                ImageDataBean image = new Gson().fromJson(json.optJSONObject("data").toString(), ImageDataBean.class);
                                mEditor.focusEditor();
                                // The large-image address (b_img) is inserted with "image" as its
                                // alt text.
                                mEditor.insertImage(image.getB_img(), "image");
                            } else {
                                ToastUtil.toastShortMessage(json.optString("message"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("图片上传失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 发表到所选板块（cid 为板块 id，以 ", " 分隔）
     */
    public void putArticle(String cid, String bodys) {
        // Both lists are filled by toContent in the order the tags appear in the body.
        List<String> images = new ArrayList<>();
        List<Map<String, String>> links = new ArrayList<>();
        String content = toContent(bodys == null ? "" : bodys, images, links);
        HttpParams params = new HttpParams();
        params.put("title", titleEdit.getText().toString().trim());
        params.put("content", content);
        params.put("cid", "" + cid);
        // Both lists are sent as JSON text, for example ["a.jpg"] and [{"url":"u","title":"t"}].
        // LinkedHashMap keeps url before title.
        params.put("img_url", new Gson().toJson(images));
        params.put("link", new Gson().toJson(links));
        HttpManagerService.request(mContext, HttpMethod.POST, HttpManageApi.addArticle, String.class, params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            // The server message is shown whether or not the post succeeded; only
                            // a 200 code closes the screen.
                            ToastUtil.toastShortMessage(json.optString("message"));
                            if (json.optString("code").equals("200")) {
                                // The forum lists reload on this message (one bus for the whole app).
                                EventBusActivityScope.getDefault(CirclePushActivity.this).post("Refreshcircle");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        ToastUtil.toastShortMessage("发表失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The editor's html as the post body: pictures and links become "[image]" / "[link]" with their
     * addresses (and link texts) collected in order; the rest is kept as escaped text with line breaks.
     */
    private String toContent(String html, List<String> images, List<Map<String, String>> links) {
        // StringBuffer is used because this is what Matcher.appendReplacement and appendTail take
        // here.
        StringBuffer marked = new StringBuffer();
        Matcher image = IMAGE_TAG.matcher(html);
        while (image.find()) {
            // The src is decoded through Html.fromHtml, so an entity such as &amp; in the address
            // becomes &.
            images.add(Html.fromHtml(image.group(1)).toString());
            // "[image]" has no $ or backslash, so appendReplacement inserts it literally.
            image.appendReplacement(marked, "[image]");
        }
        image.appendTail(marked);
        String withImages = marked.toString();
        marked = new StringBuffer();
        // Links are matched in the text after images are replaced. A link that wraps a picture
        // therefore gets the title "[image]", and the picture is still counted in images.
        Matcher link = LINK_TAG.matcher(withImages);
        while (link.find()) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("url", Html.fromHtml(link.group(1)).toString());
            item.put("title", Html.fromHtml(link.group(2)).toString());
            links.add(item);
            link.appendReplacement(marked, "[link]");
        }
        link.appendTail(marked);
        // Html.fromHtml strips the remaining tags and decodes entities; htmlEncode then escapes
        // the plain text again. For example, "a &lt; b[image]" becomes "a < b[image]" and is sent
        // as "a &lt; b[image]".
        String text = Html.fromHtml(marked.toString()).toString().trim();
        return TextUtils.htmlEncode(text).replace("\n", "<br>");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload or post still running.
        dispose();
    }
}
