package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Replacement for the social sharing SDK's one-key share (not served here): keeps what the home
 * view sets and hands title, text and url on to Android's own share sheet.
 */
public class OnekeyShare {
    private String title, titleUrl, text, url, site;

    /** 不用客户端授权：系统分享面板本来就不登录任何平台，无事可做 */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** 系统分享面板只分享文字，图片路径不传 */
    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** 系统分享面板没有评论，不传 */
    public void setComment(String comment) {
    }

    public void setSite(String site) {
        this.site = site;
    }

    /** 系统分享面板不显示来源网址，不传 */
    public void setSiteUrl(String siteUrl) {
    }

    /** 打开系统分享面板：标题、文字和链接 */
    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + " " + (url != null ? url : titleUrl));
        Intent chooser = Intent.createChooser(send, site != null ? site : title);
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
