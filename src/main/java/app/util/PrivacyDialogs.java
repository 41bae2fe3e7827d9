/*
 * Shows a consent dialog that the user cannot dismiss by tapping outside or pressing back. Its
 * text contains two clickable links that open a web page chosen by a page number. Accepting
 * reports refused=false to the callback. Refusing opens a second stay dialog, which either reopens
 * the consent dialog or reports refused=true. The two dialogs call each other, so the loop can
 * repeat any number of times, each time building a new layer.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.dramevio.qws.bkj.NetWebActivity;
import com.dramevio.qws.bkj.R;

import com.blankj.utilcode.util.ActivityUtils;
import per.goweii.anylayer.AnyLayer;

public class PrivacyDialogs {

    public static void showPrivacyDialog(final Context context, final DecisionCallback callback) {
        AnyLayer builder = AnyLayer.with(context);
        builder.contentView(R.layout.dialog_notice);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(context, R.color.bg_90000));
        // Accept path: the only place false is reported. A null callback is allowed and simply
        // gets no answer.
        builder.onClickToDismiss(R.id.tvKnow, (h, v) -> {
            if (callback != null) callback.onDecision(false);
        });
        // Refusing reports nothing yet; the same callback is passed on so the final answer still
        // reaches the caller.
        builder.onClickToDismiss(R.id.tvRefuse, (h, v) -> {
            showStayDialog(context, callback);
        });
        builder.bindData(h -> {
            final SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append("为保证正常使用，需要获取部分权限并同意相关");
            // The page numbers 1 and 2 travel to the web screen as the pageValue extra.
            builder1.append(linkText(context, "《用户协议》", 1));
            builder1.append("和");
            builder1.append(linkText(context, "《隐私政策》", 2));
            builder1.append("。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。\n\n");
            builder1.append("感谢您信任并使用！");

            TextView tvContent = (TextView) h.getView(R.id.tvContent);
            // Without a LinkMovementMethod the TextView does not deliver taps to the
            // ClickableSpans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops a tapped link from flashing a background color.
            tvContent.setHighlightColor(0);
            tvContent.setText(builder1);
        });
        builder.show();
    }

    public static void showStayDialog(final Context context, final DecisionCallback callback) {
        AnyLayer builder = AnyLayer.with(context);
        builder.contentView(R.layout.dialog_notice_stay);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(context, R.color.bg_90000));
        builder.onClickToDismiss(R.id.tvKnow, (h, v) -> {
            // Going back to the consent dialog keeps the same callback, so a later accept or
            // refusal is still reported once.
            showPrivacyDialog(context, callback);
        });
        builder.onClickToDismiss(R.id.tvRefuse, (h, v) -> {
            // Only path that reports refused=true.
            if (callback != null) callback.onDecision(true);
        });
        builder.show();
    }

    @NonNull
    public static SpannableString linkText(Context context, String link, int page) {
        SpannableString string = new SpannableString(link);
        string.setSpan(new LinkSpan(context, ContextCompat.getColor(context, R.color.bg_ffe622), page), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    public static class LinkSpan extends ClickableSpan {
        public Context context;
        public int color;
        public int page;

        public LinkSpan(Context context, int color, int page) {
            this.context = context;
            this.color = color;
            this.page = page;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // Ignore clicks while a web page is already on top.
            if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
            context.startActivity(new Intent(context, NetWebActivity.class)
                    .putExtra("pageValue", page));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the paint's default link styling first; the color, underline and
            // cleared shadow set after it override that.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }

    public interface DecisionCallback {
        /**
         * refused is true only after a refusal in the stay dialog, and false after acceptance in
         * the consent dialog.
         */
        void onDecision(boolean refused);
    }
}
