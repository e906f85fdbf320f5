// Stand-in for zzhoujay's RichText: renders the HTML into a TextView with android.text.Html (images
// are not loaded). initCacheDir and debugMode are accepted and do nothing.
package com.zzhoujay.richtext;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

public class RichText {

    public static boolean debugMode;

    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText singleLoad(boolean singleLoad) {
        return this;
    }

    @SuppressWarnings("deprecation")
    public RichText into(TextView textView) {
        String source = html == null ? "" : html;
        textView.setText(Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(source));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
